/*
 * Loads one alarm in a coroutine, hands it to an AlarmDetailsViewModel and binds its fields to the
 * screen. Edits go straight into the alarm object, except the options the volume and more-options
 * sheets also change, which go through the view model. The picker screens call back through
 * SpotifyPickerCallback, and itemPicked copies the chosen music into the alarm and pops every
 * picker screen. Saving copies the view-model values into the alarm, stores it, schedules it and
 * closes the screen, while deleting removes it and cancels its schedule. The alarm field must be
 * set before the view model is first requested, because the factory reads it.
 */
package net.valralor.mornify.ui.details

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.alarm.AlarmScheduler
import net.valralor.mornify.alarm.AlarmUtils
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.database.RecentMusicItem
import net.valralor.mornify.databinding.ActivityAlarmDetailsBinding
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.offline.OfflineHelper
import net.valralor.mornify.ui.base.OnBackListener
import net.valralor.mornify.ui.details.search.NapsterSearchFragment
import net.valralor.mornify.ui.favorites.FavoritesFragment
import net.valralor.mornify.ui.ftue.FTUELocalSongsActivity
import net.valralor.mornify.ui.localFiles.LocalFilesFragment
import net.valralor.mornify.ui.playlists.PlaylistsFragment
import net.valralor.mornify.ui.widgets.MornifySnackBar
import net.valralor.mornify.ui.details.viewmodels.AlarmDetailsViewModel
import net.valralor.mornify.ui.widgets.ToogleButton
import net.valralor.mornify.utils.DateUtils
import org.joda.time.LocalTime

/**
 * Creates or edits one alarm: the alarm with the id in the "alarm" extra, or a new one when there
 * is none. Hosts the volume and more-options sheets in pref_frame and the music picker in
 * spotify_picker_frag; back closes those before the screen.
 */
class AlarmDetailsActivity : AppCompatActivity(), SpotifyPickerFragment.SpotifyPickerCallback {

    private lateinit var binding: ActivityAlarmDetailsBinding
    /**
     * The alarm being edited. It is set inside the onCreate coroutine, so the listeners that bind
     * attaches only run once it is loaded.
     */
    private lateinit var alarm: AlarmV2
    private lateinit var viewModel: AlarmDetailsViewModel

    /**
     * A getter, so the list is rebuilt from the binding on every read. It is in Monday-to-Sunday
     * order, and index i stands for day i + 1 in alarm.days.list and for the i-th argument of
     * AlarmV2.Days.
     */
    private val dayViews
        get() = with(binding) { listOf(dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday, daySunday) }

