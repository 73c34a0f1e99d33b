package net.valralor.mornify.database;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Operations on Favorite rows. Only insert takes the extra continuation argument.
 */
public interface FavoriteDAO {

    Object insert(Favorite favorite, Continuation<? super Unit> continuation);

    void updateFavorite(Favorite favorite);

    void deleteFavorite(String id);

    void deleteAll();

    List<Favorite> getAll();

    Favorite getFavoriteItem(String id);
}
