/*
 * Caches the views of one row in the Spotify item list so the adapter can reuse them without
 * repeated lookups. The constructor fills every annotated field through ButterKnife.
 */
package net.valralor.mornify.ui.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.CircularProgress;
import net.valralor.mornify.ui.widgets.MultiImageView;

/**
 * View holder class to cache row views.
 */
public class SpotifyItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The generated SpotifyItemViewHolder_ViewBinding decides, field by field, whether a missing
     * view is an error. swipeLayout, the three swipe action views and localFileAlert may stay
     * null.
     */
    @BindView(R.id.content) public View content;
    @BindView(R.id.avatar) public MultiImageView avatar;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.subtitle) public TextView subtitle;
    @BindView(R.id.go) public View goForward;
    @BindView(R.id.selected) public View selected;
    @BindView(R.id.music_preview) public CircularProgress musicPreview;
    @BindView(R.id.playstop) public ImageView musicPreviewPlayStop;
    @BindView(R.id.music_preview_area) public View musicPreviewArea;
    @BindView(R.id.swipeLayout) public SwipeLayout swipeLayout;
    @BindView(R.id.swipe_like) public View swipeLike;
    @BindView(R.id.swipe_unlike) public View swipeUnlike;
    @BindView(R.id.swipe_overflow) public View swipeOverflow;
    @BindView(R.id.alert)
    public View localFileAlert;

    public SpotifyItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the matching _ViewBinding class by name and runs its constructor.
        // The Unbinder it returns is discarded here.
        ButterKnife.bind(this, itemView);
    }
}
