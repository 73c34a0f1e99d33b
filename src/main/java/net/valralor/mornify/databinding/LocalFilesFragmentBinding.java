/*
 * Binds the local-files screen layout to typed fields: toolbar, search field, section selector,
 * list and a nested item-options block. inflate creates the view tree and hands the root to bind.
 * bind checks ten child ids in order, casts the root for the root field and wraps the song_options
 * child with ItemSelectedLayoutBinding.bind. The first absent id ends bind with a
 * NullPointerException naming it, and getRoot() and the root field return the same RelativeLayout.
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
import net.valralor.mornify.pro.ProBannerView;
import net.valralor.mornify.ui.localFiles.views.LocalFilesSectionsView;

public final class LocalFilesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as plain View, so any view kind with the list_shadow id satisfies bind.
   */
  @NonNull
  public final View listShadow;

  @NonNull
  public final LocalFilesSectionsView localfilesSections;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final ProBannerView proBanner;

  @NonNull
  public final ImageView proBlur;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText search;

  @NonNull
  public final ItemSelectedLayoutBinding songOptions;

  @NonNull
  public final TextView title;

  private LocalFilesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull View listShadow, @NonNull LocalFilesSectionsView localfilesSections,
      @NonNull RelativeLayout mainToolbar, @NonNull ProBannerView proBanner,
      @NonNull ImageView proBlur, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull EditText search, @NonNull ItemSelectedLayoutBinding songOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.listShadow = listShadow;
    this.localfilesSections = localfilesSections;
    this.mainToolbar = mainToolbar;
    this.proBanner = proBanner;
    this.proBlur = proBlur;
    this.recyclerView = recyclerView;
    this.root = root;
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
  public static LocalFilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, which bind later stores as both rootView and the root field;
    // the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.local_files_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFilesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_shadow;
      View listShadow = ViewBindings.findChildViewById(rootView, id);
      if (listShadow == null) {
        break missingId;
      }

      id = R.id.localfiles_sections;
      LocalFilesSectionsView localfilesSections = ViewBindings.findChildViewById(rootView, id);
      if (localfilesSections == null) {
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

      id = R.id.pro_blur;
      ImageView proBlur = ViewBindings.findChildViewById(rootView, id);
      if (proBlur == null) {
        break missingId;
      }

      // This lookup uses the id R.id.recyclerView, so a layout edit must keep that exact id for
      // the list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast mid-sequence: a wrong root type throws ClassCastException only once the seven lookups
      // before it have passed; a missing earlier view is reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search;
      // The search field is an EditText here; a view of another type under this id fails with
      // ClassCastException at this assignment.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.song_options;
      View songOptions = ViewBindings.findChildViewById(rootView, id);
      if (songOptions == null) {
        break missingId;
      }
      // Errors from the nested bind, such as a missing overflow or use_button, propagate from here
      // before title is checked.
      ItemSelectedLayoutBinding binding_songOptions = ItemSelectedLayoutBinding.bind(songOptions);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LocalFilesFragmentBinding((RelativeLayout) rootView, close, listShadow,
          localfilesSections, mainToolbar, proBanner, proBlur, recyclerView, root, search,
          binding_songOptions, title);
    }
    // id still holds the lookup that failed, so the message carries that view's resource name; a
    // missing pro_blur, for example, yields a name ending in id/pro_blur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
