package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.ui.widgets.FadingImageView;
import net.valralor.mornify.ui.widgets.MultiImageView;

/**
 * Binding for a card with a FadingImageView, a MultiImageView inside imageStackContainer, a button
 * and three text views. The root must be a RelativeLayout, and this type is bound only from an
 * existing view tree.
 */
public final class FadingImageCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final MultiImageView imageStack;

  @NonNull
  public final FrameLayout imageStackContainer;

  @NonNull
  public final FadingImageView imageView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView totalText;

  private FadingImageCardBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final TextView folderName,
      @NonNull final MultiImageView imageStack,
      @NonNull final FrameLayout imageStackContainer, @NonNull final FadingImageView imageView,
      @NonNull final ImageView icon, @NonNull final TextView text,
      @NonNull final TextView totalText) {
    this.rootView = rootView;
    this.button = button;
    this.folderName = folderName;
    this.imageStack = imageStack;
    this.imageStackContainer = imageStackContainer;
    this.imageView = imageView;
    this.icon = icon;
    this.text = text;
    this.totalText = totalText;
  }

  /**
   * Eight children are required. Lookups run in field order and stop at the first missing one, so
   * a tree missing several views reports only the earliest. A view of the wrong class throws
   * ClassCastException at its lookup instead.
   */
  @NonNull
  public static FadingImageCardBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup break out to a single throw site, with id still
    // set for that lookup.
    missingId: {
      id = 2131361882;
      final AppCompatButton button = ViewBindings.findChildViewById(rootView, 2131361882);
      if (button == null) {
        break missingId;
      }

      id = 2131361983;
      final TextView folderName = ViewBindings.findChildViewById(rootView, 2131361983);
      if (folderName == null) {
        break missingId;
      }

      id = 2131361995;
      final MultiImageView imageStack = ViewBindings.findChildViewById(rootView, 2131361995);
      if (imageStack == null) {
        break missingId;
      }

      id = 2131361996;
      final FrameLayout imageStackContainer = ViewBindings.findChildViewById(rootView, 2131361996);
      if (imageStackContainer == null) {
        break missingId;
      }

      id = 2131361999;
      final FadingImageView imageView = ViewBindings.findChildViewById(rootView, 2131361999);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362126;
      final ImageView icon = ViewBindings.findChildViewById(rootView, 2131362126);
      if (icon == null) {
        break missingId;
      }

      id = 2131362886;
      final TextView text = ViewBindings.findChildViewById(rootView, 2131362886);
      if (text == null) {
        break missingId;
      }

      id = 2131362988;
      final TextView totalText = ViewBindings.findChildViewById(rootView, 2131362988);
      if (totalText == null) {
        break missingId;
      }

      return new FadingImageCardBinding((RelativeLayout) rootView, button, folderName, imageStack,
          imageStackContainer, imageView, icon, text, totalText);
    }
    // The name is resolved here, not per lookup, so the resource table is read only on failure.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
