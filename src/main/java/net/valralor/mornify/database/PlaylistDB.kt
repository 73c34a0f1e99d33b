/*
 * User playlist row that stores its track list in one column and presents it as a SpotifyItem of
 * type PLAYLIST. Picture properties derive from the tracks, while properties without a playlist
 * meaning return null or fixed values.
 */
package net.valralor.mornify.database

import android.net.Uri
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import net.valralor.mornify.data.Source
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.utils.UriUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.UUID
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.napster.models.Track

@Entity(tableName = "playlists")
data class PlaylistDB(
    @NonNull @PrimaryKey val id: String = UUID.randomUUID().toString(),
    @NonNull @ColumnInfo(name = "name_") val name_: String,
    @NonNull var musics: List<Track> = ArrayList(),
) : SpotifyItem, Serializable {

    override val name: String
        get() = name_

    override val description: String?
        get() = null

    override val itemId: String
        get() = id

    val uri: String?
        @Ignore
        get() = null

    override val itemType: AlarmV2.ItemType
        get() = AlarmV2.ItemType.PLAYLIST

    override val covers: List<String>
        get() {
            // Recomputed on each access. sortedBy on a Boolean puts false first and keeps order
            // within groups: [local A, Napster B, local C] becomes [B, A, C]; then unusable
            // pictures are dropped and at most four are kept.
            return musics
                .sortedBy { it.source == Source.LOCAL } // Non-local tracks first
                .filter { track ->
                    when {
                        track.source == Source.LOCAL -> {
                            // Check if the image exists before selecting
                            UriUtils.uriExists(WWSAplication.getContext(), Uri.parse(track.smallPicture))
                        }
                        track.source == Source.NAPSTER -> {
                            // Keep Napster tracks that have a picture
                            track.smallPicture.isNotEmpty()
                        }
                        else -> false // Other sources are skipped
                    }
                }
                .map { it.smallPicture }
                .take(4)
        }

    /**
     * Taken from the first track without the covers filtering; a playlist with no tracks gets the
     * fallback value.
     */
    override val smallPicture: String
        get() = musics.firstOrNull()?.smallPicture ?: ""

    override val largePicture: String
        get() = smallPicture

    override val artist: String?
        get() = null

    override val source: Source
        get() = Source.DONT_GIVE_A_FUCK

    override val musicUrl: String?
        get() = null
}
