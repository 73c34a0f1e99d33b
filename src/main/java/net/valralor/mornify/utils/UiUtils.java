/*
 * Static view helpers: showing or hiding several views at once, filling a text view or hiding it
 * when there is no text, converting dp to pixels, hiding and showing the soft keyboard, and
 * reading the status bar height and a view's screen position. setTextDynamically builds on
 * hideView and showView, and the Activity form of hideSoftKeyboard hands the focused view to the
 * View form.
 */
package net.valralor.mornify.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class UiUtils {

    public static void showView(View... views) {
        for (View view : views) {
            // Null entries are skipped, so callers may pass views that a layout may lack.
            if (view != null) view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View... views) {
        for (View view : views) {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextDynamically(TextView textView, @Nullable String text) {
        if (text == null || text.isEmpty()) {
            hideView(textView);
        } else {
            textView.setText(text);
            showView(textView);
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The display density scales the value: 16 dp on a screen of density 2.0 gives 32 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void hideSoftKeyboard(@Nullable Activity activity) {
        // Without a focused view there is no window token to close the keyboard for, so nothing is
        // done.
        if (activity != null && activity.getCurrentFocus() != null) {
            hideSoftKeyboard(activity.getCurrentFocus());
        }
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(@Nullable Activity activity, View view) {
        if (activity == null) return;
        // The view takes focus before the request, since the keyboard is shown for the focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means no such platform dimension was found, and the height is then reported
        // as 0.
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The view's position on screen, x then y. */
    public static Pair<Integer, Integer> getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Pair<>(location[0], location[1]);
    }
}
