/*
 * Inflates or binds an item rooted in a RelativeLayout, finding three TextViews and a LinearLayout
 * by ID. Unlike the other child fields, container is not looked up; it is the root view itself.
 * inflate only supplies bind with a fresh tree. bind either constructs the immutable binding or
 * throws on the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemRelativeBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * The same object as rootLayout, so anything set through container applies to the whole item.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView subtitleView;

    private ItemRelativeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull TextView detailView, @NonNull LinearLayout actionRow,
            @NonNull RelativeLayout container) {
        this.rootLayout = rootLayout;
        this.actionRow = actionRow;
        this.container = container;
        this.titleView = titleView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ItemRelativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent. Inflation itself never attaches, so
        // bind always receives the layout's own root.
        View root = inflater.inflate(2131558710, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelativeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131361841;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362007;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362008;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = 2131362612;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            // The root is cast here and again at the return. A root that is not a RelativeLayout
            // throws ClassCastException at this line, only after all four lookups have passed.
            RelativeLayout container = (RelativeLayout) rootView;

            // titleView, subtitleView and detailView are all TextViews passed by position, so
            // their order must match the constructor's parameters exactly.
            return new ItemRelativeBinding((RelativeLayout) rootView, titleView, subtitleView,
                    detailView, actionRow, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
