/*
 * Binds a blurred panel whose root is itself the blur view, exposing a title, an icon, a seek bar
 * and two buttons along with their container. inflate builds the layout and hands its root to
 * bind. bind looks up each child in turn and stops at the first missing one, throwing a
 * NullPointerException that carries that child's resource name.
 */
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

public final class BlurPanelBinding {
  @NonNull
  private final BlurView rootView;

  /**
   * Holds the same object as rootView, since bind casts the root for both instead of searching for
   * a child.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatButton option;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView title;

  private BlurPanelBinding(@NonNull final BlurView rootView, @NonNull final BlurView blurView,
      @NonNull final AppCompatButton button, @NonNull final LinearLayout buttonContainer,
      @NonNull final ImageView icon, @NonNull final AppCompatButton option,
      @NonNull final AppCompatSeekBar seekBar, @NonNull final TextView title) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.icon = icon;
    this.option = option;
    this.seekBar = seekBar;
    this.title = title;
  }

  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurPanelBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child id is checked.
      final BlurView blurView = (BlurView) rootView;

      id = 2131362127;
      // findChildViewById is generic, so a view with this id but the wrong type throws
      // ClassCastException at this assignment and never reaches the null check.
      final AppCompatButton button = ViewBindings.findChildViewById(rootView, 2131362127);
      if (button == null) {
        break missingId;
      }

      id = 2131362128;
      final LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, 2131362128);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131362612;
      final ImageView icon = ViewBindings.findChildViewById(rootView, 2131362612);
      if (icon == null) {
        break missingId;
      }

      id = 2131362708;
      final AppCompatButton option = ViewBindings.findChildViewById(rootView, 2131362708);
      if (option == null) {
        break missingId;
      }

      id = 2131363065;
      final AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, 2131363065);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131363066;
      final TextView title = ViewBindings.findChildViewById(rootView, 2131363066);
      if (title == null) {
        break missingId;
      }

      return new BlurPanelBinding((BlurView) rootView, blurView, button, buttonContainer, icon,
          option, seekBar, title);
    }
    // getResourceName turns the recorded id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlurPanelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach set to false lets the root get layout params from the parent.
    // The inflated view itself is still returned, rather than the parent that an attaching inflate
    // would return.
    final View root = inflater.inflate(2131558500, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
