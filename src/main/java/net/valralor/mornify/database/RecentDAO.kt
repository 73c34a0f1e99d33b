/*
 * Declares the Room queries for the RecentMusicItem table: reading every row or one by id,
 * inserting, updating, and deleting one row by id or all rows.
 */
package net.valralor.mornify.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Recent picks, newest first.
 */
@Dao
interface RecentDAO {
    @Query("SELECT * FROM RecentMusicItem ORDER BY timestamp DESC")
    fun getAll(): List<RecentMusicItem>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM RecentMusicItem WHERE id = :id")
    fun getRecentItem(id: String): RecentMusicItem?

    @Insert
    fun insert(item: RecentMusicItem)

    @Update
    fun updateRecentItem(item: RecentMusicItem)

    @Query("DELETE FROM RecentMusicItem WHERE id = :id")
    fun deleteRecentItem(id: String)

    @Query("DELETE FROM RecentMusicItem")
    fun deleteAll()
}
