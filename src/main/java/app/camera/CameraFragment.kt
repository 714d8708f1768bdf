/*
 * Runs a camera preview drawn into a GL surface view: the camera engine is built on resume and
 * torn down on pause, and the fragment also creates output file paths, probes the microphone,
 * applies filters, handles pinch zoom and captures snapshots. startCamera calls releaseCamera and
 * then postGlViewSetup before it builds the engine. When called on the UI thread, runOnUiThread
 * runs its block at once, so the new view exists before the builder receives it. The lifecycle,
 * gesture and capture methods share cameraEngine and glSurfaceView. pendingStart and filterIndex
 * link a ready callback to a restart, and the companion's cameraFacing is shared by all instances.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.opengl.GLException
import android.os.Build
import android.os.CountDownTimer
import android.view.ScaleGestureDetector
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.logging.Logger
import app.common.util.getFragmentVideoHeight
import app.common.util.getScreenHeight
import app.common.util.getScreenWidth
import app.camera.engine.CameraEngine
import app.camera.engine.CameraEngineBuilder
import app.camera.engine.CameraEngineCallback
import app.camera.engine.CameraFacing
import app.permission.AppState
import app.render.CreatorFilterType
import app.render.TouchGlSurfaceView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import kotlin.math.min

open class CameraFragment : Fragment() {
    @kotlin.jvm.JvmField
    var videoWidth: Int = 1280
    @kotlin.jvm.JvmField
    var videoHeight: Int = 720
    @kotlin.jvm.JvmField
    var screenWidth: Int = 720
    @kotlin.jvm.JvmField
    var screenHeight = 720
    var maxDuration: Long = 60000L
    var tickInterval = 1000L

    /**
     * Overwritten by isMicrophoneAvailable with the first probed rate that has a positive minimum
     * buffer size, or with 0 when none does.
     */
    var sampleRate = 44100
    private val minZoom = 1.0f
    private val maxZoom = 8.0f
    /**
     * Persists across gestures and engine restarts and always stays within minZoom..maxZoom once
     * PinchZoomListener has touched it.
     */
    private var zoomLevel = 1.0f

    /**
     * -1 means no filter; a ready callback reapplies a filter only for an index above 0 and below
     * the number of filter types.
     */
    var filterIndex = -1

    lateinit var modeOfVideo: String


    /**
     * Assigned only in setupFullscreen, and the preview's touch listener reads it, so
     * setupFullscreen must run before a touch reaches the view.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    var previewContainer: FrameLayout? = null

    private var glSurfaceView: TouchGlSurfaceView? = null
    var cameraEngine: CameraEngine? = null

    var outputPath: String? = null

    /**
     * When true at onCameraReady, the camera is restarted and the saved filter is reapplied.
     */
    var pendingStart = false

    var countDownTimer: CountDownTimer? = null


    /**
     * Returns null when the save directory can't be made; otherwise it gives the prefix plus the
     * nanoTime stamp plus .mp4, with any existing file at that path deleted.
     */
    open fun createVideoFilePath(context: Context): String? {
        val dirPath = getSaveDirPath(context) ?: return null
        return resetFilePath(dirPath, "clipnest_" + timestampString() + ".mp4")
    }

    /**
     * With a null directory, File(null, name) uses the name alone as a relative path, which
     * absolutePath resolves against the process working directory.
     */
    open fun createImageFilePath(context: Context): String {
        val dirPath = getSaveDirPath(context)
        return resetFilePath(dirPath, "clipnest_" + timestampString() + ".png")
    }

    private val saveDirPath = "Clipnest" + File.separator

    open fun getSaveDirPath(context: Context): String? {
        return ensureExternalDir(context, saveDirPath)
    }


    /**
     * Gives the absolute path when the directory already exists or mkdirs creates it, and null
     * otherwise.
     */
    open fun ensureExternalDir(context: Context, dstDirPathToCreate: String): String? {
        val dir = File(context.getExternalFilesDir(dstDirPathToCreate).toString())
        return if (dir.exists() || dir.mkdirs()) dir.absolutePath else null
    }


    /**
     * nanoTime counts from an arbitrary origin and not from the wall clock, so names differ within
     * a run but carry no date.
     */
    open fun timestampString(): String = System.nanoTime().toString()

    /**
     * Deleting any existing file lets the caller write a fresh file at a known name; the result of
     * delete is ignored.
     */
    open fun resetFilePath(dirPath: String?, fileName: String): String {
        val path = File(dirPath, fileName)
        if (path.exists()) { // Remove any existing file with the same name
            path.delete()
        }
        return path.absolutePath
    }


    /**
     * On API 30 and above the status bars are hidden through the insets controller, and older
     * versions fall back to FLAG_FULLSCREEN.
     */
    open fun setupFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = requireActivity().window.insetsController
            insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Outside syncing mode the screen fields keep their 720x720 defaults unless a caller sets
        // them.
        if (AppState.isSyncing) {
            val activity = activity
            if (activity != null) {
                screenHeight = getScreenHeight(activity)
                screenWidth = getScreenWidth(activity)
            }
        }


        scaleGestureDetector = ScaleGestureDetector(requireContext(), PinchZoomListener())
    }


    /**
     * Tries rates in the order 44100, 22050, 11025, 16000, 8000 and keeps the first one the
     * platform accepts. That rate is also passed as the buffer size in bytes, for example 44100.
     * The result is true only when the record starts out stopped, then reaches RECORDING after
     * startRecording, and nothing throws on the way.
     */
    @SuppressLint("NewApi", "MissingPermission")
    open fun isMicrophoneAvailable(): Boolean {
        var isAvailable = false
        val sampleRates =
            intArrayOf(44100, 22050, 11025, 16000, 8000) // List of common sample rates

        // Check each sample rate until one works; 0 when none does
        var selectedRate = 0
        for (rate in sampleRates) {
            val minBufferSize = AudioRecord.getMinBufferSize(
                rate,
                AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT
            )

            // getMinBufferSize returns a negative error code for unsupported parameters, so only a
            // positive size marks a usable rate.
            if (minBufferSize > 0) {
                selectedRate = rate
                break
            }
        }
        sampleRate = selectedRate // Save the supported sample rate

        // Create an AudioRecord instance with the selected sample rate
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_DEFAULT,
            sampleRate
        )

        try {
            // Check that the AudioRecord starts out stopped
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
                isAvailable = true
            }

            // Try to start and stop recording to confirm microphone access
            audioRecord.startRecording()
            // A start that doesn't reach RECORDING means the mic can't be used.
            if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop()
                isAvailable = false
            }
            audioRecord.stop()
        } catch (e: Exception) {
            isAvailable = false
            e.printStackTrace() // Log the exception for debugging purposes
        } finally {
            // Clean up the AudioRecord instance
            audioRecord.release()
        }

        return isAvailable
    }


    /**
     * The camera starts here and is released in onPause.
     */
    override fun onResume() {
        super.onResume()
        // startCamera releases first, so a resume that comes without a pause still leaves only one
        // engine.
        startCamera()
    }

    override fun onPause() {
        super.onPause()

        releaseCamera()
    }


    @SuppressLint("ClickableViewAccessibility")
    fun postGlViewSetup() {
        requireActivity().runOnUiThread {
            previewContainer?.removeAllViews()

            glSurfaceView = null
            glSurfaceView = TouchGlSurfaceView(requireActivity())
            glSurfaceView!!.setTouchListener(GlTouchListener(this@CameraFragment))

            glSurfaceView?.setOnTouchListener { _, event ->
                scaleGestureDetector.onTouchEvent(event)
                true
            }
            previewContainer?.addView(glSurfaceView)

            // Sizes the view to the full screen; the !! throws if the fragment has no activity
            // when the block runs.
            glSurfaceView?.layoutParams?.width = activity?.let { getScreenWidth(it) }!!
            glSurfaceView?.layoutParams?.height = activity?.let { getScreenHeight(it) }!!
        }
    }

    /**
     * Pauses GL rendering first, then stops and releases the engine, then detaches the view. Each
     * reference is nulled, so a second call finds nothing to do.
     */
    open fun releaseCamera() {
        glSurfaceView?.onPause()


        cameraEngine?.run {
            stop()
            release()
            cameraEngine = null
        }


        glSurfaceView?.run {
            previewContainer?.removeView(glSurfaceView)
            glSurfaceView = null
        }

    }


    /**
     * Both branches differ only in sizes. Syncing mode uses the live screen width, or videoHeight
     * when no activity is attached, together with getFragmentVideoHeight for both the screen and
     * the video size. Otherwise the stored fields are used. The facing comes from the shared
     * companion value each time.
     */
    fun startCamera() {

        releaseCamera()
        postGlViewSetup()

        if (AppState.isSyncing) {
            cameraEngine =
                CameraEngineBuilder(requireActivity(), glSurfaceView)
                    .setCallback(object : CameraEngineCallback {
                        override fun onCameraReady() {
                            // The restart runs on the UI thread because startCamera replaces
                            // views. For example, filterIndex 3 with ten filter types reapplies
                            // the fourth type, while -1 or 0 are skipped.
                            if (pendingStart) {
                                requireActivity().runOnUiThread {
                                    startCamera()
                                    val filterTypes = CreatorFilterType.values()
                                    if (filterIndex > 0 && filterIndex < filterTypes.size) {
                                        applyFilter(
                                            filterTypes[filterIndex],
                                            filterTypes[filterIndex]
                                        )
                                    }
                                }
                            }

                            // Cleared after every ready callback, whether or not a restart was
                            // triggered.
                            pendingStart = false
                        }

                        override fun onPreviewStateChanged(valueAvailable: Boolean) {}

                        override fun onCaptureStarted() {}

                        override fun onCaptureStopped() {}

                        override fun onError(exception: Exception) {}
                    })
                    .setScreenSize(
                        activity?.let { getScreenWidth(it) } ?: videoHeight,
                        getFragmentVideoHeight(this)
                    )
                    .setVideoSize(
                        activity?.let { getScreenWidth(it) } ?: videoHeight,
                        getFragmentVideoHeight(this)
                    )
                    .setFacing(cameraFacing)
                    .build()
        } else {
            cameraEngine =
                CameraEngineBuilder(requireActivity(), glSurfaceView)
                    .setCallback(object : CameraEngineCallback {
                        override fun onCameraReady() {
                            if (pendingStart) {
                                requireActivity().runOnUiThread {
                                    startCamera()
                                    val filterTypes = CreatorFilterType.values()
                                    if (filterIndex > 0 && filterIndex < filterTypes.size) {
                                        applyFilter(
                                            filterTypes[filterIndex],
                                            filterTypes[filterIndex]
                                        )
                                    }
                                }
                            }
                            pendingStart = false
                        }

                        override fun onPreviewStateChanged(valueAvailable: Boolean) {}

                        override fun onCaptureStarted() {}

                        override fun onCaptureStopped() {}

                        override fun onError(exception: Exception) {}
                    })
                    .setScreenSize(screenWidth, screenHeight)
                    .setVideoSize(videoWidth, videoHeight)
                    .setFacing(cameraFacing)
                    .build()
        }
    }




    /**
     * Does nothing without an engine. The first argument is resolved through
     * CreatorFilterType.pick against the activity and handed to the engine.
     */
    open fun applyFilter(filters: CreatorFilterType, selectedFilter: CreatorFilterType) {
        if (cameraEngine != null) {
            val target = CreatorFilterType.pick(filters, requireActivity())

            cameraEngine!!.setFilters(target)
        }
    }


    // 存储 bitmap 至本地文件
    open fun saveBitmap(bitmap: Bitmap?, filePath: String) {
        try {
            val file = File(filePath)
            val fos = FileOutputStream(file)

            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Runs on the GL thread through queueEvent and reads the framebuffer at the view's measured
     * size. It then builds an ARGB bitmap and hands it to the callback on that same thread,
     * passing null if the view is gone or the read fails.
     */
    open fun captureBitmap(callback: BitmapReadyCallback) {
        glSurfaceView?.queueEvent {
            // （*1）Call EGL APIs to prepare to access OpenGL ES textures from another thread.
            val egl = EGLContext.getEGL() as EGL10
            val gl = egl.eglGetCurrentContext().gl as GL10

            var snapshotBitmap: Bitmap? = null
            glSurfaceView?.run {
                // （*2）Take values from the current OpenGL ES texture.
                val w = this.measuredWidth
                val h = this.measuredHeight
                val pixelBuffer = IntArray(w * h)
                val bitmapSource = IntArray(w * h)

                val pixelArrayBuffer = IntBuffer.wrap(pixelBuffer)
                (pixelArrayBuffer as Buffer).position(0)
                try {
                    gl.glReadPixels(
                        0,
                        0,
                        w,
                        h,
                        GL10.GL_RGBA,
                        GL10.GL_UNSIGNED_BYTE,
                        pixelArrayBuffer
                    )

                    // Swap the red and blue components. The texture pixels are in RGBA order and the bitmap pixels are in ARGB order.
                    var pix: Int
                    for (y in 0 until h) {
                        for (x in 0 until w) {
                            pix = pixelBuffer[y * w + x]
                            // GL rows start at the bottom, so row y is written to row h-1-y. The
                            // channel swap keeps alpha and green and exchanges the other two
                            // bytes: for example, 0x11223344 becomes 0x11003300 | 0x440000 | 0x22,
                            // which is 0x11443322.
                            bitmapSource[(h - y - 1) * w + x] =
                                pix and -0xff0100 or (pix shl 16 and 0x00FF0000) or (pix shr 16 and 0x000000FF)

                        }
                    }

                    snapshotBitmap = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888)
                } catch (e: GLException) {
                    Logger.error(e, "createBitmapFromGLSurface: " + e.message)
                }
            }

            callback.onBitmapReady(snapshotBitmap)
        }
    }

    /**
     * Zoom multiplies and is then clamped: at 2.0 a scale factor of 1.5 gives 3.0, while at 6.0
     * the same factor gives 9.0, which is clamped to 8.0.
     */
    inner class PinchZoomListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // when user does pinch zoom
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomLevel *= detector.scaleFactor
            zoomLevel = max(minZoom, min(zoomLevel, maxZoom))
            cameraEngine?.setZoom(zoomLevel)
            return true
        }
    }

    interface BitmapReadyCallback {
        fun onBitmapReady(bitmap: Bitmap?)
    }

    /**
     * Shared by every instance. soundTitleData starts from the initial soundTitle, and later
     * writes to soundTitle do not update it.
     */
    companion object {
        var soundTitle: String = "Select Sound"
        val soundTitleData: MutableLiveData<String> = MutableLiveData<String>(soundTitle)

        /**
         * Read each time startCamera builds an engine, so a change takes effect at the next start.
         */
        var cameraFacing: CameraFacing = CameraFacing.FRONT
    }
}
