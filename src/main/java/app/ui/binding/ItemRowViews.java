/*
 * Wraps one row layout's child views in a plain holder, finding them by id rather than through
 * data binding. bind() looks up six required children in a fixed order and builds the holder only
 * if all are found. On the first missing child it throws with that view's resource name.
 * HomeFeedBindingImpl and SearchResultsBindingImpl call it for their top and bottom row sections.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.sheets.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemRowViews {
    @NonNull
    public final View actionView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View titleView;

    public ItemRowViews(@NonNull ConstraintLayout rootLayout, @NonNull View headerView,
        @NonNull View titleView, @NonNull View actionView, @NonNull View iconView,
        @NonNull View badgeView, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.titleView = titleView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemRowViews bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Each lookup sets id first, and any null result leaves the labelled block with id still
        // naming that view. For example, if row_action is missing, id is ViewIds.row_action and
        // the message names it.
        missingId: {
            id = ViewIds.row_header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                id = ViewIds.row_title;
                View titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = ViewIds.row_action;
                    View actionView = ViewBindings.findChildViewById(rootView, id);
                    if (actionView != null) {
                        id = ViewIds.row_icon;
                        View iconView = ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = ViewIds.row_badge;
                            View badgeView = ViewBindings.findChildViewById(rootView, id);
                            if (badgeView != null) {
                                id = ViewIds.divider;
                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                if (dividerView != null) {
                                    // The root is cast to ConstraintLayout, so a root of another
                                    // type throws ClassCastException even when all six children
                                    // exist.
                                    return new ItemRowViews((ConstraintLayout) rootView, headerView, titleView, actionView, iconView, badgeView, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
                // getResourceName throws Resources.NotFoundException if the id has no resource
                // entry.
                String name = rootView.getResources().getResourceName(id);
                // The binding constructors that call bind() do not catch this, so a missing child
                // stops that whole binding from being built.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
