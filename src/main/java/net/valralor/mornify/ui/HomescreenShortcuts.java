/*
 * Publishes one dynamic launcher shortcut that opens MainActivity with the create_alarm extra set
 * to true. It does nothing below Android 7.1 or when no ShortcutManager is available.
 */
package net.valralor.mornify.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Arrays;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.main.MainActivity;

public class HomescreenShortcuts {
  public static final String CREATE_SHORTCUT = "create_alarm";

  public static void fill(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
      return;
    }

    ShortcutManager manager = context.getSystemService(ShortcutManager.class);
    if (manager == null) {
      return;
    }

    String title = context.getString(R.string.create_new_alarm);
    // ShortcutInfo rejects an intent without an action, hence ACTION_VIEW with no data.
    Intent intent = new Intent(Intent.ACTION_VIEW,null,context, MainActivity.class);
    intent.putExtra(CREATE_SHORTCUT, true);

    ShortcutInfo createAlarm = new ShortcutInfo.Builder(context, CREATE_SHORTCUT)
        .setShortLabel(title)
        .setLongLabel(title)
        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_clock_enable))
        .setIntent(intent)
        .build();

    // setDynamicShortcuts replaces the whole dynamic list, so repeated calls leave exactly this
    // one shortcut.
    manager.setDynamicShortcuts(Arrays.asList(createAlarm));
  }
}
