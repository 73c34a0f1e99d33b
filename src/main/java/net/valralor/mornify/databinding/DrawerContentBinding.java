/*
 * Binds the drawer content layout, a RelativeLayout root holding rows, labels and icons, to typed
 * fields. inflate creates the view tree and passes its root to bind. bind checks thirteen child
 * ids in a fixed order and fails on the first that is absent with a NullPointerException naming
 * it. The drawerContent field is the root itself, so it and getRoot() return the same object;
 * callers read the public final fields after bind returns, and nothing in this class changes them
 * afterwards.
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

public final class DrawerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView debug;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final RelativeLayout drawerContent;

  @NonNull
  public final LinearLayout feedbackRow;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView messagesCount;

  @NonNull
  public final LinearLayout messagesRow;

  @NonNull
  public final ImageView proBadge;

  @NonNull
  public final LinearLayout settingsRow;

  @NonNull
  public final LinearLayout switchAlarmsRow;

  @NonNull
  public final ImageView switchAllIcon;

  @NonNull
  public final TextView switchAllText;

  @NonNull
  public final TextView version;

  /**
   * Takes the root twice, once as rootView and once as drawerContent; bind passes the same
   * RelativeLayout for both.
   */
  private DrawerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView debug, @NonNull TextView disclaimer,
      @NonNull RelativeLayout drawerContent, @NonNull LinearLayout feedbackRow,
      @NonNull TextView feedbackTitle, @NonNull TextView messagesCount,
      @NonNull LinearLayout messagesRow, @NonNull ImageView proBadge,
      @NonNull LinearLayout settingsRow, @NonNull LinearLayout switchAlarmsRow,
      @NonNull ImageView switchAllIcon, @NonNull TextView switchAllText,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.debug = debug;
    this.disclaimer = disclaimer;
    this.drawerContent = drawerContent;
    this.feedbackRow = feedbackRow;
    this.feedbackTitle = feedbackTitle;
    this.messagesCount = messagesCount;
    this.messagesRow = messagesRow;
    this.proBadge = proBadge;
    this.settingsRow = settingsRow;
    this.switchAlarmsRow = switchAlarmsRow;
    this.switchAllIcon = switchAllIcon;
    this.switchAllText = switchAllText;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root detached so the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call so inflate returns the layout root itself; with
    // true it would return the parent instead, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.drawer_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, so callers
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, and id is set before each lookup so the code after the
      // block reports the exact one that failed; for example, with bottom_layout and debug present
      // but disclaimer absent, the message names disclaimer.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence, instead of looked up; if bottom_layout, debug or
      // disclaimer is missing the NullPointerException comes first, and only after those three
      // succeed would a non-RelativeLayout root throw ClassCastException.
      RelativeLayout drawerContent = (RelativeLayout) rootView;

      id = R.id.feedback_row;
      LinearLayout feedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRow == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.messages_count;
      TextView messagesCount = ViewBindings.findChildViewById(rootView, id);
      if (messagesCount == null) {
        break missingId;
      }

      id = R.id.messages_row;
      LinearLayout messagesRow = ViewBindings.findChildViewById(rootView, id);
      if (messagesRow == null) {
        break missingId;
      }

      id = R.id.pro_badge;
      ImageView proBadge = ViewBindings.findChildViewById(rootView, id);
      if (proBadge == null) {
        break missingId;
      }

      id = R.id.settings_row;
      LinearLayout settingsRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRow == null) {
        break missingId;
      }

      id = R.id.switch_alarms_row;
      LinearLayout switchAlarmsRow = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmsRow == null) {
        break missingId;
      }

      id = R.id.switch_all_icon;
      ImageView switchAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAllIcon == null) {
        break missingId;
      }

      id = R.id.switch_all_text;
      TextView switchAllText = ViewBindings.findChildViewById(rootView, id);
      if (switchAllText == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held as drawerContent.
      return new DrawerContentBinding((RelativeLayout) rootView, bottomLayout, debug, disclaimer,
          drawerContent, feedbackRow, feedbackTitle, messagesCount, messagesRow, proBadge,
          settingsRow, switchAlarmsRow, switchAllIcon, switchAllText, version);
    }
    // Reached only by break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
