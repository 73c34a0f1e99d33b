/*
 * Models one stored alarm as a Room entity that is also Serializable, holding its schedule, sound
 * options and the tracks it may play. When the alarm needs music, getOneMusic first drops
 * unplayable tracks through getValidMusics. It then picks one track by shuffle, by the SONG type
 * or by a wrapped play count. The covers, isOneTimeAlarm and displayTime properties derive display
 * values from the same fields, with Days turning seven weekday flags into the numbers 1 to 7.
 * Equality and hashing are hand-written over a chosen subset of fields, and Days keeps its own
 * matching pair.
 */
package net.valralor.mornify.database

import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.Source
import net.valralor.mornify.data.Volume
import net.valralor.mornify.logger.MornifyLogger
import net.valralor.mornify.SpotifyItem
import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import android.text.format.DateFormat
import net.valralor.mornify.utils.UriUtils
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.napster.models.Track
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import java.io.Serializable
import java.util.UUID

/**
 * A new alarm gets a random UUID id, and its text-to-speech and flip-to-snooze defaults are read
 * from SettingsManager at the moment it is constructed.
 */
@Entity
data class AlarmV2(
        @PrimaryKey val id: String = UUID.randomUUID().toString(),
        var name: String? = null,
        var isVibrate: Boolean = false,
        var isEnabled: Boolean = false,
        var isShuffle: Boolean = false,
        var isSnooze: Boolean = true,
        var isFadeIn: Boolean = false,
        var readTimeAloud: Boolean = SettingsManager.isTTSenabled(),
        var flipToSnooze: Boolean = SettingsManager.isFlipEnabled(),
        var volume: Volume = Volume(),
        var time: LocalTime? = null,
        var cover: String? = null,
        var musicName: String? = null,
        var musicArtist: String? = null,
        var selectedId: String? = null,
        var musics: List<Track> = ArrayList(),
        var type: ItemType = ItemType.NONE,
        var days: Days = Days(),
        var spotifyUri: String? = null,
        var spotifyDevice: String? = null,
) : Serializable {

    /**
     * Picks the track to play for a given count; a null result means no track passed the filter,
     * and that case is also logged.
     */
    fun getOneMusic(count: Int): SpotifyItem? {
        //Filter out local music if File not exist
        val filteredMusics: List<Track> = getValidMusics()

        if (filteredMusics.isNotEmpty()) {
            var tempIndex = count
            return when {
                // With shuffle on, the last element of a freshly shuffled copy gives a random
                // track, and count is ignored.
                this.isShuffle -> {
                    filteredMusics.shuffled().last()
                }
                // A SONG alarm always plays its last valid track.
                this.type === ItemType.SONG -> {
                    filteredMusics.last()
                }
                // Larger counts wrap round by repeatedly subtracting the list size, so count 7
                // over 3 tracks goes 7, 4, 1 and plays index 1.
                tempIndex > filteredMusics.size - 1 -> {
                    while ((tempIndex > filteredMusics.size - 1)) {
                        tempIndex -= filteredMusics.size
                    }
                    filteredMusics[tempIndex]
                }
                else -> {
                    filteredMusics[tempIndex]
                }
            }
        } else {
            MornifyLogger.i("AlarmV2", "Musics after filter is empty (before: ${musics.size})")
            return null
        }
    }

    /**
     * A playlist alarm gives up to four picture URIs, keeping only local pictures whose URI exists
     * on the device and Napster pictures that are non-empty. Other types give the single cover, or
     * an empty list when cover is null.
     */
    val covers: List<String>
        get() {
            return if (this.type === ItemType.PLAYLIST) {
                val distinctCovers: List<Track> = musics.filter {
                    (it.source == Source.LOCAL && UriUtils.uriExists(
                            WWSAplication.getContext(), Uri.parse(it.smallPicture))) ||
                            (it.source == Source.NAPSTER && it.smallPicture.isNotEmpty())
                }
                distinctCovers.map { it.smallPicture }.take(4)
            } else {
                cover?.let { listOf(it) }
                    ?: emptyList()
            }
        }

    /**
     * An alarm with no weekday chosen counts as one-time.
     */
    val isOneTimeAlarm: Boolean
        get() = !days.hasDaysEnabled()

    val displayTime: String
        get() {
            // Follows the device's 12/24-hour setting, so 14:05 shows as "14:05" or "02:05".
            val pattern = if (DateFormat.is24HourFormat(WWSAplication.getContext())) {
                "HH:mm"
            } else "hh:mm"
            val formatter = DateTimeFormat.forPattern(pattern)
            return formatter.print(time)
        }

    enum class ItemType {
        NONE,
        SONG,
        ALBUM,
        ARTIST,
        PLAYLIST,
        MOOD,
        GENRE,
    }

    /**
     * Weekday repeat flags, all off by default, which leaves the alarm one-time.
     */
    class Days(
            var monday: Boolean = false,
            var tuesday: Boolean = false,
            var wednesday: Boolean = false,
            var thursday: Boolean = false,
            var friday: Boolean = false,
            var saturday: Boolean = false,
            var sunday: Boolean = false
    ) : Serializable {

        /**
         * Get Only Enabled Days
         *
         * @return list of days enabled, numbered 1 (Monday) to 7 (Sunday)
         */
        val list: List<Int>
            get() {
                val repeat = arrayListOf<Int>()

                if (monday)
                    repeat.add(1)

                if (tuesday)
                    repeat.add(2)

                if (wednesday)
                    repeat.add(3)

                if (thursday)
                    repeat.add(4)

                if (friday)
                    repeat.add(5)

                if (saturday)
                    repeat.add(6)

                if (sunday)
                    repeat.add(7)

                return repeat
            }

        /**
         * True when at least one of the seven flags is set.
         */
        fun hasDaysEnabled(): Boolean {
            return monday || tuesday || wednesday
                    || thursday || friday || saturday || sunday
        }

        /**
         * Two Days are equal when all seven flags match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Days

            if (monday != other.monday) return false
            if (tuesday != other.tuesday) return false
            if (wednesday != other.wednesday) return false
            if (thursday != other.thursday) return false
            if (friday != other.friday) return false
            if (saturday != other.saturday) return false
            if (sunday != other.sunday) return false

            return true
        }

        /**
         * Hashes the list of enabled day numbers, which is fixed by the seven flags, so Days that
         * equals treats as equal always hash alike.
         */
        override fun hashCode(): Int = list.hashCode()
    }

    /**
     * Keeps only tracks with a non-empty preview URL that either come from Napster or have a
     * musicUrl that exists, in their original order. The result is a fresh list, so musics itself
     * is left unchanged.
     */
    private fun getValidMusics(): MutableList<Track> {
        val filteredMusics: MutableList<Track> = mutableListOf()
        musics.forEach {
            if (it.previewURL.isNullOrEmpty().not()) {
                if (it.source == Source.NAPSTER || UriUtils.uriExists(it.musicUrl)) {
                    filteredMusics.add(it)
                }
            }
        }
        return filteredMusics
    }

    /**
     * Volume, readTimeAloud, flipToSnooze, selectedId and the Spotify fields play no part in
     * equality, nor in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlarmV2

        if (id != other.id) return false
        if (name != other.name) return false
        if (isVibrate != other.isVibrate) return false
        if (isEnabled != other.isEnabled) return false
        if (isShuffle != other.isShuffle) return false
        if (isSnooze != other.isSnooze) return false
        if (isFadeIn != other.isFadeIn) return false
        if (time != other.time) return false
        if (cover != other.cover) return false
        if (musicName != other.musicName) return false
        if (musicArtist != other.musicArtist) return false
        if (musics != other.musics) return false
        if (type != other.type) return false
        if (days != other.days) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal alarms hash alike; musics and days
     * feed in through their own hashCode.
     */
    override fun hashCode(): Int = listOf(id, name, isVibrate, isEnabled, isShuffle, isSnooze, isFadeIn,
            time, cover, musicName, musicArtist, musics, type, days).hashCode()

}
