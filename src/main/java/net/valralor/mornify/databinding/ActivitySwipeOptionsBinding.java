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
import net.valralor.mornify.pro.ProBannerView;

/**
 * Binds the views of R.layout.activity_swipe_options. Its root must be a LinearLayout.
 */
public final class ActivitySwipeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToAlarm;

  @NonNull
  public final TextView addToPlaylist;

  @NonNull
  public final TextView addToPlaylistProTag;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView favoriteProTag;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final ProBannerView proBanner;

  @NonNull
  public final TextView title;

  private ActivitySwipeOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView addToAlarm,
      @NonNull TextView addToPlaylist, @NonNull TextView addToPlaylistProTag, @NonNull ImageView close,
      @NonNull TextView favorite, @NonNull TextView favoriteProTag,
      @NonNull RelativeLayout mainToolbar, @NonNull ProBannerView proBanner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addToAlarm = addToAlarm;
    this.addToPlaylist = addToPlaylist;
    this.addToPlaylistProTag = addToPlaylistProTag;
    this.close = close;
    this.favorite = favorite;
    this.favoriteProTag = favoriteProTag;
    this.mainToolbar = mainToolbar;
    this.proBanner = proBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply the root's layout
    // params; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_swipe_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the view that
    // was absent.
    missingId: {
      id = R.id.add_to_alarm;
      TextView addToAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addToAlarm == null) {
        break missingId;
      }

      id = R.id.add_to_playlist;
      TextView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_playlist_pro_tag;
      TextView addToPlaylistProTag = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistProTag == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_pro_tag;
      TextView favoriteProTag = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProTag == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      RelativeLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // pro_banner must refer to a ProBannerView in this layout. Any other view type makes this
      // cast throw ClassCastException.
      id = R.id.pro_banner;
      ProBannerView proBanner = ViewBindings.findChildViewById(rootView, id);
      if (proBanner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      return new ActivitySwipeOptionsBinding((LinearLayout) rootView, addToAlarm, addToPlaylist, addToPlaylistProTag,
          close, favorite, favoriteProTag, mainToolbar, proBanner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
