/*
 * Binds the local-files section layout: four TextViews under a LinearLayout root. inflate builds
 * the views and passes the root to bind, which finds albuns, all, artists and folders in that
 * order and throws a NullPointerException naming the first one missing.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class LocalfilesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albuns;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView artists;

  @NonNull
  public final TextView folders;

  /**
   * Private; the only path to an instance is bind, which calls this after every lookup has
   * succeeded.
   */
  private LocalfilesSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView albuns,
      @NonNull TextView all, @NonNull TextView artists, @NonNull TextView folders) {
    this.rootView = rootView;
    this.albuns = albuns;
    this.all = all;
    this.artists = artists;
    this.folders = folders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalfilesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalfilesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so inflate returns this layout's root rather than the parent;
    // attaching happens through addView below when asked.
    View root = inflater.inflate(R.layout.localfiles_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalfilesSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With albuns present and all missing, id holds R.id.all when the break runs, and the
      // message names all.
      id = R.id.albuns;
      TextView albuns = ViewBindings.findChildViewById(rootView, id);
      if (albuns == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.artists;
      TextView artists = ViewBindings.findChildViewById(rootView, id);
      if (artists == null) {
        break missingId;
      }

      id = R.id.folders;
      TextView folders = ViewBindings.findChildViewById(rootView, id);
      if (folders == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only when all four TextViews were found.
      return new LocalfilesSectionBinding((LinearLayout) rootView, albuns, all, artists, folders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
