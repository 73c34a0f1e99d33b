package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for an included caption layout, bound only from an existing view.
 */
public final class CaptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView folderActivityTitle;

  private CaptionBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView folderActivityTitle) {
    this.rootView = rootView;
    this.folderActivityTitle = folderActivityTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only one child is required, so its id is used directly instead of the labelled-break pattern.
   * The root must be a LinearLayout.
   */
  @NonNull
  public static CaptionBinding bind(@NonNull final View rootView) {
    final TextView folderActivityTitle = ViewBindings.findChildViewById(rootView, 2131363018);
    if (folderActivityTitle == null) {
      final String missingId = rootView.getResources().getResourceName(2131363018);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CaptionBinding((LinearLayout) rootView, folderActivityTitle);
  }
}
