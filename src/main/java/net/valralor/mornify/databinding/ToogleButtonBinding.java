package net.valralor.mornify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * Has no inflate. It binds an already inflated card view whose root must be a LinearLayout.
 */
public final class ToogleButtonBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView proBadge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    /**
     * icon and proBadge are both ImageView and are passed by position. Swapping them in bind
     * compiles but shows images in the wrong slots.
     */
    private ToogleButtonBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView icon,
            @NonNull ImageView proBadge, @NonNull TextView text) {
        this.rootLayout = rootLayout;
        this.proBadge = proBadge;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ToogleButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131362292;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362763;
            ImageView proBadge = ViewBindings.findChildViewById(rootView, id);
            if (proBadge == null) {
                break missingId;
            }

            id = 2131362963;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ToogleButtonBinding((LinearLayout) rootView, icon, proBadge, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
