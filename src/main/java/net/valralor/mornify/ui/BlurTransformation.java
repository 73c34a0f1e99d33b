/*
 * A Glide bitmap transformation that blurs images with RenderScript's intrinsic blur at a fixed
 * radius. The constructor creates one RenderScript context that every transform call reuses. Each
 * call passes the input through RenderScript allocations and returns the blurred copy, or returns
 * the input unchanged if any step throws.
 */
package net.valralor.mornify.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

  private static final String ID = "mornify.blurtransformation";
  private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

  RenderScript rs;
  public BlurTransformation(Context context) {
    rs = RenderScript.create(context);
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // Create another bitmap that will hold the results of the filter.
    try {
      Bitmap blurredBitmap = Bitmap.createBitmap(toTransform);
      // Allocate memory for Renderscript to work with
      Allocation input = Allocation.createFromBitmap(
          rs,
          toTransform,
          Allocation.MipmapControl.MIPMAP_FULL,
          Allocation.USAGE_SHARED);
      // The output takes the input's type, so it has the same size and pixel format as the source
      // the blur reads from.
      Allocation output = Allocation.createTyped(rs, input.getType());


      ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

      // Set the radius of the blur: 0 < radius <= 25
      blur.setInput(input);
      blur.setRadius(21.0f);
      blur.forEach(output);

      output.copyTo(blurredBitmap);
      input.destroy();
      output.destroy();
      blur.destroy();
      toTransform = blurredBitmap;
    } catch (Exception ex) {
      // Fall back to the unblurred bitmap
    }
    return toTransform;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Only the constant ID feeds the cache key, so every instance yields the same key; this holds
    // because the radius never varies.
    messageDigest.update(ID_BYTES);
  }
}
