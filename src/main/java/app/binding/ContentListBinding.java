/*
 * Binds a list screen. bind resolves eleven children of the root one after another and wraps two
 * of them in nested bindings by calling those classes' own bind methods. The first child that
 * cannot be found ends the lookups, and the NullPointerException names it through the id recorded
 * just before. Callers of inflate or bind get either a complete binding or an exception, never a
 * partly filled one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.databinding.ItemSelectedLayoutBinding;
import net.valralor.mornify.databinding.OfflineLayoutBinding;

/**
 * Binding for a list screen with two nested bindings: caption over an included
 * caption layout and toolbar over an included action bar.
 */
public final class ContentListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View dividerFolderActivity;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ImageView moreOption;

  /**
   * Built by OfflineLayoutBinding.bind from the found view, so the raw view is not stored in a
   * field of its own here.
   */
  @NonNull
  public final OfflineLayoutBinding caption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemSelectedLayoutBinding toolbar;

  @NonNull
  public final RelativeLayout transparentCont;

  @NonNull
  public final RelativeLayout transparentContainer1;

  @NonNull
  public final TextView emptyText;

  private ContentListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View bottomDivider, @NonNull final ImageView avatar,
      @NonNull final View dividerFolderActivity,
      @NonNull final RelativeLayout searchBar, @NonNull final ImageView moreOption,
      @NonNull final OfflineLayoutBinding caption, @NonNull final RecyclerView recyclerView,
      @NonNull final ItemSelectedLayoutBinding toolbar, @NonNull final RelativeLayout transparentCont,
      @NonNull final RelativeLayout transparentContainer1, @NonNull final TextView emptyText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.avatar = avatar;
    this.dividerFolderActivity = dividerFolderActivity;
    this.searchBar = searchBar;
    this.moreOption = moreOption;
    this.caption = caption;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.transparentCont = transparentCont;
    this.transparentContainer1 = transparentContainer1;
    this.emptyText = emptyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed, so the message after this block names that
    // child. For example, with every child through moreOption present and no caption, id is
    // 2131362697.
    missingId: {
      id = 2131362018;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, 2131362018);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131362075;
      final ImageView avatar = ViewBindings.findChildViewById(rootView, 2131362075);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362379;
      final View dividerFolderActivity = ViewBindings.findChildViewById(rootView, 2131362379);
      if (dividerFolderActivity == null) {
        break missingId;
      }

      id = 2131362389;
      final RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, 2131362389);
      if (searchBar == null) {
        break missingId;
      }

      id = 2131362620;
      final ImageView moreOption = ViewBindings.findChildViewById(rootView, 2131362620);
      if (moreOption == null) {
        break missingId;
      }

      id = 2131362697;
      // Found as a plain View because it is handed to OfflineLayoutBinding.bind. That call casts it to
      // LinearLayout and checks for its try_again child, and a failure there throws inside that call,
      // reporting the caption's child id rather than this one.
      final View caption = ViewBindings.findChildViewById(rootView, 2131362697);
      if (caption == null) {
        break missingId;
      }
      // Runs before the recycler view lookup, so a broken caption layout throws from here even
      // when later children are also missing.
      final OfflineLayoutBinding captionBinding = OfflineLayoutBinding.bind(caption);

      id = 2131362787;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362787);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362882;
      // ItemSelectedLayoutBinding.bind requires this view to be a RelativeLayout with its own overflow
      // and use_button children.
      final View toolbar = ViewBindings.findChildViewById(rootView, 2131362882);
      if (toolbar == null) {
        break missingId;
      }
      // As with the caption, an exception from this nested call escapes directly. id still holds
      // 2131362882 but is never read in that case.
      final ItemSelectedLayoutBinding toolbarBinding = ItemSelectedLayoutBinding.bind(toolbar);

      id = 2131362997;
      final RelativeLayout transparentCont = ViewBindings.findChildViewById(rootView, 2131362997);
      if (transparentCont == null) {
        break missingId;
      }

      id = 2131362998;
      final RelativeLayout transparentContainer1 = ViewBindings.findChildViewById(rootView, 2131362998);
      if (transparentContainer1 == null) {
        break missingId;
      }

      id = 2131363002;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, 2131363002);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child has been found.
      return new ContentListBinding((RelativeLayout) rootView, bottomDivider, avatar,
          dividerFolderActivity, searchBar, moreOption, captionBinding,
          recyclerView, toolbarBinding, transparentCont, transparentContainer1, emptyText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, with params derived from
    // parent. addView then attaches it only when attachToParent is set.
    final View root = inflater.inflate(2131558658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
