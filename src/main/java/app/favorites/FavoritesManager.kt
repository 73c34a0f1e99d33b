package app.favorites

import pro.ProUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.database.MornifyDatabaseUtils
import kotlin.coroutines.CoroutineContext

/**
 * Singleton responsible for managing the list of in-memory Favorite items
 * and keeping them synchronized with the database.
 *
 * Provides methods for:
 * - Checking favorite existence
 * - Fetching favorites from the database (Pro-only)
 * - Adding and removing favorites via coroutines
 */
object FavoritesManager : CoroutineScope {
    /**
     * Work starts on the main thread, so the list is only changed there; this scope is never
     * cancelled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The in-memory list of loaded Favorite items.
     */
    val favorites = ArrayList<Favorite>()

    /**
     * Held by a load from its clear to its fill, and by each database write, so they run one at a
     * time in the order they were asked for.
     */
    private val mutex = Mutex()

    /**
     * Returns `true` if the given [id] exists in the in-memory
     * favorites list, otherwise `false`.
     */
    @JvmStatic
    fun containsFavorite(id: String): Boolean {
        return favorites.any { it.id == id }
    }

    /**
     * Loads the favorites from database into memory.
     */
    @JvmStatic
    fun fetchFavorites() {
        // For non-Pro users nothing is loaded, and the list only holds items added in this
        // session.
        if (!ProUtils.isPro()) {
            return
        }

        scope.launch {
            mutex.withLock {
                // The list is cleared before the query suspends, so it reads as empty until the
                // load finishes.
                favorites.clear()
                favorites.addAll(queryFavorites())
            }
        }
    }

    /**
     * Fetches the list of all Favorite items directly from the database
     * on a background thread.
     */
    private suspend fun queryFavorites(): List<Favorite> {
        // The query runs on IO and resumes on Main before the list is filled.
        return withContext(Dispatchers.IO) {
            MornifyDatabaseUtils.favoriteDAO.getAll()
        }
    }

    /**
     * Adds a new [Favorite] entry to both the in-memory list and the database.
     */
    @JvmStatic
    fun addFavorite(favorite: Favorite) {
        // Memory is updated before the database write, so callers see the new item at once.
        favorites.add(favorite)

        scope.launch {
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    MornifyDatabaseUtils.favoriteDAO.insert(favorite)
                }
            }
        }
    }

    /**
     * Removes the favorite with the matching [id] from both
     * the in-memory list and the database.
     */
    @JvmStatic
    fun removeFavorite(id: String) {
        // Only the first entry with this id is removed; any duplicates stay in memory.
        val target = favorites.firstOrNull { it.id == id }
        if (target != null) {
            favorites.remove(target)
        }

        // The database delete runs even when the id was not in memory.
        scope.launch {
            mutex.withLock {
                // Once more, for a load that read the favorite back before this delete ran
                favorites.firstOrNull { it.id == id }?.let { favorites.remove(it) }
                withContext(Dispatchers.IO) {
                    MornifyDatabaseUtils.favoriteDAO.deleteFavorite(id)
                }
            }
        }
    }
}
