/*
 * A GL surface view that acts as its own touch listener and passes only ACTION_DOWN events, with
 * the view's width and height, to one optional callback; it never consumes a touch.
 */
package app.render

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TouchGlSurfaceView(
    context: Context,
    attrs: AttributeSet? = null
) :
    GLSurfaceView(context, attrs), View.OnTouchListener {
    private var touchListener: OnTouchCallback? = null

    init {
        setOnTouchListener(this)
    }

    interface OnTouchCallback {
        fun onTouchCallback(event: MotionEvent, width: Int, height: Int)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                touchListener?.onTouchCallback(
                    event,
                    v.width,
                    v.height
                )
            else -> return false
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

    /**
     * Passing null stops forwarding.
     */
    fun setTouchListener(listener: OnTouchCallback?) {
        touchListener = listener
    }

}
