// Stand-in for the creator's GL camera engine (its camera device/renderer library is not in the
// tree): a plain engine on the platform camera (android.hardware.Camera; under tests the
// Robolectric camera). It opens the lens asked for, picks the preview size closest to the video
// size, zooms, focuses where the preview is touched, keeps the chosen filter, records video with
// sound to a file (MediaRecorder) and switches the torch. It draws no GL filter effect.
package app.camera.engine

import android.app.Activity
import android.graphics.Rect
import android.hardware.Camera
import android.media.MediaRecorder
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

    private var recorder: MediaRecorder? = null

    /** True from startRecording until stopRecording. */
    val isRecording: Boolean get() = recorder != null

    /** True while the torch is on. */
    var isFlashOn: Boolean = false
        private set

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

    /** Records the camera picture and the microphone into an MP4 at path. */
    fun startRecording(path: String?) {
        val cam = camera ?: return
        if (path == null || recorder != null) return
        try {
            cam.unlock()
            val media = MediaRecorder()
            media.setCamera(cam)
            media.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            media.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            media.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            media.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            media.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            if (videoWidth > 0 && videoHeight > 0) media.setVideoSize(videoWidth, videoHeight)
            media.setOutputFile(path)
            media.prepare()
            media.start()
            recorder = media
            callback?.onCaptureStarted()
        } catch (e: Exception) {
            cam.lock()
            callback?.onError(e)
        }
    }

    fun stopRecording() {
        val media = recorder ?: return
        recorder = null
        try {
            media.stop()
        } catch (e: RuntimeException) {
            callback?.onError(e)
        } finally {
            media.release()
            camera?.lock()
        }
        callback?.onCaptureStopped()
    }

    /** Turns the torch on when off and off when on (where the lens has one). */
    fun toggleFlash() {
        val cam = camera ?: return
        val params = cam.parameters
        val wanted = if (isFlashOn) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
        if (params.supportedFlashModes?.contains(wanted) == true) {
            params.flashMode = wanted
            cam.parameters = params
            isFlashOn = !isFlashOn
        }
    }

    fun stop() {
        camera?.stopPreview()
        callback?.onPreviewStateChanged(false)
    }

    fun release() {
        stopRecording()
        camera?.release()
        camera = null
    }
}
