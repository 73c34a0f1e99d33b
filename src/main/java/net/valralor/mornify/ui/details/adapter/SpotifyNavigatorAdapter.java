/*
 * Feeds a RecyclerView with SpotifyItem rows for one SpotifyListType. For MAIN it frames those
 * rows with a categories header at position 0 and a recent-items footer after the last row.
 * getItemCount, getItemViewType and onCreateViewHolder agree on that layout. dataOffsetCount
 * converts adapter positions to mData indices wherever an item is read or removed. Song rows can
 * be selected one at a time through mSelected, while other rows navigate through the picker
 * callback. The nested holders read the shared mData to decide what to show, and the footer
 * empties it when recent items are cleared.
 */
package net.valralor.mornify.ui.details.adapter;

import static net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType.FAVORITE;
import static net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType.GENRE;
import static net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType.MAIN;
import static net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType.MOODS;
import static net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType.PLAYLISTS;
import static net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType.SONGS;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.valralor.mornify.R;
import net.valralor.mornify.SpotifyItem;
import net.valralor.mornify.SpotifyList;
import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.data.Source;
import net.valralor.mornify.database.AlarmV2.ItemType;
import net.valralor.mornify.database.MornifyDatabaseUtils;
import net.valralor.mornify.ui.ItemSwipeListener;
import net.valralor.mornify.ui.PreviewMusicHelper;
import net.valralor.mornify.ui.SwipeUtils;
import net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType;
import net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyPickerCallback;
import net.valralor.mornify.ui.playlists.LocalFileDeleteConfirmationDialog;
import net.valralor.mornify.utils.UiUtils;
import net.valralor.mornify.utils.UriUtils;

