/*
 * Base fragment for alarm detail preference panels: it shares the activity-scoped
 * AlarmDetailsViewModel, blurs the activity's root layout behind its own view, and fades in when
 * created and out when closed. onAttach must run before onViewCreated or close, because both read
 * the activity it stores.
 */
package net.valralor.mornify.ui.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.valralor.mornify.R
import net.valralor.mornify.ui.details.viewmodels.AlarmDetailsViewModel

open class BaseAlarmPrefFragment: Fragment() {

    protected val viewModel: AlarmDetailsViewModel by activityViewModels()
    private lateinit var alarmActivity: AlarmDetailsActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in any other activity throws ClassCastException here.
        alarmActivity = context as AlarmDetailsActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass layouts must use a BlurView as their root view, or this cast fails.
        setBlur(view as BlurView)
    }

    private fun setBlur(blurView: BlurView) {
        val decorView = alarmActivity.findViewById<RelativeLayout>(R.id.root_view)
        blurView.setupWith(decorView as ViewGroup)
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(21f)
                .setBlurAutoUpdate(false)

        blurView.alpha = 0f
        blurView.animate().alpha(1f).setDuration(300)
    }

    fun close() {
        lifecycleScope.launch {
            view?.animate()?.alpha(0f)?.setDuration(300)
            // Waits out the 300 ms fade so the back press comes after the view is transparent.
            delay(300)
            alarmActivity.onBackPressed()
        }
    }
}
