/*
 * Connects SettingsActivity to the views of an already inflated layout: the constructor looks up
 * each required id under source, casts it where a type is asked for, and stores it in the matching
 * activity field. For clickable rows it also attaches a debouncing click listener that calls one
 * handler method on the activity. Every view that received a listener is also kept in a private
 * field of this class, so unbind can remove that listener later. The constructor must run first,
 * on the UI thread. Afterwards unbind nulls the activity's fields, drops the listeners and marks
 * this binding as used.
 */
package net.valralor.mornify.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.DiogoSwitch;

/**
 * Binds SettingsActivity's views and click handlers to the activity_settings layout. unbind
 * clears them and may run only once.
 */
public final class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is the only mark that the
   * binding was already cleared.
   */
  private SettingsActivity target;

  /**
   * Views that got a click listener are held here, apart from the activity's fields. Most of them,
   * such as close or settings_rate, have no field on the activity, yet unbind still has to reach
   * each one to detach its listener.
   */
  private View settingsFallbackMusicView;
  private View closeView;
  private View activateProView;
  private View settingsCustomerSupportView;
  private View settingsFadeinView;
  private View settingsMobileDataView;
  private View personalizedAdsView;
  private View settingsPrivacyView;
  private View settingsRateView;
  private View settingsShareView;
  private View settingsSnoozeView;
  private View settingsTermsView;

  /**
   * Looking up views and setting listeners touches the view tree, so the constructor belongs on
   * the main thread.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has a different type. The description string names the field in that error, so a
    // layout without volumetitle fails here, at bind time, and not later as a null field.
    target.mVolumeTitle = Utils.findRequiredViewAsType(source, R.id.volumetitle, "field 'mVolumeTitle'", TextView.class);
    target.mFallbackTitle = Utils.findRequiredViewAsType(source, R.id.fallback_title, "field 'mFallbackTitle'", TextView.class);
    target.mSnoozeDurationTextView = Utils.findRequiredViewAsType(source, R.id.snooze_duration, "field 'mSnoozeDurationTextView'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // steps. The description names the field and the method together, so a missing id reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.activate_pro, "field 'activatePro' and method 'onActivateProClicked'");
    target.activatePro = Utils.castView(view, R.id.activate_pro, "field 'activatePro'", RelativeLayout.class);
    activateProView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target.
    // Clearing the field in unbind therefore does not stop it; only removing the listener does.
    // Debouncing drops a repeated click that arrives before the previous one is allowed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateProClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalized_ads, "field 'personalizedAdsLayout' and method 'onPersonalizedAdsClicked'");
    target.personalizedAdsLayout = Utils.castView(view, R.id.personalized_ads, "field 'personalizedAdsLayout'", RelativeLayout.class);
    personalizedAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalizedAdsClicked();
      }
    });
    // These tags are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.ttsProTag = Utils.findRequiredView(source, R.id.tts_pro_tag, "field 'ttsProTag'");
    target.flipProTag = Utils.findRequiredView(source, R.id.flip_pro_tag, "field 'flipProTag'");
    target.sortProTag = Utils.findRequiredView(source, R.id.sort_pro_tag, "field 'sortProTag'");
    target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.customerSupportText = Utils.findRequiredViewAsType(source, R.id.customer_support_text, "field 'customerSupportText'", TextView.class);
    target.activateProTitle = Utils.findRequiredViewAsType(source, R.id.activate_pro_title, "field 'activateProTitle'", TextView.class);
    target.activateProDivider = Utils.findRequiredView(source, R.id.activate_pro_divider, "field 'activateProDivider'");
    target.mFadeInDurationTextView = Utils.findRequiredViewAsType(source, R.id.fadein_duration, "field 'mFadeInDurationTextView'", TextView.class);
    target.mTTSSwitch = Utils.findRequiredViewAsType(source, R.id.tts, "field 'mTTSSwitch'", DiogoSwitch.class);
    target.flipSwitch = Utils.findRequiredViewAsType(source, R.id.fliptosnooze, "field 'flipSwitch'", DiogoSwitch.class);
    target.mSortSwitch = Utils.findRequiredViewAsType(source, R.id.sort_slide, "field 'mSortSwitch'", DiogoSwitch.class);
    target.mDataEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.mobile_data, "field 'mDataEnabledSwitch'", DiogoSwitch.class);
    target.mDismissSlideSwitch = Utils.findRequiredViewAsType(source, R.id.dismiss_slide, "field 'mDismissSlideSwitch'", DiogoSwitch.class);
    target.mVolumeAlarmTieCheckbox = Utils.findRequiredViewAsType(source, R.id.volume_alarm_tie, "field 'mVolumeAlarmTieCheckbox'", DiogoSwitch.class);
    target.mVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'mVolumeSeekbar'", SeekBar.class);
    // Only the method is named here, because this row has no activity field. The view is reachable
    // afterwards only through settingsFallbackMusicView.
    view = Utils.findRequiredView(source, R.id.settings_fallback_music, "method 'pickAudio'");
    settingsFallbackMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_customer_support, "method 'onCustomerSupportClicked'");
    settingsCustomerSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSupportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_fadein, "method 'onFadeInSettingClicked'");
    settingsFadeinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFadeInSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_mobile_data, "method 'onMobileDataClicked'");
    settingsMobileDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_privacy, "method 'onPrivacyClicked'");
    settingsPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_rate, "method 'onRateUsClicked'");
    settingsRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_share, "method 'onShareClicked'");
    settingsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_snooze, "method 'onSnoozeSettingClicked'");
    settingsSnoozeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnoozeSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_terms, "method 'onTermsClicked'");
    settingsTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so the activity's fields can still be cleared after
    // this.target is nulled on the next line.
    SettingsActivity target = this.target;
    // A second call to unbind lands here and throws instead of clearing an activity that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even a repeated call made partway through
    // still fails the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views, so nothing in the
    // view tree is reachable through the activity after unbind.
    target.mVolumeTitle = null;
    target.mFallbackTitle = null;
    target.mSnoozeDurationTextView = null;
    target.activatePro = null;
    target.personalizedAdsLayout = null;
    target.ttsProTag = null;
    target.flipProTag = null;
    target.sortProTag = null;
    target.mTitle = null;
    target.customerSupportText = null;
    target.activateProTitle = null;
    target.activateProDivider = null;
    target.mFadeInDurationTextView = null;
    target.mTTSSwitch = null;
    target.flipSwitch = null;
    target.mSortSwitch = null;
    target.mDataEnabledSwitch = null;
    target.mDismissSlideSwitch = null;
    target.mVolumeAlarmTieCheckbox = null;
    target.mVolumeSeekbar = null;

    // Each listener holds the activity through its captured target, so detaching them stops the
    // views from calling into the activity after unbinding. Each view reference is then nulled as
    // well.
    settingsFallbackMusicView.setOnClickListener(null);
    settingsFallbackMusicView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    activateProView.setOnClickListener(null);
    activateProView = null;
    settingsCustomerSupportView.setOnClickListener(null);
    settingsCustomerSupportView = null;
    settingsFadeinView.setOnClickListener(null);
    settingsFadeinView = null;
    settingsMobileDataView.setOnClickListener(null);
    settingsMobileDataView = null;
    personalizedAdsView.setOnClickListener(null);
    personalizedAdsView = null;
    settingsPrivacyView.setOnClickListener(null);
    settingsPrivacyView = null;
    settingsRateView.setOnClickListener(null);
    settingsRateView = null;
    settingsShareView.setOnClickListener(null);
    settingsShareView = null;
    settingsSnoozeView.setOnClickListener(null);
    settingsSnoozeView = null;
    settingsTermsView.setOnClickListener(null);
    settingsTermsView = null;
  }
}
