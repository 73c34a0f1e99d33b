package net.valralor.mornify.pro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import net.valralor.mornify.databinding.ProBannerBinding

/**
 * Banner offering Pro (layout pro_banner). Its action tells the listener, or opens the Pro screen
 * when none is set.
 */
class ProBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface BannerListener {
        fun onUpgradeClicked()
    }

    private val binding = ProBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: BannerListener? = null

    init {
        binding.action.setOnClickListener {
            listener?.onUpgradeClicked() ?: ActivateProActivity.open(context)
        }
    }

    fun setListener(listener: BannerListener) {
        this.listener = listener
    }

    fun setTitle(@StringRes title: Int) {
        binding.bannerTitle.setText(title)
    }

    fun setActionName(@StringRes name: Int) {
        binding.action.setText(name)
    }
}
