/*
 * Wraps the playlist_bottomsheet layout, a LinearLayout root, in an object with one field per
 * child view: two action texts, the close icon, the toolbar and the title. Both inflate overloads
 * inflate the layout and pass the new root to bind, and callers may also pass an already inflated
 * root to bind directly. bind looks each child up once, so later code reads fields instead of
 * searching the tree, and it throws as soon as one is absent.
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

public final class PlaylistBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToAlarm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView deletePlaylist;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final TextView title;

  private PlaylistBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView addToAlarm,
      @NonNull ImageView close, @NonNull TextView deletePlaylist,
      @NonNull RelativeLayout mainToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToAlarm = addToAlarm;
    this.close = close;
    this.deletePlaylist = deletePlaylist;
    this.mainToolbar = mainToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, and
    // attaching is done separately below. With attachToParent true the parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.playlist_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the last lookup, so a break out of this block leaves the absent
    // view's ID for the error below. Views are checked in this order, so the first absent one is
    // the one reported.
    missingId: {
      id = R.id.add_to_alarm;
      TextView addToAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addToAlarm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_playlist;
      TextView deletePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (deletePlaylist == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      RelativeLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has succeeded.
      return new PlaylistBottomsheetBinding((LinearLayout) rootView, addToAlarm, close,
          deletePlaylist, mainToolbar, title);
    }
    // A missing view surfaces as a NullPointerException carrying the full resource name, e.g.
    // "net.valralor.mornify:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
