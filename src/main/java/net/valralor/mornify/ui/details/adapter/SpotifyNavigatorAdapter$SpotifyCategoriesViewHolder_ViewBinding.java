/*
 * Wires a SpotifyCategoriesViewHolder to its inflated layout. It stores the required views in the
 * holder's fields and attaches debounced click listeners that call the holder's navigation
 * methods. Some views are both a field and a click source, some are only fields, and six are only
 * click sources. unbind clears every holder field, then detaches and drops the clickable views it
 * keeps privately. It must run at most once, after the constructor.
 */
package net.valralor.mornify.ui.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;

public class SpotifyNavigatorAdapter$SpotifyCategoriesViewHolder_ViewBinding implements Unbinder {
  private SpotifyNavigatorAdapter.SpotifyCategoriesViewHolder target;

  /**
   * Each clickable view is kept here as well. unbind must remove its listener after the holder's
   * own fields are cleared, and six of these views have no holder field at all.
   */
  private View songsView;

  private View genresView;

  private View moodsView;

  private View albumsView;

  private View artistsView;

  private View favoriteSongsView;

  private View yourPlaylistView;

  private View yourLocalFilesView;

  public SpotifyNavigatorAdapter$SpotifyCategoriesViewHolder_ViewBinding(
      final SpotifyNavigatorAdapter.SpotifyCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    // The songs view serves both as the holder's songsItem field and as the source of
    // onSongsClicked clicks. The description string names both so a missing view is reported
    // clearly.
    view = Utils.findRequiredView(source, R.id.songs, "field 'songsItem' and method 'onSongsClicked'");
    target.songsItem = view;
    songsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSongsClicked();
      }
    });
    target.moodsText = Utils.findRequiredViewAsType(source, R.id.genres_moods_text, "field 'moodsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.genres_text, "field 'playlistsOrGenrer' and method 'onGenresClicked'");
    // castView checks the view already found against TextView, so one object is both the field and
    // the click source; a type mismatch fails here.
    target.playlistsOrGenrer = Utils.castView(view, R.id.genres_text, "field 'playlistsOrGenrer'", TextView.class);
    genresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenresClicked();
      }
    });
    // Plain typed lookups; these views get no listener.
    target.playlistsOrGenrerIcon = Utils.findRequiredViewAsType(source, R.id.playlists_icon, "field 'playlistsOrGenrerIcon'", ImageView.class);
    target.songs = Utils.findRequiredViewAsType(source, R.id.songs_text, "field 'songs'", TextView.class);
    target.songsIcon = Utils.findRequiredViewAsType(source, R.id.songs_icon, "field 'songsIcon'", ImageView.class);
    target.albuns = Utils.findRequiredViewAsType(source, R.id.albuns_text, "field 'albuns'", TextView.class);
    target.artists = Utils.findRequiredViewAsType(source, R.id.artists_text, "field 'artists'", TextView.class);
    // Badge and section views are stored as plain View, so no cast is needed.
    target.yourPlaylistNewIcon = Utils.findRequiredView(source, R.id.your_playlist_new, "field 'yourPlaylistNewIcon'");
    target.favoriteNewIcon = Utils.findRequiredView(source, R.id.favorite_songs_new, "field 'favoriteNewIcon'");
    target.localFilesNewIco = Utils.findRequiredView(source, R.id.your_localfiles_new, "field 'localFilesNewIco'");
    target.recentSection = Utils.findRequiredView(source, R.id.recent_section, "field 'recentSection'");
    // From here on, views are looked up only to attach a click handler; the holder keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.genres_moods, "method 'onMoodsClicked'");
    moodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoodsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.albuns, "method 'onAlbunsClicked'");
    albumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbunsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.artists, "method 'onArtistsClicked'");
    artistsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArtistsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_songs, "method 'onFavoriteClicked'");
    favoriteSongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.your_playlist, "method 'onPlaylistsClicked'");
    yourPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaylistsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.your_localfiles, "method 'onLocalFilesClicked'");
    yourLocalFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalFilesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpotifyNavigatorAdapter.SpotifyCategoriesViewHolder target = this.target;
    // Clearing target first makes any second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the same twelve holder fields the constructor set.
    target.songsItem = null;
    target.moodsText = null;
    target.playlistsOrGenrer = null;
    target.playlistsOrGenrerIcon = null;
    target.songs = null;
    target.songsIcon = null;
    target.albuns = null;
    target.artists = null;
    target.yourPlaylistNewIcon = null;
    target.favoriteNewIcon = null;
    target.localFilesNewIco = null;
    target.recentSection = null;

    // Removing the listeners drops the references the anonymous handlers hold to the holder, and
    // then the views themselves are released.
    songsView.setOnClickListener(null);
    songsView = null;
    genresView.setOnClickListener(null);
    genresView = null;
    moodsView.setOnClickListener(null);
    moodsView = null;
    albumsView.setOnClickListener(null);
    albumsView = null;
    artistsView.setOnClickListener(null);
    artistsView = null;
    favoriteSongsView.setOnClickListener(null);
    favoriteSongsView = null;
    yourPlaylistView.setOnClickListener(null);
    yourPlaylistView = null;
    yourLocalFilesView.setOnClickListener(null);
    yourLocalFilesView = null;
  }
}
