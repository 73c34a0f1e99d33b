package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import l0.a_2;

import net.valralor.mornify.R;

/**
 * Binds R.layout.offset_layout, whose root must be a LinearLayout. detail_icon and
 * detail_text_seven are also used in ProBannerBinding. Here they are always looked up against the
 * root passed to this bind.
 */
public final class ActionRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  private ActionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull AppCompatButton actionButton,
      @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply the root's layout params; attaching is done by
    // hand afterwards. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.offset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_divider_widget;
      TextView titleText = (TextView) a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView iconImage = (ImageView) a_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detail_button_trash;
      AppCompatButton actionButton = (AppCompatButton) a_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView detailText = (TextView) a_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_text_seven;
      TextView footerText = (TextView) a_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-ID error.
      return new ActionRowBinding((LinearLayout) rootView, titleText, iconImage, actionButton,
          detailText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
