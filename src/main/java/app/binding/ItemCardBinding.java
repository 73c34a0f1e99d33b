package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * Has no inflate. It binds an already inflated card view whose root must be a LinearLayout.
 */
public final class ItemCardBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleView;

    /**
     * thumbnail and badgeIcon are both ImageView and are passed by position. Swapping them in bind
     * compiles but shows images in the wrong slots.
     */
    private ItemCardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView thumbnail,
            @NonNull ImageView badgeIcon, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.badgeIcon = badgeIcon;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131362292;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = 2131362763;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = 2131362963;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemCardBinding((LinearLayout) rootView, thumbnail, badgeIcon, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
