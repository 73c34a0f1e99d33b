package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.ui.widgets.MultiImageView;

/**
 * Binding for a card whose root is a LinearLayout, holding a MultiImageView and three other views.
 */
public final class MultiImageCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final MultiImageView imageStack;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private MultiImageCardBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView folderName, @NonNull final MultiImageView imageStack,
      @NonNull final ImageView icon, @NonNull final TextView text) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.imageStack = imageStack;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each child must exist under its id and be of the declared class. Absence throws
   * NullPointerException naming the id, and a wrong class throws ClassCastException at the lookup.
   */
  @NonNull
  public static MultiImageCardBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361841;
      final TextView folderName = ViewBindings.findChildViewById(rootView, 2131361841);
      if (folderName == null) {
        break missingId;
      }

      id = 2131361995;
      final MultiImageView imageStack = ViewBindings.findChildViewById(rootView, 2131361995);
      if (imageStack == null) {
        break missingId;
      }

      id = 2131362075;
      final ImageView icon = ViewBindings.findChildViewById(rootView, 2131362075);
      if (icon == null) {
        break missingId;
      }

      id = 2131362988;
      final TextView text = ViewBindings.findChildViewById(rootView, 2131362988);
      if (text == null) {
        break missingId;
      }

      return new MultiImageCardBinding((LinearLayout) rootView, folderName, imageStack, icon, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static MultiImageCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImageCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns the card root, not parent.
    final View root = inflater.inflate(2131558625, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
