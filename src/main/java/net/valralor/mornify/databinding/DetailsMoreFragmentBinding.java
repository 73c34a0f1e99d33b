package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.ToogleButton;

/**
 * The root of R.layout.details_more_fragment is a BlurView. It is exposed twice, through getRoot()
 * and as blurView, and both refer to the same object.
 */
public final class DetailsMoreFragmentBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ToogleButton flipOption;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final LinearLayout proLine;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ToogleButton snoozeOption;

  @NonNull
  public final ToogleButton ttsOption;

  @NonNull
  public final ToogleButton vibrateOption;

  private DetailsMoreFragmentBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull ToogleButton flipOption, @NonNull AppCompatButton okButton,
      @NonNull LinearLayout proLine, @NonNull TextView captionText,
      @NonNull ToogleButton snoozeOption, @NonNull ToogleButton ttsOption,
      @NonNull ToogleButton vibrateOption) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flipOption = flipOption;
    this.okButton = okButton;
    this.proLine = proLine;
    this.captionText = captionText;
    this.snoozeOption = snoozeOption;
    this.ttsOption = ttsOption;
    this.vibrateOption = vibrateOption;
  }

  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.details_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsMoreFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the blur view.
    BlurView blurView = (BlurView) rootView;

    int id;
    missingId: {
      id = R.id.flip_option;
      ToogleButton flipOption = ViewBindings.findChildViewById(rootView, id);
      if (flipOption == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pro_line;
      LinearLayout proLine = ViewBindings.findChildViewById(rootView, id);
      if (proLine == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // snooze_option and vibrate_option also appear in activity_alarm_details. Here they are
      // looked up against this root.
      id = R.id.snooze_option;
      ToogleButton snoozeOption = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOption == null) {
        break missingId;
      }

      id = R.id.tts_option;
      ToogleButton ttsOption = ViewBindings.findChildViewById(rootView, id);
      if (ttsOption == null) {
        break missingId;
      }

      id = R.id.vibrate_option;
      ToogleButton vibrateOption = ViewBindings.findChildViewById(rootView, id);
      if (vibrateOption == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that cast has
      // passed.
      return new DetailsMoreFragmentBinding((BlurView) rootView, blurView, flipOption, okButton, proLine,
          captionText, snoozeOption, ttsOption, vibrateOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
