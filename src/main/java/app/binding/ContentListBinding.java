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

/**
 * Binding for a list screen with two nested bindings: folderActivityCaption over an included
 * caption layout and toolbar over an included action bar.
 */
public final class ContentListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final View dividerFolderActivity;

  @NonNull
  public final RelativeLayout folderActivityActionbar;

  @NonNull
  public final ImageView fullImg2;

  @NonNull
  public final CaptionBinding folderActivityCaption;

  @NonNull
  public final RecyclerView output;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final RelativeLayout transparentCont;

  @NonNull
  public final RelativeLayout transparentContainer1;

  @NonNull
  public final TextView txt;

  private ContentListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View bottomDivider, @NonNull final ImageView containerImage,
      @NonNull final View dividerFolderActivity,
      @NonNull final RelativeLayout folderActivityActionbar, @NonNull final ImageView fullImg2,
      @NonNull final CaptionBinding folderActivityCaption, @NonNull final RecyclerView output,
      @NonNull final ActionBarBinding toolbar, @NonNull final RelativeLayout transparentCont,
      @NonNull final RelativeLayout transparentContainer1, @NonNull final TextView txt) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.containerImage = containerImage;
    this.dividerFolderActivity = dividerFolderActivity;
    this.folderActivityActionbar = folderActivityActionbar;
    this.fullImg2 = fullImg2;
    this.folderActivityCaption = folderActivityCaption;
    this.output = output;
    this.toolbar = toolbar;
    this.transparentCont = transparentCont;
    this.transparentContainer1 = transparentContainer1;
    this.txt = txt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires ten children below the root, plus the children the nested bindings check themselves.
   * The root is never looked up and must be a RelativeLayout.
   */
  @NonNull
  public static ContentListBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362018;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, 2131362018);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131362075;
      final ImageView containerImage = ViewBindings.findChildViewById(rootView, 2131362075);
      if (containerImage == null) {
        break missingId;
      }

      id = 2131362379;
      final View dividerFolderActivity = ViewBindings.findChildViewById(rootView, 2131362379);
      if (dividerFolderActivity == null) {
        break missingId;
      }

      id = 2131362389;
      final RelativeLayout folderActivityActionbar = ViewBindings.findChildViewById(rootView, 2131362389);
      if (folderActivityActionbar == null) {
        break missingId;
      }

      id = 2131362620;
      final ImageView fullImg2 = ViewBindings.findChildViewById(rootView, 2131362620);
      if (fullImg2 == null) {
        break missingId;
      }

      id = 2131362697;
      // Found as a plain View because it is handed to CaptionBinding.bind. That call casts it to
      // LinearLayout and checks for its title, and a failure there throws inside that call,
      // reporting the caption's child id rather than this one.
      final View folderActivityCaption = ViewBindings.findChildViewById(rootView, 2131362697);
      if (folderActivityCaption == null) {
        break missingId;
      }
      final CaptionBinding folderActivityCaptionBinding = CaptionBinding.bind(folderActivityCaption);

      id = 2131362787;
      final RecyclerView output = ViewBindings.findChildViewById(rootView, 2131362787);
      if (output == null) {
        break missingId;
      }

      id = 2131362882;
      // ActionBarBinding.bind requires this view to be a RelativeLayout with its own closeButton
      // and frame children.
      final View toolbar = ViewBindings.findChildViewById(rootView, 2131362882);
      if (toolbar == null) {
        break missingId;
      }
      final ActionBarBinding toolbarBinding = ActionBarBinding.bind(toolbar);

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
      final TextView txt = ViewBindings.findChildViewById(rootView, 2131363002);
      if (txt == null) {
        break missingId;
      }

      // The nested bindings are stored rather than their root views. Those roots are reached
      // through getRoot().
      return new ContentListBinding((RelativeLayout) rootView, bottomDivider, containerImage,
          dividerFolderActivity, folderActivityActionbar, fullImg2, folderActivityCaptionBinding,
          output, toolbarBinding, transparentCont, transparentContainer1, txt);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind. addView attaches it
    // afterwards only when asked.
    final View root = inflater.inflate(2131558658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
