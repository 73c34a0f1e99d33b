/*
 * Binds R.layout.toolbar_main, whose root is itself an androidx Toolbar, to typed final fields:
 * ten child views plus the root again as toolbar. Both inflate overloads inflate that layout and
 * pass the root to bind. bind looks up the children by ID in field order and throws
 * NullPointerException naming the first absent one. It takes toolbar straight from the root rather
 * than by lookup, so every field is non-null once construction succeeds.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.TimeTextView;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backgroundCover;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final ImageButton hamburguerMenu;

  /**
   * hour is typed as the app's TimeTextView widget. The lookup result is cast to that type on
   * assignment, so a view of another class under R.id.hour makes bind throw ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final TimeTextView hour;

  /**
   * newMessagesIndicator and timeline are typed as plain View, so any view class under those IDs
   * binds, and callers get only View methods without a cast.
   */
  @NonNull
  public final View newMessagesIndicator;

  @NonNull
  public final TextView noAlarms;

  @NonNull
  public final View timeline;

  /**
   * toolbar and rootView refer to the same object, because both come from casting the root in
   * bind, so getRoot() and toolbar are interchangeable.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView when;

  @NonNull
  public final RelativeLayout withAlarm;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull ImageView backgroundCover,
      @NonNull ImageView clock, @NonNull ImageButton hamburguerMenu, @NonNull TimeTextView hour,
      @NonNull View newMessagesIndicator, @NonNull TextView noAlarms, @NonNull View timeline,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContent, @NonNull TextView when,
      @NonNull RelativeLayout withAlarm) {
    this.rootView = rootView;
    this.backgroundCover = backgroundCover;
    this.clock = clock;
    this.hamburguerMenu = hamburguerMenu;
    this.hour = hour;
    this.newMessagesIndicator = newMessagesIndicator;
    this.noAlarms = noAlarms;
    this.timeline = timeline;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.when = when;
    this.withAlarm = withAlarm;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the Toolbar itself, which bind must cast. The
    // root is added to parent afterwards only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which view is reported when several are missing: with both clock and
      // when absent, the message names clock.
      id = R.id.background_cover;
      ImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.hamburguer_menu;
      ImageButton hamburguerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburguerMenu == null) {
        break missingId;
      }

      id = R.id.hour;
      TimeTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.new_messages_indicator;
      View newMessagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesIndicator == null) {
        break missingId;
      }

      id = R.id.no_alarms;
      TextView noAlarms = ViewBindings.findChildViewById(rootView, id);
      if (noAlarms == null) {
        break missingId;
      }

      id = R.id.timeline;
      View timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The toolbar is the root, not a child, and findChildViewById searches only below the root,
      // so a lookup could not return it. It is taken by casting rootView, and that cast throws
      // ClassCastException here if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.when;
      TextView when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      id = R.id.with_alarm;
      RelativeLayout withAlarm = ViewBindings.findChildViewById(rootView, id);
      if (withAlarm == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. This cannot fail, because the
      // same cast for toolbar has already succeeded.
      return new ToolbarMainBinding((Toolbar) rootView, backgroundCover, clock, hamburguerMenu,
          hour, newMessagesIndicator, noAlarms, timeline, toolbar, toolbarContent, when,
          withAlarm);
    }
    // id holds the last ID that was set before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
