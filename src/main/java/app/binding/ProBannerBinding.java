package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import l0.a_2;

import net.valralor.mornify.R;
import net.valralor.mornify.pro.ProBannerView;

/**
 * Binds the views of R.layout.pro_banner. Its root must be a LinearLayout.
 */
public final class ProBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProBannerView proBanner;

  @NonNull
  public final TextView footerText;

  private ProBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull ImageView iconImage,
      @NonNull TextView actionText, @NonNull TextView secondaryText,
      @NonNull RelativeLayout contentLayout, @NonNull ProBannerView proBanner,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.secondaryText = secondaryText;
    this.contentLayout = contentLayout;
    this.proBanner = proBanner;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply the root's layout
    // params; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pro_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the view that
    // was absent.
    missingId: {
      id = R.id.detail_button_negative;
      TextView titleText = (TextView) a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_button_neutral;
      TextView descriptionText = (TextView) a_2.a(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.detail_button_positive;
      TextView priceText = (TextView) a_2.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView iconImage = (ImageView) a_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detail_overlay_toggle;
      TextView actionText = (TextView) a_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.detail_overlay_three;
      TextView secondaryText = (TextView) a_2.a(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.detail_overlay_layout_title;
      RelativeLayout contentLayout = (RelativeLayout) a_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // detail_image must refer to a ProBannerView in this layout. Any other view type makes this
      // cast throw ClassCastException.
      id = R.id.detail_image;
      ProBannerView proBanner = (ProBannerView) a_2.a(rootView, id);
      if (proBanner == null) {
        break missingId;
      }

      id = R.id.detail_text_seven;
      TextView footerText = (TextView) a_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      return new ProBannerBinding((LinearLayout) rootView, titleText, descriptionText, priceText,
          iconImage, actionText, secondaryText, contentLayout, proBanner, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