    /**
     * The sheets take the view model through activityViewModels(); it is built here from the
     * loaded alarm, before any sheet can attach.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because this factory builds an AlarmDetailsViewModel whatever
        // class is asked for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AlarmDetailsViewModel(alarm) as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The picker frame is visible only while a fragment sits in spotify_picker_frag, so every
        // push or pop re-checks it. Popping PICKER in itemPicked therefore hides the frame.
        supportFragmentManager.addOnBackStackChangedListener {
            binding.spotifyPicker.visibility =
                if (supportFragmentManager.findFragmentById(R.id.spotify_picker_frag) != null) View.VISIBLE else View.GONE
        }
        lifecycleScope.launch {
            // With no extra, or when getAlarm gives null, a new alarm starts at the current minute
            // with seconds and milliseconds zeroed, e.g. 07:42:31.250 becomes 07:42.
            alarm = intent.getStringExtra("alarm")?.let { MornifyDatabaseUtils.getAlarm(it) }
                ?: AlarmV2(time = LocalTime.now().withSecondOfMinute(0).withMillisOfSecond(0))
            // After a configuration change the view model still holds the alarm being edited.
            viewModel = ViewModelProvider(this@AlarmDetailsActivity).get(AlarmDetailsViewModel::class.java)
            // From here on, the activity and the sheets edit the same AlarmV2 object.
            alarm = viewModel.alarm
            bind()
        }
    }

    /**
     * Runs once per load, after alarm and viewModel are set. It fills each view from the alarm and
     * attaches every listener.
     */
    private fun bind() {
        showTime()
        binding.timeTextview.setOnClickListener { onTimeClicked() }
        binding.alarmName.setText(alarm.name)
        // Index 0 (Monday) starts checked when the list holds 1, index 6 (Sunday) when it holds 7.
        dayViews.forEachIndexed { i, day ->
            day.isChecked = (i + 1) in alarm.days.list
            day.setOnClickListener {
                // The click toggles the view itself, then Days is rebuilt from all seven states,
                // so the alarm always matches the toggles. showWhen then recomputes the next ring.
                day.toggle()
                val checked = dayViews.map { it.isChecked }
                alarm.days = AlarmV2.Days(checked[0], checked[1], checked[2], checked[3], checked[4], checked[5], checked[6])
                showWhen()
            }
        }
        // Shuffle and fade-in are read back from these toggles only when saving.
        binding.shuffleOption.isChecked = alarm.isShuffle
        binding.fadeInOption.isChecked = alarm.isFadeIn
        showMusic()

        // Snooze and vibrate are also in the more-options sheet: both go through the view model.
        viewModel.snooze.observe(this) { binding.snoozeOption.isChecked = it }
        viewModel.vibrate.observe(this) { binding.vibrateOption.isChecked = it }
        // These listeners only write to the view model; the observers above are what set the
        // toggles.
        binding.snoozeOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckChangeListener {
            override fun onChange(isChecked: Boolean) = viewModel.setSnooze(isChecked)
        })
        binding.vibrateOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckChangeListener {
            override fun onChange(isChecked: Boolean) = viewModel.setVibrate(isChecked)
        })
        // Volume and the overflow count are shown from the view model, which the sheets opened
        // below also change.
        viewModel.volume.observe(this) { binding.volumeOption.setVolume(it) }
        viewModel.overflowCount.observe(this) { binding.overflow.setCount(it) }
        binding.volumeOption.setOnClickListener { openSheet(AlarmDetailsVolumeFragment()) }
        binding.overflow.setOnClickListener { openSheet(AlarmDetailsMoreOptionsFragment()) }

        binding.fab.setOnClickListener { onPlaylistClicked() }
        binding.saveButton.setOnClickListener { onSaveClicked() }
        binding.deleteButton.setOnClickListener { onDeleteClicked() }
    }

    private fun showTime() {
        // Also refreshes the next-ring text, since that depends on the time.
        binding.timeTextview.setTime(alarm.time!!)
        showWhen()
    }

    private fun showWhen() {
        // When calcNext gives null, no next ring is known and the text is cleared.
        binding.whenTextView.text = AlarmUtils.calcNext(alarm)?.let { DateUtils.nextAlarmHumanDate(it) }
    }

    /**
     * Runs after the load and after each pick, so the cover, names and hint follow alarm.type.
     */
    private fun showMusic() {
        binding.musicTitle.text = alarm.musicName
        binding.musicArtist.text = alarm.musicArtist
        binding.cover.loadImages(alarm.covers)
        Glide.with(this).load(alarm.cover).into(binding.coverBg)
        // Until music is chosen, the hint shows and the ripple circles the cover.
        val noMusic = alarm.type == AlarmV2.ItemType.NONE
        val hint = if (noMusic) View.VISIBLE else View.GONE
        binding.addMusicHint.visibility = hint
        binding.addMusicHintTooltip.root.visibility = hint
        if (noMusic) binding.rippleAnimation.start() else binding.rippleAnimation.stop()
    }

    private fun onTimeClicked() {
        val time = alarm.time!!
        // The dialog starts at the alarm's time and uses 24-hour form when the device does. The
        // chosen time has no seconds.
        TimePickerDialog(this, { _, hour, minute ->
            alarm.time = LocalTime(hour, minute)
            showTime()
        }, time.hourOfDay, time.minuteOfHour, DateFormat.is24HourFormat(this)).show()
    }

    private fun openSheet(sheet: BaseAlarmPrefFragment) {
        // Each sheet replaces the one in pref_frame and is a back-stack entry, so back closes the
        // top sheet first.
        supportFragmentManager.beginTransaction().replace(R.id.pref_frame, sheet).addToBackStack(null).commit()
    }

    /**
     * A picker list that handles back itself goes back one level; otherwise back pops the top
     * sheet or picker screen, and closes this screen when none is open.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.spotify_picker_frag) as? OnBackListener)?.doBack() ?: super.onBackPressed()
    }

    private fun showInPicker(fragment: Fragment) {
        // Every picker screen is pushed under the name PICKER, so itemPicked can pop all of them
        // in one call.
        supportFragmentManager.beginTransaction().replace(R.id.spotify_picker_frag, fragment).addToBackStack(PICKER).commit()
    }

    private fun onPlaylistClicked() {
        // The floating button opens the picker at its MAIN list.
        showInPicker(SpotifyPickerFragment.newInstance(this, SpotifyPickerFragment.SpotifyListType.MAIN))
    }

    /**
     * Collects the edits into the alarm, then runs the storing, scheduling, download and logging
     * steps in order in one coroutine. finish runs only after all of them have returned.
     */
    private fun onSaveClicked() {
        alarm.name = binding.alarmName.text.toString()
        alarm.isShuffle = binding.shuffleOption.isChecked
        alarm.isFadeIn = binding.fadeInOption.isChecked
        // The volume must already hold a value. The other options count as off when unset.
        alarm.volume = viewModel.volume.value!!
        alarm.isSnooze = viewModel.snooze.value == true
        alarm.isVibrate = viewModel.vibrate.value == true
        alarm.readTimeAloud = viewModel.tts.value == true
        alarm.flipToSnooze = viewModel.flip.value == true
        // Saving always turns the alarm on.
        alarm.isEnabled = true
        lifecycleScope.launch {
            MornifyDatabaseUtils.insertOrUpdate(alarm)
            AlarmScheduler(alarm).scheduleNext()
            OfflineHelper.download(alarm)
            MornifyAnalytics.trackAlarmSaved(alarm)
            finish()
        }
    }

    private fun onDeleteClicked() {
        // Removes the alarm, cancels its schedule and drops its cached files by id, then closes.
        MornifyDatabaseUtils.delete(alarm)
        AlarmScheduler(alarm).cancel()
        OfflineHelper.deleteCachedFiles(alarm.id)
        finish()
    }

    /**
     * A song comes without a track list; a stored favourite or recent song becomes its own track.
     */
    override fun itemPicked(item: SpotifyItem?, type: AlarmV2.ItemType, tracks: List<Track>?) {
        // A null pick changes nothing and leaves the picker open.
        if (item == null) return
        alarm.type = type
        alarm.cover = item.largePicture
        alarm.musicName = item.name
        // With no artist, the description is shown in its place.
        alarm.musicArtist = item.artist ?: item.description
        alarm.selectedId = item.itemId
        // Tracks from the picker are used as given. Otherwise a Track, favourite or recent song
        // becomes a one-track list, and any other item gives an empty list.
        alarm.musics = tracks ?: listOfNotNull(when (item) {
            is Track -> item
            is Favorite -> Track(item.id, item.name_, item.description_, null, null, item.albumId, item.url)
            is RecentMusicItem -> Track(item.id, item.name_, item.description_, null, null, item.albumId, item.url)
            else -> null
        })
        // Only a song keeps the album id of its first track for the recent entry; other types
        // store null.
        val albumId = if (type == AlarmV2.ItemType.SONG) alarm.musics.firstOrNull()?.albumId else null
        // Every pick is also recorded as a recent music item.
        MornifyDatabaseUtils.insertOrUpdateRecentItem(RecentMusicItem(item.itemId, item.name, item.description, albumId,
            type, item.largePicture, item.musicUrl, item.source))
        // Pops every picker screen, including the first, which hides the picker frame through the
        // listener in onCreate.
        supportFragmentManager.popBackStack(PICKER, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showMusic()
    }

    override fun navigateToFavorites() {
        showInPicker(FavoritesFragment.newInstance(this))
    }

    override fun navigateToPlaylists() {
        showInPicker(PlaylistsFragment.newPickerInstance(this))
    }

    override fun navigateTo(type: SpotifyPickerFragment.SpotifyListType) {
        showInPicker(SpotifyPickerFragment.newInstance(this, type))
    }

    override fun navigateToCategory(item: SpotifyItem?, type: SpotifyPickerFragment.SpotifyListType) {
        // A null item opens nothing.
        item?.let { showInPicker(MusicListPickerFragment.newInstance(it, this)) }
    }

    override fun navigateToLocalFiles() {
        showInPicker(LocalFilesFragment.newInstance())
        // The local files offer shows over the list on the first visit only.
        if (!SettingsManager.wasLocalFilesFTUEShown()) {
            FTUELocalSongsActivity.open(this)
        }
    }

    /**
     * AddSongToPlaylistActivity (request 5000) returns the playlist the song went into: the snack
     * bar names it and leads to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val playlist = data?.getSerializableExtra("playlist") as? PlaylistDB
        // All three must hold; any other result is passed over.
        if (requestCode == 5000 && resultCode == RESULT_OK && playlist != null) {
            // The snack bar's action leads to the playlist through navigateToCategory.
            MornifySnackBar(this, playlist, ::navigateToCategory, this).show()
            MornifyAnalytics.trackAddToPlaylist()
        }
    }

    override fun onCloseSpotifyPicker() {
        // Pops only the top entry, whether a picker screen or a sheet.
        supportFragmentManager.popBackStack()
    }

    override fun doBack() {
        supportFragmentManager.popBackStack()
    }

    override fun onSearch() {
        showInPicker(NapsterSearchFragment().also { it.callback = this })
    }

    private companion object {
        /**
         * The back-stack name shared by every picker screen.
         */
        const val PICKER = "picker"
    }
}
