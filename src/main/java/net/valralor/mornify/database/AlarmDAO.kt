/*
 * Declares the Room access to the AlarmV2 table: inserts that skip an id already stored, a
 * whole-row update, switching every alarm on or off in one statement, delete and lookup by id, and
 * a read of all rows.
 */
package net.valralor.mornify.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AlarmDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(alarm: AlarmV2)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(alarms: List<AlarmV2>)

    @Update
    fun updateAlarm(alarm: AlarmV2)

    @Query("UPDATE AlarmV2 SET isEnabled = 0")
    fun disableAllAlarms()

    @Query("UPDATE AlarmV2 SET isEnabled = 1")
    fun enableAllAlarms()

    @Query("DELETE FROM AlarmV2 WHERE id = :id")
    fun deleteAlarm(id: String)

    @Query("SELECT * FROM alarmV2 WHERE id = :id")
    fun getAlarm(id: String): AlarmV2?

    @Query("SELECT * FROM alarmV2")
    fun getAll(): List<AlarmV2>
}
