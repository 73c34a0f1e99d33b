/*
 * Lets the user view and change settings kept in SettingsManager: onCreate binds views with
 * ButterKnife, loads each control from storage and attaches listeners that save changes, and
 * onResume reloads switch states and pro status. The TTS, flip and sort switches save only for pro
 * users; others get the paywall, and the stored value stays put until onResume restores the
 * switches from it. Picking fallback audio runs pickAudio, the permission requester, pickRingtone,
 * the picker launcher and finally onRingtonePicked, which stores the chosen URI with a title.
 * Fade-in and snooze lengths come from fixed lists in single-choice dialogs.
 */
package net.valralor.mornify.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import net.valralor.mornify.pro.ProUtils;

import java.util.List;
import java.util.Map;

import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.logger.MornifyLogger;
import net.valralor.mornify.ui.base.BaseActivity;
import net.valralor.mornify.R;
import net.valralor.mornify.data.models.FallbackAudio;
import net.valralor.mornify.ui.widgets.DiogoSwitch;

/**
 * Activity for configuring alarm defaults and app settings.
 */
public class SettingsActivity extends BaseActivity {

  private static String logTag = "SettingsActivity";
  /**
   * Pro status as last applied to the UI; onResume compares it with ProUtils.isPro() and reruns
   * updateProState only when the two differ.
   */
  private boolean isPro = false;

  @BindView(R.id.volumetitle)
  TextView mVolumeTitle;

  @BindView(R.id.fallback_title)
  TextView mFallbackTitle;

  @BindView(R.id.snooze_duration)
  TextView mSnoozeDurationTextView;

  @BindView(R.id.activate_pro)
  RelativeLayout activatePro;

  @BindView(R.id.personalized_ads)
  RelativeLayout personalizedAdsLayout;

  @BindView(R.id.tts_pro_tag)
  View ttsProTag;

  @BindView(R.id.flip_pro_tag)
  View flipProTag;

  @BindView(R.id.sort_pro_tag)
  View sortProTag;

  @BindView(R.id.title)
  View mTitle;

  @BindView(R.id.customer_support_text)
  TextView customerSupportText;

  @BindView(R.id.activate_pro_title)
  TextView activateProTitle;

  @BindView(R.id.activate_pro_divider)
  View activateProDivider;

  @BindView(R.id.fadein_duration)
  TextView mFadeInDurationTextView;

  @BindView(R.id.tts)
  DiogoSwitch mTTSSwitch;

  @BindView(R.id.fliptosnooze)
  DiogoSwitch flipSwitch;

  @BindView(R.id.sort_slide)
  DiogoSwitch mSortSwitch;

  @BindView(R.id.mobile_data)
  DiogoSwitch mDataEnabledSwitch;

  @BindView(R.id.dismiss_slide)
  DiogoSwitch mDismissSlideSwitch;

  @BindView(R.id.volume_alarm_tie)
  DiogoSwitch mVolumeAlarmTieCheckbox;

  @BindView(R.id.volume_seekbar)
  SeekBar mVolumeSeekbar;

