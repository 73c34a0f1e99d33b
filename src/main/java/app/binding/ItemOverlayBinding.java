/*
 * Inflates or binds an overlay item rooted in a RelativeLayout, resolving two plain Views and an
 * ImageView by ID. inflate creates the tree and passes it to bind. bind fills the private
 * constructor only when all three are present, and otherwise throws NullPointerException naming
 * the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemOverlayBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    /**
     * topDivider comes before bottomDivider here, and both are plain Views, so the compiler cannot
     * catch a caller that passes them reversed.
     */
    private ItemOverlayBinding(@NonNull RelativeLayout rootLayout, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull ImageView iconView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }

    @NonNull
    public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the root is added to it
        // manually after inflating unattached.
        View root = inflater.inflate(2131558741, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOverlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131362011;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = 2131362731;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = 2131363063;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all three lookups pass, so a missing view is
            // reported before a wrong root type would be.
            return new ItemOverlayBinding((RelativeLayout) rootView, topDivider, bottomDivider,
                    iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
