/*
 * Converts column types that Room cannot store directly into strings and back, with one
 * TypeConverter pair per type. Times use the LocalTime string form and enums use their constant
 * names, while Days, Volume and item lists are stored as Gson JSON. The reading methods differ on
 * bad input: Volume and the track list fall back to a default or an empty value, but time, type,
 * Days and non-null source parsing let the parse exception propagate.
 */
package net.valralor.mornify.database

import androidx.room.TypeConverter
import net.valralor.mornify.SpotifyItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.logger.MornifyLogger
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.data.Source
import net.valralor.mornify.data.Volume
import org.joda.time.LocalTime

class RoomTypeConverters {

    @TypeConverter
    fun timeToString(time: LocalTime?): String? {
        return time?.toString()
    }

    @TypeConverter
    fun stringToTime(value: String?): LocalTime? {
        return value?.let { LocalTime.parse(it) }
    }

    @TypeConverter
    fun stringToDays(value: String): AlarmV2.Days{
        return Gson().fromJson(value, AlarmV2.Days::class.java)
    }

    @TypeConverter
    fun daysToString(days: AlarmV2.Days?): String {
        return Gson().toJson(days)
    }

    @TypeConverter
    fun typeToString(type: ItemType): String{
        return type.toString()
    }

    @TypeConverter
    fun stringToType(s: String?): ItemType?{
        return if (s != null) ItemType.valueOf(s) else null
    }

    @TypeConverter
    fun volumeToString(volume: Volume): String{
        return Gson().toJson(volume)
    }

    @TypeConverter
    fun stringToVolume(s: String?): Volume{
        if (s == null){
            return Volume()
        }
        try {
            return Gson().fromJson(s, Volume::class.java)
        }catch (e: Exception){
            return Volume()
        }

    }

    @TypeConverter
    fun sourceToString(source: Source): String{
        return source.name
    }

    @TypeConverter
    fun stringToSource(s: String?): Source{
        // A null column reads as NAPSTER, matching the fallback in RecentMusicItem, but a name
        // that is not a Source constant still throws from valueOf.
        return if (s != null) Source.valueOf(s) else Source.NAPSTER
    }

    @TypeConverter
    fun trackListToString(list: List<SpotifyItem>): String{
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToTrackList(s: String?): List<Track>{
        if (s == null){
            return mutableListOf()
        }
        // The TypeToken keeps the generic element type, so Gson builds Track objects rather than
        // untyped maps.
        val type = object : TypeToken<ArrayList<Track>>() {}.type
        return try {
            // Gson returns null for empty input, and the !! turns that into an exception; the
            // catch logs it and returns an empty list, just as it does for malformed JSON.
            Gson().fromJson<List<Track>>(s, type)!!
        } catch (e: Exception){
            MornifyLogger.e("RoolTypeConverters", "Something wrong converting string to track list", e)
            mutableListOf<Track>()
        }

    }
}
