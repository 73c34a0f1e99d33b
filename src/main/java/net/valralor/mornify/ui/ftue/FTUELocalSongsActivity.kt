/*
 * Shows a one-time screen that offers local files as a Pro feature and records that it was shown
 * as soon as it is created. It then either sends the user to ActivateProActivity or just closes.
 * The button text depends on the Pro state: Pro users without local files see an upgrade price and
 * a struck-through promo, and everyone else sees a plain call to action with the extra label
 * hidden. A coroutine tied to the activity's lifecycle fades in the image and then slides the text
 * and buttons in one after another.
 */
package net.valralor.mornify.ui.ftue

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.valralor.mornify.R
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.databinding.ActivityFtueLocalsongsBinding
import net.valralor.mornify.hide
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.pro.ProCapabilitiesHelper

class FTUELocalSongsActivity : AppCompatActivity() {
    lateinit var binding: ActivityFtueLocalsongsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFtueLocalsongsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Recorded on creation, before the user picks either button, so leaving the screen in any
        // way still counts as shown.
        SettingsManager.setLocalFilesFTUEShown()

        binding.actionYes.setOnClickListener {
            // Calling finish() takes this screen off the back stack, so going back from the Pro
            // screen does not land here again.
            ActivateProActivity.open(this)
            finish()
        }
        binding.notNow.setOnClickListener {
            finish()
        }

        if(ProCapabilitiesHelper.isPro() && !ProCapabilitiesHelper.isLocalFilesPro()) {
            binding.actionYesText1.text = getString(R.string.ftue_add_for_only, SettingsManager.getProUpgradePrice())
            binding.actionYesText2.text = ProCapabilitiesHelper.getUpgradePromo()
            binding.actionYesText2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.actionYesText1.text = getString(R.string.ftue_i_want_it)
            binding.actionYesText2.hide()
            binding.currentLabel.hide()
        }

        lifecycleScope.launch {
            binding.anim.alpha = 0f
            binding.anim.setImageResource(R.drawable.anim_localfiles_00044)
            binding.anim.animate()
                .alpha(1f)
                .setDuration(150L)
                .start()

            // Example timing: the tag starts at about 800 ms, the title at 880 and the description
            // at 960. The current label follows at 1040 if shown, with the buttons at 1120 and
            // 1200, or at 1040 and 1120 without the label.
            delay(800)

            animeEntrance(binding.tag)
            delay(80)
            animeEntrance(binding.title)
            delay(80)
            animeEntrance(binding.desc)
            delay(80)
            // the current label is only shown to pro users without local files
            if(ProCapabilitiesHelper.isPro() && !ProCapabilitiesHelper.isLocalFilesPro()) {
                animeEntrance(binding.currentLabel)
                delay(80)
            }
            animeEntrance(binding.actionYes)
            delay(80)
            animeEntrance(binding.notNow)
        }
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, FTUELocalSongsActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Slides a view up 40 pixels into place while raising its alpha to 1 over 150 ms. translationY
     * is set before the animation starts, so every view begins from the same offset.
     */
    private fun animeEntrance(view: View) {
        view.translationY = 40f
        view.animate()
            .setInterpolator(DecelerateInterpolator(0.5f))
            .translationY(0f)
            .alpha(1f)
            .setDuration(150)
            .start()
    }
}
