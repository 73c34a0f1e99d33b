package net.valralor.mornify.napster

import android.os.Handler
import android.os.Looper
import net.valralor.mornify.SpotifyList
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.napster.models.AlbumsResponse
import net.valralor.mornify.napster.models.ArtistsResponse
import net.valralor.mornify.napster.models.GenreResponse
import net.valralor.mornify.napster.models.NapsterResponse
import net.valralor.mornify.napster.models.PlaylistResponse
import net.valralor.mornify.napster.models.SearchResponse
import net.valralor.mornify.napster.models.TracksResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client of the music catalogue API, at the address of the catalogue setting. List results are
 * delivered on the main thread.
 */
object NapsterService {
    private const val LIMIT = 20

    interface NapsterCallback {
        fun onResults(list: SpotifyList)
        fun onFailure(code: Int)
    }

    interface Api {
        @GET("tracks/top") fun topTracks(@Query("limit") limit: Int): Call<TracksResponse>
        @GET("artists/top") fun topArtists(@Query("limit") limit: Int): Call<ArtistsResponse>
        @GET("albums/top") fun topAlbums(@Query("limit") limit: Int): Call<AlbumsResponse>
        @GET("playlists") fun moods(@Query("limit") limit: Int): Call<PlaylistResponse>
        @GET("genres") fun genres(): Call<GenreResponse>
        @GET("search") fun search(@Query("query") query: String, @Query("type") type: String): Call<SearchResponse>
        @GET("albums/{id}/tracks") fun albumTracks(@Path("id") id: String): Call<TracksResponse>
        @GET("artists/{id}/tracks/top") fun artistTracks(@Path("id") id: String): Call<TracksResponse>
        @GET("genres/{id}/tracks/top") fun genreTracks(@Path("id") id: String): Call<TracksResponse>
        @GET("playlists/{id}/tracks") fun playlistTracks(@Path("id") id: String): Call<TracksResponse>
    }

    private var address: String? = null
    private var api: Api? = null

    /** Rebuilt whenever the address setting changes. */
    @Synchronized
    private fun api(): Api {
        val current = SettingsManager.getCatalogueAddress()
        if (api == null || current != address) {
            val main = Handler(Looper.getMainLooper())
            api = Retrofit.Builder()
                .baseUrl(current)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { main.post(it) }
                .build()
                .create(Api::class.java)
            address = current
        }
        return api!!
    }

    /** onFailure gets the HTTP status, or 0 when no answer came. */
    private fun <T : NapsterResponse> Call<T>.deliver(callback: NapsterCallback) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onResults(body)
                else callback.onFailure(response.code())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(0)
            }
        })
    }

    fun getTopTracks(callback: NapsterCallback) = api().topTracks(LIMIT).deliver(callback)
    fun getTopArtists(callback: NapsterCallback) = api().topArtists(LIMIT).deliver(callback)
    fun getTopAlbuns(callback: NapsterCallback) = api().topAlbums(LIMIT).deliver(callback)
    fun getMoods(callback: NapsterCallback) = api().moods(LIMIT).deliver(callback)
    fun getGenerd(callback: NapsterCallback) = api().genres().deliver(callback)

    fun loadAlbum(id: String, callback: NapsterCallback) = api().albumTracks(id).deliver(callback)
    fun loadArtist(id: String, callback: NapsterCallback) = api().artistTracks(id).deliver(callback)
    fun loadGenre(id: String, callback: NapsterCallback) = api().genreTracks(id).deliver(callback)
    fun loadMood(id: String, callback: NapsterCallback) = api().playlistTracks(id).deliver(callback)

    /** Blocking: call it off the main thread. */
    fun search(query: String): Response<SearchResponse> = api().search(query, "track,artist,playlist").execute()
}
