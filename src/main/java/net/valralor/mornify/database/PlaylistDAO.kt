package net.valralor.mornify.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * The user's playlists. All members suspend, because callers run them on the main dispatcher.
 */
@Dao
interface PlaylistDAO {
    @Insert
    suspend fun insert(playlist: PlaylistDB)

    @Update
    suspend fun updatePlaylist(playlist: PlaylistDB)

    @Query("DELETE FROM playlists WHERE id = :id")
    suspend fun deletePlaylist(id: String)

    @Query("SELECT * FROM playlists WHERE id = :id")
    suspend fun getPlaylist(id: String): PlaylistDB?

    @Query("SELECT * FROM playlists")
    suspend fun getAll(): List<PlaylistDB>
}
