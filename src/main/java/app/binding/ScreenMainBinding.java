/*
 * Binds the main screen layout: a RelativeLayout root holding icons, a search field, a
 * RecyclerView, a status text and several containers, plus three included sub-layouts wrapped in
 * their own bindings. inflate creates the tree and calls bind. bind resolves twelve IDs in
 * sequence, and for each included layout it hands the found view to the matching nested bind
 * before continuing. Callers reach the included widgets through headerContainer, emptyStateBinding
 * and footerBinding rather than by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.databinding.OfflineLayoutBinding;

public final class ScreenMainBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Built from the view found under 2131362194; its own two TextViews are reached through this
     * nested binding, not through fields here.
     */
    @NonNull
    public final ItemHeaderBinding headerContainer;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final RelativeLayout filterContainer;

    @NonNull
    public final ActionBarBinding footerBinding;

    @NonNull
    public final RelativeLayout overlayContainer;

    @NonNull
    public final OfflineLayoutBinding emptyStateBinding;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView statusText;

    /**
     * Parameter order differs from field order. Two ImageViews and three RelativeLayouts are
     * passed by position, so callers must follow this signature.
     */
    private ScreenMainBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull ItemHeaderBinding headerContainer, @NonNull View divider,
            @NonNull RelativeLayout searchContainer, @NonNull OfflineLayoutBinding emptyStateBinding,
            @NonNull EditText searchField, @NonNull RelativeLayout filterContainer,
            @NonNull RecyclerView itemList, @NonNull ActionBarBinding footerBinding,
            @NonNull TextView statusText, @NonNull RelativeLayout overlayContainer) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerContainer = headerContainer;
        this.divider = divider;
        this.searchContainer = searchContainer;
        this.emptyStateBinding = emptyStateBinding;
        this.searchField = searchField;
        this.filterContainer = filterContainer;
        this.itemList = itemList;
        this.footerBinding = footerBinding;
        this.statusText = statusText;
        this.overlayContainer = overlayContainer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(2131558713, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = 2131362069;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362075;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131362194;
            View headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            // If the included layout lacks one of its own children, ItemHeaderBinding.bind throws
            // its own NullPointerException. That message names the inner ID, not one from this
            // method, and the remaining lookups here never run. It also casts this view to
            // LinearLayout.
            ItemHeaderBinding headerContainerBinding = ItemHeaderBinding.bind(headerContainer);

            id = 2131362379;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362389;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = 2131362697;
            View emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateBinding == null) {
                break missingId;
            }
            // As with the header, a failure inside this nested bind surfaces as that class's
            // exception rather than through the missingId block below.
            OfflineLayoutBinding emptyStateBinding_ = OfflineLayoutBinding.bind(emptyStateBinding);

            id = 2131362832;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = 2131362834;
            RelativeLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = 2131362841;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = 2131362882;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            // The found view is handed to ActionBarBinding.bind, and only the resulting binding is
            // kept, not the raw view.
            ActionBarBinding footerBinding_ = ActionBarBinding.bind(footerBinding);

            id = 2131362988;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362997;
            RelativeLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            // The nested bindings, not the raw views found for them, are passed to the
            // constructor, and the root is cast to RelativeLayout only at this point.
            return new ScreenMainBinding((RelativeLayout) rootView, leftIcon, rightIcon,
                    headerContainerBinding, divider, searchContainer, emptyStateBinding_,
                    searchField, filterContainer, itemList, footerBinding_, statusText,
                    overlayContainer);
        }
        // id holds the last ID assigned; e.g. if every lookup passes up to filterContainer but
        // itemList is null, the message names the resource for 2131362841.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
