/*
 * Binds a DrawerController to views under a root view: the constructor assigns the drawer's view
 * fields and attaches one click handler per menu entry, each forwarding to a method on the
 * controller. The six clickable views are held only in this class, so unbind can detach their
 * listeners after the controller's fields are nulled. Views found with plain findViewById (drawer
 * content, main view, pro badge and pro banner) are optional and end up null when missing, whereas
 * the other lookups throw during binding. unbind is allowed once; a second call throws
 * IllegalStateException.
 */
package net.valralor.mornify.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;

public final class DrawerController_ViewBinding implements Unbinder {
  private DrawerController target;

  private View disableAllAlarmsView;

  private View settingsView;

  private View customerSupportView;

  private View rateUsView;

  private View shareView;

  private View mornifyView;

  @UiThread
  public DrawerController_ViewBinding(final DrawerController target, View source) {
    this.target = target;

    // Required lookup: a missing view, or one that is not a DrawerLayout, fails at once with a
    // message naming mDrawerLayout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerContent = source.findViewById(R.id.drawerContainer);
    target.mMainView = source.findViewById(R.id.mainContainer);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.proBadge = source.findViewById(R.id.proBadge);
    target.disclaimerTextView = Utils.findRequiredViewAsType(source, R.id.disclaimerTextView, "field 'disclaimerTextView'", TextView.class);
    target.swithAllAlarms = Utils.findRequiredViewAsType(source, R.id.switchAllAlarmsText, "field 'swithAllAlarms'", TextView.class);
    target.swithAllAlarmsIcon = Utils.findRequiredViewAsType(source, R.id.switchAllAlarmsIcon, "field 'swithAllAlarmsIcon'", ImageView.class);
    target.proBannerView = source.findViewById(R.id.proBannerView);
    // The switch-all-alarms row itself is not stored on the controller, which keeps only its text
    // and icon; this binding holds the row just to attach and later remove the click handler.
    disableAllAlarmsView = Utils.findRequiredView(source, R.id.switchAllAlarms, "method 'onDisableAllAlarmsClicked'");
    // Each handler extends DebouncingOnClickListener, which ignores clicks until its reset posted
    // to the main thread has run, so rapid taps on one or several drawer entries reach the
    // controller only once.
    disableAllAlarmsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisableAllAlarmsClicked();
      }
    });
    settingsView = Utils.findRequiredView(source, R.id.settings, "method 'onSettingsClicked'");
    settingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClicked();
      }
    });
    customerSupportView = Utils.findRequiredView(source, R.id.customerSupport, "method 'onCustomerSupportClicked'");
    customerSupportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerSupportClicked();
      }
    });
    rateUsView = Utils.findRequiredView(source, R.id.rate, "method 'onRateUsClicked'");
    rateUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateUsClicked();
      }
    });
    shareView = Utils.findRequiredView(source, R.id.share, "method 'onShareClicked'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    mornifyView = Utils.findRequiredView(source, R.id.mornifyLogo, "method 'onMornifyClicked'");
    mornifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMornifyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mDrawerContent = null;
    target.mMainView = null;
    target.mVersion = null;
    target.proBadge = null;
    target.disclaimerTextView = null;
    target.swithAllAlarms = null;
    target.swithAllAlarmsIcon = null;
    target.proBannerView = null;

    // Detaching the listeners drops the anonymous handlers, which capture the controller, so these
    // views no longer keep it reachable.
    disableAllAlarmsView.setOnClickListener(null);
    disableAllAlarmsView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    customerSupportView.setOnClickListener(null);
    customerSupportView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    mornifyView.setOnClickListener(null);
    mornifyView = null;
  }
}
