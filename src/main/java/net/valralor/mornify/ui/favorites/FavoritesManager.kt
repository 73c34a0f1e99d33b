package net.valralor.mornify.ui.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.pro.ProCapabilitiesHelper
import kotlin.jvm.JvmStatic

object FavoritesManager: CoroutineScope by CoroutineScope(Dispatchers.Main) {
    val list = ArrayList<Favorite>()

    @JvmStatic
    fun fetch() {
        // Without pro, nothing is loaded from the database.
        if (ProCapabilitiesHelper.isPro()) {
            launch {
                // The list is cleared before the IO read suspends, so contains returns false until
                // the stored rows are added back.
                list.clear()
                list.addAll(getFavorites())
            }
        }
    }

    @JvmStatic
    fun contains(id: String) = list.any { it.id == id }

    private suspend fun getFavorites() = withContext(Dispatchers.IO) {
        MornifyDatabaseUtils.favoriteDAO.getAll()
    }

    @JvmStatic
    fun insertFavorite(favorite: Favorite) {
        // The list changes immediately, so contains sees the favorite before the IO insert
        // finishes.
        list.add(favorite)
        launch {
            withContext(Dispatchers.IO) {
                MornifyDatabaseUtils.favoriteDAO.insert(favorite)
            }
        }
    }

    @JvmStatic
    fun removeFavorite(id: String) {
        list.firstOrNull { it.id == id }?.let { list.remove(it) }
        launch {
            withContext(Dispatchers.IO) {
                MornifyDatabaseUtils.favoriteDAO.deleteFavorite(id)
            }
        }
    }
}
