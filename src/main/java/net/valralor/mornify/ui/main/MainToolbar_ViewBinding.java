/*
 * Connects a MainToolbar's view fields to child views looked up by id inside a source view, and
 * later clears them. The constructor fills every field; unbind nulls the same fields and forgets
 * the target, so it works only once per binding.
 */
package net.valralor.mornify.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.TimeTextView;

public class MainToolbar_ViewBinding implements Unbinder {
  private MainToolbar target;

  /**
   * Uses the toolbar itself as the view to search, which requires MainToolbar to be a View.
   */
  public MainToolbar_ViewBinding(MainToolbar target) {
    this(target, target);
  }

  public MainToolbar_ViewBinding(MainToolbar target, View source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, if the id is absent from source.
    target.mHamburguerMenu = Utils.findRequiredView(source, R.id.hamburguer_menu, "field 'mHamburguerMenu'");
    // The AsType variant also casts the found view to the given class.
    target.mBackgroundCoverImageView = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackgroundCoverImageView'", ImageView.class);
    target.mHourTextView = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHourTextView'", TimeTextView.class);
    target.mWhenTextView = Utils.findRequiredViewAsType(source, R.id.when, "field 'mWhenTextView'", TextView.class);
    target.mClockImageView = Utils.findRequiredViewAsType(source, R.id.clock, "field 'mClockImageView'", ImageView.class);
    target.mTimeLine = Utils.findRequiredView(source, R.id.timeline, "field 'mTimeLine'");
    target.mNoAlarmsView = Utils.findRequiredViewAsType(source, R.id.no_alarms, "field 'mNoAlarmsView'", TextView.class);
    target.mWithAlarmsView = Utils.findRequiredView(source, R.id.with_alarm, "field 'mWithAlarmsView'");
    target.mNewMessagesIndicator = Utils.findRequiredView(source, R.id.new_messages_indicator, "field 'mNewMessagesIndicator'");
    target.toolbarContent = Utils.findRequiredView(source, R.id.toolbar_content, "field 'toolbarContent'");
  }

  @Override
  public void unbind() {
    MainToolbar target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each reference stops the toolbar from holding views after unbinding.
    target.mHamburguerMenu = null;
    target.mBackgroundCoverImageView = null;
    target.mHourTextView = null;
    target.mWhenTextView = null;
    target.mClockImageView = null;
    target.mTimeLine = null;
    target.mNoAlarmsView = null;
    target.mWithAlarmsView = null;
    target.mNewMessagesIndicator = null;
    target.toolbarContent = null;
  }
}
