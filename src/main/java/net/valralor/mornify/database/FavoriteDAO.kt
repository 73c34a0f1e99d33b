package net.valralor.mornify.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Operations on Favorite rows. Only insert suspends.
 */
@Dao
interface FavoriteDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(favorite: Favorite)

    @Update
    fun updateFavorite(favorite: Favorite)

    @Query("DELETE FROM favorites WHERE id = :id")
    fun deleteFavorite(id: String)

    @Query("DELETE FROM favorites")
    fun deleteAll()

    @Query("SELECT * FROM favorites")
    fun getAll(): List<Favorite>

    @Query("SELECT * FROM favorites WHERE id = :id")
    fun getFavoriteItem(id: String): Favorite?
}
