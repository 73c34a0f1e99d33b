/*
 * Binds the settings_activity layout, rooted at a LinearLayout, to twenty-five typed view fields:
 * switches, row containers, labels, a toolbar and a seek bar. Instances come from inflate, which
 * builds the tree and delegates to bind, or from bind on an existing root. bind checks the ids one
 * at a time in alphabetical id order and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. No nested bindings are involved, so each
 * field is a direct view reference fixed at construction.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.DiogoSwitch;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts whatever root it receives, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DiogoSwitch dismissSlide;

  @NonNull
  public final TextView fadeinDuration;

  @NonNull
  public final TextView fallbackTitle;

  @NonNull
  public final TextView flipProTag;

  @NonNull
  public final DiogoSwitch fliptosnooze;

  @NonNull
  public final RelativeLayout fliptosnoozeLayout;

  @NonNull
  public final DiogoSwitch mobileData;

  @NonNull
  public final RelativeLayout settingsFadein;

  @NonNull
  public final RelativeLayout settingsFallbackMusic;

  @NonNull
  public final RelativeLayout settingsMobileData;

  @NonNull
  public final RelativeLayout settingsSlideToDismiss;

  @NonNull
  public final RelativeLayout settingsSnooze;

  @NonNull
  public final RelativeLayout settingsSort;

  @NonNull
  public final TextView snoozeDuration;

  @NonNull
  public final TextView sortProTag;

  @NonNull
  public final DiogoSwitch sortSlide;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DiogoSwitch tts;

  @NonNull
  public final RelativeLayout ttsLayout;

  @NonNull
  public final TextView ttsProTag;

  @NonNull
  public final DiogoSwitch volumeAlarmTie;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumetitle;

  /**
   * Private, so bind is the only path to an instance, and every argument has been checked non-null
   * before this runs.
   */
  private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull DiogoSwitch dismissSlide, @NonNull TextView fadeinDuration,
      @NonNull TextView fallbackTitle, @NonNull TextView flipProTag, @NonNull DiogoSwitch fliptosnooze,
      @NonNull RelativeLayout fliptosnoozeLayout, @NonNull DiogoSwitch mobileData,
      @NonNull RelativeLayout settingsFadein, @NonNull RelativeLayout settingsFallbackMusic,
      @NonNull RelativeLayout settingsMobileData, @NonNull RelativeLayout settingsSlideToDismiss,
      @NonNull RelativeLayout settingsSnooze, @NonNull RelativeLayout settingsSort,
      @NonNull TextView snoozeDuration, @NonNull TextView sortProTag, @NonNull DiogoSwitch sortSlide,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull DiogoSwitch tts,
      @NonNull RelativeLayout ttsLayout, @NonNull TextView ttsProTag,
      @NonNull DiogoSwitch volumeAlarmTie, @NonNull SeekBar volumeSeekbar,
      @NonNull TextView volumetitle) {
    this.rootView = rootView;
    this.close = close;
    this.dismissSlide = dismissSlide;
    this.fadeinDuration = fadeinDuration;
    this.fallbackTitle = fallbackTitle;
    this.flipProTag = flipProTag;
    this.fliptosnooze = fliptosnooze;
    this.fliptosnoozeLayout = fliptosnoozeLayout;
    this.mobileData = mobileData;
    this.settingsFadein = settingsFadein;
    this.settingsFallbackMusic = settingsFallbackMusic;
    this.settingsMobileData = settingsMobileData;
    this.settingsSlideToDismiss = settingsSlideToDismiss;
    this.settingsSnooze = settingsSnooze;
    this.settingsSort = settingsSort;
    this.snoozeDuration = snoozeDuration;
    this.sortProTag = sortProTag;
    this.sortSlide = sortSlide;
    this.title = title;
    this.toolbar = toolbar;
    this.tts = tts;
    this.ttsLayout = ttsLayout;
    this.ttsProTag = ttsProTag;
    this.volumeAlarmTie = volumeAlarmTie;
    this.volumeSeekbar = volumeSeekbar;
    this.volumetitle = volumetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while always passing false lets the inflater derive layout params for that
    // parent without adding the root; attaching is handled separately just below.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, leaving the caller to place getRoot() into a
      // container. When true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      // Every step writes id before its lookup, so a break from any of the 25 checks leaves id
      // holding exactly the failing id. For example, a layout lacking volume_seekbar passes 23
      // checks and stops at the 24th with id set to R.id.volume_seekbar.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss_slide;
      // The lookup is generic, so the view under dismiss_slide must be a DiogoSwitch or a
      // subclass. Otherwise this typed assignment throws ClassCastException instead of the
      // missing-view error. The same holds for every other switch field.
      DiogoSwitch dismissSlide = ViewBindings.findChildViewById(rootView, id);
      if (dismissSlide == null) {
        break missingId;
      }

      id = R.id.fadein_duration;
      TextView fadeinDuration = ViewBindings.findChildViewById(rootView, id);
      if (fadeinDuration == null) {
        break missingId;
      }

      id = R.id.fallback_title;
      TextView fallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTitle == null) {
        break missingId;
      }

      id = R.id.flip_pro_tag;
      TextView flipProTag = ViewBindings.findChildViewById(rootView, id);
      if (flipProTag == null) {
        break missingId;
      }

      id = R.id.fliptosnooze;
      DiogoSwitch fliptosnooze = ViewBindings.findChildViewById(rootView, id);
      if (fliptosnooze == null) {
        break missingId;
      }

      id = R.id.fliptosnooze_layout;
      RelativeLayout fliptosnoozeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fliptosnoozeLayout == null) {
        break missingId;
      }

      id = R.id.mobile_data;
      DiogoSwitch mobileData = ViewBindings.findChildViewById(rootView, id);
      if (mobileData == null) {
        break missingId;
      }

      id = R.id.settings_fadein;
      RelativeLayout settingsFadein = ViewBindings.findChildViewById(rootView, id);
      if (settingsFadein == null) {
        break missingId;
      }

      id = R.id.settings_fallback_music;
      RelativeLayout settingsFallbackMusic = ViewBindings.findChildViewById(rootView, id);
      if (settingsFallbackMusic == null) {
        break missingId;
      }

      id = R.id.settings_mobile_data;
      RelativeLayout settingsMobileData = ViewBindings.findChildViewById(rootView, id);
      if (settingsMobileData == null) {
        break missingId;
      }

      id = R.id.settings_slide_to_dismiss;
      RelativeLayout settingsSlideToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (settingsSlideToDismiss == null) {
        break missingId;
      }

      id = R.id.settings_snooze;
      RelativeLayout settingsSnooze = ViewBindings.findChildViewById(rootView, id);
      if (settingsSnooze == null) {
        break missingId;
      }

      id = R.id.settings_sort;
      RelativeLayout settingsSort = ViewBindings.findChildViewById(rootView, id);
      if (settingsSort == null) {
        break missingId;
      }

      id = R.id.snooze_duration;
      TextView snoozeDuration = ViewBindings.findChildViewById(rootView, id);
      if (snoozeDuration == null) {
        break missingId;
      }

      id = R.id.sort_pro_tag;
      TextView sortProTag = ViewBindings.findChildViewById(rootView, id);
      if (sortProTag == null) {
        break missingId;
      }

      id = R.id.sort_slide;
      DiogoSwitch sortSlide = ViewBindings.findChildViewById(rootView, id);
      if (sortSlide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so the layout must declare that class or a
      // subclass rather than the platform Toolbar for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tts;
      DiogoSwitch tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      id = R.id.tts_layout;
      RelativeLayout ttsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsLayout == null) {
        break missingId;
      }

      id = R.id.tts_pro_tag;
      TextView ttsProTag = ViewBindings.findChildViewById(rootView, id);
      if (ttsProTag == null) {
        break missingId;
      }

      id = R.id.volume_alarm_tie;
      DiogoSwitch volumeAlarmTie = ViewBindings.findChildViewById(rootView, id);
      if (volumeAlarmTie == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      // The view under volume_seekbar must be a SeekBar or a subclass; a different widget type
      // fails with ClassCastException at this assignment.
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volumetitle;
      TextView volumetitle = ViewBindings.findChildViewById(rootView, id);
      if (volumetitle == null) {
        break missingId;
      }

      // Reached only after all 25 lookups return non-null, so the constructor gets no null
      // argument. The LinearLayout cast is the last way bind can still fail.
      return new SettingsActivityBinding((LinearLayout) rootView, close, dismissSlide, fadeinDuration,
          fallbackTitle, flipProTag, fliptosnooze, fliptosnoozeLayout, mobileData, settingsFadein,
          settingsFallbackMusic, settingsMobileData, settingsSlideToDismiss, settingsSnooze,
          settingsSort, snoozeDuration, sortProTag, sortSlide, title, toolbar, tts, ttsLayout,
          ttsProTag, volumeAlarmTie, volumeSeekbar, volumetitle);
    }
    // Runs only after a break. getResourceName maps the int id to a readable name such as one
    // ending in :id/volumetitle. It throws Resources.NotFoundException itself if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
