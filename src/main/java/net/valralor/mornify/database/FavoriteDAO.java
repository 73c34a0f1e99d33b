/*
 * Declares the favorites table operations Room carries out: a suspending insert, plus blocking
 * update, delete and select calls, the single-row ones matching by id.
 */
package net.valralor.mornify.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface FavoriteDAO {

    /**
     * IGNORE skips, without an error, a favorite whose row breaks a constraint.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insert(Favorite favorite, Continuation<? super Unit> continuation);

    @Update
    void updateFavorite(Favorite favorite);

    @Query("DELETE FROM favorites WHERE id = :id")
    void deleteFavorite(String id);

    @Query("DELETE FROM favorites")
    void deleteAll();

    @Query("SELECT * FROM favorites")
    List<Favorite> getAll();

    @Query("SELECT * FROM favorites WHERE id = :id")
    Favorite getFavoriteItem(String id);
}
