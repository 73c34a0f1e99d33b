/*
 * Shows the Pro purchase screen, or an upgrade offer when the user is already Pro, and closes
 * itself after a purchase. onCreate fills in the price and promo text, then, for Pro users,
 * overwrites the headline, price and struck-through old price with upgrade values. A promo
 * discount comes from the launch extra or, failing that, from remote config, and is reapplied for
 * non-Pro users when remote config reports new values. A ProPurchasedEvent on the bus sets
 * purchased and finishes the activity, and finish then reports the purchase to analytics.
 */
package net.valralor.mornify.pro

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.squareup.otto.Subscribe

import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.R
import net.valralor.mornify.show
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.ProPurchasedEvent
import net.valralor.mornify.data.MornifyRemoteConfig
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.databinding.ActivityActivateProBinding
import net.valralor.mornify.ui.base.ElasticActivity

class ActivateProActivity : ElasticActivity(), MornifyRemoteConfig.Callback {

    /**
     * Set only by onPurchased; finish reads it, so closing without buying reports nothing.
     */
    var purchased = false
    private val mornifyRemoteConfig = MornifyRemoteConfig(this)

    private lateinit var binding: ActivityActivateProBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActivateProBinding.bind(rootView)
        // Registered here and unregistered in onDestroy, so onPurchased receives ProPurchasedEvent
        // only while the activity exists.
        BusProvider.getInstance().register(this)
        ProPurchase.start()

        binding.activateProButton.setOnClickListener {
            ProPurchase.purchase(this)
        }
        binding.price.text = getProPrice()
        checkPromo()
        binding.close.setOnClickListener {
            finish()
        }

        // Runs after checkPromo, so the upgrade price and old price replace any promo text it set.
        if (ProCapabilitiesHelper.isPro()) {
            binding.headline.text = getString(R.string.pro_headline_upgrade)
            binding.price.text = SettingsManager.getProUpgradePrice()
                ?: "0.99"
            binding.activateProButton.text = getString(R.string.upgrade_pro)
            binding.titlePro.text = getString(R.string.upgrade_pro)
            binding.oldPrice.text = ProCapabilitiesHelper.getUpgradePromo()
            binding.oldPrice.show()
            // OR-ing the flag adds a strike-through and keeps the view's other paint flags.
            binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            disableProLine(
                listOf(
                    binding.proLine1,
                    binding.proLine2,
                    binding.proLine3,
                    binding.proLine4
                )
            )
        }

        mornifyRemoteConfig.getPromo()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_activate_pro
    }

    override fun getMarginTop(): Int {
        return R.dimen.elastic_margin_top_medium
    }

    private fun getProPrice() = ProPurchase.getProPrice() ?: "3.99"

    @Subscribe
    fun onPurchased(event: ProPurchasedEvent) {
        purchased = true
        finish()
    }

    /**
     * The close button also ends up here, so analytics fire only after onPurchased has set
     * purchased.
     */
    override fun finish() {
        if (purchased) {
            MornifyAnalytics.trackPro()
        }
        super.finish()
    }

    private fun disableProLine(textViews: List<TextView>) {
        textViews.forEach { textView ->
            textView.alpha = 0.2f
            TextViewCompat.setCompoundDrawableTintList(
                textView,
                ColorStateList.valueOf(Color.WHITE)
            )
        }
    }

    /**
     * A positive discount extra wins; a missing, zero or negative one is replaced by the remote
     * config percent.
     */
    private fun checkPromo() {
        var promo = 0.0
        if (intent.extras?.containsKey(EXTRA_DISCOUNT) == true) {
            promo = intent.extras?.getDouble(EXTRA_DISCOUNT) ?: 0.0
            if (promo <= 0) {
                promo = mornifyRemoteConfig.getPromo()
            }
        } else {
            promo = mornifyRemoteConfig.getPromo()
        }

        if (promo > 0.0) {
            binding.todayOnlyLabel.show()
            binding.headline.text = getString(R.string.we_have_a_gift)
            // The percent becomes a multiplier for the pre-promo price: a discount of 20 gives 20
            // / 100 + 1 = 1.2.
            binding.oldPrice.text = ProCapabilitiesHelper.getPromo(promo / 100 + 1)
            binding.oldPrice.show()
            binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Reapplies the promo using the updated remote config value. An existing Pro user keeps the
     * upgrade offer that onCreate set.
     */
    override fun remoteConfigsUpdated() {
        if (!ProCapabilitiesHelper.isPro()) {
            checkPromo()
        }
    }

    companion object {

        /**
         * Intent extra key for the discount percent, stored as a Double.
         */
        val EXTRA_DISCOUNT = "discount"

        fun open(context: Context) {
            context.startActivity(Intent(context, ActivateProActivity::class.java))
        }

        fun open(context: Context, discount: Double) {
            context.startActivity(Intent(context, ActivateProActivity::class.java).putExtra(EXTRA_DISCOUNT, discount))
        }

    }
}
