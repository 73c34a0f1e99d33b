/*
 * Binds a card layout by resolving eight children of a view tree into typed fields: a button,
 * three text views, a frame, a multi-image view, a fading image and an overlay icon. The ids are
 * tried one at a time, and the first absent child ends the search with a NullPointerException
 * naming that id's resource. Only after every child is found is the root cast and the binding
 * built, so a wrong root type is detected last.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.ui.widgets.FadingImageView;
import net.valralor.mornify.ui.widgets.MultiImageView;

/**
 * Binding for a card with a FadingImageView, a MultiImageView inside imageFrame, an addAlarm
 * and three text views. The root must be a RelativeLayout, and this type is bound only from an
 * existing view tree.
 */
public final class FadingImageCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addAlarm;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final FadingImageView fadingImage;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final TextView songsLabel;

  @NonNull
  public final TextView footerText;

  private FadingImageCardBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatButton addAlarm, @NonNull final TextView titleText,
      @NonNull final MultiImageView avatar,
      @NonNull final FrameLayout imageFrame, @NonNull final FadingImageView fadingImage,
      @NonNull final ImageView overlayIcon, @NonNull final TextView songsLabel,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.titleText = titleText;
    this.avatar = avatar;
    this.imageFrame = imageFrame;
    this.fadingImage = fadingImage;
    this.overlayIcon = overlayIcon;
    this.songsLabel = songsLabel;
    this.footerText = footerText;
  }

  @NonNull
  public static FadingImageCardBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The order matters only for the error. With addAlarm and titleText present but avatar
    // missing, id is 2131361995 and the message names that resource.
    missingId: {
      id = 2131361882;
      final AppCompatButton addAlarm = ViewBindings.findChildViewById(rootView, 2131361882);
      if (addAlarm == null) {
        break missingId;
      }

      id = 2131361983;
      final TextView titleText = ViewBindings.findChildViewById(rootView, 2131361983);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361995;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // MultiImageView throws ClassCastException here instead of being reported as missing.
      final MultiImageView avatar = ViewBindings.findChildViewById(rootView, 2131361995);
      if (avatar == null) {
        break missingId;
      }

      id = 2131361996;
      final FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, 2131361996);
      if (imageFrame == null) {
        break missingId;
      }

      id = 2131361999;
      // Same rule as the avatar: a view with this id of another class fails the cast here, not the
      // null check.
      final FadingImageView fadingImage = ViewBindings.findChildViewById(rootView, 2131361999);
      if (fadingImage == null) {
        break missingId;
      }

      id = 2131362126;
      final ImageView overlayIcon = ViewBindings.findChildViewById(rootView, 2131362126);
      if (overlayIcon == null) {
        break missingId;
      }

      id = 2131362886;
      final TextView songsLabel = ViewBindings.findChildViewById(rootView, 2131362886);
      if (songsLabel == null) {
        break missingId;
      }

      id = 2131362988;
      final TextView footerText = ViewBindings.findChildViewById(rootView, 2131362988);
      if (footerText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a wrong root type surfaces only after all eight
      // children have resolved.
      return new FadingImageCardBinding((RelativeLayout) rootView, addAlarm, titleText, avatar,
          imageFrame, fadingImage, overlayIcon, songsLabel, footerText);
    }
    // The name is looked up only on failure, from the id left by the last attempted lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
