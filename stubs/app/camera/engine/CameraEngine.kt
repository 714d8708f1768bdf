// Stand-in for the creator's GL camera engine (its camera device/renderer library is not in the
// tree): a plain engine on the platform camera (android.hardware.Camera; under tests the
// Robolectric camera). It opens the lens asked for, picks the preview size closest to the video
// size, zooms, focuses where the preview is touched and keeps the chosen filter. It draws no GL
// filter effect.
package app.camera.engine

import android.app.Activity
import android.graphics.Rect
import android.hardware.Camera
import android.opengl.GLSurfaceView
import kotlin.math.abs
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
class CameraEngine internal constructor(
    private val activity: Activity,
    private val surfaceView: GLSurfaceView?,
    private val callback: CameraEngineCallback?,
    val facing: CameraFacing,
    val screenWidth: Int,
    val screenHeight: Int,
    val videoWidth: Int,
    val videoHeight: Int
) {
    private var camera: Camera? = null

    /** The filter the screen chose last (null: none yet). */
    var filter: Any? = null
        private set

    /** The zoom the screen asked for last, 1 = none. */
    var zoom: Float = 1f
        private set

    val isCameraReady: Boolean get() = camera != null

    internal fun open() {
        try {
            val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
                Camera.CameraInfo().also { info -> Camera.getCameraInfo(it, info) }.facing == facing.lensFacing
            } ?: 0
            val opened = Camera.open(id)
            val params = opened.parameters
            params.supportedPreviewSizes?.minByOrNull { abs(it.width * it.height - videoWidth * videoHeight) }?.let {
                params.setPreviewSize(it.width, it.height)
            }
            opened.parameters = params
            opened.startPreview()
            camera = opened
            callback?.onPreviewStateChanged(true)
            callback?.onCameraReady()
        } catch (e: Exception) {
            callback?.onError(e)
        }
    }

    /** Keeps the filter the screen chose; this engine draws the plain camera picture. */
    fun setFilters(filter: Any?) {
        this.filter = filter
    }

    fun setZoom(level: Float) {
        zoom = level
        val cam = camera ?: return
        val params = cam.parameters
        if (params.isZoomSupported) {
            // The screen's zoom runs from 1 to 8; the device's steps from 0 to its maximum.
            params.zoom = (((level - 1f) / 7f) * params.maxZoom).roundToInt().coerceIn(0, params.maxZoom)
            cam.parameters = params
        }
    }

    /** Focuses on the point touched in a view of vw x vh pixels (camera areas run -1000..1000). */
    fun focusAt(x: Float, y: Float, vw: Int, vh: Int) {
        val cam = camera ?: return
        if (vw <= 0 || vh <= 0) return
        val cx = (x / vw * 2000f - 1000f).roundToInt().coerceIn(-900, 900)
        val cy = (y / vh * 2000f - 1000f).roundToInt().coerceIn(-900, 900)
        val params = cam.parameters
        if (params.maxNumFocusAreas > 0) {
            params.focusAreas = listOf(Camera.Area(Rect(cx - 100, cy - 100, cx + 100, cy + 100), 1000))
            cam.parameters = params
        }
        cam.autoFocus(null)
    }

    fun stop() {
        camera?.stopPreview()
        callback?.onPreviewStateChanged(false)
    }

    fun release() {
        camera?.release()
        camera = null
    }
}
