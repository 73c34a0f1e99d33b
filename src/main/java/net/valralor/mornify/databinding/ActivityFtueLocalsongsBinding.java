/*
 * Binds R.layout.activity_ftue_localsongs to typed fields. inflate builds the tree, bind finds
 * each required child by id and passes them to the private constructor, and getRoot returns the
 * RelativeLayout at the top. The first id that cannot be found ends bind with a
 * NullPointerException naming that id, so a partly filled binding is never created.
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

public final class ActivityFtueLocalsongsBinding implements ViewBinding {
  /**
   * Backs getRoot(). Unlike the public fields it is not found by id; it is the view given to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionYes;

  @NonNull
  public final TextView actionYesText1;

  @NonNull
  public final TextView actionYesText2;

  @NonNull
  public final ImageView anim;

  @NonNull
  public final LinearLayout currentLabel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  private ActivityFtueLocalsongsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionYes, @NonNull TextView actionYesText1,
      @NonNull TextView actionYesText2, @NonNull ImageView anim,
      @NonNull LinearLayout currentLabel, @NonNull TextView desc, @NonNull TextView notNow,
      @NonNull ImageView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionYes = actionYes;
    this.actionYesText1 = actionYesText1;
    this.actionYesText2 = actionYesText2;
    this.anim = anim;
    this.currentLabel = currentLabel;
    this.desc = desc;
    this.notNow = notNow;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtueLocalsongsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root is returned detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtueLocalsongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent;
    // a non-null parent still shapes layout params.
    View root = inflater.inflate(R.layout.activity_ftue_localsongs, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtueLocalsongsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and id is updated before each check. The break thus
      // leaves id naming the first absent view: with action_yes and both texts present but anim
      // absent, it holds R.id.anim.
      id = R.id.action_yes;
      LinearLayout actionYes = ViewBindings.findChildViewById(rootView, id);
      if (actionYes == null) {
        break missingId;
      }

      id = R.id.action_yes_text1;
      TextView actionYesText1 = ViewBindings.findChildViewById(rootView, id);
      if (actionYesText1 == null) {
        break missingId;
      }

      id = R.id.action_yes_text2;
      TextView actionYesText2 = ViewBindings.findChildViewById(rootView, id);
      if (actionYesText2 == null) {
        break missingId;
      }

      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.current_label;
      LinearLayout currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, but only after
      // every lookup above has passed.
      return new ActivityFtueLocalsongsBinding((RelativeLayout) rootView, actionYes, actionYesText1,
          actionYesText2, anim, currentLabel, desc, notNow, tag, title);
    }
    // getResourceName gives the full package:type/entry form, such as
    // "net.valralor.mornify:id/not_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
