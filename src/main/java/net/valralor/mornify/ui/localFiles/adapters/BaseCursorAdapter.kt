package net.valralor.mornify.ui.localFiles.adapters

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

/**
 * A list over a cursor: one row per cursor row. Each bind moves the cursor to the row first.
 */
abstract class BaseCursorAdapter<VH : RecyclerView.ViewHolder>(private val dataCursor: Cursor) :
    RecyclerView.Adapter<VH>() {

    abstract fun onBindViewHolder(holder: VH, cursor: Cursor?)

    override fun onBindViewHolder(holder: VH, position: Int) {
        dataCursor.moveToPosition(position)
        onBindViewHolder(holder, dataCursor)
    }

    override fun getItemCount(): Int = dataCursor.count
}
