/*
 * Binds a LabsActivity to its layout: both switches are required views stored on the activity, and
 * the close view calls close() through a debouncing click listener. unbind clears the switch
 * fields, detaches the listener, and throws if it has already run.
 */
package net.valralor.mornify.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.DiogoSwitch;

public final class LabsActivity_ViewBinding implements Unbinder {
  private LabsActivity target;

  /**
   * Held here only so that unbind can remove its click listener, which captures the activity.
   */
  private View closeView;

  @UiThread
  public LabsActivity_ViewBinding(final LabsActivity target, View source) {
    this.target = target;

    target.mTTSSwitch = Utils.findRequiredViewAsType(source, R.id.ttsSwitch, "field 'mTTSSwitch'", DiogoSwitch.class);
    target.flipSwitch = Utils.findRequiredViewAsType(source, R.id.flipSwitch, "field 'flipSwitch'", DiogoSwitch.class);
    closeView = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTTSSwitch = null;
    target.flipSwitch = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
