/*
 * Connects a SpotifyPickerFragment to its inflated layout. The constructor looks up each view,
 * stores it in the fragment's fields, and attaches debounced click listeners that call onSearch,
 * close and onSelectButtonClicked. unbind reverses this exactly once, so a second call throws.
 */
package net.valralor.mornify.ui.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;

public final class SpotifyPickerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private SpotifyPickerFragment target;

  /**
   * Kept only so unbind can remove the click listeners. All three come from required lookups, so
   * they are non-null until unbind runs.
   */
  private View search;

  private View close;

  private View useButton;

  public SpotifyPickerFragment_ViewBinding(final SpotifyPickerFragment target, View source) {
    this.target = target;

    // When the layout lacks the view, optional lookups and plain findViewById leave the field
    // null. findRequiredView instead throws, naming the method or field given in the description
    // string.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.listShadowView = source.findViewById(R.id.list_shadow);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearch'");
    target.searchView = view;
    search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.selectButton = source.findViewById(R.id.song_options);
    target.selectOverflow = source.findViewById(R.id.overflow);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    // The close view is both the click target and, cast to ImageView, backCloseButton. The cast
    // throws if the layout gives it another type.
    target.backCloseButton = Utils.castView(view, R.id.close, "field 'backCloseButton'", ImageView.class);
    close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mNoInternetView = source.findViewById(R.id.no_internet_view);
    view = Utils.findRequiredView(source, R.id.use_button, "method 'onSelectButtonClicked'");
    useButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpotifyPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.listShadowView = null;
    target.searchView = null;
    target.selectButton = null;
    target.selectOverflow = null;
    target.backCloseButton = null;
    target.mTitleTextView = null;
    target.mNoInternetView = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop referencing it.
    search.setOnClickListener(null);
    search = null;
    close.setOnClickListener(null);
    close = null;
    useButton.setOnClickListener(null);
    useButton = null;
  }
}
