/*
 * Inflates or binds a row layout rooted in a LinearLayout and exposes five required children:
 * three TextViews, an ImageView and a RelativeLayout. inflate produces the view tree and hands it
 * straight to bind. bind looks the children up in a fixed order and either returns a binding
 * holding all of them or throws, naming the first ID it could not find. Every field is set once,
 * in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemLinearBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    private ItemLinearBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull TextView subtitleView,
            @NonNull RelativeLayout container, @NonNull TextView timeView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The inflater is always told not to attach, and the root is added by hand only when
     * attachToParent is true. A true flag therefore needs a non-null parent, while a non-null
     * parent with false still lends layout parameters without adding the view.
     */
    @NonNull
    public static ItemLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558689, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups stop at the first null, so a layout missing several of these views reports only
     * the earliest one in this order.
     */
    @NonNull
    public static ItemLinearBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131361885;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362075;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362131;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362389;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362988;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order, not the field order. Three of
            // them are TextViews, so swapping those compiles but wires views to the wrong fields.
            return new ItemLinearBinding((LinearLayout) rootView, titleView, iconView, subtitleView,
                    container, timeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
