/*
 * Binds the favorites screen layout, including a nested item-options block, to typed fields.
 * inflate creates the views and hands the root to bind, which looks up each child by id in turn.
 * The song_options child is found as a plain View and wrapped by ItemSelectedLayoutBinding.bind,
 * so its own required children are checked too. Any missing id ends bind with a
 * NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.pro.ProBannerView;

public final class FavoritesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final ProBannerView proBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton search;

  /**
   * Holds a nested binding rather than a view; its getRoot() is the view found under song_options.
   */
  @NonNull
  public final ItemSelectedLayoutBinding songOptions;

  @NonNull
  public final TextView title;

  private FavoritesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout emptyScreen, @NonNull RelativeLayout mainToolbar,
      @NonNull ProBannerView proBanner, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton search, @NonNull ItemSelectedLayoutBinding songOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.emptyScreen = emptyScreen;
    this.mainToolbar = mainToolbar;
    this.proBanner = proBanner;
    this.recyclerView = recyclerView;
    this.search = search;
    this.songOptions = songOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so the layout root, not the parent, reaches bind; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.pro_banner;
      ProBannerView proBanner = ViewBindings.findChildViewById(rootView, id);
      if (proBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.song_options;
      // Looked up as a plain View because the nested binding, not this one, checks its type and
      // children.
      View songOptions = ViewBindings.findChildViewById(rootView, id);
      if (songOptions == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming a missing overflow or use_button, or throwing
      // ClassCastException if the song_options view is not a RelativeLayout; either way it happens
      // before title is checked, so a layout missing both title and overflow reports overflow.
      ItemSelectedLayoutBinding binding_songOptions = ItemSelectedLayoutBinding.bind(songOptions);

      // title is the last lookup, so it is reported only when every earlier view, nested ones
      // included, was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a non-RelativeLayout root is noticed after all
      // lookups have passed.
      return new FavoritesFragmentBinding((RelativeLayout) rootView, close, emptyScreen,
          mainToolbar, proBanner, recyclerView, search, binding_songOptions, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
