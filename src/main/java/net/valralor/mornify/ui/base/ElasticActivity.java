/*
 * Base screen that shows a subclass's layout as a rounded card over a tappable background,
 * animating both in when the screen starts and out before it closes. onCreate builds the shared
 * frame, inserts the subclass layout from getLayout() and prepares the four animations. onStart
 * places the card below the status bar and plays the entry pair. finish() only starts the exit
 * pair, and the real close happens when the card's exit animation ends, so background taps and
 * every finish() call take the same animated path.
 */
package net.valralor.mornify.ui.base;

import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.animations.MornifyAnimations;
import net.valralor.mornify.utils.UiUtils;

public abstract class ElasticActivity extends AppCompatActivity {

    public View rootView;
    private View mBackgroundView;
    private FrameLayout mContentView;
    private View mBottomGap;

    private Animation contentAnimation;
    private Animation backgroundAnimation;
    private Animation backgroundOutAnimation;
    private Animation contentOutAnimation;

    /**
     * Set on the first finish() call and never cleared here, so later calls cannot restart the
     * exit animations.
     */
    private boolean mIsFinishing;

    /**
     * Both return resource ids: getMarginTop a dimension, getLayout a layout.
     */
    public abstract int getMarginTop();
    public abstract int getLayout();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_elastic);
        rootView = findViewById(R.id.root_view);
        mContentView = findViewById(R.id.content);
        mBackgroundView = findViewById(R.id.background);
        mBackgroundView.setOnClickListener(v -> finish());
        mBottomGap = findViewById(R.id.bottom_gap);

        // Inflating with a null parent means the layout's own root layout_ attributes are not
        // applied inside the frame.
        mContentView.addView(getLayoutInflater().inflate(getLayout(), null));

        contentAnimation = MornifyAnimations.activityIn(this);
        contentOutAnimation = MornifyAnimations.activityOut(this);
        contentOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the inherited finish directly, because this class's finish would only hit
                // the mIsFinishing guard. Passing 0,0 suppresses the system window transition
                // after the custom exit.
                ElasticActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        backgroundAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        backgroundAnimation.setDuration(getResources().getInteger(R.integer.elastic_animation_duration));
        backgroundOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        backgroundOutAnimation.setDuration(getResources().getInteger(R.integer.elastic_animation_duration));
        makeCustomOutline(mContentView);
    }

    @Override
    public void finish() {
        if (!mIsFinishing) {
            mIsFinishing = true;
            mBottomGap.setVisibility(View.GONE);
            mContentView.startAnimation(contentOutAnimation);
            mBackgroundView.startAnimation(backgroundOutAnimation);
        }
    }


    private void startElasticAnimation() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mContentView.getLayoutParams();
        // Deferred with post so the margin and animations are applied after the current setup
        // work. The margin is the getMarginTop dimension plus the status bar height, for example
        // 100 px + 63 px = 163 px.
        rootView.post(() -> {
            layoutParams.setMargins(0,
                    getResources().getDimensionPixelSize(getMarginTop()) + UiUtils.getStatusBarHeight(rootView), 0, 0);
            mContentView.setLayoutParams(layoutParams);
            rootView.setVisibility(View.VISIBLE);
            mContentView.startAnimation(contentAnimation);
            mBackgroundView.startAnimation(backgroundAnimation);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to a stopped screen replays the entry animation.
        startElasticAnimation();
    }

    private void makeCustomOutline(View card) {
        // Set view outline
        int radius =
                (int) (15 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
        // A 15 dp radius in pixels: at 480 dpi, 15 × 480/160 = 45. The outline extends radius
        // pixels below the view, so after clipping only the top corners are rounded.
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        };
        card.setOutlineProvider(viewOutlineProvider);
        card.setClipToOutline(true);
    }

}
