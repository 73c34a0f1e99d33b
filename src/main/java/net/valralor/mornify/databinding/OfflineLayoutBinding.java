package net.valralor.mornify.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of offline_layout (the no-internet view with its "try again"), bound only from an existing view.
 */
public final class OfflineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tryAgain;

  private OfflineLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tryAgain) {
    this.rootView = rootView;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only one child is required, so its id is used directly instead of the labelled-break pattern.
   * The root must be a LinearLayout.
   */
  @NonNull
  public static OfflineLayoutBinding bind(@NonNull final View rootView) {
    final TextView tryAgain = ViewBindings.findChildViewById(rootView, 2131363018);
    if (tryAgain == null) {
      final String missingId = rootView.getResources().getResourceName(2131363018);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OfflineLayoutBinding((LinearLayout) rootView, tryAgain);
  }
}
