package net.valralor.mornify.database;

import O5.H_2;

import T5.d_2;

import java.util.List;

/**
 * Operations on Favorite rows. Only insert takes the extra continuation argument.
 */
public interface FavoriteDAO {

    Object insert(Favorite favorite, d_2<? super H_2> continuation);

    void updateFavorite(Favorite favorite);

    void deleteFavorite(String id);

    void deleteAll();

    List<Favorite> getAll();

    Favorite getFavoriteItem(String id);
}
