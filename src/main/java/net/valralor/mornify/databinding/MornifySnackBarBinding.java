/*
 * Binds a layout of a title, an action text, a close image and a multi-image avatar under a
 * LinearLayout root, and meets the ViewBinding interface through getRoot. Both inflate overloads
 * end in bind; the one-argument form passes no parent and no attach. bind resolves the four
 * children in order and throws a NullPointerException naming the first one missing.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.ui.widgets.MultiImageView;

public final class MornifySnackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  private MornifySnackBarBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView action, @NonNull final MultiImageView avatar,
      @NonNull final ImageView close, @NonNull final TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MornifySnackBarBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. With action and avatar found but no close image, the
    // message names 2131362075.
    missingId: {
      id = 2131361841;
      final TextView action = ViewBindings.findChildViewById(rootView, 2131361841);
      if (action == null) {
        break missingId;
      }

      id = 2131361995;
      final MultiImageView avatar = ViewBindings.findChildViewById(rootView, 2131361995);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362075;
      final ImageView close = ViewBindings.findChildViewById(rootView, 2131362075);
      if (close == null) {
        break missingId;
      }

      id = 2131362988;
      final TextView title = ViewBindings.findChildViewById(rootView, 2131362988);
      if (title == null) {
        break missingId;
      }

      return new MornifySnackBarBinding((LinearLayout) rootView, action, avatar, close, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MornifySnackBarBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so whoever adds it
    // to a container supplies them. addView is never reached because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MornifySnackBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here so the inflated root, not parent, is what reaches bind.
    final View root = inflater.inflate(2131558625, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
