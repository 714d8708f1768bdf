/*
 * Records a short clip from the device camera, lets the user pick a frame for it, and plays the
 * clip back in a loop so it can be saved or retaken. onResume starts a background HandlerThread
 * and opens the camera once the TextureView surface exists. The CameraDevice.StateCallback then
 * builds a preview-only capture session on that thread. A start-recording event runs a countdown
 * and rebuilds the session with both the preview surface and the MediaRecorder surface. An Rx
 * interval advances the progress bar until a second tap or the recorder's 8000 ms limit stops
 * recording. onPause closes the camera, stops the thread and cancels playback and the timer.
 */
package com.telvora.ui.gifCreator

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.CamcorderProfile
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDeepLinkActivity
import app.base2.GifFrameSelectListener
import app.base2.ScreenEvent
import app.databinding.PlayerScreenBinding
import app.viewmodel.GalbeDexViewModel
import analytics.CommentHelper
import analytics.FirebaseAnalyticsTracker
import analytics.SizeComparator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.GifFramesItem
import com.telvora.utils.AutoFitTextureView
import gifframes.GifFramesAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.viewmodel.ViewModelFactory
import analytics.ActivityUrlCallback
import schedulers.SchedulerProvider

class GifRecorderActivity : BaseDeepLinkActivity(){
    /**
     * Used only by the viewModel getter to obtain gifRecorderViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GalbeDexViewModel>

    @Inject
    lateinit var adapter: GifFramesAdapter

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Assigned only inside the viewModel getter; every use here needs that getter to have run
     * first, or lateinit access throws.
     */
    lateinit var gifRecorderViewModel: GalbeDexViewModel

    var binding: PlayerScreenBinding? = null

    /**
     * True from MediaRecorder.start on the UI thread until stopRecording; the start-recording
     * event reads it to choose between stopping and starting a countdown.
     */
    private var recording = false

    var cameraDevice: CameraDevice? = null

    /**
     * Created in prepareMediaRecorder; while it is null the save event does nothing.
     */
    private var outputFile: File? = null

    /**
     * Only used as the aspect-ratio reference when choosing mPreviewSize; the recorder's own size
     * is fixed in prepareMediaRecorder.
     */
    lateinit var mVideoSize: Size

    /**
     * Set in openCamera and used to size the SurfaceTexture buffer each time a session is built.
     */
    lateinit var mPreviewSize: Size

    var captureSession: CameraCaptureSession? = null

    /**
     * Rebuilt with TEMPLATE_PREVIEW or TEMPLATE_RECORD before each session; startRepeatingRequest
     * builds whichever one was set last.
     */
    lateinit var mPreviewBuilder: CaptureRequest.Builder

    /**
     * Capture-session callbacks and repeating requests run on this handler; it is null between
     * onPause and onResume.
     */
    private var backgroundHandler: Handler? = null

    private var backgroundThread: HandlerThread? = null

    /**
     * A value of 90 or 270 selects the rotation table used for setOrientationHint; any other value
     * leaves the hint unset.
     */
    private var sensorOrientation: Int? = null

    /**
     * Holds the progress interval; it is disposed on manual stop, on reaching max duration and in
     * onPause.
     */
    private var timerDisposable: Disposable? = null

    var mediaRecorder: MediaRecorder? = null

    private var videoView: VideoView? = null

    private var textureView: AutoFitTextureView? = null

    var countdownText: TextView? = null

    private var progressBar: ProgressBar? = null

    lateinit var internalDirectory: File

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    override val urlCallback: ActivityUrlCallback? get() = screenTracker

    private val orientation270 = 270
    private val orientation90 = 90
    /**
     * openCamera keeps "1" only when the device lists more than one camera; otherwise it falls
     * back to "0".
     */
    private val frontCameraId = "1"
    private val backCameraId = "0"
    private var cameraId = frontCameraId

    /**
     * Map a Surface.ROTATION_* value to the degrees passed to setOrientationHint; they are filled
     * in initOrientations.
     */
    private val portraitOrientations = SparseIntArray()
    private val landscapeOrientations = SparseIntArray()

    /**
     * One permit; closeCamera holds it during teardown, and each stateCallback branch releases it.
     */
    val cameraLock = Semaphore(1)

    /**
     * Set when the countdown finishes; playVideo and prepareAndUpload read it.
     */
    var videoPath = ""
    companion object {
        /**
         * Remote Config key whose string value is the link opened by openTermsLink.
         */
        private const val TERMS_AND_CONDITIONS_URL = "gif_tnc_url"
    }

