/*
 * An app bar behavior that blocks touch dragging and nested scrolling while canDrag is false,
 * which is its starting value; setCanDrag switches both on or off together.
 */
package com.telvora.ui.landing

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    // Touch dragging and nested scrolling of the app bar only work while this is set.
    private var canDrag: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        if (canDrag) super.onInterceptTouchEvent(parent, child, ev) else false

    /**
     * When canDrag is true this accepts every nested scroll directly, without asking the
     * superclass.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = canDrag

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }
}
