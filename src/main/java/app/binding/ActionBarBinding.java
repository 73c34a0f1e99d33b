/*
 * Binds an action-bar view tree to typed fields. bind finds a close button and a frame below the
 * given root and uses the root both as the returned root and as the content layout. If a child
 * cannot be found, it throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout frame;

  private ActionBarBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageButton closeButton, @NonNull final RelativeLayout content,
      @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.frame = frame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break skips the return, so id still holds the lookup that failed. For example, with the
    // close button present and no frame, id is 2131363038 when the message is built.
    missingId: {
      id = 2131362714;
      final ImageButton closeButton = ViewBindings.findChildViewById(rootView, 2131362714);
      if (closeButton == null) {
        break missingId;
      }

      final RelativeLayout content = (RelativeLayout) rootView;

      id = 2131363038;
      final FrameLayout frame = ViewBindings.findChildViewById(rootView, 2131363038);
      if (frame == null) {
        break missingId;
      }

      return new ActionBarBinding((RelativeLayout) rootView, closeButton, content, frame);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
