package net.valralor.mornify.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.valralor.mornify.R;
import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.pro.ProUtils;
import net.valralor.mornify.ui.base.BaseActivity;
import net.valralor.mornify.ui.widgets.DiogoSwitch;

/**
 * Experimental options: read the time aloud and flip to snooze. Both are Pro, stored like the
 * settings ones; a user without Pro gets the paywall and the stored value stays.
 */
public class LabsActivity extends BaseActivity {

  @BindView(R.id.ttsSwitch)
  DiogoSwitch mTTSSwitch;

  @BindView(R.id.flipSwitch)
  DiogoSwitch flipSwitch;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    mTTSSwitch.setOnCheckedChangeListener(checked -> {
      if (ProUtils.isPro()) {
        SettingsManager.setTTS(checked);
      } else {
        ProUtils.openPaywall(this, "labs_tts");
      }
    });
    flipSwitch.setOnCheckedChangeListener(checked -> {
      if (ProUtils.isPro()) {
        SettingsManager.setFlip(checked);
      } else {
        ProUtils.openPaywall(this, "labs_flip");
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    mTTSSwitch.setChecked(SettingsManager.isTTSenabled());
    flipSwitch.setChecked(SettingsManager.isFlipEnabled());
  }

  @OnClick(R.id.close)
  void close() {
    finish();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_labs;
  }
}
