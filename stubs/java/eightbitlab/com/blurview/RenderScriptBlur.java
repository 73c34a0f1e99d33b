// Stand-in for the BlurView library's RenderScript blur algorithm (not served here): a marker
// handed to BlurView.setBlurAlgorithm; it blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public RenderScriptBlur(Context context) {
    }
}