  /**
   * Built in requestAudioPermissions during onCreate; pickAudio calls request() on it, so it has
   * to exist before the first click.
   */
  private MultiplePermissionsRequester permissionRequester;
  /**
   * Registered in a field initializer, that is while the activity is being constructed, because
   * androidx accepts result callbacks only before the activity reaches STARTED. Both pickRingtone
   * and onRequestPermissionsResult launch the picker through it.
   */
  ActivityResultLauncher<Intent> ringtonePickerLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      this::onRingtonePicked
  );

  /**
   * On API 33 and later, audio files need READ_MEDIA_AUDIO and notifications need
   * POST_NOTIFICATIONS; older versions ask for READ_EXTERNAL_STORAGE alone. Either way the audio
   * permission sits at index 0, which onPermissionsDenied depends on.
   */
  public static String[] getRequiredPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return new String[] { "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS" };
    } else {
      return new String[] { "android.permission.READ_EXTERNAL_STORAGE" };
    }
  }

  /**
   * This only builds the requester and wires its callbacks, without prompting. pickAudio depends
   * on it, so onCreate must call this before any click can happen. When the permissions, or the
   * audio one alone, are granted, the ringtone picker opens.
   */
  private void requestAudioPermissions() {
    this.permissionRequester = new MultiplePermissionsRequester(this, getRequiredPermissions())
        .onGranted(this::onPermissionsGranted)
        .onDenied(this::onPermissionsDenied)
        .onRationale(SettingsActivity::showPermissionRationale)
        .onPermanentlyDenied(SettingsActivity::showPermissionsDeniedDialog);
  }

  /**
   * Runs when the requester reports a permanent denial. The dialog offering to open the app
   * settings appears only when doNotAskAgain is true; otherwise nothing happens.
   */
  private static void showPermissionsDeniedDialog(MultiplePermissionsRequester requester, Map result, Boolean doNotAskAgain) {
    if (doNotAskAgain) {
      requester.showOpenSettingsDialog(
          R.string.permission_denied_title,
          R.string.permission_denied_message,
          R.string.ok,
          R.string.permission_denied_go_to_settings
      );
    }
  }

  private void onPermissionsGranted(MultiplePermissionsRequester requester) {
    pickRingtone();
  }

  private void onPermissionsDenied(MultiplePermissionsRequester requester, Map result) {
    // Notifications are asked along, but the picker needs only the audio permission, the first.
    if (Boolean.TRUE.equals(result.get(getRequiredPermissions()[0]))) {
      pickRingtone();
      return;
    }
    // Reached when the audio permission is missing, whatever the answer for notifications was.
    Toast.makeText(this, R.string.permissions_not_granted, Toast.LENGTH_SHORT).show();
  }

  private static void showPermissionRationale(MultiplePermissionsRequester requester, List<String> permissions) {
    requester.showRationale(
        R.string.permission_denied_title,
        R.string.permission_denied_message,
        R.string.permissions_why_needed
    );
  }

  /**
   * A cancelled picker, or a result without data, changes nothing and leaves the title as it is.
   * Any exception while reading or saving the pick, including a missing extra, is logged. The
   * title is then still refreshed from whatever SettingsManager holds.
   */
  private void onRingtonePicked(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
      try {
        Uri value = (Uri) result.getData().getExtras().get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        String uriString = value.toString();
        // Only content URIs get a title from the resolver. Other schemes, a cursor with no rows,
        // or one without a title column save the fallback with an empty title.
        String title = "";
        if (value.getScheme().equals("content")) {
          try (Cursor cursor = getContentResolver().query(value, null, null, null, null)) {
            // Checking the column index first keeps getString from being called with -1 when the
            // provider returns no TITLE column.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Audio.Media.TITLE) >= 0) {
              title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            }
          }
        }
        FallbackAudio fallbackAudio = new FallbackAudio(uriString, title);
        SettingsManager.setFallbackAudio(fallbackAudio);
      } catch (Exception e) {
        MornifyLogger.e(logTag, "Failed selecting fallback music", e);
      }
      updateFallbackTitle();
    }
  }

  /**
   * which is the index tapped in the dialog and maps straight into possibleValues: tapping the
   * fourth entry of {5, 10, 15, 20, 25, 30} stores 20. The label is refreshed and the dialog
   * closed as soon as a choice is made, with no confirm button.
   */
  private void onFadeInDurationChosen(Integer[] possibleValues, DialogInterface dialog, int which) {
    SettingsManager.setFadeInTime(possibleValues[which]);
    updateFadeInDurationText();
    dialog.dismiss();
  }

  /**
   * Same flow as the fade-in handler but over the snooze list {5, 10, 15, 20, 30}, so index 4
   * stores 30.
   */
  private void onSnoozeDurationChosen(Integer[] possibleValues, DialogInterface dialog, int which) {
    SettingsManager.setSnoozeTime(possibleValues[which]);
    updateSnoozeDurationText();
    dialog.dismiss();
  }

  /**
   * Returned from a touch listener, where true consumes the event. While volume control is
   * disabled the seek bar never receives the touch and its thumb cannot move. The view and event
   * are not inspected.
   */
  private static boolean isTouchBlocked(boolean enabled, View v, MotionEvent event) {
    return !enabled;
  }

  /**
   * For non-pro users the paywall opens and the stored value is left unchanged; loadSwitchStates
   * in onResume later sets the switch back from storage.
   */
  private void onTtsSwitchChanged(boolean checked) {
    if (ProUtils.isPro()) {
      SettingsManager.setTTS(checked);
    } else {
      ProUtils.openPaywall(this, "tts_switch");
    }
  }

  /**
   * Same pro gate as onTtsSwitchChanged; each switch passes its own source string to openPaywall.
   */
  private void onFlipSwitchChanged(boolean checked) {
    if (ProUtils.isPro()) {
      SettingsManager.setFlip(checked);
    } else {
      ProUtils.openPaywall(this, "flip_switch");
    }
  }

  private void onSortSwitchChanged(boolean checked) {
    if (ProUtils.isPro()) {
      SettingsManager.setShouldSortAlarm(checked);
    } else {
      ProUtils.openPaywall(this, "sort_switch");
    }
  }

  /**
   * The alarm-channel tie and manual volume exclude each other: turning the tie on disables and
   * dims the seek bar, and turning it off enables it again.
   */
  private void onVolumeAlarmTieChanged(boolean value) {
    SettingsManager.setTieVolumeToAlarmChannel(value);
    setVolumeControlEnabled(!value);
  }

  public static void start(Activity context) {
    ProUtils.prepare(context);
    context.startActivity(new Intent(context, SettingsActivity.class));
  }

  /**
   * Called on every resume so that the switches match storage after the paywall or another screen.
   * Unlike updateProState, it leaves the listeners untouched.
   */
  private void loadSwitchStates() {
    mSortSwitch.setChecked(SettingsManager.shouldSortAlamrs());
    mTTSSwitch.setChecked(SettingsManager.isTTSenabled());
    flipSwitch.setChecked(SettingsManager.isFlipEnabled());
  }

  /**
   * Each call replaces the seek bar's touch listener, and the lambda captures this call's enabled
   * value, so the last call wins. The disabled state shows both the title and the bar at 20%
   * opacity.
   */
  private void setVolumeControlEnabled(boolean enabled) {
    // Swallow touches on the seek bar while volume control is disabled
    mVolumeSeekbar.setOnTouchListener((v, event) -> isTouchBlocked(enabled, v, event));
    mVolumeTitle.setAlpha(enabled ? 1 : 0.2f);
    mVolumeSeekbar.setAlpha(enabled ? 1 : 0.2f);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayShowTitleEnabled(false);
    }
  }

  private void updateFadeInDurationText() {
    // The stored fade-in value is passed as a format argument, so the string resource decides the
    // unit and wording.
    mFadeInDurationTextView.setText(getString(R.string.settings_fadein_value, SettingsManager.getFadeInTime()));
  }

  private void updateFallbackTitle() {
    FallbackAudio audio = SettingsManager.getFallbackAudio();
    mFallbackTitle.setText(audio.getName());
  }

  /**
   * Reads the stored flag first and only then attaches the listener that saves each change;
   * onMobileDataClicked lets a click on the whole row toggle this same switch.
   */
  private void setupDataEnabledSwitch() {
    mDataEnabledSwitch.setChecked(SettingsManager.isMusicOverMobileDataEnabled());
    mDataEnabledSwitch.setOnCheckedChangeListener(new DiogoSwitch.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean isChecked) {
        SettingsManager.setMusicOverMobileDataEnabled(isChecked);
      }
    });
  }

  /**
   * Needs isPro assigned beforehand. The subtitle and the three activate-pro views follow that
   * cached flag, while the pro tags are hidden by asking ProUtils directly and are never shown
   * again here.
   */
  private void updateProState() {
    this.customerSupportText.setText(isPro ? R.string.settings_contact_subtitle_pro : R.string.settings_contact_subtitle);

    activateProTitle.setVisibility(isPro ? View.GONE : View.VISIBLE);
    activatePro.setVisibility(isPro ? View.GONE : View.VISIBLE);
    activateProDivider.setVisibility(isPro ? View.GONE : View.VISIBLE);

    if (ProUtils.isPro()) {
      ttsProTag.setVisibility(View.GONE);
      flipProTag.setVisibility(View.GONE);
      sortProTag.setVisibility(View.GONE);
    }

    // Reset switches to their actual stored values
    mTTSSwitch.setChecked(SettingsManager.isTTSenabled());
    // Each call replaces the listener. setChecked runs first, so on the first call from onCreate
    // no listener exists yet to react to loading the stored value.
    mTTSSwitch.setOnCheckedChangeListener(this::onTtsSwitchChanged);

    flipSwitch.setChecked(SettingsManager.isFlipEnabled());
    flipSwitch.setOnCheckedChangeListener(this::onFlipSwitchChanged);

    mSortSwitch.setChecked(SettingsManager.shouldSortAlamrs());
    mSortSwitch.setOnCheckedChangeListener(this::onSortSwitchChanged);
  }

  private void setupDismissSlideSwitch() {
    mDismissSlideSwitch.setChecked(SettingsManager.isSlideToDismissEnabled());
    mDismissSlideSwitch.setOnCheckedChangeListener(new DiogoSwitch.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean isChecked) {
        SettingsManager.setSlideToDismissEnabled(isChecked);
      }
    });
  }

  private void updateSnoozeDurationText() {
    mSnoozeDurationTextView.setText(getString(R.string.settings_snooze_value, SettingsManager.getSnoozeTime()));
  }

  /**
   * The tie switch is restored from storage before its listener is attached, so this initial
   * setChecked happens before any listener can save the value.
   */
  private void setupVolumeControls() {
    boolean volumeAlarmTie = SettingsManager.shouldTieVolumeToAlarmChannel();
    setVolumeControlEnabled(!volumeAlarmTie);

    mVolumeAlarmTieCheckbox.setChecked(volumeAlarmTie);
    mVolumeAlarmTieCheckbox.setOnCheckedChangeListener(this::onVolumeAlarmTieChanged);

    mVolumeSeekbar.setPadding(0, 0, 0, 0);

    mVolumeSeekbar.setProgress(SettingsManager.getVolume());
    // Volume is saved once, when the user lifts the finger, not on every progress step; dragging
    // from 30 to 70 writes only 70.
    mVolumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        SettingsManager.setVolume(seekBar.getProgress());
      }
    });
  }

  @OnClick(R.id.settings_fallback_music)
  public void pickAudio() {
    // Always goes through the requester; the picker opens from its granted or denied callbacks,
    // not from here.
    permissionRequester.request();
  }

  private void pickRingtone() {
    // resolveActivity returns null when no app handles the ringtone picker action; launching
    // anyway would throw ActivityNotFoundException, so a toast is shown instead.
    Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
    if (intent.resolveActivity(getPackageManager()) == null) {
      Toast.makeText(this, R.string.settings_default_music_not_available, Toast.LENGTH_SHORT).show();
    } else {
      ProUtils.recordInteraction();
      ringtonePickerLauncher.launch(intent);
    }
  }

  @OnClick(R.id.close)
  public void close() {
    this.finish();
  }

  @OnClick(R.id.activate_pro)
  public void onActivateProClicked() {
    ProUtils.openPaywall(this, "settings");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setupToolbar();
    
    // Every setup call below reads fields filled by this bind, so it has to stay ahead of them.
    ButterKnife.bind(this);

    // Initialize Pro state
    isPro = ProUtils.isPro();

    setupDataEnabledSwitch();
    updateSnoozeDurationText();
    setupDismissSlideSwitch();
    setupVolumeControls();
    updateFadeInDurationText();
    updateFallbackTitle();
    // Depends on isPro assigned above, and attaches the listeners of the three pro switches.
    updateProState();
    requestAudioPermissions();
  }

  @OnClick(R.id.settings_customer_support)
  public void onCustomerSupportClicked() {
    ProUtils.openCustomerSupport(this);
  }

  @OnClick(R.id.settings_fadein)
  public void onFadeInSettingClicked() {
    // The dialog offers these six values. A stored value that is not in the list, say 12, matches
    // nothing, so the second entry (10) stays preselected through the default position 1.
    Integer[] possibleValues = new Integer[]{5, 10, 15, 20, 25, 30};
    CharSequence[] values = new CharSequence[possibleValues.length];
    for (int i = 0; i < possibleValues.length; i++) {
      values[i] = getString(R.string.settings_fadein_duration, possibleValues[i]);
    }
    int value = SettingsManager.getFadeInTime();

    int position = 1;
    for (int i = 0; i < possibleValues.length; i++) {
      if (value == possibleValues[i]) {
        position = i;
        break;
      }
    }

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
    builder.setTitle(R.string.settings_fadein_title);
    builder.setSingleChoiceItems(values, position, (d, which) -> onFadeInDurationChosen(possibleValues, d, which));
    builder.show();
  }

  @OnClick(R.id.settings_mobile_data)
  public void onMobileDataClicked() {
    mDataEnabledSwitch.toggle();
  }

  @OnClick(R.id.personalized_ads)
  public void onPersonalizedAdsClicked() {
    ProUtils.recordInteraction();
    ProUtils.openAdsConsent(this);
  }

  @OnClick(R.id.settings_privacy)
  public void onPrivacyClicked() {
    ProUtils.openPrivacy(this);
  }

  @OnClick(R.id.settings_rate)
  public void onRateUsClicked() {
    ProUtils.rateApp(getSupportFragmentManager());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Handles only request code 1 and looks only at the first grant result. On a grant it repeats
    // pickRingtone's check for a picker app, but it launches without recording an interaction.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
          if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.settings_default_music_not_available, Toast.LENGTH_SHORT).show();
          } else {
            ringtonePickerLauncher.launch(intent);
          }
        }
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadSwitchStates();
    // Reads ProUtils.isPro() again so that a purchase made elsewhere, such as on the paywall,
    // updates the labels and tags when the user returns.
    if (isPro != ProUtils.isPro()) {
      isPro = ProUtils.isPro();
      updateProState();
    }
    personalizedAdsLayout.setVisibility(ProUtils.shouldShowAds() ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.settings_share)
  public void onShareClicked() {
    ProUtils.shareApp(this);
  }

  @OnClick(R.id.settings_snooze)
  public void onSnoozeSettingClicked() {
    // Five choices with no 25, so a stored 25 is not found and the dialog preselects 10 at index
    // 1.
    Integer[] possibleValues = new Integer[]{5, 10, 15, 20, 30};
    CharSequence[] values = new CharSequence[possibleValues.length];
    for (int i = 0; i < possibleValues.length; i++) {
      values[i] = getString(R.string.settings_snooze_duration, possibleValues[i]);
    }
    int value = SettingsManager.getSnoozeTime();

    int position = 1;
    for (int i = 0; i < possibleValues.length; i++) {
      if (value == possibleValues[i]) {
        position = i;
        break;
      }
    }

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
    builder.setTitle(R.string.settings_snooze_title);
    builder.setSingleChoiceItems(values, position, (d, which) -> onSnoozeDurationChosen(possibleValues, d, which));
    builder.show();
  }

  @OnClick(R.id.settings_terms)
  public void onTermsClicked() {
    ProUtils.openTerms(this);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_settings;
  }

  @Override
  public int getActionBarHeightRes() {
    return R.dimen.header_height;
  }
}
