/*
 * Binds the search_fragment layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the view tree and hands its root to bind, or callers pass an already
 * inflated root to bind directly. bind resolves the ids in a fixed order and wraps three included
 * sub-layouts in their own bindings. It throws a NullPointerException naming the first id it
 * cannot find, so every field of a returned instance is a final, non-null reference.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class SearchFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it receives to RelativeLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView close;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under empty_screen with
   * SearchEmptyScreenBinding.bind, and does the same for noInternetView and songOptions.
   */
  @NonNull
  public final SearchEmptyScreenBinding emptyScreen;

  @NonNull
  public final View listShadow;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final OfflineLayoutBinding noInternetView;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final ItemSelectedLayoutBinding songOptions;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private SearchFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView close, @NonNull SearchEmptyScreenBinding emptyScreen,
      @NonNull View listShadow, @NonNull RelativeLayout mainToolbar,
      @NonNull OfflineLayoutBinding noInternetView, @NonNull EditText search,
      @NonNull RelativeLayout searchBar, @NonNull RecyclerView searchRecyclerview,
      @NonNull ItemSelectedLayoutBinding songOptions, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.clear = clear;
    this.close = close;
    this.emptyScreen = emptyScreen;
    this.listShadow = listShadow;
    this.mainToolbar = mainToolbar;
    this.noInternetView = noInternetView;
    this.search = search;
    this.searchBar = searchBar;
    this.searchRecyclerview = searchRecyclerview;
    this.songOptions = songOptions;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the root. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // Falling through to the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      View emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }
      // Binding the included layout here checks its own required views before the lookups that
      // follow. A view missing inside it throws from SearchEmptyScreenBinding.bind, so a later
      // missing id in this layout is never the one reported.
      SearchEmptyScreenBinding binding_emptyScreen = SearchEmptyScreenBinding.bind(emptyScreen);

      id = R.id.list_shadow;
      View listShadow = ViewBindings.findChildViewById(rootView, id);
      if (listShadow == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      RelativeLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // The same early nested check applies to the offline sub-layout: a failure inside
      // OfflineLayoutBinding.bind surfaces before search, search_bar and the rest are looked up.
      OfflineLayoutBinding binding_noInternetView = OfflineLayoutBinding.bind(noInternetView);

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.song_options;
      View songOptions = ViewBindings.findChildViewById(rootView, id);
      if (songOptions == null) {
        break missingId;
      }
      ItemSelectedLayoutBinding binding_songOptions = ItemSelectedLayoutBinding.bind(songOptions);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchFragmentBinding((RelativeLayout) rootView, clear, close, binding_emptyScreen,
          listShadow, mainToolbar, binding_noInternetView, search, searchBar, searchRecyclerview,
          binding_songOptions, title, toolbar);
    }
    // getResourceName turns the int id into its full resource name, so a missing search view gives
    // a message ending in :id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
