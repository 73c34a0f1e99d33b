/*
 * Wraps the inflated categories layout and resolves each required child view once by ID, so
 * callers use typed final fields instead of repeated lookups. Both inflate overloads inflate
 * R.layout.spotify_categories_layout and pass the new root to bind. bind can also be called alone
 * on a tree that is already inflated. bind looks up every child in field order and throws at the
 * first one that is absent, so a constructed instance holds all 36 child views, none of them null.
 * The only state is these view references, which are set once and never reassigned.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

/**
 * Only bind creates instances, because the constructor is private, and bind calls it only after
 * every lookup has succeeded.
 */
public final class SpotifyCategoriesLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. getRoot returns it, and it is the view to add to a parent
   * or hand to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RelativeLayout field, such as this one, is the container of a group that shares its name
   * prefix. The Go, Icon and Text views of the group are looked up separately from the root, not
   * from inside this container, so binding does not check that they are nested in it.
   */
  @NonNull
  public final RelativeLayout albuns;

  @NonNull
  public final ImageView albunsGo;

  @NonNull
  public final ImageView albunsIcon;

  @NonNull
  public final TextView albunsText;

  @NonNull
  public final RelativeLayout artists;

  @NonNull
  public final ImageView artistsGo;

  @NonNull
  public final ImageView artistsIcon;

  @NonNull
  public final TextView artistsText;

  @NonNull
  public final RelativeLayout favoriteSongs;

  @NonNull
  public final ImageView favoriteSongsGo;

  @NonNull
  public final ImageView favoriteSongsIcon;

  /**
   * Only the favoriteSongs, yourLocalfiles and yourPlaylist groups have a New text view, so code
   * that treats the groups alike must not assume every group has one.
   */
  @NonNull
  public final TextView favoriteSongsNew;

  @NonNull
  public final TextView favoriteSongsText;

  @NonNull
  public final RelativeLayout genresMoods;

  @NonNull
  public final ImageView genresMoodsGo;

  @NonNull
  public final ImageView genresMoodsIcon;

  @NonNull
  public final TextView genresMoodsText;

  /**
   * genresText and recentSection belong to no container group. genresText is a different view from
   * genresMoodsText, with its own ID genres_text.
   */
  @NonNull
  public final TextView genresText;

  /**
   * The playlists group has a container, a Go image and an Icon image but no Text view, unlike the
   * other container groups.
   */
  @NonNull
  public final RelativeLayout playlists;

  @NonNull
  public final ImageView playlistsGo;

  @NonNull
  public final ImageView playlistsIcon;

  /**
   * recentSection is a stand-alone TextView, found by R.id.recent_section like every other field.
   */
  @NonNull
  public final TextView recentSection;

  @NonNull
  public final RelativeLayout songs;

  @NonNull
  public final ImageView songsGo;

  @NonNull
  public final ImageView songsIcon;

  @NonNull
  public final TextView songsText;

  /**
   * The yourLocalfiles group has five views: a container, Go and Icon images, and New and Text
   * labels.
   */
  @NonNull
  public final RelativeLayout yourLocalfiles;

  @NonNull
  public final ImageView yourLocalfilesGo;

  @NonNull
  public final ImageView yourLocalfilesIcon;

  @NonNull
  public final TextView yourLocalfilesNew;

  @NonNull
  public final TextView yourLocalfilesText;

  /**
   * The yourPlaylist group has the same five-view shape as yourLocalfiles and favoriteSongs.
   */
  @NonNull
  public final RelativeLayout yourPlaylist;

  @NonNull
  public final ImageView yourPlaylistGo;

  @NonNull
  public final ImageView yourPlaylistIcon;

  @NonNull
  public final TextView yourPlaylistNew;

  @NonNull
  public final TextView yourPlaylistText;

  /**
   * The constructor takes the root plus one argument per field, in declaration order. The call at
   * the end of bind must keep exactly this order, because many arguments share a type, so a swap
   * would still compile but would attach views to the wrong fields.
   */
  private SpotifyCategoriesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout albuns, @NonNull ImageView albunsGo, @NonNull ImageView albunsIcon,
      @NonNull TextView albunsText, @NonNull RelativeLayout artists, @NonNull ImageView artistsGo,
      @NonNull ImageView artistsIcon, @NonNull TextView artistsText,
      @NonNull RelativeLayout favoriteSongs, @NonNull ImageView favoriteSongsGo,
      @NonNull ImageView favoriteSongsIcon, @NonNull TextView favoriteSongsNew,
      @NonNull TextView favoriteSongsText, @NonNull RelativeLayout genresMoods,
      @NonNull ImageView genresMoodsGo, @NonNull ImageView genresMoodsIcon,
      @NonNull TextView genresMoodsText, @NonNull TextView genresText,
      @NonNull RelativeLayout playlists, @NonNull ImageView playlistsGo,
      @NonNull ImageView playlistsIcon, @NonNull TextView recentSection,
      @NonNull RelativeLayout songs, @NonNull ImageView songsGo, @NonNull ImageView songsIcon,
      @NonNull TextView songsText, @NonNull RelativeLayout yourLocalfiles,
      @NonNull ImageView yourLocalfilesGo, @NonNull ImageView yourLocalfilesIcon,
      @NonNull TextView yourLocalfilesNew, @NonNull TextView yourLocalfilesText,
      @NonNull RelativeLayout yourPlaylist, @NonNull ImageView yourPlaylistGo,
      @NonNull ImageView yourPlaylistIcon, @NonNull TextView yourPlaylistNew,
      @NonNull TextView yourPlaylistText) {
    this.rootView = rootView;
    this.albuns = albuns;
    this.albunsGo = albunsGo;
    this.albunsIcon = albunsIcon;
    this.albunsText = albunsText;
    this.artists = artists;
    this.artistsGo = artistsGo;
    this.artistsIcon = artistsIcon;
    this.artistsText = artistsText;
    this.favoriteSongs = favoriteSongs;
    this.favoriteSongsGo = favoriteSongsGo;
    this.favoriteSongsIcon = favoriteSongsIcon;
    this.favoriteSongsNew = favoriteSongsNew;
    this.favoriteSongsText = favoriteSongsText;
    this.genresMoods = genresMoods;
    this.genresMoodsGo = genresMoodsGo;
    this.genresMoodsIcon = genresMoodsIcon;
    this.genresMoodsText = genresMoodsText;
    this.genresText = genresText;
    this.playlists = playlists;
    this.playlistsGo = playlistsGo;
    this.playlistsIcon = playlistsIcon;
    this.recentSection = recentSection;
    this.songs = songs;
    this.songsGo = songsGo;
    this.songsIcon = songsIcon;
    this.songsText = songsText;
    this.yourLocalfiles = yourLocalfiles;
    this.yourLocalfilesGo = yourLocalfilesGo;
    this.yourLocalfilesIcon = yourLocalfilesIcon;
    this.yourLocalfilesNew = yourLocalfilesNew;
    this.yourLocalfilesText = yourLocalfilesText;
    this.yourPlaylist = yourPlaylist;
    this.yourPlaylistGo = yourPlaylistGo;
    this.yourPlaylistIcon = yourPlaylistIcon;
    this.yourPlaylistNew = yourPlaylistNew;
    this.yourPlaylistText = yourPlaylistText;
  }

  /**
   * Returns the LinearLayout that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not built for any
   * container. The tree also stays detached, and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static SpotifyCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotifyCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters for the root, and the call returns the new root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.spotify_categories_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException. The root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required view is missing the exception
    // is thrown while the root is already inside parent.
    return bind(root);
  }

  /**
   * The root must be a ViewGroup for any child to be found, and it must be a LinearLayout or the
   * cast before construction fails.
   */
  @NonNull
  public static SpotifyCategoriesLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the ID whose
    // lookup just failed, and the code after the block reports that ID.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw. Only a
    // run in which every lookup succeeds reaches the constructor.
    missingId: {
      // Each step sets id before its lookup, so after a break id is the failing ID.
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself. It returns null when rootView is not a ViewGroup, so in that case this first
      // lookup fails.
      id = R.id.albuns;
      RelativeLayout albuns = ViewBindings.findChildViewById(rootView, id);
      if (albuns == null) {
        break missingId;
      }

      id = R.id.albuns_go;
      ImageView albunsGo = ViewBindings.findChildViewById(rootView, id);
      if (albunsGo == null) {
        break missingId;
      }

      id = R.id.albuns_icon;
      ImageView albunsIcon = ViewBindings.findChildViewById(rootView, id);
      if (albunsIcon == null) {
        break missingId;
      }

      id = R.id.albuns_text;
      TextView albunsText = ViewBindings.findChildViewById(rootView, id);
      if (albunsText == null) {
        break missingId;
      }

      id = R.id.artists;
      RelativeLayout artists = ViewBindings.findChildViewById(rootView, id);
      if (artists == null) {
        break missingId;
      }

      id = R.id.artists_go;
      ImageView artistsGo = ViewBindings.findChildViewById(rootView, id);
      if (artistsGo == null) {
        break missingId;
      }

      id = R.id.artists_icon;
      ImageView artistsIcon = ViewBindings.findChildViewById(rootView, id);
      if (artistsIcon == null) {
        break missingId;
      }

      id = R.id.artists_text;
      TextView artistsText = ViewBindings.findChildViewById(rootView, id);
      if (artistsText == null) {
        break missingId;
      }

      id = R.id.favorite_songs;
      RelativeLayout favoriteSongs = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSongs == null) {
        break missingId;
      }

      id = R.id.favorite_songs_go;
      ImageView favoriteSongsGo = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSongsGo == null) {
        break missingId;
      }

      id = R.id.favorite_songs_icon;
      ImageView favoriteSongsIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSongsIcon == null) {
        break missingId;
      }

      id = R.id.favorite_songs_new;
      TextView favoriteSongsNew = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSongsNew == null) {
        break missingId;
      }

      id = R.id.favorite_songs_text;
      TextView favoriteSongsText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSongsText == null) {
        break missingId;
      }

      id = R.id.genres_moods;
      RelativeLayout genresMoods = ViewBindings.findChildViewById(rootView, id);
      if (genresMoods == null) {
        break missingId;
      }

      id = R.id.genres_moods_go;
      ImageView genresMoodsGo = ViewBindings.findChildViewById(rootView, id);
      if (genresMoodsGo == null) {
        break missingId;
      }

      id = R.id.genres_moods_icon;
      ImageView genresMoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (genresMoodsIcon == null) {
        break missingId;
      }

      id = R.id.genres_moods_text;
      TextView genresMoodsText = ViewBindings.findChildViewById(rootView, id);
      if (genresMoodsText == null) {
        break missingId;
      }

      id = R.id.genres_text;
      TextView genresText = ViewBindings.findChildViewById(rootView, id);
      if (genresText == null) {
        break missingId;
      }

      // A lookup also fails with ClassCastException, not the missing-view exception, if the view
      // under an ID is not of the declared type, for example a TextView under R.id.playlists.
      id = R.id.playlists;
      RelativeLayout playlists = ViewBindings.findChildViewById(rootView, id);
      if (playlists == null) {
        break missingId;
      }

      id = R.id.playlists_go;
      ImageView playlistsGo = ViewBindings.findChildViewById(rootView, id);
      if (playlistsGo == null) {
        break missingId;
      }

      id = R.id.playlists_icon;
      ImageView playlistsIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistsIcon == null) {
        break missingId;
      }

      id = R.id.recent_section;
      TextView recentSection = ViewBindings.findChildViewById(rootView, id);
      if (recentSection == null) {
        break missingId;
      }

      id = R.id.songs;
      RelativeLayout songs = ViewBindings.findChildViewById(rootView, id);
      if (songs == null) {
        break missingId;
      }

      id = R.id.songs_go;
      ImageView songsGo = ViewBindings.findChildViewById(rootView, id);
      if (songsGo == null) {
        break missingId;
      }

      id = R.id.songs_icon;
      ImageView songsIcon = ViewBindings.findChildViewById(rootView, id);
      if (songsIcon == null) {
        break missingId;
      }

      id = R.id.songs_text;
      TextView songsText = ViewBindings.findChildViewById(rootView, id);
      if (songsText == null) {
        break missingId;
      }

      id = R.id.your_localfiles;
      RelativeLayout yourLocalfiles = ViewBindings.findChildViewById(rootView, id);
      if (yourLocalfiles == null) {
        break missingId;
      }

      id = R.id.your_localfiles_go;
      ImageView yourLocalfilesGo = ViewBindings.findChildViewById(rootView, id);
      if (yourLocalfilesGo == null) {
        break missingId;
      }

      id = R.id.your_localfiles_icon;
      ImageView yourLocalfilesIcon = ViewBindings.findChildViewById(rootView, id);
      if (yourLocalfilesIcon == null) {
        break missingId;
      }

      id = R.id.your_localfiles_new;
      TextView yourLocalfilesNew = ViewBindings.findChildViewById(rootView, id);
      if (yourLocalfilesNew == null) {
        break missingId;
      }

      id = R.id.your_localfiles_text;
      TextView yourLocalfilesText = ViewBindings.findChildViewById(rootView, id);
      if (yourLocalfilesText == null) {
        break missingId;
      }

      id = R.id.your_playlist;
      RelativeLayout yourPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (yourPlaylist == null) {
        break missingId;
      }

      id = R.id.your_playlist_go;
      ImageView yourPlaylistGo = ViewBindings.findChildViewById(rootView, id);
      if (yourPlaylistGo == null) {
        break missingId;
      }

      id = R.id.your_playlist_icon;
      ImageView yourPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (yourPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.your_playlist_new;
      TextView yourPlaylistNew = ViewBindings.findChildViewById(rootView, id);
      if (yourPlaylistNew == null) {
        break missingId;
      }

      id = R.id.your_playlist_text;
      TextView yourPlaylistText = ViewBindings.findChildViewById(rootView, id);
      if (yourPlaylistText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // passes every lookup and then fails with ClassCastException instead of the missing-view
      // message.
      return new SpotifyCategoriesLayoutBinding((LinearLayout) rootView, albuns, albunsGo,
          albunsIcon, albunsText, artists, artistsGo, artistsIcon, artistsText, favoriteSongs,
          favoriteSongsGo, favoriteSongsIcon, favoriteSongsNew, favoriteSongsText, genresMoods,
          genresMoodsGo, genresMoodsIcon, genresMoodsText, genresText, playlists, playlistsGo,
          playlistsIcon, recentSection, songs, songsGo, songsIcon, songsText, yourLocalfiles,
          yourLocalfilesGo, yourLocalfilesIcon, yourLocalfilesNew, yourLocalfilesText,
          yourPlaylist, yourPlaylistGo, yourPlaylistIcon, yourPlaylistNew, yourPlaylistText);
    }
    // getResourceName turns the failing ID into its full name in package:type/entry form, so the
    // message names the view. Lookups run in field order, so when several views are absent only
    // the first is reported: a layout lacking both albuns_go and songs_text reports albuns_go.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null so callers can rely on every field being set. Once one
    // missing ID is restored, the next run may report another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
