/*
 * Binds the pro_banner layout, a RelativeLayout root with action, title and body texts and a
 * LinearLayout named miscaro, to one field per view after inflate or bind. bind resolves the four
 * children in order and throws with the first one that is missing. The proBanner field is the root
 * itself.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class ProBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final LinearLayout miscaro;

  /**
   * This is the same object as rootView and getRoot(). bind takes it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout proBanner;

  private ProBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull TextView bannerText, @NonNull TextView bannerTitle, @NonNull LinearLayout miscaro,
      @NonNull RelativeLayout proBanner) {
    this.rootView = rootView;
    this.action = action;
    this.bannerText = bannerText;
    this.bannerTitle = bannerTitle;
    this.miscaro = miscaro;
    this.proBanner = proBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so a true attachToParent requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.pro_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID whose lookup returned null, and the throw after the block
    // names that view.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.miscaro;
      LinearLayout miscaro = ViewBindings.findChildViewById(rootView, id);
      if (miscaro == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so it cannot break out. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout proBanner = (RelativeLayout) rootView;

      return new ProBannerBinding((RelativeLayout) rootView, action, bannerText, bannerTitle,
          miscaro, proBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
