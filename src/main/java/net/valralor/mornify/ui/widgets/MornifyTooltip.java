/*
 * Shows a short text bubble centred above an anchor view by adding an inflated layout straight
 * into the hosting Activity's decor view. show waits 100 ms and adds the bubble. On the bubble's
 * first pre-draw pass it positions the bubble from the anchor's location and fades it in, and with
 * autohide it schedules remove one second later. remove fades the bubble out and detaches it when
 * the fade ends, while destroy detaches it at once. The isBeingShowed flag is shared by all three
 * and blocks another show until the bubble has been detached.
 */
package net.valralor.mornify.ui.widgets;

import android.animation.Animator;
import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import net.valralor.mornify.R;
import net.valralor.mornify.utils.UiUtils;

public class MornifyTooltip {
    private View view;
    private View toolTipView;
    /**
     * True from the moment show passes its checks until remove or destroy detaches the bubble.
     */
    private boolean isBeingShowed;

    public MornifyTooltip(View view, String message) {
        this.view = view;
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Inflated with no parent, so the layout's own root params are dropped; show supplies
        // WRAP_CONTENT params when it adds the view.
        toolTipView = inflater.inflate(R.layout.tooltip_layout, null);
        ((TextView)toolTipView.findViewById(R.id.text)).setText(message);
    }

    /**
     * Builds a tooltip and shows it with autohide, so the bubble starts fading out one second
     * after its first layout pass.
     */
    public static void show(View view, String message) {
        MornifyTooltip tooltip = new MornifyTooltip(view, message);
        tooltip.show(true);
    }

    public void show(final boolean autohide) {
        if (isBeingShowed) return;
        // The bubble needs an Activity window, so an anchor whose context is not an Activity
        // instance is silently ignored.
        if (view == null || !(view.getContext() instanceof Activity)) return;

        final ViewGroup decorView = (ViewGroup)((Activity)view.getContext()).getWindow().getDecorView();
        // Set before the delay, so a second show within it adds nothing.
        isBeingShowed = true;

        view.postDelayed(new Runnable() {

            public void run() {
                // The bubble's size is only known after layout, which is why the positioning waits
                // for the pre-draw callback below.
                decorView.addView(toolTipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                toolTipView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    public boolean onPreDraw() {
                        Pair<Integer, Integer> viewLocation = UiUtils.getViewLocation(view);
                        // Centres the bubble horizontally over the anchor: with the anchor at
                        // x=100, 40 wide, and the bubble 120 wide, the result is 100 - (60 - 20) =
                        // 60, so both centres sit at 120.
                        toolTipView.setTranslationX(viewLocation.first - ((toolTipView.getWidth() / 2) - (view.getWidth()/2)));
                        // Puts the bubble's bottom edge at the anchor's top, then shifts it down
                        // by the tooltip_distance dimension.
                        toolTipView.setTranslationY(viewLocation.second - toolTipView.getHeight() + view.getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_distance));
                        // Removed after the first run, so positioning and the fade-in happen once
                        // and not on every frame.
                        toolTipView.getViewTreeObserver().removeOnPreDrawListener(this);

                        toolTipView.setAlpha(0);
                        // Clears the listener an earlier remove() left on the animator.
                        toolTipView.animate().alpha(1).setDuration(400).setListener(null);

                        if (autohide) {
                            view.postDelayed(new Runnable() {

                                public void run() {
                                    remove();
                                }
                            }, 1000);
                        }
                        // Returning false cancels this frame's draw, so the bubble is not drawn
                        // before its translation takes effect.
                        return false;
                    }
                });
            }
        }, 100);
    }

    /**
     * Fades the bubble out and only detaches it and clears the flag once the 400 ms fade ends.
     */
    public void remove() {
        toolTipView.animate().alpha(0).setDuration(400).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {

            }

            public void onAnimationEnd(Animator animation) {
                // The bubble may already be detached, for example by destroy during the fade; then
                // the flag is left alone.
                if (toolTipView.getParent() != null) {
                    ((ViewGroup)toolTipView.getParent()).removeView(toolTipView);
                    isBeingShowed = false;
                }
            }

            public void onAnimationCancel(Animator animation) {

            }

            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Detaches at once with no fade; does nothing when the bubble is not attached.
     */
    public void destroy() {
        if (toolTipView != null && toolTipView.getParent() != null) {
            ((ViewGroup)toolTipView.getParent()).removeView(toolTipView);
            isBeingShowed = false;
        }
    }
}
