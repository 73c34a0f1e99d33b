package net.valralor.mornify.ui

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.alarm.AlarmControllerFacade
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.Source
import net.valralor.mornify.databinding.ActivityAlarmBinding
import net.valralor.mornify.hide
import net.valralor.mornify.invisible
import net.valralor.mornify.show
import net.valralor.mornify.utils.PicassoSafe
import org.joda.time.LocalTime

/**
 * The ringing screen, opened by the alarm notification with extra "alarm" = id. It follows the
 * ringing alarm's AlarmControllerFacade and finishes when the alarm stops.
 */
class AlarmActivity : AppCompatActivity(), AlarmControllerFacade.AlarmControllerListener {

    private lateinit var binding: ActivityAlarmBinding
    private var facade: AlarmControllerFacade? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val alarm = AlarmControllerFacade.getCurrentAlarm()
        if (alarm == null || alarm.id != intent.getStringExtra("alarm")) {
            finish()
            return
        }
        val facade = AlarmControllerFacade.getInstance(alarm)
        this.facade = facade
        facade.setListener(this)

        binding.time.setTime(LocalTime.now())
        binding.title.text = alarm.name
        facade.track?.let { onTrackChanged(it) }

        if (alarm.isSnooze) {
            binding.snoozeBtn.setOnClickListener { facade.snooze() }
        } else {
            binding.snoozeBtn.hide()
        }

        if (SettingsManager.isSlideToDismissEnabled()) {
            binding.turnOffText.setText(R.string.slide_to_turn_off)
            binding.dismissSlide.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (progress == seekBar.max) facade.dismiss()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (seekBar.progress < seekBar.max) seekBar.progress = 0
                }
            })
        } else {
            binding.dismissSlide.hide()
            binding.turnOffButton.setOnClickListener { facade.dismiss() }
        }
    }

    override fun onTrackChanged(track: SpotifyItem) {
        binding.name.text = track.name
        binding.artist.text = track.artist
        if (track.source == Source.NAPSTER) binding.poweredby.show() else binding.poweredby.invisible()
        PicassoSafe.get().load(track.largePicture).into(binding.cover)
        PicassoSafe.get().load(track.largePicture)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(this)))
            .into(binding.backgroundCover)
    }

    override fun onFallbackPlayed(hasInternet: Boolean) {
        binding.name.setText(R.string.default_alarm_sound)
        if (hasInternet) binding.artist.text = null else binding.artist.setText(R.string.no_internet_connection)
        binding.poweredby.invisible()
    }

    override fun onStopped() {
        finish()
    }

    override fun onDestroy() {
        facade?.setListener(null)
        super.onDestroy()
    }
}
