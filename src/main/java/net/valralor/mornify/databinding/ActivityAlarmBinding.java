/*
 * Binds the activity_alarm layout to typed fields along the same path: inflate creates the tree
 * detached, attaches it to the parent only on request, and bind resolves 12 required child ids in
 * order. The root is used twice, as rootView and as activityAlarm, so both fields reference the
 * same RelativeLayout. Any missing id stops binding with a NullPointerException naming the first
 * absent resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.TimeTextView;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is taken from the root itself rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout activityAlarm;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView backgroundCover;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SeekBar dismissSlide;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poweredby;

  @NonNull
  public final AppCompatButton snoozeBtn;

  /**
   * Typed as TimeTextView, so the layout's time view must be that class or a subclass for the
   * assignment to succeed.
   */
  @NonNull
  public final TimeTextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout turnOffButton;

  @NonNull
  public final TextView turnOffText;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private ActivityAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAlarm, @NonNull TextView artist,
      @NonNull ImageView backgroundCover, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView cover, @NonNull SeekBar dismissSlide, @NonNull TextView name,
      @NonNull TextView poweredby, @NonNull AppCompatButton snoozeBtn, @NonNull TimeTextView time,
      @NonNull TextView title, @NonNull RelativeLayout turnOffButton,
      @NonNull TextView turnOffText) {
    this.rootView = rootView;
    this.activityAlarm = activityAlarm;
    this.artist = artist;
    this.backgroundCover = backgroundCover;
    this.bottomLayout = bottomLayout;
    this.cover = cover;
    this.dismissSlide = dismissSlide;
    this.name = name;
    this.poweredby = poweredby;
    this.snoozeBtn = snoozeBtn;
    this.time = time;
    this.title = title;
    this.turnOffButton = turnOffButton;
    this.turnOffText = turnOffText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout, the same object also held in activityAlarm.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root; the addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any missing view, control leaves this block with id set to the id that failed.
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout activityAlarm = (RelativeLayout) rootView;

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.background_cover;
      ImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.dismiss_slide;
      SeekBar dismissSlide = ViewBindings.findChildViewById(rootView, id);
      if (dismissSlide == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poweredby;
      TextView poweredby = ViewBindings.findChildViewById(rootView, id);
      if (poweredby == null) {
        break missingId;
      }

      id = R.id.snooze_btn;
      AppCompatButton snoozeBtn = ViewBindings.findChildViewById(rootView, id);
      if (snoozeBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TimeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_off_button;
      RelativeLayout turnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOffButton == null) {
        break missingId;
      }

      id = R.id.turn_off_text;
      TextView turnOffText = ViewBindings.findChildViewById(rootView, id);
      if (turnOffText == null) {
        break missingId;
      }

      // rootView is cast again here, so the same instance is passed twice, as root and as
      // activityAlarm.
      return new ActivityAlarmBinding((RelativeLayout) rootView, activityAlarm, artist,
          backgroundCover, bottomLayout, cover, dismissSlide, name, poweredby, snoozeBtn, time,
          title, turnOffButton, turnOffText);
    }
    // Example: a layout without dismiss_slide lets artist, background_cover, bottom_layout and
    // cover resolve, then exits with id equal to R.id.dismiss_slide, so the exception message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
