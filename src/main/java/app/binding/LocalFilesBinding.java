/*
 * Binds a local-files screen from its view tree. bind finds ten children in turn, among them a
 * recycler view, a search input, a sections view and a banner. The toolbar child is bound again
 * through ActionBarBinding, and the root itself serves as the search bar. The first child not
 * found stops the lookups with a NullPointerException naming it. A toolbar missing its own
 * children fails inside ActionBarBinding.bind with that class's message instead. inflate produces
 * the layout and hands its root to bind.
 */
package app.binding;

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
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.pro.ProBannerView;
import net.valralor.mornify.ui.localFiles.views.LocalFilesSectionsView;

public final class LocalFilesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LocalFilesSectionsView fileSections;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ProBannerView localFilesProBanner;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView output;

  /**
   * The root itself, cast in bind, and also stored as rootView, so both fields refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchInput;

  /**
   * A nested binding over the toolbar view, holding its close button and frame. The toolbar view
   * itself is reached through that binding's getRoot.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final TextView tvDropIt;

  private LocalFilesBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView backgroundImage, @NonNull final View bottomDivider,
      @NonNull final LocalFilesSectionsView fileSections, @NonNull final RelativeLayout footer,
      @NonNull final ProBannerView localFilesProBanner, @NonNull final ImageView logo,
      @NonNull final RecyclerView output, @NonNull final RelativeLayout searchBar,
      @NonNull final EditText searchInput, @NonNull final ActionBarBinding toolbar,
      @NonNull final TextView tvDropIt) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomDivider = bottomDivider;
    this.fileSections = fileSections;
    this.footer = footer;
    this.localFilesProBanner = localFilesProBanner;
    this.logo = logo;
    this.output = output;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.tvDropIt = tvDropIt;
  }

  @NonNull
  public static LocalFilesBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, with the first four children present
    // and no banner, the message names 2131362764.
    missingId: {
      id = 2131362075;
      final ImageView backgroundImage = ViewBindings.findChildViewById(rootView, 2131362075);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362379;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, 2131362379);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131362383;
      final LocalFilesSectionsView fileSections = ViewBindings.findChildViewById(rootView, 2131362383);
      if (fileSections == null) {
        break missingId;
      }

      id = 2131362389;
      final RelativeLayout footer = ViewBindings.findChildViewById(rootView, 2131362389);
      if (footer == null) {
        break missingId;
      }

      id = 2131362764;
      final ProBannerView localFilesProBanner = ViewBindings.findChildViewById(rootView, 2131362764);
      if (localFilesProBanner == null) {
        break missingId;
      }

      id = 2131362765;
      final ImageView logo = ViewBindings.findChildViewById(rootView, 2131362765);
      if (logo == null) {
        break missingId;
      }

      id = 2131362787;
      final RecyclerView output = ViewBindings.findChildViewById(rootView, 2131362787);
      if (output == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, between the output and searchInput steps. A
      // root that is not a RelativeLayout throws ClassCastException here, after seven children
      // have already been found.
      final RelativeLayout searchBar = (RelativeLayout) rootView;

      id = 2131362832;
      final EditText searchInput = ViewBindings.findChildViewById(rootView, 2131362832);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362882;
      final View toolbar = ViewBindings.findChildViewById(rootView, 2131362882);
      if (toolbar == null) {
        break missingId;
      }
      // ActionBarBinding.bind casts the toolbar to RelativeLayout and throws its own
      // NullPointerException if the close button or frame is missing. The caller then sees that
      // message, not one built from id 2131362882.
      final ActionBarBinding toolbarBinding = ActionBarBinding.bind(toolbar);

      id = 2131362988;
      final TextView tvDropIt = ViewBindings.findChildViewById(rootView, 2131362988);
      if (tvDropIt == null) {
        break missingId;
      }

      // searchBar is passed twice, once as the root and once as the search bar field.
      return new LocalFilesBinding(searchBar, backgroundImage, bottomDivider,
          fileSections, footer, localFilesProBanner, logo, output, searchBar, searchInput,
          toolbarBinding, tvDropIt);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocalFilesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the value handed to bind,
    // while still deriving its layout params from parent.
    final View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
