/*
 * Binds the playlist_no_pro_fragment layout, a RelativeLayout root, to one field for each of ten
 * child views. These are the toolbar and close icon, the createPlaylist row with its new_icon
 * card, the section and badge texts, a ProBannerView, a RecyclerView and a LinearLayout for the
 * empty screen. Callers inflate it through either inflate overload or pass an existing root to
 * bind. bind resolves all ten children before it builds the binding, and it throws on the first
 * one it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.pro.ProBannerView;

public final class PlaylistNoProFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout createPlaylist;

  /**
   * Holds the LinearLayout itself rather than a binding of its contents, so any views inside it
   * are not exposed as fields here.
   */
  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final CardView newIcon;

  @NonNull
  public final TextView playlistSection;

  @NonNull
  public final TextView proBadge;

  @NonNull
  public final ProBannerView proBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private PlaylistNoProFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout createPlaylist, @NonNull LinearLayout emptyScreen,
      @NonNull RelativeLayout mainToolbar, @NonNull CardView newIcon,
      @NonNull TextView playlistSection, @NonNull TextView proBadge,
      @NonNull ProBannerView proBanner, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.createPlaylist = createPlaylist;
    this.emptyScreen = emptyScreen;
    this.mainToolbar = mainToolbar;
    this.newIcon = newIcon;
    this.playlistSection = playlistSection;
    this.proBadge = proBadge;
    this.proBanner = proBanner;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistNoProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistNoProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.playlist_no_pro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistNoProFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the ID of the view that
    // was not found. The order of the lookups decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createPlaylist;
      RelativeLayout createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      RelativeLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.new_icon;
      CardView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.playlist_section;
      TextView playlistSection = ViewBindings.findChildViewById(rootView, id);
      if (playlistSection == null) {
        break missingId;
      }

      id = R.id.pro_badge;
      TextView proBadge = ViewBindings.findChildViewById(rootView, id);
      if (proBadge == null) {
        break missingId;
      }

      id = R.id.pro_banner;
      // A view with this ID that is not a ProBannerView throws ClassCastException at this
      // assignment instead of breaking out to the missing-ID error.
      ProBannerView proBanner = ViewBindings.findChildViewById(rootView, id);
      if (proBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // succeeded.
      return new PlaylistNoProFragmentBinding((RelativeLayout) rootView, close, createPlaylist,
          emptyScreen, mainToolbar, newIcon, playlistSection, proBadge, proBanner, recyclerView,
          title);
    }
    // This is reached only through a break. getResourceName turns the stored int into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
