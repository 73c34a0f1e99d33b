package app.alarm

import android.app.AlarmManager
import android.content.Context
import helpers.AlarmTeardownHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import util.SdkUtils
import util.TimeUtils

object AlarmUtils {
    /**
     * Determines the next trigger time for the given [alarm].
     *
     *
     * Considerations:
     * - If the alarm repeats on given days, returns the next of those days at the set time.
     * - Otherwise it triggers today at the set time, or the next day if that time has passed.
     *
     * @param alarm The alarm to check.
     * @return The next trigger time, or `null` if none was found.
     */
    @JvmStatic
    fun nextTriggerTime(alarm: AlarmV2): LocalDateTime? {
        // Starts from today at the alarm's hour and minute. checkNotNull throws if alarm.time is
        // null.
        var nextAlarm = LocalDateTime.now()
        nextAlarm = nextAlarm.withHourOfDay(checkNotNull(alarm.time).hourOfDay)
        nextAlarm = nextAlarm.withMinuteOfHour(checkNotNull(alarm.time).minuteOfHour)
        nextAlarm = nextAlarm.withSecondOfMinute(0)

        nextAlarm = adjustToAlarmDays(nextAlarm, alarm)

        // Move a time that falls into a daylight saving gap out of it
        if (DateTimeZone.getDefault().isLocalDateTimeGap(nextAlarm) && nextAlarm != null) {
            // For example, 02:30 on a night when clocks jump from 02:00 to 03:00 becomes 03:30.
            // Leaving it in the gap would make toDateTime throw in findNextEnabledAlarm.
            nextAlarm = nextAlarm.plusHours(1)
        }

        return nextAlarm
    }

    /**
     * Expects days.list in ascending Joda day order, 1 for Monday to 7 for Sunday, since the first
     * later day wins. Example: list [1,3] on Thursday (4) matches nothing, so it moves 7-4+1 = 4
     * days to Monday and runs again.
     */
    private fun adjustToAlarmDays(time: LocalDateTime, alarm: AlarmV2): LocalDateTime? {
        return when {
            alarm.days.hasDaysEnabled() -> {
                for (i in alarm.days.list.indices) {
                    when {
                        // The same weekday counts only if its time has not yet passed.
                        time.dayOfWeek == alarm.days.list[i] && !TimeUtils.isPast(
                            time
                        ) -> {
                            return time
                        }

                        time.dayOfWeek < alarm.days.list[i] -> {
                            // withDayOfWeek stays within the current week.
                            return time.withDayOfWeek(alarm.days.list[i])
                        }

                        alarm.days.list.size - 1 == i -> {
                            val nextTime =
                                time.plusDays(
                                    7 - time.dayOfWeek //Finish this week
                                            + alarm.days.list[0] // Days until next week
                                )
                            return adjustToAlarmDays(nextTime, alarm)
                        }
                    }
                }
                // Reached only for an empty list, since the last index always returns.
                null
            }

            // A non-repeating alarm whose time has passed moves to tomorrow.
            TimeUtils.isPast(time) -> {
                time.plusDays(1)
            }

            else -> {
                time
            }
        }
    }

    fun scheduleAlarm(alarm: AlarmV2) {
        AlarmControllerFacade.getInstance(alarm).start()
        AlarmTeardownHelper.onAlarmScheduled(alarm)
    }

    @JvmStatic
    fun canScheduleExactAlarms(context: Context): Boolean {
        // Below S there is no exact-alarm permission to check.
        return if (SdkUtils.isAtLeastS()) {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            true
        }
    }

    /**
     * Retrieves the next alarm from a given list of [alarms].
     *
     *
     * Iterates the provided list to find the enabled alarm with the earliest trigger time.
     *
     * @param alarms List of alarms to evaluate.
     * @return The [AlarmV2] with the earliest trigger time, or `null` if all alarms are disabled.
     */
    private fun findNextEnabledAlarm(alarms: List<AlarmV2>): AlarmV2? {
        var nextAlarm: AlarmV2? = null
        // The 0 is never compared, because the first candidate is taken while nextAlarm is null.
        // The strict < keeps the earlier alarm on ties.
        var nextDateTimeMillis: Long = 0
        for (alarm in alarms) {
            if (alarm.isEnabled) {
                val nextAlarmTime = nextTriggerTime(alarm)
                if (nextAlarmTime != null &&
                    (nextAlarm == null || nextAlarmTime.toDateTime().millis < nextDateTimeMillis)
                ) {
                    nextDateTimeMillis = nextAlarmTime.toDateTime().millis
                    nextAlarm = alarm
                }
            }
        }
        return nextAlarm
    }

    /**
     * Asynchronously loads the alarms from the database and retrieves the next active one.
     *
     * @return The next [AlarmV2] to trigger, or `null` if no alarms are enabled.
     */
    suspend fun getNextAlarm(): AlarmV2? {
        // await suspends the caller until the search finishes.
        return CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) {
            findNextEnabledAlarm(MornifyDatabaseUtils.getAlarms())
        }.await()
    }

    suspend fun getNextAlarmFromList(alarms: List<AlarmV2>): AlarmV2? {
        return CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) {
            findNextEnabledAlarm(alarms)
        }.await()
    }
}
