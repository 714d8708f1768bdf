/*
 * Turns touches on the GL preview into focus requests on the fragment's camera engine, passing the
 * touch point and view size.
 */
package app.camera

import android.view.MotionEvent
import app.render.TouchGlSurfaceView

class GlTouchListener(private val fragment: CameraFragment) : TouchGlSurfaceView.OnTouchCallback {
    override fun onTouchCallback(event: MotionEvent, vw: Int, vh: Int) {
        if (fragment.cameraEngine == null) return

        if (event != null) {
            fragment.cameraEngine?.focusAt(event.x, event.y, vw, vh)
        }
    }

}
