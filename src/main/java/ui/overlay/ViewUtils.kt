/*
 * Groups stateless view helpers: a view's rectangle in window or screen coordinates built from its
 * location plus measured size, the root container, dp conversion, color lookup across API levels,
 * and size and position setters.
 */
package ui.overlay

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * ViewUtils provides some utility view methods to make things easier
 */
object ViewUtils {
    fun getWindowRect(view: View): RectF {
        val coords = IntArray(2)
        view.getLocationInWindow(coords)

        // Uses measured size, so before the view is measured the rect has zero width and height.
        return RectF(
            coords[0].toFloat(),
            coords[1].toFloat(),
            (coords[0] + view.measuredWidth).toFloat(),
            (coords[1] + view.measuredHeight).toFloat()
        )
    }

    fun getScreenRect(view: View): RectF {
        val coords = IntArray(2)
        view.getLocationOnScreen(coords)

        return RectF(
            coords[0].toFloat(),
            coords[1].toFloat(),
            (coords[0] + view.measuredWidth).toFloat(),
            (coords[1] + view.measuredHeight).toFloat()
        )
    }

    fun getRootGroup(anchor: View): ViewGroup {
        // If the root holds exactly one child and it is a FrameLayout, that child is returned;
        // otherwise the root itself is returned. The cast throws if rootView is not a ViewGroup.
        var parent = anchor.rootView as ViewGroup
        if (parent.childCount == 1) {
            val child = parent.getChildAt(0)
            if (child is FrameLayout) {
                parent = child
            }
        }
        return parent
    }

    @ColorInt
    fun getColorCompat(context: Context, @ColorRes color: Int): Int {
        // Context.getColor exists from API 23; older versions fall back to the Resources method.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(color)
        } else {
            context.resources.getColor(color)
        }
    }

    fun dpToPx(value: Float): Float {
        // Uses the system display density rather than any context's; for example, 16 dp at density
        // 2.0 gives 32 px.
        val metrics = Resources.getSystem().displayMetrics
        return value * metrics.density
    }

    fun removeLayoutListener(v: View, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun setWidth(view: View, width: Float) {
        var params = view.layoutParams
        if (params == null) {
            // With no layout params yet, the new ones take the view's current height, which is 0
            // before layout.
            params = ViewGroup.LayoutParams(width.toInt(), view.height)
        } else {
            params.width = width.toInt()
        }
        view.layoutParams = params
    }

    fun setViewX(target: View, xCoord: Int) {
        // x is left plus translationX, so this changes the translation, not the layout position.
        target.x = xCoord.toFloat()
    }

    fun setViewY(target: View, yCoord: Int) {
        target.y = yCoord.toFloat()
    }

    // Change defaults here
    fun getDefaultShape(): Int = 2
}
