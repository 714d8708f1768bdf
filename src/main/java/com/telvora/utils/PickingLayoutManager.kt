package com.telvora.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * The membership card carousel's layout manager: a linear list whose cards shrink the farther they
 * sit from the middle of the list, down to [smallestScale] half a list width away, so that the
 * middle card stands out as the one picked; [getCenterPosition] tells which card that is.
 */
class PickingLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val smallestScale: Float
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        scaleChildren()
        return scrolled
    }

    /** The adapter position of the card nearest the middle of the list, or -1 with no card laid out. */
    fun getCenterPosition(): Int {
        var nearest = -1
        var nearestDistance = Float.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs(middle() - childMiddle(child))
            if (distance < nearestDistance) {
                nearestDistance = distance
                nearest = getPosition(child)
            }
        }
        return nearest
    }

    private fun middle(): Float =
        if (orientation == HORIZONTAL) width / 2f else height / 2f

    private fun childMiddle(child: android.view.View): Float =
        if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
        else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f

    private fun scaleChildren() {
        val half = middle()
        if (half <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val share = min(1f, abs(half - childMiddle(child)) / half)
            val scale = 1f - share * (1f - smallestScale)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
