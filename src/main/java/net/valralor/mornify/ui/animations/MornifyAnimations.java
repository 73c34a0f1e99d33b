/*
 * Builds view animations from XML animation resources and, for some, starts them on a given view
 * and changes its visibility. The first four methods only load and return an Animation, sometimes
 * with a replaced interpolator, and the caller starts it. The rest start it immediately on the
 * view. AnimationUtils.loadAnimation yields a fresh Animation on each call, so an interpolator or
 * listener set here affects only that call's instance. Exit methods hide the view from an end
 * listener, so it stays drawn while it moves out.
 */
package net.valralor.mornify.ui.animations;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

import net.valralor.mornify.R;
import net.valralor.mornify.utils.UiUtils;

public class MornifyAnimations {

    public static Animation slideUpFade(Context context) {

        Animation animation = AnimationUtils.loadAnimation(
                context, R.anim.slide_up_fade);
        // The cubic curve with control points (0,0) and (0.2,1) starts steeply and flattens toward
        // the end, so the slide decelerates into place; it replaces any interpolator the XML
        // defines.
        animation.setInterpolator(new PathInterpolator(0f, 0f, 0.2f, 1f));
        return animation;

    }

    public static Animation slideInFromLeft(Context context) {

        Animation animation = AnimationUtils.loadAnimation(
                context, R.anim.slide_in_from_left);
        animation.setInterpolator(new PathInterpolator(0f, 0f, 0.2f, 1f));
        return animation;

    }

    public static Animation activityIn(Context context) {
        Animation animation = AnimationUtils.loadAnimation(
                context,R.anim.activity_bounce_animation);
        // A tension of 0.5 lets the content pass its end position slightly and then settle back.
        animation.setInterpolator(new OvershootInterpolator(0.5f));
        return animation;
    }

    public static Animation activityOut(Context context) {
        // Unlike activityIn, this keeps whatever interpolator the XML defines.
        return AnimationUtils.loadAnimation(context, R.anim.activity_out_animation);
    }

    public static void fabSlideOut(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fab_slide_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end keeps the button on screen while it slides; GONE also
                // frees its layout space.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(animation);
    }

    public static void fabSlideIn(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fab_slide_in);
        // The view is made visible before starting because a GONE view is not drawn, and the
        // slide-in would not be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }


    public static void fadeOut(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        // Fixed at 300 ms, overriding the duration in the platform fade resource.
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                UiUtils.hideView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public static void fadeIn(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view goes to UiUtils.showView only after the fade finishes, unlike zoomIn,
                // which shows it before starting.
                UiUtils.showView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }


    public static void zoomIn(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        UiUtils.showView(view);
        view.startAnimation(animation);
    }

    public static void zoomOut(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                UiUtils.hideView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

}
