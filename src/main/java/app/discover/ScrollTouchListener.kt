/*
 * Keeps topList's parent and its ancestors from intercepting a gesture that starts with
 * ACTION_DOWN on this RecyclerView.
 */
package app.discover

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class ScrollTouchListener(private val fragment: SearchFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.getBinding().topList.parent?.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves every event to the RecyclerView's own handling.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
