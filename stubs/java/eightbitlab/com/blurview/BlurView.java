// Stand-in for the BlurView library (com.eightbitlab:blurview, not served here): a FrameLayout
// that shows its own background instead of a blur of the view behind it. Only the members the
// project calls are here; the blur settings change nothing.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the view whose content would be blurred; returns this view for the chained settings. */
    public BlurView setupWith(ViewGroup root) {
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean autoUpdate) {
        return this;
    }
}
