/*
 * Binds the item-options layout: a RelativeLayout root with an overflow ImageButton and a
 * FrameLayout use_button. It can be used on its own through inflate. Parent bindings in this
 * document also call bind on a child view they found, so bind must work on a root that was not
 * inflated here.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class ItemSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton overflow;

  /**
   * The same object as rootView, exposed under the layout's root name.
   */
  @NonNull
  public final RelativeLayout songOptions;

  @NonNull
  public final FrameLayout useButton;

  private ItemSelectedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton overflow, @NonNull RelativeLayout songOptions,
      @NonNull FrameLayout useButton) {
    this.rootView = rootView;
    this.overflow = overflow;
    this.songOptions = songOptions;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.overflow;
      ImageButton overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      // The cast comes after overflow is found, so with overflow missing the caller sees
      // NullPointerException even if the root is the wrong type.
      RelativeLayout songOptions = (RelativeLayout) rootView;

      id = R.id.use_button;
      FrameLayout useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // rootView and songOptions are passed the same RelativeLayout instance.
      return new ItemSelectedLayoutBinding((RelativeLayout) rootView, overflow, songOptions,
          useButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
