/*
 * Binds a small layout of two CheckableImageView children, thumb and track, under a FrameLayout
 * root. inflate builds the views from the layout resource and delegates to bind, which finds both
 * children by id and throws a NullPointerException naming the first one missing.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.CheckableImageView;

public final class DiogoSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckableImageView thumb;

  @NonNull
  public final CheckableImageView track;

  private DiogoSwitchBinding(@NonNull FrameLayout rootView, @NonNull CheckableImageView thumb,
      @NonNull CheckableImageView track) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.track = track;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiogoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiogoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters here; attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diogo_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiogoSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.thumb;
      // The lookup is generic, so a view with this id that is not a CheckableImageView fails with
      // ClassCastException at this assignment rather than through the missing-id path.
      CheckableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.track;
      CheckableImageView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would be.
      return new DiogoSwitchBinding((FrameLayout) rootView, thumb, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
