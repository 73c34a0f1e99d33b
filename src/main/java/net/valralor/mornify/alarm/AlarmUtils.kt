/*
 * Works out when alarms fire next and starts an alarm that is firing. getNext loads all alarms on
 * the IO dispatcher and keeps the enabled one whose calcNext time is earliest. calcNext sets
 * today's date to the alarm's hour and minute, then moves it forward by weekday.
 * checkForPermission asks AlarmManager about exact alarms only on Android S and later and returns
 * true below that.
 */
package net.valralor.mornify.alarm

import android.app.AlarmManager
import android.content.Context
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.notification.AlarmNotification
import net.valralor.mornify.utils.DateUtils
import net.valralor.mornify.utils.SdkUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

object AlarmUtils {

    fun fireAlarm(alarm: AlarmV2) {
        AlarmControllerFacade.getInstance(alarm).play()
        AlarmNotification.show(alarm)
    }

    suspend fun getNext(): AlarmV2? {
        return CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) {
            var alarm: AlarmV2? = null
            var datetime = 0L
            for (alarmV2 in MornifyDatabaseUtils.getAlarms()) {
                //check if alarm is enabled
                if (!alarmV2.isEnabled) {
                    continue
                }
                val calendar = calcNext(alarmV2)
                if (calendar == null) {
                    continue
                }

                //if next alarm is not scheduled
                if (alarm == null) {
                    alarm = alarmV2
                    datetime = calendar.toDateTime().millis
                    continue
                }

                //if current alarm time is before the stored
                if (calendar.toDateTime().millis < datetime) {
                    alarm = alarmV2
                    datetime = calendar.toDateTime().millis
                }
            }

            //return next alarm
            return@async alarm
        }.await()
    }

    /**
     * Compute the next alarm datetime according to given alarm.
     *
     * @param alarm The alarm whose next trigger time is computed.
     */
    @JvmStatic
    fun calcNext(alarm: AlarmV2): LocalDateTime? {
        // Requires alarm.time to be non-null; seconds are zeroed but milliseconds stay from the
        // current clock.
        val now = LocalDateTime.now()
                .withHourOfDay(alarm.time!!.hourOfDay)
                .withMinuteOfHour(alarm.time!!.minuteOfHour)
                .withSecondOfMinute(0)
        var nextAlarm = calcNext(now, alarm)
        // A time inside a spring-forward gap does not exist locally, so it moves one hour later,
        // e.g. 02:30 on that night becomes 03:30.
        if (DateTimeZone.getDefault().isLocalDateTimeGap(nextAlarm)) {
            nextAlarm = nextAlarm?.plusHours(1)
        }
        return nextAlarm
    }

    private fun calcNext(dateTime: LocalDateTime, alarm: AlarmV2): LocalDateTime? {
        // With no weekdays selected, the next time is today if not yet passed, otherwise tomorrow.
        if (!alarm.days.hasDaysEnabled()) {
            return if (DateUtils.isAlreadyPassed(dateTime)) {
                dateTime.plusDays(1)
            } else {
                dateTime
            }
        }

        //calc next day
        for (i in alarm.days.list.indices) {
            if (dateTime.dayOfWeek == alarm.days.list[i]
                            && !DateUtils.isAlreadyPassed(dateTime)) {
                return dateTime
            }

            if (dateTime.dayOfWeek < alarm.days.list[i]) {
                return dateTime.withDayOfWeek(alarm.days.list[i])
            }

            if (alarm.days.list.size - 1 == i) {
                // Past the last selected day, jump to the first selected weekday of next week and
                // check again. E.g. Friday (5) with list [1, 3] adds 7 - 5 + 1 = 3 days, landing
                // on Monday, where the time has not passed.
                val firstDay = dateTime.plusDays(7 - dateTime.dayOfWeek + alarm.days.list[0])
                return calcNext(firstDay, alarm)
            }
        }
        return null
    }

    @JvmStatic
    fun checkForPermission(context: Context): Boolean {
        var permission = true
        if (SdkUtils.hasS()) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // canScheduleExactAlarms exists only from Android S on, hence the version check above.
            permission = alarmManager.canScheduleExactAlarms()
        }
        return permission
    }
}
