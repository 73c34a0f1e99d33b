/*
 * Base for the cursor adapters: it adds column-name lookups on top of CursorWrapper, and peek maps
 * whatever row the cursor currently sits on.
 */
package net.valralor.mornify.local_files.cursors

import android.database.Cursor
import android.database.CursorWrapper

abstract class MornifyCursorWrapper<T>(cursor: Cursor) : CursorWrapper(cursor) {

    /**
     * Null text comes back as an empty string.
     */
    fun getString(collumnName: String): String = getString(
        getColumnIndex(collumnName)) ?: ""

    fun getLong(collumnName: String): Long = getLong(
        getColumnIndex(collumnName))

    fun getInt(collumnName: String): Int = getInt(
        getColumnIndex(collumnName))

    /**
     * Any stored value other than 1 reads as false.
     */
    fun getBoolean(collumnName: String): Boolean = getInt(collumnName) == 1

    abstract fun peek(): T
}
