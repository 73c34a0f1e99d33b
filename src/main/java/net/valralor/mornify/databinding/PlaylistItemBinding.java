/*
 * Binds the playlist_item row layout, whose root is a SwipeLayout from the daimajia swipe library,
 * to one field per view. These are thirteen child views (avatar, texts, icons, the preview
 * progress widget and its area, and three swipe action icons) plus the root itself. The inflate
 * overloads inflate the row and hand it to bind, and bind also accepts a root inflated elsewhere.
 * bind looks each view up once and throws with the first missing ID, so a layout change that drops
 * or renames any of them fails when binding rather than later.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.CircularProgress;
import net.valralor.mornify.ui.widgets.MultiImageView;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView go;

  @NonNull
  public final CircularProgress musicPreview;

  @NonNull
  public final FrameLayout musicPreviewArea;

  @NonNull
  public final ImageView playstop;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView subtitle;

  /**
   * This is the same object as rootView and getRoot(). It is taken from the root by cast, not
   * found among the children.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView swipeLike;

  @NonNull
  public final ImageView swipeOverflow;

  @NonNull
  public final ImageView swipeUnlike;

  @NonNull
  public final TextView title;

  private PlaylistItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView alert,
      @NonNull MultiImageView avatar, @NonNull RelativeLayout content, @NonNull ImageView go,
      @NonNull CircularProgress musicPreview, @NonNull FrameLayout musicPreviewArea,
      @NonNull ImageView playstop, @NonNull ImageView selected, @NonNull TextView subtitle,
      @NonNull SwipeLayout swipeLayout, @NonNull ImageView swipeLike,
      @NonNull ImageView swipeOverflow, @NonNull ImageView swipeUnlike, @NonNull TextView title) {
    this.rootView = rootView;
    this.alert = alert;
    this.avatar = avatar;
    this.content = content;
    this.go = go;
    this.musicPreview = musicPreview;
    this.musicPreviewArea = musicPreviewArea;
    this.playstop = playstop;
    this.selected = selected;
    this.subtitle = subtitle;
    this.swipeLayout = swipeLayout;
    this.swipeLike = swipeLike;
    this.swipeOverflow = swipeOverflow;
    this.swipeUnlike = swipeUnlike;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done separately. A true
    // attachToParent therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this block the
    // message names exactly that view. The first absent view in this order is the one reported.
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The generic lookup casts to the declared type at this assignment, so a view with this ID
      // but another class throws ClassCastException instead of reaching the missing-ID error.
      MultiImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.music_preview;
      CircularProgress musicPreview = ViewBindings.findChildViewById(rootView, id);
      if (musicPreview == null) {
        break missingId;
      }

      id = R.id.music_preview_area;
      FrameLayout musicPreviewArea = ViewBindings.findChildViewById(rootView, id);
      if (musicPreviewArea == null) {
        break missingId;
      }

      id = R.id.playstop;
      ImageView playstop = ViewBindings.findChildViewById(rootView, id);
      if (playstop == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root serves as swipeLayout through a cast rather than a lookup, so this step cannot
      // break out. A root that is not a SwipeLayout throws ClassCastException here, before the
      // four lookups below run.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.swipe_like;
      ImageView swipeLike = ViewBindings.findChildViewById(rootView, id);
      if (swipeLike == null) {
        break missingId;
      }

      id = R.id.swipe_overflow;
      ImageView swipeOverflow = ViewBindings.findChildViewById(rootView, id);
      if (swipeOverflow == null) {
        break missingId;
      }

      id = R.id.swipe_unlike;
      ImageView swipeUnlike = ViewBindings.findChildViewById(rootView, id);
      if (swipeUnlike == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PlaylistItemBinding((SwipeLayout) rootView, alert, avatar, content, go,
          musicPreview, musicPreviewArea, playstop, selected, subtitle, swipeLayout, swipeLike,
          swipeOverflow, swipeUnlike, title);
    }
    // The message carries the full resource name, e.g. "net.valralor.mornify:id/swipe_like".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
