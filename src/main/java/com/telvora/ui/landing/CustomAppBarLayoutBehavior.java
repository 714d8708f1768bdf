/*
 * Makes the app bar's collapsing switchable through the shared swipeEnabled flag: while it is
 * false, nested scrolls from the content are refused and the touch override returns false instead
 * of calling the standard behavior.
 */
package com.telvora.ui.landing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Starts false, so both nested scrolling and dragging stay blocked until setSwipeEnabled(true)
     * is called.
     */
    private boolean swipeEnabled;

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false here means the app bar receives none of the nested scroll that follows,
        // so scrolling the content never collapses or expands it.
        return this.swipeEnabled;
    }

    // Touch events reach the app bar only while swiping is enabled.
    @Override
    public boolean C(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (this.swipeEnabled) {
            return super.C(parent, child, ev);
        }
        return false;
    }

    public final void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