public class SpotifyNavigatorAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Keys of persisted SettingsManager flags. Each becomes true once its category is opened from
     * the header, which hides that category's new badge.
     */
    private final String FLAG_PLAYLISTS_VIEWED = "playlists_viewed";
    private final String FLAG_FAVORITES_VIEWED = "favorite_viewed";
    private final String FLAG_LOCALFILES_VIEWED = "localfiles_viewed";

    private PreviewMusicHelper previewMusicHelper;
    private SwipeUtils swipeUtils;
    /**
     * Null until addData is first called; getItemCount and both nested holders treat null as
     * empty.
     */
    private List<SpotifyItem> mData;
    /**
     * Adapter position, not mData index, of the selected song row, or -1 for none.
     */
    private int mSelected;
    private SpotifyListType mSpotifyListType;
    private SpotifyPickerCallback mCallback;
    private SpotifyAdapterCallback mAdapterCallback;
    /**
     * Number of rows ahead of the first data row: 1 for MAIN or after fromList, otherwise 0. A
     * data index is the adapter position minus this value.
     */
    private int dataOffsetCount;
    private SpotifyItem playlist;

    public interface SpotifyAdapterCallback
    {
        void onItemSelected();

        void refreshList(int position);
    }

    /**
     * The playlist is handed to swipe setup and to the local-file removal dialog; the other
     * constructor leaves it null until setPlaylist.
     */
    public SpotifyNavigatorAdapter(SpotifyItem playlist, SpotifyAdapterCallback adapterCallabck, SpotifyPickerCallback mCallback, SpotifyListType mSpotifyListType)
    {
        previewMusicHelper = new PreviewMusicHelper(this);

        this.mCallback = mCallback;
        this.mAdapterCallback = adapterCallabck;
        this.mSpotifyListType = mSpotifyListType;
        this.dataOffsetCount = mSpotifyListType == MAIN ? 1 : 0;
        this.mSelected = -1;
        this.playlist = playlist;
    }

    public SpotifyNavigatorAdapter(SpotifyAdapterCallback adapterCallabck, SpotifyPickerCallback mCallback, SpotifyListType mSpotifyListType)
    {
        previewMusicHelper = new PreviewMusicHelper(this);

        this.mCallback = mCallback;
        this.mAdapterCallback = adapterCallabck;
        this.mSpotifyListType = mSpotifyListType;
        this.dataOffsetCount = mSpotifyListType == MAIN ? 1 : 0;
        this.mSelected = -1;
    }

    public void setPlaylist(SpotifyItem playlist)
    {
        this.playlist = playlist;
    }

    public void clear()
    {
        // Empties the current list in place without notifying. When addData(List) installed a
        // caller's list, that caller's list is emptied too.
        if (mData != null)
        {
            mData.clear();
        }
    }

    /**
     * Reserves one leading row ahead of the data, the same offset MAIN uses, for positions, counts
     * and index conversion.
     */
    public void fromList()
    {
        this.dataOffsetCount = 1;
    }

    public void addData(List<SpotifyItem> data)
    {
        // Keeps the caller's list object itself, so later clear, removals and the recent-items
        // clear act on that list.
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends instead of replacing. A SONG item is skipped when its music URL is null or empty,
     * and every other item type is kept as is.
     */
    public void addData(SpotifyList data)
    {
        if (mData == null)
        {
            mData = new ArrayList<>();
        }

        for (int i = 0; i < data.getCount(); i++)
        {
            if (data.get(i).getItemType() != ItemType.SONG || !TextUtils.isEmpty(data.get(i).getMusicUrl()))
            {
                mData.add(data.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Maps the selected adapter position back to mData; in MAIN, mSelected 3 gives mData.get(2).
     * Returns null when nothing is selected or the list is empty.
     */
    public SpotifyItem getSelectedItem()
    {
        if (mSelected >= 0 && !mData.isEmpty())
        {
            return mData.get(mSelected - dataOffsetCount);
        }
        else
        {
            return null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // Created here because it needs a Context; item-row binding depends on it being set.
        swipeUtils = new SwipeUtils(recyclerView.getContext());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Lists other than MAIN use the item layout for every view type, including the type 0 that
        // getItemViewType gives to position 0. Only MAIN builds a header (type 0) and a footer
        // (type 2).
        if (viewType == 1 || mSpotifyListType != MAIN)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false);
            SpotifyItemViewHolder holder = new SpotifyItemViewHolder(v);
            holder.swipeLayout.addSwipeListener(new ItemSwipeListener(holder));
            return holder;
        }
        else if (viewType == 2)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_footer, parent, false);
            return new RecentFooterViewHolder(v);
        }
        else
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spotify_categories_layout, parent, false);
            return new SpotifyCategoriesViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Dispatches on holder class rather than view type, because lists other than MAIN create
        // item holders for type 0 too.
        if (holder instanceof SpotifyCategoriesViewHolder)
        {
            ((SpotifyCategoriesViewHolder) holder).bind();
        }
        else if (holder instanceof RecentFooterViewHolder)
        {
            ((RecentFooterViewHolder) holder).bind();
        }
        else if (holder instanceof SpotifyItemViewHolder)
        {
            SpotifyItemViewHolder itemHolder = (SpotifyItemViewHolder) holder;
            // Converts the adapter position to a data index. A null entry returns early, so the
            // recycled row keeps its previous content.
            SpotifyItem item = mData.get(position - dataOffsetCount);
            if (item == null)
            {
                return;
            }

            swipeUtils.setupSwipeView(this, itemHolder, playlist, item, mAdapterCallback, mCallback, mSpotifyListType);

            int placeholder;
            // Placeholder and avatar shape follow the item type: artists are round, songs and
            // albums square, and any other type uses the square playlist placeholder.
            switch (item.getItemType())
            {
                case SONG:
                    placeholder = R.drawable.song_placeholder;
                    itemHolder.avatar.setSquare();
                    break;
                case ALBUM:
                    placeholder = R.drawable.album_placeholder;
                    itemHolder.avatar.setSquare();
                    break;
                case ARTIST:
                    placeholder = R.drawable.artist_placeholder;
                    itemHolder.avatar.setRound();
                    break;
                default:
                    itemHolder.avatar.setSquare();
                    placeholder = R.drawable.playlist_placeholder;
                    break;
            }

            itemHolder.avatar.load(item.getCovers(), placeholder);

            itemHolder.title.setText(item.getName());

            UiUtils.setTextDynamically(itemHolder.subtitle, item.getDescription());

            // Song rows, and every row of a SONGS list, show preview controls instead of the
            // forward arrow. The preview stays hidden without a music URL. The local tag is set or
            // cleared on each bind because holders are recycled.
            if (mSpotifyListType == SONGS || item.getItemType() == ItemType.SONG)
            {
                itemHolder.goForward.setVisibility(View.GONE);
                if (item.getMusicUrl() != null)
                {
                    itemHolder.musicPreview.setVisibility(View.VISIBLE);
                }
                else
                {
                    UiUtils.hideView(itemHolder.musicPreview, itemHolder.musicPreviewArea);
                }

                previewMusicHelper.initViews(position, mSelected, item, itemHolder);

                if (item.getSource() == Source.LOCAL)
                {
                    itemHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_tag, 0, 0, 0);
                }
                else
                {
                    itemHolder.subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            else
            {
                if (mSpotifyListType == MOODS)
                {
                    itemHolder.goForward.setVisibility(View.VISIBLE);
                }
                else
                {
                    itemHolder.goForward.setVisibility(View.VISIBLE);
                }
                UiUtils.hideView(itemHolder.musicPreview, itemHolder.musicPreviewPlayStop, itemHolder.musicPreviewArea);
            }

            // Set in both branches because a recycled holder may still carry another row's
            // selection mark.
            if (position == mSelected)
            {
                holder.itemView.setSelected(true);
                itemHolder.selected.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.itemView.setSelected(false);
                itemHolder.selected.setVisibility(View.GONE);
            }

            // Captures the bind-time position. Tapping a song toggles its selection, so tapping
            // the selected row again clears it, and the callback is told in both cases. Tapping
            // any other row opens its category.
            itemHolder.content.setOnClickListener(view -> {
                if (mSpotifyListType == SONGS || item.getItemType() == ItemType.SONG)
                {
                    if (mSelected == position)
                    {
                        mSelected = -1;
                        mAdapterCallback.onItemSelected();
                    }
                    else
                    {
                        mSelected = position;
                        mAdapterCallback.onItemSelected();
                    }
                    // PLAYLISTS refreshes every row from the first data row on, leaving a header
                    // row alone. Other lists rebind everything so the previously selected row
                    // drops its mark.
                    if (mSpotifyListType == PLAYLISTS)
                    {
                        notifyItemRangeChanged(dataOffsetCount, getItemCount() - dataOffsetCount);
                    }
                    else
                    {
                        notifyDataSetChanged();
                    }
                }
                else
                {
                    mCallback.navigateToCategory(item, mSpotifyListType);
                }
            });

            // A local file that no longer exists can only be removed from favorites and playlists
            if ((mSpotifyListType == FAVORITE || mSpotifyListType == PLAYLISTS)
                && item.getSource() == Source.LOCAL
                && !UriUtils.INSTANCE.uriExists(holder.itemView.getContext(), Uri.parse(item.getMusicUrl())))
            {
                // The file's URI is checked on every bind. When it is missing, the alert replaces
                // the preview area, and disabled content blocks select and navigate taps; the
                // alert opens a removal confirmation instead.
                itemHolder.localFileAlert.setVisibility(View.VISIBLE);
                itemHolder.musicPreviewArea.setVisibility(View.GONE);
                itemHolder.content.setEnabled(false);
                itemHolder.localFileAlert.setOnClickListener(localFileAlert -> {
                    LocalFileDeleteConfirmationDialog.Companion.newInstance(playlist, item, new LocalFileDeleteConfirmationDialog.CallBack()
                    {
                        @Override
                        public void onRemoved()
                        {
                            // The row's position now, as earlier removals may have moved it since
                            // bind.
                            int removed = holder.getAdapterPosition();
                            // Removal uses the same conversion; with a one-row offset, position 4
                            // drops mData index 3.
                            if (mSpotifyListType != FAVORITE)
                            {
                                // Favorites show FavoritesManager's own list, which the dialog
                                // already removed the item from; every other list drops it here.
                                mData.remove(removed - dataOffsetCount);
                            }
                            notifyItemRemoved(removed);
                        }
                    }).show(((AppCompatActivity) holder.itemView.getContext()).getSupportFragmentManager(), "deleteLocal");
                });
            }
            else
            {
                // Reset explicitly because a recycled holder may still show a previous row's alert
                // and disabled content.
                itemHolder.localFileAlert.setVisibility(View.GONE);
                itemHolder.content.setEnabled(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position 0 is type 0 for every list but SEARCH, whose rows are all type 1.
        if (position == 0 && mSpotifyListType != SpotifyListType.SEARCH)
        {
            return 0;
        }
        else if (mSpotifyListType == MAIN && position >= 1 && (mData == null || mData.size() == position - 1))
        {
            // The footer sits just past the data. With 3 items the header is 0, the data is 1 to 3
            // and the footer is 4, matching size 3 equal to 4 minus 1. With mData null the footer
            // is position 1.
            return 2;
        }
        else
        {
            // ITEM VIEW
            return 1;
        }
    }

    @Override
    public int getItemCount()
    {
        // MAIN counts the header through dataOffsetCount and the footer through headerCount, so 3
        // items give 5 rows. Other lists count only the offset and the data.
        int headerCount = 0;
        if (mSpotifyListType == MAIN)
        {
            headerCount = 1;
        }
        return dataOffsetCount + headerCount + (mData != null ? mData.size() : 0);
    }

    public void resetSelectedItem()
    {
        // Clears the selection, rebinds the formerly selected row so it drops its mark, and then
        // tells the callback.
        int old = mSelected;
        mSelected = -1;
        notifyItemChanged(old);
        mAdapterCallback.onItemSelected();
    }

    /**
     * Header row of MAIN. It holds category shortcuts that navigate through mCallback, new badges
     * driven by persisted flags, and the recent section, which is shown only when data rows exist.
     */
    public class SpotifyCategoriesViewHolder
        extends RecyclerView.ViewHolder
    {
        @BindView(R.id.your_playlist_new)
        View yourPlaylistNewIcon;
        @BindView(R.id.favorite_songs_new)
        View favoriteNewIcon;
        @BindView(R.id.your_localfiles_new)
        View localFilesNewIco;
        @BindView(R.id.songs)
        View songsItem;
        @BindView(R.id.songs_text)
        TextView songs;
        @BindView(R.id.albuns_text)
        TextView albuns;
        @BindView(R.id.artists_text)
        TextView artists;
        @BindView(R.id.playlists_icon)
        ImageView playlistsOrGenrerIcon;
        @BindView(R.id.songs_icon)
        ImageView songsIcon;
        @BindView(R.id.recent_section)
        View recentSection;
        @BindView(R.id.genres_text)
        TextView playlistsOrGenrer;
        @BindView(R.id.genres_moods_text)
        TextView moodsText;

        public SpotifyCategoriesViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind()
        {
            // Each badge shows until its flag is set by the matching click handler below.
            yourPlaylistNewIcon.setVisibility(SettingsManager.getFlag(FLAG_PLAYLISTS_VIEWED) ? View.GONE : View.VISIBLE);
            favoriteNewIcon.setVisibility(SettingsManager.getFlag(FLAG_FAVORITES_VIEWED) ? View.GONE : View.VISIBLE);
            localFilesNewIco.setVisibility(SettingsManager.getFlag(FLAG_LOCALFILES_VIEWED) ? View.GONE : View.VISIBLE);

            // Shown only when there are data rows under the header; hidden for a null or empty
            // list.
            if (mData != null && !mData.isEmpty())
            {
                recentSection.setVisibility(View.VISIBLE);
            }
            else
            {
                recentSection.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.genres_moods)
        public void onMoodsClicked()
        {
            mCallback.navigateTo(MOODS);
        }

        @OnClick(R.id.genres_text)
        public void onGenresClicked()
        {
            mCallback.navigateTo(GENRE);
        }

        @OnClick(R.id.songs)
        public void onSongsClicked()
        {
            mCallback.navigateTo(SpotifyListType.SONGS);
        }

        @OnClick(R.id.albuns)
        public void onAlbunsClicked()
        {
            mCallback.navigateTo(SpotifyListType.ALBUNS);
        }


        @OnClick(R.id.artists)
        public void onArtistsClicked()
        {
            mCallback.navigateTo(SpotifyListType.ARTISTS);
        }

        /**
         * Navigates first and then sets the flag, so the badge disappears the next time this
         * header is bound.
         */
        @OnClick(R.id.favorite_songs)
        public void onFavoriteClicked()
        {
            mCallback.navigateToFavorites();
            SettingsManager.setFlag(FLAG_FAVORITES_VIEWED, true);
        }

        @OnClick(R.id.your_playlist)
        public void onPlaylistsClicked()
        {
            mCallback.navigateToPlaylists();
            SettingsManager.setFlag(FLAG_PLAYLISTS_VIEWED, true);
        }

        @OnClick(R.id.your_localfiles)
        public void onLocalFilesClicked()
        {
            mCallback.navigateToLocalFiles();
            SettingsManager.setFlag(FLAG_LOCALFILES_VIEWED, true);
        }

    }

    /**
     * Footer row of MAIN, holding the button that clears the recent items listed above it.
     */
    public class RecentFooterViewHolder
        extends RecyclerView.ViewHolder
    {

        @BindView(R.id.clear)
        View clear;

        public RecentFooterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind()
        {
            // The clear button shows only when there are rows to clear.
            if (mData != null && !mData.isEmpty())
            {
                clear.setVisibility(View.VISIBLE);
            }
            else
            {
                clear.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.clear)
        public void onClearClicked()
        {
            // Deletes the stored recent items, then empties the in-memory list as well.
            // notifyDataSetChanged rebinds the header and this footer, which then hide the recent
            // section and this button.
            MornifyDatabaseUtils.INSTANCE.deleteRecentItems();
            mData.clear();
            notifyDataSetChanged();
        }
    }
}
