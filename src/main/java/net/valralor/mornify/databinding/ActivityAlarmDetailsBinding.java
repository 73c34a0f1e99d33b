/*
 * Binds the alarm details screen's view tree to typed fields. inflate turns
 * R.layout.activity_alarm_details into a tree, and bind looks up every required child by id and
 * hands them all to the private constructor. getRoot then returns the top RelativeLayout. Each
 * field is final and set once, so a binding reflects one tree for its whole life. Callers read its
 * fields to reach the name, time, day checks, music info, option toggles and buttons. An instance
 * exists only when every child lookup finds a view; otherwise bind throws before any object is
 * built.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.details.widgets.OverflowWidget;
import net.valralor.mornify.ui.details.widgets.VolumeWidget;
import net.valralor.mornify.ui.widgets.DayCheckView;
import net.valralor.mornify.ui.widgets.FadingImageView;
import net.valralor.mornify.ui.widgets.MultiImageView;
import net.valralor.mornify.ui.widgets.RippleAnimation;
import net.valralor.mornify.ui.widgets.TimeTextView;
import net.valralor.mornify.ui.widgets.ToogleButton;

/**
 * Instances come only from bind, because the constructor is private; each public field is a view
 * found in the tree under rootView_.
 */
public final class ActivityAlarmDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView addMusicHint;

  @NonNull
  public final AddMusicHintBackgroundBinding addMusicHintTooltip;

  @NonNull
  public final EditText alarmName;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final TextView audioOptionHint;

  @NonNull
  public final RelativeLayout audioOptions;

  @NonNull
  public final MultiImageView cover;

  @NonNull
  public final FadingImageView coverBg;

  @NonNull
  public final RelativeLayout coverLayout;

  /**
   * The seven day checks are looked up in alphabetical order of their ids, Friday first and
   * Wednesday last. A missing-view error therefore names the alphabetically first absent day, not
   * the earliest weekday.
   */
  @NonNull
  public final DayCheckView dayFriday;

  @NonNull
  public final DayCheckView dayMonday;

  @NonNull
  public final DayCheckView daySaturday;

  @NonNull
  public final DayCheckView daySunday;

  @NonNull
  public final DayCheckView dayThursday;

  @NonNull
  public final DayCheckView dayTuesday;

  @NonNull
  public final DayCheckView dayWednesday;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final ToogleButton fadeInOption;

  @NonNull
  public final TextView musicArtist;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final OverflowWidget overflow;

  @NonNull
  public final FrameLayout prefFrame;

  @NonNull
  public final RippleAnimation rippleAnimation;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ToogleButton shuffleOption;

  @NonNull
  public final ToogleButton snoozeOption;

  @NonNull
  public final RelativeLayout spotifyPicker;

  @NonNull
  public final FrameLayout spotifyPickerFrag;

  @NonNull
  public final TimeTextView timeTextview;

  @NonNull
  public final LinearLayout titleWithSpotify;

  @NonNull
  public final LinearLayout tooglesLayout;

  @NonNull
  public final ToogleButton vibrateOption;

  @NonNull
  public final VolumeWidget volumeOption;

  @NonNull
  public final TextView whenTextView;

  /**
   * Stores each argument as given and checks nothing itself; it relies on bind having rejected
   * every null first. rootView2 becomes the public rootView field, while rootView_ backs
   * getRoot().
   */
  private ActivityAlarmDetailsBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView addMusicHint, @NonNull AddMusicHintBackgroundBinding addMusicHintTooltip,
      @NonNull EditText alarmName, @NonNull ImageView alert, @NonNull TextView audioOptionHint,
      @NonNull RelativeLayout audioOptions, @NonNull MultiImageView cover,
      @NonNull FadingImageView coverBg, @NonNull RelativeLayout coverLayout,
      @NonNull DayCheckView dayFriday, @NonNull DayCheckView dayMonday,
      @NonNull DayCheckView daySaturday, @NonNull DayCheckView daySunday,
      @NonNull DayCheckView dayThursday, @NonNull DayCheckView dayTuesday,
      @NonNull DayCheckView dayWednesday, @NonNull ImageButton deleteButton,
      @NonNull ImageButton fab, @NonNull ToogleButton fadeInOption, @NonNull TextView musicArtist,
      @NonNull TextView musicTitle, @NonNull OverflowWidget overflow, @NonNull FrameLayout prefFrame,
      @NonNull RippleAnimation rippleAnimation, @NonNull RelativeLayout rootView2,
      @NonNull AppCompatButton saveButton, @NonNull ToogleButton shuffleOption,
      @NonNull ToogleButton snoozeOption, @NonNull RelativeLayout spotifyPicker,
      @NonNull FrameLayout spotifyPickerFrag, @NonNull TimeTextView timeTextview,
      @NonNull LinearLayout titleWithSpotify, @NonNull LinearLayout tooglesLayout,
      @NonNull ToogleButton vibrateOption, @NonNull VolumeWidget volumeOption,
      @NonNull TextView whenTextView) {
    this.rootView_ = rootView_;
    this.addMusicHint = addMusicHint;
    this.addMusicHintTooltip = addMusicHintTooltip;
    this.alarmName = alarmName;
    this.alert = alert;
    this.audioOptionHint = audioOptionHint;
    this.audioOptions = audioOptions;
    this.cover = cover;
    this.coverBg = coverBg;
    this.coverLayout = coverLayout;
    this.dayFriday = dayFriday;
    this.dayMonday = dayMonday;
    this.daySaturday = daySaturday;
    this.daySunday = daySunday;
    this.dayThursday = dayThursday;
    this.dayTuesday = dayTuesday;
    this.dayWednesday = dayWednesday;
    this.deleteButton = deleteButton;
    this.fab = fab;
    this.fadeInOption = fadeInOption;
    this.musicArtist = musicArtist;
    this.musicTitle = musicTitle;
    this.overflow = overflow;
    this.prefFrame = prefFrame;
    this.rippleAnimation = rippleAnimation;
    this.rootView = rootView2;
    this.saveButton = saveButton;
    this.shuffleOption = shuffleOption;
    this.snoozeOption = snoozeOption;
    this.spotifyPicker = spotifyPicker;
    this.spotifyPickerFrag = spotifyPickerFrag;
    this.timeTextview = timeTextview;
    this.titleWithSpotify = titleWithSpotify;
    this.tooglesLayout = tooglesLayout;
    this.vibrateOption = vibrateOption;
    this.volumeOption = volumeOption;
    this.whenTextView = whenTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAlarmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout's own root, and bind needs that root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_alarm_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true. With a null parent this
      // line throws NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is assigned before every lookup, so at each break it holds the id that just failed.
      // This also gives id a definite value for its use after the block.
      id = R.id.add_music_hint;
      TextView addMusicHint = ViewBindings.findChildViewById(rootView, id);
      if (addMusicHint == null) {
        break missingId;
      }

      id = R.id.add_music_hint_tooltip;
      View addMusicHintTooltip = ViewBindings.findChildViewById(rootView, id);
      if (addMusicHintTooltip == null) {
        break missingId;
      }
      // Runs only once the tooltip container is known to exist. Any exception the nested bind
      // throws passes straight out of this method, ahead of the remaining lookups.
      AddMusicHintBackgroundBinding binding_addMusicHintTooltip = AddMusicHintBackgroundBinding.bind(addMusicHintTooltip);

      id = R.id.alarm_name;
      EditText alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.audio_option_hint;
      TextView audioOptionHint = ViewBindings.findChildViewById(rootView, id);
      if (audioOptionHint == null) {
        break missingId;
      }

      id = R.id.audio_options;
      RelativeLayout audioOptions = ViewBindings.findChildViewById(rootView, id);
      if (audioOptions == null) {
        break missingId;
      }

      id = R.id.cover;
      MultiImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      FadingImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.day_friday;
      DayCheckView dayFriday = ViewBindings.findChildViewById(rootView, id);
      if (dayFriday == null) {
        break missingId;
      }

      id = R.id.day_monday;
      DayCheckView dayMonday = ViewBindings.findChildViewById(rootView, id);
      if (dayMonday == null) {
        break missingId;
      }

      id = R.id.day_saturday;
      DayCheckView daySaturday = ViewBindings.findChildViewById(rootView, id);
      if (daySaturday == null) {
        break missingId;
      }

      id = R.id.day_sunday;
      DayCheckView daySunday = ViewBindings.findChildViewById(rootView, id);
      if (daySunday == null) {
        break missingId;
      }

      id = R.id.day_thursday;
      DayCheckView dayThursday = ViewBindings.findChildViewById(rootView, id);
      if (dayThursday == null) {
        break missingId;
      }

      id = R.id.day_tuesday;
      DayCheckView dayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (dayTuesday == null) {
        break missingId;
      }

      id = R.id.day_wednesday;
      DayCheckView dayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (dayWednesday == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fade_in_option;
      ToogleButton fadeInOption = ViewBindings.findChildViewById(rootView, id);
      if (fadeInOption == null) {
        break missingId;
      }

      id = R.id.music_artist;
      TextView musicArtist = ViewBindings.findChildViewById(rootView, id);
      if (musicArtist == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.overflow;
      OverflowWidget overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.pref_frame;
      FrameLayout prefFrame = ViewBindings.findChildViewById(rootView, id);
      if (prefFrame == null) {
        break missingId;
      }

      id = R.id.rippleAnimation;
      RippleAnimation rippleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rippleAnimation == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast here. A root that is not a
      // RelativeLayout throws ClassCastException at this point, after every earlier lookup has
      // succeeded, and the ids below are never checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shuffle_option;
      ToogleButton shuffleOption = ViewBindings.findChildViewById(rootView, id);
      if (shuffleOption == null) {
        break missingId;
      }

      id = R.id.snooze_option;
      ToogleButton snoozeOption = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOption == null) {
        break missingId;
      }

      id = R.id.spotify_picker;
      RelativeLayout spotifyPicker = ViewBindings.findChildViewById(rootView, id);
      if (spotifyPicker == null) {
        break missingId;
      }

      id = R.id.spotify_picker_frag;
      FrameLayout spotifyPickerFrag = ViewBindings.findChildViewById(rootView, id);
      if (spotifyPickerFrag == null) {
        break missingId;
      }

      id = R.id.time_textview;
      TimeTextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      id = R.id.title_with_spotify;
      LinearLayout titleWithSpotify = ViewBindings.findChildViewById(rootView, id);
      if (titleWithSpotify == null) {
        break missingId;
      }

      id = R.id.toogles_layout;
      LinearLayout tooglesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooglesLayout == null) {
        break missingId;
      }

      id = R.id.vibrate_option;
      ToogleButton vibrateOption = ViewBindings.findChildViewById(rootView, id);
      if (vibrateOption == null) {
        break missingId;
      }

      id = R.id.volume_option;
      VolumeWidget volumeOption = ViewBindings.findChildViewById(rootView, id);
      if (volumeOption == null) {
        break missingId;
      }

      id = R.id.whenTextView;
      TextView whenTextView = ViewBindings.findChildViewById(rootView, id);
      if (whenTextView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The first argument and
      // rootView2 are the same view, cast twice.
      return new ActivityAlarmDetailsBinding((RelativeLayout) rootView, addMusicHint,
          binding_addMusicHintTooltip, alarmName, alert, audioOptionHint, audioOptions, cover,
          coverBg, coverLayout, dayFriday, dayMonday, daySaturday, daySunday, dayThursday,
          dayTuesday, dayWednesday, deleteButton, fab, fadeInOption, musicArtist, musicTitle,
          overflow, prefFrame, rippleAnimation, rootView2, saveButton, shuffleOption, snoozeOption,
          spotifyPicker, spotifyPickerFrag, timeTextview, titleWithSpotify, tooglesLayout,
          vibrateOption, volumeOption, whenTextView);
    }
    // The name is fully qualified, e.g. "net.valralor.mornify:id/alarm_name" when the alarm
    // name field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported. If cover and fab are both missing, the
    // message ends in id/cover, and fab is named only on a later call made once cover is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
