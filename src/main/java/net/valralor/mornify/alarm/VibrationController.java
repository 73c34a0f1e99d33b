/*
 * Wraps the system vibrator, fetched once at construction, so vibrate() starts a repeating pattern
 * and cancel() ends it.
 */
package net.valralor.mornify.alarm;

import android.content.Context;
import android.os.Vibrator;

import net.valralor.mornify.WWSAplication;

public class VibrationController {

   Vibrator vibrator;

   public VibrationController() {
      vibrator = (Vibrator) WWSAplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
   }

   public void vibrate() {
       // Waits 500 ms, vibrates 500 ms, and repeats from index 0 until cancel().
       long[] pattern = { 500, 500 };
       vibrator.vibrate(pattern, 0);
   }

   /**
    * Called from the alarm controller's stop(); without it the repeating vibration would go on.
    */
   public void cancel() {
       vibrator.cancel();
   }
}
