package net.valralor.mornify.ui.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.pro.ProCapabilitiesHelper
import kotlin.jvm.JvmStatic

object FavoritesManager: CoroutineScope by CoroutineScope(Dispatchers.Main) {
    val list = ArrayList<Favorite>()

    /**
     * Held by a fetch from its clear to its fill, and by each database write, so they run one at
     * a time in the order they were asked for.
     */
    private val mutex = Mutex()

    @JvmStatic
    fun fetch() {
        // Without pro, nothing is loaded from the database.
        if (ProCapabilitiesHelper.isPro()) {
            launch {
                mutex.withLock {
                    // The list is cleared before the IO read suspends, so contains returns false
                    // until the stored rows are added back.
                    list.clear()
                    list.addAll(getFavorites())
                }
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
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    MornifyDatabaseUtils.favoriteDAO.insert(favorite)
                }
            }
        }
    }

    @JvmStatic
    fun removeFavorite(id: String) {
        list.firstOrNull { it.id == id }?.let { list.remove(it) }
        launch {
            mutex.withLock {
                // Once more, for a fetch that read the favorite back before this delete ran
                list.firstOrNull { it.id == id }?.let { list.remove(it) }
                withContext(Dispatchers.IO) {
                    MornifyDatabaseUtils.favoriteDAO.deleteFavorite(id)
                }
            }
        }
    }
}
