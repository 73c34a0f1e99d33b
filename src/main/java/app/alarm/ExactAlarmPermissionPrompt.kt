package app.alarm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.material.snackbar.Snackbar
import net.valralor.mornify.R
import util.AppEvents

/**
 * Manages the user interaction for requesting the `SCHEDULE_EXACT_ALARM` permission
 * required to schedule exact alarms.
 *
 * This class is responsible for:
 * - Checking if the app has permission to schedule exact alarms.
 * - Displaying an informative Snackbar if the permission is not granted.
 * - Providing a button to directly open the system's exact alarm settings page.
 *
 */
class ExactAlarmPermissionPrompt(
    private val context: Context,
    private val anchorView: View
) {

    fun requestExactAlarmPermission() {
        // Below Android S canScheduleExactAlarms always returns true, so no snackbar is shown
        // there.
        if (!AlarmUtils.canScheduleExactAlarms(context)) {
            showPermissionSnackbar()
        }
    }

    private fun openExactAlarmSettings() {
        AppEvents.exactAlarmSettingsOpened()
        // The package URI opens the settings page for this app rather than the general list.
        val intent = Intent(
            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
            Uri.parse("package:${context.packageName}")
        )
        context.startActivity(intent)
    }

    /**
     * The settings action needs API 31. It is reached only after canScheduleExactAlarms returned
     * false, which happens only on S and above.
     */
    @SuppressLint("NewApi")
    private fun showPermissionSnackbar() {
        // 3000 is a custom duration in milliseconds.
        val snackbar = Snackbar.make(
            anchorView,
            context.getString(R.string.toast_exact_alarm_permission_required),
            3000
        )
        snackbar.setAction(
            snackbar.context.getString(R.string.btn_settings)
        ) {
            openExactAlarmSettings()
        }
        snackbar.h0(
            snackbar.context.getColor(R.color.dark_green)
        )
        snackbar.R()
    }
}
