package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import eightbitlab.com.blurview.BlurView;

import l0.a_2;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.ToogleButton;

/**
 * The root of R.layout.float_toggle_layout is a BlurView. It is exposed twice, through getRoot()
 * and as blurView, and both refer to the same object.
 */
public final class BlurToggleBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ToogleButton toggleOne;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final LinearLayout togglesRow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ToogleButton toggleTwo;

  @NonNull
  public final ToogleButton toggleThree;

  @NonNull
  public final ToogleButton toggleFour;

  private BlurToggleBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull ToogleButton toggleOne, @NonNull AppCompatButton doneButton,
      @NonNull LinearLayout togglesRow, @NonNull TextView captionText,
      @NonNull ToogleButton toggleTwo, @NonNull ToogleButton toggleThree,
      @NonNull ToogleButton toggleFour) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.toggleOne = toggleOne;
    this.doneButton = doneButton;
    this.togglesRow = togglesRow;
    this.captionText = captionText;
    this.toggleTwo = toggleTwo;
    this.toggleThree = toggleThree;
    this.toggleFour = toggleFour;
  }

  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.float_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurToggleBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the blur view.
    BlurView blurView = (BlurView) rootView;

    int id;
    missingId: {
      id = R.id.detail_toggle_done;
      ToogleButton toggleOne = (ToogleButton) a_2.a(rootView, id);
      if (toggleOne == null) {
        break missingId;
      }

      id = R.id.detail_switch_done;
      AppCompatButton doneButton = (AppCompatButton) a_2.a(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.detail_toggles_row;
      LinearLayout togglesRow = (LinearLayout) a_2.a(rootView, id);
      if (togglesRow == null) {
        break missingId;
      }

      id = R.id.detail_text_done;
      TextView captionText = (TextView) a_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // detail_toggle_shuffle and detail_toggle_mute also appear in DetailBinding. Here they fill
      // toggleTwo and toggleFour and are looked up against this root.
      id = R.id.detail_toggle_shuffle;
      ToogleButton toggleTwo = (ToogleButton) a_2.a(rootView, id);
      if (toggleTwo == null) {
        break missingId;
      }

      id = R.id.detail_toggle_week;
      ToogleButton toggleThree = (ToogleButton) a_2.a(rootView, id);
      if (toggleThree == null) {
        break missingId;
      }

      id = R.id.detail_toggle_mute;
      ToogleButton toggleFour = (ToogleButton) a_2.a(rootView, id);
      if (toggleFour == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that cast has
      // passed.
      return new BlurToggleBinding((BlurView) rootView, blurView, toggleOne, doneButton, togglesRow,
          captionText, toggleTwo, toggleThree, toggleFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
