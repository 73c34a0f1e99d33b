/*
 * Binds the volume widget layout, exposing its RelativeLayout root, the baseline and percentage
 * views and the volume icon as typed fields. inflate creates the view from the layout and may add
 * it to a parent, then defers to bind. bind must find all three children under the root, or it
 * throws.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class VolumeWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View baseline;

  @NonNull
  public final View percentage;

  @NonNull
  public final ImageView volumeIcon;

  private VolumeWidgetBinding(@NonNull RelativeLayout rootView, @NonNull View baseline,
      @NonNull View percentage, @NonNull ImageView volumeIcon) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.percentage = percentage;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.volume_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id naming the first missing
    // child; for example, if baseline is found but percentage is not, id holds R.id.percentage and
    // the message cites that name.
    missingId: {
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.percentage;
      View percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new VolumeWidgetBinding((RelativeLayout) rootView, baseline, percentage, volumeIcon);
    }
    // Reached only through a break; the failing ID is turned into its full resource name in
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
