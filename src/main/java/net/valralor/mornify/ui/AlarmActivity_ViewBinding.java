/*
 * Connects an AlarmActivity to views found under a given root view: the constructor fills the
 * activity's view fields and wires the snooze button to onSnoozeClicked, and unbind undoes both.
 * Required lookups throw while binding if the view is absent or of the wrong type. mTurnOffButton,
 * nowPlayingLayout and poweredByView come from plain findViewById and stay null when the layout
 * lacks them. unbind may run once per binding.
 */
package net.valralor.mornify.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.TimeTextView;

public final class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  /**
   * Kept apart from target.mSnoozeButton so that unbind can still detach the click listener after
   * the activity's fields have been cleared.
   */
  private View snoozeButtonView;

  @UiThread
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    target.musicCover = Utils.findRequiredViewAsType(source, R.id.music_cover, "field 'musicCover'", ImageView.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    target.coverBackground = Utils.findRequiredViewAsType(source, R.id.cover_background, "field 'coverBackground'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.alarmTimeText, "field 'timeTextView'", TimeTextView.class);
    target.alarmNameTextView = Utils.findRequiredViewAsType(source, R.id.alarmName, "field 'alarmNameTextView'", TextView.class);
    target.musicArtist = Utils.findRequiredViewAsType(source, R.id.music_artist, "field 'musicArtist'", TextView.class);
    target.mDismissSlide = Utils.findRequiredViewAsType(source, R.id.dismissSlide, "field 'mDismissSlide'", SeekBar.class);
    target.mTurnOffText = Utils.findRequiredViewAsType(source, R.id.turnOffText, "field 'mTurnOffText'", TextView.class);
    target.mTurnOffButton = source.findViewById(R.id.turnOff);
    snoozeButtonView = target.mSnoozeButton = Utils.findRequiredView(source, R.id.snoozeButton, "method 'onSnoozeClicked'");
    // The debouncing listener ignores clicks that arrive before its reset, posted to the main
    // thread, has run, so a fast double tap calls onSnoozeClicked only once.
    snoozeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSnoozeClicked();
      }
    });
    target.nowPlayingLayout = source.findViewById(R.id.nowPlayingLayout);
    target.poweredByView = source.findViewById(R.id.poweredByView);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail at this check instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicCover = null;
    target.musicName = null;
    target.coverBackground = null;
    target.timeTextView = null;
    target.alarmNameTextView = null;
    target.musicArtist = null;
    target.mDismissSlide = null;
    target.mTurnOffText = null;
    target.mTurnOffButton = null;
    target.mSnoozeButton = null;
    target.nowPlayingLayout = null;
    target.poweredByView = null;

    snoozeButtonView.setOnClickListener(null);
    snoozeButtonView = null;
  }
}
