/*
 * Assigns the row views of a SpotifyItemViewHolder from its item view and clears them again in
 * unbind. Required lookups go through the Utils helpers, which throw when the id is absent or the
 * view has the wrong type. The swipe-related views and the alert view are looked up optionally and
 * may be null.
 */
package net.valralor.mornify.ui.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.CircularProgress;
import net.valralor.mornify.ui.widgets.MultiImageView;

/**
 * Binds the row views of a SpotifyItemViewHolder.
 */

public class SpotifyItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private SpotifyItemViewHolder target;

  public SpotifyItemViewHolder_ViewBinding(SpotifyItemViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", MultiImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.goForward = Utils.findRequiredView(source, R.id.go, "field 'goForward'");
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
    target.musicPreview = Utils.findRequiredViewAsType(source, R.id.music_preview, "field 'musicPreview'", CircularProgress.class);
    target.musicPreviewPlayStop = Utils.findRequiredViewAsType(source, R.id.playstop, "field 'musicPreviewPlayStop'", ImageView.class);
    target.musicPreviewArea = Utils.findRequiredView(source, R.id.music_preview_area, "field 'musicPreviewArea'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // From here on, a missing view leaves the field null instead of throwing, so code that reads
    // these fields must allow for null.
    target.swipeLayout = Utils.findOptionalViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.swipeLike = source.findViewById(R.id.swipe_like);
    target.swipeUnlike = source.findViewById(R.id.swipe_unlike);
    target.swipeOverflow = source.findViewById(R.id.swipe_overflow);
    target.localFileAlert = source.findViewById(R.id.alert);
  }

  @Override
  public void unbind() {
    SpotifyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    // Nulling each field releases the holder's references to the row views. Nothing else is
    // detached, because this binding sets no listeners.
    target.avatar = null;
    target.title = null;
    target.subtitle = null;
    target.goForward = null;
    target.selected = null;
    target.musicPreview = null;
    target.musicPreviewPlayStop = null;
    target.musicPreviewArea = null;
    target.content = null;
    target.swipeLayout = null;
    target.swipeLike = null;
    target.swipeUnlike = null;
    target.swipeOverflow = null;
    target.localFileAlert = null;
  }
}