    /**
     * Installed only when the TextureView had no surface yet; when one appears, the camera opens
     * at the view's size. Returning true from onSurfaceTextureDestroyed lets the view release the
     * SurfaceTexture itself.
     */
    private val surfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera(width, height)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
    }

    /**
     * onOpened stores the device and starts the preview session. Disconnect and error close the
     * device and null the field, so later calls such as startRepeatingRequest see no camera.
     */
    private var stateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cd: CameraDevice) {
            cameraDevice = cd
            createPreviewSession()
            cameraLock.release()
        }

        override fun onDisconnected(cd: CameraDevice) {
            cameraLock.release()
            cd.close()
            cameraDevice = null
        }

        override fun onError(cd: CameraDevice, error: Int) {
            cameraLock.release()
            cd.close()
            cameraDevice = null
        }
    }

    override val layoutId: Int get() = R.layout.activity_gif_recorder

    override val variableId: Int get() = 13

    override val screenName get() = "Gif Recorder"

    /**
     * Order matters here. The binding must exist before bindViews, observers are registered before
     * fetchFrames is requested, and initStorage sets internalDirectory before any output file is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding as PlayerScreenBinding
        bindViews()
        observeViewModel()
        initOrientations()
        setupAdapter()
        initStorage()
        gifRecorderViewModel.fetchFrames()
    }

    /**
     * Hands an ACTION_VIEW intent for the url to CommentHelper.startActivitySafely, together with
     * a message string.
     */
    private fun openLink(url: String) {
        CommentHelper.startActivitySafely(
            this,
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            "No Activity Found to Open Link"
        )
    }

    private fun bindViews() {
        videoView = binding?.videoView
        textureView = binding?.textureView
        countdownText = binding?.descriptionText
        progressBar = binding?.progressBar
    }

    /**
     * Each emitted value is cast to the type its handler expects; openTermsLink ignores the
     * Boolean it receives.
     */
    private fun observeViewModel() {
        gifRecorderViewModel.getLiveEvent().observe(this) {
            handleEvent(it as ScreenEvent?)
        }

        gifRecorderViewModel.getFramesLiveData().observe(this) {
            submitFrames(it as MutableList<GifFramesItem>?)
        }

        gifRecorderViewModel.getTermsDialogEvent().observe(this){
            openTermsLink(it as Boolean?)
        }
    }

    private fun openTermsLink(it: Boolean?){
        val link = remoteConfig.getString(TERMS_AND_CONDITIONS_URL)
        openLink(link)
    }

    /**
     * Null and unlisted ScreenEvent types fall into the empty else branch and are ignored.
     */
    private fun handleEvent(event: ScreenEvent?) {
        when (event) {
            is ScreenEvent.DisplayMessages -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            is ScreenEvent.GoBackToPreviousScreen -> finish()
            is ScreenEvent.LoadingState -> gifRecorderViewModel.setLoading(event.state)
            is ScreenEvent.ClickedOnSaveVideo -> {
                // After handing the file and path over, save and gif-ready are switched off.
                outputFile?.let {
                    gifRecorderViewModel.prepareAndUpload(it, videoPath)
                    gifRecorderViewModel.setSaveEnabled(false)
                    gifRecorderViewModel.setGifReady(false)
                }
            }
            is ScreenEvent.ClickedOnRetakeVideo -> {
                // Retake always returns to the front camera, reopens it and resets progress to 0.
                stopVideoPlayback()
                cameraId = frontCameraId
                closeCamera()
                openCameraWhenReady()
                progressBar?.progress = 0
            }
            is ScreenEvent.ClickedOnSwitchCamera -> {
                // closeCamera releases the device and recorder first; startCameraPreview then
                // reopens immediately, or waits for the surface listener.
                when (cameraId) {
                    frontCameraId -> {
                        cameraId = backCameraId
                        closeCamera()
                        startCameraPreview()
                    }
                    backCameraId -> {
                        cameraId = frontCameraId
                        closeCamera()
                        startCameraPreview()
                    }
                }
            }
            is ScreenEvent.ClickedOnStartRecording -> {
                // On a second tap the timer is disposed before stopping, so no tick lands after
                // the stop. If stopping throws, the recorder is reset and a preview session is
                // rebuilt so the camera stays usable.
                if (recording) {
                    try {
                        timerDisposable?.dispose()
                        stopRecording()
                        gifRecorderViewModel.showPreviewState()
                        playVideo()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        mediaRecorder?.reset()
                        createPreviewSession()
                    }
                } else {
                    // When not recording, recording begins only after the countdown finishes.
                    startCountdown()
                }
            }
            else -> {}
        }
    }

    private fun setupAdapter() {
        binding?.listView?.adapter = adapter
        // Single selection: only the item whose frameId matches is marked, then the whole list is
        // redrawn.
        adapter.setViewModel(object : GifFrameSelectListener {
            override fun onFrameSelected(item: GifFramesItem) {
                (adapter.getFrames() as List<GifFramesItem>).forEach {
                    it.isSelected = (it.frameId == item.frameId)
                }
                gifRecorderViewModel.selectFrame(item)
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun submitFrames(it: MutableList<GifFramesItem>?) {
        gifRecorderViewModel.updateSelectedItems(it)
    }

    /**
     * The camera is closed while the background handler still exists; then the thread is quit and
     * joined.
     */
    override fun onPause() {
        closeCamera()
        stopBackgroundThread()
        if (videoView?.visibility == View.VISIBLE) {
            stopVideoPlayback()
        }
        if (timerDisposable != null) timerDisposable!!.dispose()
        super.onPause()
    }

    /**
     * The thread starts before the camera opens, because session creation passes
     * backgroundHandler. Recording state is reset, and a clip that was on screen starts playing
     * again.
     */
    override fun onResume() {
        super.onResume()
        startBackgroundThread()
        openCameraWhenReady()
        progressBar?.progress = 0
        recording = false
        gifRecorderViewModel.isPreviewEnabled().set(true)
        gifRecorderViewModel.setSaveEnabled(true)
        if (videoView?.visibility == View.VISIBLE) {
            playVideo()
        }
    }

    /**
     * Looping is switched on once the player is prepared, so the clip at videoPath repeats until
     * stopVideoPlayback.
     */
    private fun playVideo() {
        videoView?.requestFocus()
        videoView?.setVideoPath(videoPath)
        videoView?.setOnPreparedListener {
            enableLooping(it)
        }
        videoView?.start()
    }

    private fun enableLooping(it: MediaPlayer) { it.isLooping = true }

    /**
     * Example: a sensor at 270 with display ROTATION_0 gives a hint of 270; a sensor at 90 with
     * ROTATION_90 gives 0.
     */
    private fun initOrientations() {
        portraitOrientations.append(Surface.ROTATION_270, 0)
        portraitOrientations.append(Surface.ROTATION_180, orientation90)
        portraitOrientations.append(Surface.ROTATION_90, 180)
        portraitOrientations.append(Surface.ROTATION_0, orientation270)
        landscapeOrientations.append(Surface.ROTATION_90, 0)
        landscapeOrientations.append(Surface.ROTATION_0, orientation90)
        landscapeOrientations.append(Surface.ROTATION_270, 180)
        landscapeOrientations.append(Surface.ROTATION_180, orientation270)
    }

    /**
     * The Handler is created from the new thread's looper, which exists only after start().
     */
    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread?.run {
            start()
            backgroundHandler = looper?.let { Handler(it) }
        }
    }

    /**
     * quitSafely lets queued messages finish, and join blocks until the thread ends. The fields
     * are cleared only if join returns without interruption.
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * filesDir goes to the view model and is also the parent of the output folder.
     */
    private fun initStorage() {
        internalDirectory = application.filesDir
        gifRecorderViewModel.setOutputDirectory(internalDirectory)
    }

    /**
     * If the surface already exists, for example when coming back from pause, the camera opens
     * right away at the view's size; otherwise opening waits for the listener.
     */
    private fun openCameraWhenReady() {
        if (textureView?.isAvailable == true) {
            openCamera(textureView?.width!!, textureView?.height!!)
        } else {
            textureView?.surfaceTextureListener = surfaceTextureListener
        }
    }

    private fun startCameraPreview() {
        if (textureView?.isAvailable == true) {
            openCamera(textureView?.width!!, textureView?.height!!)
        } else {
            textureView?.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Reads the stream map and sensor orientation for the chosen id. It then picks the video and
     * preview sizes, fits the view's aspect ratio and creates a fresh MediaRecorder. Finally it
     * opens the camera asynchronously; with a null handler, the callbacks arrive on the calling
     * thread's looper. If the map is null, nothing is opened.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int) {
        try {
            val manager =
                getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIdList = manager.cameraIdList
            if(cameraId == frontCameraId && cameraIdList.size > 1)
                cameraId = frontCameraId
            else
                cameraId = backCameraId

            val cameraCharacteristics =
                manager.getCameraCharacteristics(cameraId)
            val map =
                cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]

            sensorOrientation =
                cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION]

            if (map != null) {
                mVideoSize = chooseVideoSize(
                    map.getOutputSizes(MediaRecorder::class.java)
                )
                // Example: video size 960x720 and view 640x480 accept 640x480 and 1280x960, and
                // SizeComparator picks the minimum of them.
                mPreviewSize = chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    width,
                    height,
                    mVideoSize
                )
                textureView?.setAspectRatio(
                    mPreviewSize.width,
                    mPreviewSize.height
                )
                mediaRecorder = MediaRecorder()
                manager.openCamera(cameraId, stateCallback, null)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Any earlier session is closed before a one-surface preview session is built. If cameraDevice
     * is null, the !! throws and the exception is only printed.
     */
    private fun createPreviewSession() {
        try {
            closePreviewSession()
            val texture = textureView?.surfaceTexture!!.apply {
                setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height)
            }
            mPreviewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            val previewSurface = Surface(texture)
            mPreviewBuilder.addTarget(previewSurface)
            cameraDevice?.createCaptureSession(
                listOf(previewSurface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        startRepeatingRequest()
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {}
                },
                backgroundHandler
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the first 4:3 size no wider than 1080, using integer math. For example, 1440x1080
     * passes the ratio test (1080*4/3=1440) but is too wide, while 960x720 passes both. If nothing
     * matches, the last entry is used.
     */
    private fun chooseVideoSize(choices: Array<Size>): Size {
        return choices.firstOrNull {
            it.width == it.height * 4 / 3 && it.width <= 1080
        } ?: choices[choices.size - 1]
    }

    /**
     * A size qualifies when height equals width*h/w for the video ratio and it covers the
     * requested width and height; with no match, the first choice is used.
     */
    private fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int, aspectRatio: Size): Size {
        // Collect the supported resolutions that are at least as big as the preview Surface
        val w = aspectRatio.width
        val h = aspectRatio.height
        val bigEnough = choices.filter {
            it.height == it.width * h / w && it.width >= width && it.height >= height
        }
        // Pick the smallest of those, assuming we found any
        return when {
            bigEnough.isNotEmpty() -> Collections.min(bigEnough, SizeComparator())
            else -> choices[0]
        }
    }

    /**
     * The session is closed before the device and the device before the recorder, all while the
     * permit is held. An interrupt becomes a RuntimeException, and finally returns the permit.
     */
    private fun closeCamera() {
        try {
            cameraLock.acquire()
            closePreviewSession()
            cameraDevice?.close()
            cameraDevice = null
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.")
        } finally {
            cameraLock.release()
        }
    }

    private fun closePreviewSession() {
        captureSession?.close()
        captureSession = null
    }

    /**
     * The extra 200 ms keeps integer division showing each whole second: 3200/1000 is 3, 2200 is
     * 2, 1200 is 1. A tick with under 1000 ms left gives 0 and hides the text.
     */
    private fun startCountdown() {
        countdownText?.visibility = View.VISIBLE
        object : CountDownTimer(3200, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val counter = (millisUntilFinished / 1000).toInt()
                if(counter == 0){
                    countdownText?.visibility = View.GONE
                } else {
                    countdownText?.text = counter.toString()
                }
            }

            override fun onFinish() {
                binding?.descriptionText?.visibility = View.GONE
                // startRecording runs first because its prepareMediaRecorder creates outputFile;
                // videoPath read afterwards therefore gets the new path.
                startRecording()
                videoPath = getVideoFilePath()
            }
        }.start()
    }

    /**
     * The recorder must be prepared before its surface is requested. The session targets both the
     * preview and recorder surfaces under TEMPLATE_RECORD. onConfigured runs on the background
     * handler, so starting the recorder and the UI updates are posted to the UI thread.
     */
    fun startRecording() {
        try {
            closePreviewSession()
            prepareMediaRecorder()
            val texture = textureView?.surfaceTexture
            texture?.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height)
            mPreviewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            val surfaces: MutableList<Surface> = ArrayList()
            val previewSurface = Surface(texture)
            surfaces.add(previewSurface)
            mPreviewBuilder.addTarget(previewSurface)
            val recorderSurface = mediaRecorder?.surface!!
            surfaces.add(recorderSurface)
            mPreviewBuilder.addTarget(recorderSurface)
            cameraDevice?.createCaptureSession(
                surfaces,
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        captureSession = cameraCaptureSession
                        startRepeatingRequest()
                        runOnUiThread {
                            recording = true
                            mediaRecorder?.start()
                            gifRecorderViewModel.setSaveEnabled(false)
                            startRecordingTimer()
                        }
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {}
                }, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The setters follow MediaRecorder's required order: source, then output format, then file and
     * encoder settings, then prepare. The profile supplies only the frame rate and audio sample
     * rate; size and bitrate are fixed.
     */
    private fun prepareMediaRecorder() {
        mediaRecorder?.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        outputFile = createOutputFile()
        mediaRecorder?.setOutputFile(outputFile?.absolutePath)
        val profile =
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P))
                CamcorderProfile.get(CamcorderProfile.QUALITY_720P)
            else
                CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)


        mediaRecorder?.setVideoSize(640, 480)
        mediaRecorder?.setVideoFrameRate(profile.videoFrameRate)
        mediaRecorder?.setVideoEncodingBitRate(750000)
        mediaRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mediaRecorder?.setAudioSamplingRate(profile.audioSampleRate)
        mediaRecorder?.setMaxDuration(8000)
        mediaRecorder?.setOnInfoListener(object : MediaRecorder.OnInfoListener {
            override fun onInfo(recorder: MediaRecorder, what: Int, extra: Int) {
                // Reaching 8000 ms takes the same stop, preview and play path as a manual stop.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    timerDisposable?.dispose()
                    stopRecording()
                    gifRecorderViewModel.showPreviewState()
                    playVideo()
                }
            }
        })
        // A sensor at 90 uses the landscape table and one at 270 uses the portrait table, keyed by
        // the current display rotation.
        val rotation = windowManager?.defaultDisplay?.rotation
        when (sensorOrientation) {
            orientation90 -> mediaRecorder?.setOrientationHint(landscapeOrientations.get(rotation!!))
            orientation270 -> mediaRecorder?.setOrientationHint(portraitOrientations.get(rotation!!))
        }
        mediaRecorder?.prepare()
    }

    /**
     * Returns early when the device is already closed; otherwise it applies auto control mode and
     * repeats the current builder's request.
     */
    private fun startRepeatingRequest() {
        if (cameraDevice == null) return
        try {
            setAutoControlMode(mPreviewBuilder)
            captureSession?.setRepeatingRequest(mPreviewBuilder.build(), null, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAutoControlMode(builder: CaptureRequest.Builder) {
        builder.set(
            CaptureRequest.CONTROL_MODE,
            CaptureRequest.CONTROL_MODE_AUTO
        )
    }

    /**
     * Emits 0 through 7, one per second; take(8) ends it in step with the recorder's 8000 ms
     * limit, and results are delivered on the UI thread.
     */
    private fun startRecordingTimer() {
        timerDisposable =
            Observable.interval(1, TimeUnit.SECONDS)
                .take(8)
                .observeOn(scheduler.ui())
                .subscribe { onRecordTick(it) }

    }

    private fun stopVideoPlayback() {
        videoView?.stopPlayback()
    }

    /**
     * Emission 0 shows progress 1. Emission 2 shows 3 and enables save, so clips shorter than
     * three seconds cannot be saved. Emission 7 shows 8.
     */
    private fun onRecordTick(second: Long) {
        val currentSecond = second.toInt() + 1
        if (currentSecond == 3) {
            gifRecorderViewModel.setSaveEnabled(true)
        }
        progressBar?.progress = currentSecond
    }

    /**
     * The flag is cleared first. Capture-abort errors are only printed, so the recorder is still
     * stopped, and reset returns it to the state prepareMediaRecorder configures from.
     */
    fun stopRecording() {
        recording = false

        try {
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
        } catch (e: Exception) { e.printStackTrace() }
        mediaRecorder?.stop()
        mediaRecorder?.reset()
    }

    private fun getVideoFilePath(): String = outputFile?.absolutePath ?: ""

    /**
     * Every take uses the same file name in the same subfolder under internalDirectory, creating
     * the folder if it is missing.
     */
    private fun createOutputFile(): File {
        val path = File(internalDirectory, ".Example Team")
        if (!path.exists()) {
            path.mkdirs()
        }
        return File(path.path + File.separator + "ET_GIF_VID" + ".mp4")
    }

    /**
     * Each access fetches the model through ViewModelProvider and stores it in
     * gifRecorderViewModel.
     */
    override val viewModel: GalbeDexViewModel get() {
        gifRecorderViewModel =
            ViewModelProvider(this, viewModelFactory).get(GalbeDexViewModel::class.java)
        return gifRecorderViewModel
    }
}
