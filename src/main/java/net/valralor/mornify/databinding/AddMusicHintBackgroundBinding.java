package net.valralor.mornify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

/**
 * Has no inflate method; ActivityAlarmDetailsBinding.bind passes it the add_music_hint_tooltip
 * view. The root must be a RelativeLayout.
 */
public final class AddMusicHintBackgroundBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  private AddMusicHintBackgroundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull View divider, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.divider = divider;
    this.labelText = labelText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMusicHintBackgroundBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_image_more;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detail_divider_label;
      // divider is kept as a plain View with no cast, so any view type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detail_header_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new AddMusicHintBackgroundBinding((RelativeLayout) rootView, iconImage, divider, labelText);
    }
    // The message names this header's child ID, so a failure reached from
    // ActivityAlarmDetailsBinding.bind does not mention add_music_hint_tooltip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
