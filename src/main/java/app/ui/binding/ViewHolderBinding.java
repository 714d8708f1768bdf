/*
 * Looks up three required child views of a ConstraintLayout-rooted item by ID and keeps them in
 * final fields, without going through the data binding runtime. bind checks the views in a fixed
 * order and throws on the first one that is missing; the constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.sheets.ViewIds;

public final class ViewHolderBinding {

    public final ConstraintLayout rootView;

    public final View iconView;
    public final View badgeView;
    public final View descriptionView;
    public ViewHolderBinding(
            final ConstraintLayout rootView
            , final View iconView
            , final View badgeView
            , final View descriptionView
    ) {

        this.rootView = rootView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.descriptionView = descriptionView;
    }

    public static ViewHolderBinding bind(final View rootView) {
        // ids is updated before each lookup, so after a failure it holds the missing view's ID.
        // For example, if iconView is found but badgeView is not, the message names badgeView's
        // resource.
        int ids = ViewIds.iconView;
        // findChildViewById searches the views beneath rootView and returns null when none has the
        // ID.
        View iconView = ViewBindings.findChildViewById(rootView, ids);
        if(iconView != null) {
            ids = ViewIds.badgeView;
            View badgeView = ViewBindings.findChildViewById(rootView, ids);
            if(badgeView != null) {
                ids = ViewIds.descriptionView;
                View descriptionView = ViewBindings.findChildViewById(rootView, ids);
                if(descriptionView != null) {
                    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
                    return new ViewHolderBinding((ConstraintLayout)rootView, iconView, badgeView, descriptionView);
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/entry name so the message
        // identifies the view.
        final String missingId = rootView.getResources().getResourceName(ids);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
