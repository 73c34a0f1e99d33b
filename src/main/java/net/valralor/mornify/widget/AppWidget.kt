/*
 * Fills every placed home-screen widget with the next alarm's time and a readable date for when it
 * rings, or "--:--" and a no-alarms text when there is none, and makes a tap launch the app.
 * updateWidgets looks up the ids of all placed widgets and runs the same onUpdate on a new
 * provider, so other code can refresh them.
 */
package net.valralor.mornify.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.valralor.mornify.R
import net.valralor.mornify.alarm.AlarmUtils
import net.valralor.mornify.utils.DateUtils
import net.valralor.mornify.utils.IntentUtils

/**
 * Home-screen widget showing the next enabled alarm; a tap opens the app.
 */
class AppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The alarm lookup runs in a coroutine on the main dispatcher, so onUpdate returns before
        // the views are built and the widget changes a moment later.
        CoroutineScope(Dispatchers.Main).launch {
            val alarm = AlarmUtils.getNext()
            val next = alarm?.let { AlarmUtils.calcNext(it) }
            val views = RemoteViews(context.packageName, R.layout.app_widget)
            views.setTextViewText(R.id.widget_time, alarm?.displayTime ?: "--:--")
            views.setTextViewText(R.id.widget_when,
                if (next != null) DateUtils.nextAlarmHumanDate(next) else context.getString(R.string.no_alarms_set))
            // If the package has no launch intent, the widget is still updated but a tap does
            // nothing.
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                views.setOnClickPendingIntent(R.id.widget_root,
                    PendingIntent.getActivity(context, 0, it, IntentUtils.getUpdateCurrentFlag()))
            }
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }

    companion object {
        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, AppWidget::class.java))
            // With no widget placed, nothing is looked up or built.
            if (ids.isNotEmpty()) AppWidget().onUpdate(context, manager, ids)
        }
    }
}
