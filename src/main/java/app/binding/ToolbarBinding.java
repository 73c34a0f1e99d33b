/*
 * Binds a toolbar layout whose root is an appcompat Toolbar, resolving two ImageViews, an
 * ImageButton, a TimeTextView, two TextViews, two plain Views and two RelativeLayouts by ID.
 * inflate creates the tree and calls bind. bind performs the ten lookups in sequence and either
 * throws, naming the first missing ID, or builds the immutable binding. The root is stored twice:
 * privately as toolbar and publicly as toolbarRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.ui.widgets.TimeTextView;

public final class ToolbarBinding {
    @NonNull
    private final Toolbar toolbar;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final TimeTextView clockView;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleView;

    /**
     * The same object as the private toolbar field, the root itself, cast rather than looked up.
     * This class has no getRoot, so this field is the public way to reach the Toolbar.
     */
    @NonNull
    public final Toolbar toolbarRoot;

    private ToolbarBinding(@NonNull Toolbar toolbar, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull ImageButton menuButton,
            @NonNull TimeTextView clockView, @NonNull View topDivider,
            @NonNull TextView titleView, @NonNull View bottomDivider,
            @NonNull Toolbar toolbarRoot, @NonNull RelativeLayout contentContainer,
            @NonNull TextView subtitleView, @NonNull RelativeLayout footerContainer) {
        this.toolbar = toolbar;
        this.bottomDivider = bottomDivider;
        this.contentContainer = contentContainer;
        this.leftIcon = leftIcon;
        this.menuButton = menuButton;
        this.subtitleView = subtitleView;
        this.topDivider = topDivider;
        this.footerContainer = footerContainer;
        this.clockView = clockView;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.toolbarRoot = toolbarRoot;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent by hand only when attachToParent is true, which therefore
        // needs a non-null parent.
        View root = inflater.inflate(2131558739, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131361999;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362073;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131362281;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = 2131362291;
            // findChildViewById is generic and returns the match as the assigned type. A view of
            // another class under this ID therefore fails with ClassCastException at this
            // assignment, not with the missing-view message.
            TimeTextView clockView = ViewBindings.findChildViewById(rootView, id);
            if (clockView == null) {
                break missingId;
            }

            id = 2131362692;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = 2131362696;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362985;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // This cast sits mid-sequence, so a root that is not a Toolbar throws
            // ClassCastException before the last three lookups run.
            Toolbar toolbarRoot = (Toolbar) rootView;

            id = 2131362999;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = 2131363070;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131363076;
            RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            // rootView is passed twice, first as toolbar and later as toolbarRoot. The paired
            // ImageViews, Views, TextViews and RelativeLayouts must stay in constructor order,
            // since swapping any pair still compiles.
            return new ToolbarBinding((Toolbar) rootView, leftIcon, rightIcon, menuButton,
                    clockView, topDivider, titleView, bottomDivider, toolbarRoot, contentContainer,
                    subtitleView, footerContainer);
        }
        // For example, if every lookup through bottomDivider passes but contentContainer is null,
        // id is 2131362999 here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
