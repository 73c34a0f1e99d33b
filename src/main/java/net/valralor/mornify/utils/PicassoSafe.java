/*
 * Lazily created, process-wide wrapper around a Glide RequestManager bound to the application
 * context. load starts a drawable request for a path with a cross-fade transition, and asBitmap
 * starts a bitmap request. A static helper builds options that centre-crop an image and round its
 * corners.
 */
package net.valralor.mornify.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import net.valralor.mornify.R;
import net.valralor.mornify.WWSAplication;

public class PicassoSafe {
    private static PicassoSafe sInstance;

    private RequestManager glide;

    /**
     * The application context ties requests to the app's lifetime rather than to any one screen.
     */
    public PicassoSafe() {
        glide = Glide.with(WWSAplication.getContext());
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static PicassoSafe get() {
        if (sInstance == null) {
            sInstance = new PicassoSafe();
        }
        return sInstance;
    }

    public RequestBuilder<Drawable> load(String path) {
        return glide.load(path).transition(DrawableTransitionOptions.withCrossFade());
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return glide.asBitmap();
    }

    public static RequestOptions getRoundedCornersTransformation() {
        // Cropping runs first, then rounding with the main_covers_radio dimension as radius, so
        // the corners are rounded on the cropped bounds.
        return RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(WWSAplication.getContext().getResources().getDimensionPixelSize(R.dimen.main_covers_radio))));
    }
}
