/*
 * Binds a layout of four image views and a second-row LinearLayout. The binding comes either from
 * an existing view via bind or from a freshly inflated layout passed to bind. bind looks up image1
 * through image4 in order, then the second row, and throws a NullPointerException naming the first
 * id it cannot find. The root is cast to LinearLayout only when the binding is built, after every
 * lookup has succeeded.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of multi_image_view: four images, the last two in secondRow. The root must be a LinearLayout.
 */
public final class MultiImageViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout secondRow;

  private MultiImageViewBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView image1,
      @NonNull final ImageView image2, @NonNull final ImageView image3,
      @NonNull final ImageView image4, @NonNull final LinearLayout secondRow) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.secondRow = secondRow;
  }

  @NonNull
  public static MultiImageViewBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The image ids run from 2131362304 to 2131362307 in lookup order. If image3 is absent, the
    // break leaves id at 2131362306 and the message names that resource.
    missingId: {
      id = 2131362304;
      final ImageView image1 = ViewBindings.findChildViewById(rootView, 2131362304);
      if (image1 == null) {
        break missingId;
      }

      id = 2131362305;
      final ImageView image2 = ViewBindings.findChildViewById(rootView, 2131362305);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362306;
      final ImageView image3 = ViewBindings.findChildViewById(rootView, 2131362306);
      if (image3 == null) {
        break missingId;
      }

      id = 2131362307;
      final ImageView image4 = ViewBindings.findChildViewById(rootView, 2131362307);
      if (image4 == null) {
        break missingId;
      }

      id = 2131362844;
      // Looked up last, so a missing second row is reported only when all four images were found.
      final LinearLayout secondRow = ViewBindings.findChildViewById(rootView, 2131362844);
      if (secondRow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five children
      // resolved.
      return new MultiImageViewBinding((LinearLayout) rootView, image1, image2, image3, image4,
          secondRow);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiImageViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, with params derived from
    // parent, and attaching happens separately below when requested.
    final View root = inflater.inflate(2131558656, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
