/*
 * Wraps an already-inflated row whose root is a LinearLayout, looking up its two required TextView
 * children by ID. There is no inflate method, so the view must come from elsewhere, as in
 * ScreenMainBinding.bind. bind either returns a fully populated, immutable binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    private ItemHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
            @NonNull TextView valueView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The cast to LinearLayout happens only after both lookups succeed, so a root of another type
     * fails with ClassCastException rather than with the missing-view message.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131362930;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362988;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new ItemHeaderBinding((LinearLayout) rootView, titleView, valueView);
        }
        // id still holds the last ID tried; e.g. if the first lookup succeeds and the second
        // returns null, the message names the resource for 2131362988.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
