/*
 * Builds the enter and exit animations of a tooltip popup from a tooltip model. On API 23 and
 * above each direction comes from its optional spec through createTransition, or from a fade plus
 * slide default when the spec is absent. Older versions get the platform dialog window animation
 * instead. resetTransitions undoes whichever of the two setups applyTooltipTransitions used.
 */
package animation.tooltip

import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import app.anim.EaseInStrongInterpolator
import model.DivTooltip
import model.TransitionSpec
import expression.ExpressionResolver
import popup.InterpolatorUtils
import popup.TooltipPopup

/**
 * A fade and a slide sized by the tooltip's size, run under one strong ease-in; used when the
 * tooltip has no spec for that direction.
 */
private fun createDefaultTransition(divTooltip: DivTooltip, resolver: ExpressionResolver): TransitionSet {
    return TransitionSet().apply {
        addTransition(Fade())
        addTransition(SlideTransition(divTooltip.size.evaluate(resolver)))
        interpolator = EaseInStrongInterpolator()
    }
}


private fun TooltipPopup.clearEnterExitTransitions() {
    enterTransition = null
    exitTransition = null
}

internal fun TooltipPopup.applyTooltipTransitions(divTooltip: DivTooltip, resolver: ExpressionResolver) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val enter = divTooltip.enter
        // The isEnter flag decides whether TRANSLATE and SCALE specs read enterValue or exitValue.
        enterTransition = if (enter != null) createTransition(enter, divTooltip.size.evaluate(resolver), true, resolver)
            else createDefaultTransition(divTooltip, resolver)
        val exit = divTooltip.exit
        exitTransition = if (exit != null) createTransition(exit, divTooltip.size.evaluate(resolver), false, resolver)
            else createDefaultTransition(divTooltip, resolver)
    } else {
        setAnimationStyle(android.R.style.Animation_Dialog)
    }
}


internal fun TooltipPopup.resetTransitions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        clearEnterExitTransitions()
    } else {
        // Style 0 replaces the dialog animation style that applyTooltipTransitions sets on these
        // versions.
        setAnimationStyle(0)
    }
}

/**
 * NATIVE and NO_ANIMATION give null, so that direction gets no transition and the duration block
 * is skipped. SET recurses into each child with the same size and direction.
 */
private fun createTransition(spec: TransitionSpec, size: DivTooltip.TooltipSize, isEnter: Boolean, resolver: ExpressionResolver): Transition? {
    return when(spec.type.evaluate(resolver)) {
        TransitionSpec.TransitionType.FADE -> Fade()
        TransitionSpec.TransitionType.TRANSLATE -> SlideTransition(size = size, transitionValue = (if (isEnter) spec.enterValue else spec.exitValue)?.evaluate(resolver)?.toFloat())
        // A missing value means a scale of 1f.
        TransitionSpec.TransitionType.SCALE -> ScaleTransition(scale = (if (isEnter) spec.enterValue else spec.exitValue)?.evaluate(resolver)?.toFloat() ?: 1f)
        TransitionSpec.TransitionType.SET -> TransitionSet().apply {
            for (transitionSpec in spec.transitions.orEmpty()) {
                addTransition(createTransition(transitionSpec, size, isEnter, resolver))
            }
        }
        TransitionSpec.TransitionType.NATIVE, TransitionSpec.TransitionType.NO_ANIMATION -> null
    }?.apply {
        // On a SET this duration is applied after the children are built and overrides theirs, so
        // a 300 ms set holding a 100 ms fade runs the fade for 300 ms.
        duration = spec.duration.evaluate(resolver).toLong()
        setInterpolator(InterpolatorUtils.createInterpolator(spec.interpolator.evaluate(resolver)))
    }

}
