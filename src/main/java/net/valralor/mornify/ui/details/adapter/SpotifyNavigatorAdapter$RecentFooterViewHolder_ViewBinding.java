/*
 * Connects a RecentFooterViewHolder to its inflated layout. The constructor finds the required
 * clear view, stores it in the holder's clear field and sends its debounced clicks to
 * onClearClicked, and unbind undoes both.
 */
package net.valralor.mornify.ui.details.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;

public class SpotifyNavigatorAdapter$RecentFooterViewHolder_ViewBinding implements Unbinder {
  private SpotifyNavigatorAdapter.RecentFooterViewHolder target;

  /**
   * Kept apart from target.clear so unbind can still reach the view and remove its listener after
   * the holder's field is cleared.
   */
  private View clearView;

  public SpotifyNavigatorAdapter$RecentFooterViewHolder_ViewBinding(
      final SpotifyNavigatorAdapter.RecentFooterViewHolder target, View source) {
    this.target = target;

    View view;
    // If the layout has no R.id.clear this fails at once, and the description names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearClicked'");
    target.clear = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpotifyNavigatorAdapter.RecentFooterViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
