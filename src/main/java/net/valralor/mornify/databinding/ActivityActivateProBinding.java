/*
 * Binds the activity_activate_pro layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, then hands it to bind. bind looks up 13
 * required child ids under the root in a fixed order, and the first absent id makes it throw a
 * NullPointerException naming that resource. Only when every lookup succeeds does it build the
 * binding, and the root must be a RelativeLayout because bind casts it.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class ActivityActivateProBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how the ViewBinding interface returns the
   * layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton activateProButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView proLine1;

  @NonNull
  public final TextView proLine2;

  @NonNull
  public final TextView proLine3;

  @NonNull
  public final TextView proLine4;

  @NonNull
  public final TextView proLine5;

  @NonNull
  public final TextView titlePro;

  @NonNull
  public final TextView todayOnlyLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivityActivateProBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton activateProButton, @NonNull ImageView close,
      @NonNull TextView headline, @NonNull TextView oldPrice, @NonNull TextView price,
      @NonNull TextView proLine1, @NonNull TextView proLine2, @NonNull TextView proLine3,
      @NonNull TextView proLine4, @NonNull TextView proLine5, @NonNull TextView titlePro,
      @NonNull TextView todayOnlyLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activateProButton = activateProButton;
    this.close = close;
    this.headline = headline;
    this.oldPrice = oldPrice;
    this.price = price;
    this.proLine1 = proLine1;
    this.proLine2 = proLine2;
    this.proLine3 = proLine3;
    this.proLine4 = proLine4;
    this.proLine5 = proLine5;
    this.titlePro = titlePro;
    this.todayOnlyLabel = todayOnlyLabel;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateProBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the inflated layout
    // itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_activate_pro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.activateProButton;
      AppCompatButton activateProButton = ViewBindings.findChildViewById(rootView, id);
      if (activateProButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pro_line_1;
      TextView proLine1 = ViewBindings.findChildViewById(rootView, id);
      if (proLine1 == null) {
        break missingId;
      }

      id = R.id.pro_line_2;
      TextView proLine2 = ViewBindings.findChildViewById(rootView, id);
      if (proLine2 == null) {
        break missingId;
      }

      id = R.id.pro_line_3;
      TextView proLine3 = ViewBindings.findChildViewById(rootView, id);
      if (proLine3 == null) {
        break missingId;
      }

      id = R.id.pro_line_4;
      TextView proLine4 = ViewBindings.findChildViewById(rootView, id);
      if (proLine4 == null) {
        break missingId;
      }

      id = R.id.pro_line_5;
      TextView proLine5 = ViewBindings.findChildViewById(rootView, id);
      if (proLine5 == null) {
        break missingId;
      }

      id = R.id.title_pro;
      TextView titlePro = ViewBindings.findChildViewById(rootView, id);
      if (titlePro == null) {
        break missingId;
      }

      id = R.id.today_only_label;
      TextView todayOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayOnlyLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityActivateProBinding((RelativeLayout) rootView, activateProButton, close,
          headline, oldPrice, price, proLine1, proLine2, proLine3, proLine4, proLine5, titlePro,
          todayOnlyLabel, toolbar);
    }
    // Example: if the layout lacks old_price, the first three lookups succeed, id is
    // R.id.old_price when the block exits, and the message names it as a full resource name such
    // as package:id/old_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
