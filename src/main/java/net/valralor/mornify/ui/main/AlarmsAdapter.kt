/*
 * Shows the list held in alarms, one row per alarm. Row taps and switch changes go back to the
 * owner through the two lambdas. Every assignment to alarms redraws the whole list.
 */
package net.valralor.mornify.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.ui.widgets.TimeTextView
import net.valralor.mornify.utils.AlarmStringUtils
import net.valralor.mornify.utils.PicassoSafe

/**
 * The main screen's alarm rows: time, days, name, cover and an on/off switch.
 */
class AlarmsAdapter(
    private val onAlarmClicked: (AlarmV2) -> Unit,
    private val onAlarmSwitched: (AlarmV2, Boolean) -> Unit,
) : RecyclerView.Adapter<AlarmsAdapter.AlarmViewHolder>() {

    var alarms: List<AlarmV2> = emptyList()
        set(value) {
            field = value
            // There is no per-item diffing; all rows are rebound.
            notifyDataSetChanged()
        }

    class AlarmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TimeTextView = view.findViewById(R.id.time)
        val days: TextView = view.findViewById(R.id.days)
        val name: TextView = view.findViewById(R.id.name)
        val cover: ImageView = view.findViewById(R.id.cover)
        val enabled: SwitchCompat = view.findViewById(R.id.alarm_switch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlarmViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.alarm_item, parent, false))

    override fun getItemCount() = alarms.size

    /**
     * Holders are reused, so each bind resets every view and both listeners for the alarm at this
     * position.
     */
    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val alarm = alarms[position]
        alarm.time?.let { holder.time.setTime(it) }
        holder.days.text = AlarmStringUtils.getDaysString(alarm.days)
        holder.name.text = alarm.name
        // The cover is loaded through PicassoSafe with rounded corners.
        PicassoSafe.get().load(alarm.cover).apply(PicassoSafe.getRoundedCornersTransformation()).into(holder.cover)
        // The listener is dropped first, so that showing a recycled row's state is not a toggle.
        holder.enabled.setOnCheckedChangeListener(null)
        holder.enabled.isChecked = alarm.isEnabled
        // Both lambdas capture this row's alarm, so the owner receives the same AlarmV2 instance
        // that is held in alarms.
        holder.enabled.setOnCheckedChangeListener { _, isChecked -> onAlarmSwitched(alarm, isChecked) }
        holder.itemView.setOnClickListener { onAlarmClicked(alarm) }
    }
}
