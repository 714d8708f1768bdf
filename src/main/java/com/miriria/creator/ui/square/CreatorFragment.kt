/*
 * Runs the camera capture screen for creating a post: it switches between photo and video mode,
 * records or captures through the inherited camera engine, and hands the result to a trimming,
 * cropping or posting screen inside CreatorActivity. The record button's tag holds the screen's
 * state: record means idle video mode, stop means recording, capture means photo mode. Nearly
 * every click handler branches on that tag. An options dialog serves both the self-timer and the
 * filter list, and two flags decide which part it shows. Optional background music plays through a
 * MediaPlayer that is started, stopped and released in step with recording, closing and back
 * presses.
 */
package com.miriria.creator.ui.square

import app.creator.ui.FilterAdapter
import analytics.events.CompositeEventListener as AnalyticsCallback
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.CameraFragment
import app.camera.engine.CameraFacing
import com.miriria.creator.ui.AddMusicFragment
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.CropImageFragment
import com.miriria.creator.utils.TimeDownView
import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImage
import helper.PostContentDataHolder as CreatorState
import app.base2.ToastHelper
import app.session.SessionConfig as ConfigModule
import com.telvora.R
import app.binding4.SectionItemBinding as DialogCreatorOptionsBinding
import app.binding4.PlayerControlsBinding as FragmentCreatorBinding
import app.creator.listeners.MediaTabsFragment as CreatorFeedFragments
import app.creator.listeners.CreatorCountDownTimer as RecordingCountDownTimer
import app.render.CreatorFilterType as FilterType
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import host.CreatorHost
import app.cover.FilterListener as FilterClickListener
import media.SourceType
import media.MediaType
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import session.UserSession
import settings.SettingsRepository as CaptureSettings
import app.common.util.getSelectedAudioPath
import app.common.util.getPathFromUri
import util.startRecordAnimation

/**
 * Also the filter list's click listener, so choices made in the options dialog come back through
 * onFilterSelected.
 */
class CreatorFragment : CameraFragment(), FilterClickListener {
    /**
     * Set in onCreateView and reached everywhere through safe calls, so code that runs without a
     * view does nothing instead of throwing.
     */
    private var binding: FragmentCreatorBinding? = null
    /**
     * A new Dialog is built on each showOptionsDialog call and replaces the one held here.
     */
    private var optionsDialog: Dialog? = null
    /**
     * showFilterList and showTimerOptions are set as a pair before each showOptionsDialog call and
     * pick which section of the dialog stays visible.
     */
    private var showFilterList: Boolean = false
    private var showTimerOptions: Boolean = false
    /**
     * Stays set between dialog openings. The done button starts a countdown only when it is above
     * zero.
     */
    private var selectedTimerSeconds: Int = 0
    /**
     * Created lazily on the first recording that has a sound picked. Its observer in initialize
     * releases it when the sound title changes, so the next recording loads the new file.
     */
    private var mediaPlayer: MediaPlayer? = null
    var hashtagTitle: String? = null
    var hasHashtag: Boolean = false

    /**
     * Thumbnail drawables handed to FilterAdapter together with the FilterType names built in
     * showOptionsDialog.
     */
    private val filterNames = arrayListOf(
        R.drawable.filter_thumb_1,
        R.drawable.filter_thumb_2,
        R.drawable.filter_thumb_10,
        R.drawable.filter_thumb_7,
        R.drawable.filter_thumb_10,
        R.drawable.filter_thumb_5,
        R.drawable.filter_thumb_6,
        R.drawable.filter_thumb_3, R.drawable.filter_thumb_4,
        R.drawable.filter_thumb_5, R.drawable.filter_thumb_8, R.drawable.filter_thumb_9, R.drawable.filter_thumb_11, R.drawable.filter_thumb_4
    )
    private val captureSettings: CaptureSettings by inject()
    private var analyticsCallback: AnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Resolved on first use of value, by the named qualifier, not through the fragment's own
     * inject delegate.
     */
    private val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))

    private val mediaRepository: UserSession by inject()

    /**
     * Set either by initialize from the arguments or by showImageMode and showVideoMode. The
     * countdown and analytics compare it with MediaType.IMAGE.type.
     */
    private lateinit var contentType: String
    /**
     * Set by close and back handling, so onPause does not click a recording to a stop a second
     * time after it was already ended there.
     */
    private var recordingStopped = false
    /**
     * initialize must run before the listeners because it sets contentType, which the countdown
     * listener reads.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setupFullscreen()
        initialize()

        binding?.timerButton?.setOnClickListener {
            showFilterList = false
            showTimerOptions = true
            showOptionsDialog()
        }
        // When a self-timer countdown nears its end, the countdown view clicks the current mode's
        // shutter for the user: capture in photo mode, record in video mode.
        binding?.countdownView?.setOnTimeDownListener(object : TimeDownView.OnTimeDownListener {
            override fun onTick(time: Int) {
            }

            override fun onNearEnd(time: Int) {
                binding?.countdownView?.visibility = View.GONE
                binding?.countdownView?.stopAnimation()
                if (contentType == MediaType.IMAGE.type) {
                    binding?.captureImageButton?.performClick()
                } else {
                    binding?.recordButton?.performClick()
                }
            }

            override fun onFinish(time: Int) {
            }
        })
        binding?.captureImageButton?.setOnClickListener { startCaptureDelayed() }
        binding?.recordButton?.setOnClickListener { onCaptureButtonClick() }
        binding?.flashToggle?.setOnClickListener { onFlashToggleClick() }
        binding?.switchCameraButton?.setOnClickListener { onSwitchCameraClick() }
        binding?.filterButton?.setOnClickListener { onFilterModeClick() }
        binding?.galleryButton?.setOnClickListener { onGalleryClick() }
        binding?.musicTitle?.setOnClickListener { openMusicPicker() }
        binding?.closeButton?.setOnClickListener { onCloseClick() }
        binding?.videoModeButton?.setOnClickListener { onVideoModeClick() }
        binding?.imageModeButton?.setOnClickListener { onImageModeClick() }
    }

    /**
     * Only RESULT_OK results are handled. The request code tells a picked video from a picked
     * image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAMERA_TRIMMER -> {
                    val resultUri = data?.data
                    // Set before openTrimmer because openTrimmer passes modeOfVideo on to
                    // TrimmingFragment.
                    modeOfVideo = "gallery-upload"
                    if (resultUri != null) {
                        activity?.let {
                            val filepath = resultUri.getPathFromUri(it).toString()
                            openTrimmer(filepath)
                            (activity as? CreatorHost)?.onVideoPathSelected(filepath)
                        }
                    }
                }
                PICK_IMAGE_REQUEST_CODE -> {
                    // The picked image is not captured here. Its URI string is handed to
                    // CropImageFragment along with the hashtag, or an empty string.
                    val imageUri = activity?.let { CropImage.getPickImageResultUri(it, data) }
                    (activity as? CreatorActivity)?.loadFragment(
                        CropImageFragment.newInstance(
                            imageUri.toString(), hashtagTitle ?: ""
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is.
        activity?.onBackPressedDispatcher
            ?.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // In add-more mode, back returns to PostVideoFragment with empty path and
                        // type. Otherwise the activity finishes and the shared creator state is
                        // cleared.
                        if (CreatorState.isAddMore) {
                            (activity as CreatorActivity).loadFragment(
                                PostVideoFragment.newInstance(
                                    "", "", hashtagTitle ?: ""
                                )
                            )
                            CreatorState.isAddMore = false
                        } else {
                            activity?.finish()
                            CreatorState.clear()
                        }
                        // An active recording (tag stop) is stopped directly here rather than
                        // through the button, so no trimmer is opened on the way out.
                        if (binding?.recordButton?.tag == getString(R.string.stop)) cameraEngine?.stopRecording()
                        countDownTimer?.cancel()
                        recordingStopped = true
                        mediaPlayer?.stop()
                        mediaPlayer?.release()
                        mediaPlayer = null
                    }
                })

        (requireActivity() as CreatorActivity).contentController?.let {
            analyticsCallback = it
        }

        configModule.value.configModel.getMiriRiaAnalyticsCallback()?.let { analyticsCallback = it }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = FragmentCreatorBinding.inflate(inflater, group, false)
        return binding?.root
    }

    /**
     * A position at or past the number of FilterType values only updates filterIndex. Any other
     * position applies that filter type and logs its name.
     */
    override fun onFilterSelected(view: View?, position: Int, filterList: Array<CharSequence>) {
        onFilterSelected(position)
        if (FilterType.values().size > position) {
            applyFilter(
                FilterType.values().get(position),
                FilterType.values().get(position)
            )
            (activity as? CreatorHost)?.onFlashToggled(true)
            lifecycleScope.launch {
                analyticsCallback?.filterAppliedEvent(FilterType.values()[position].name, activity)
            }
        }
    }

    private fun onFilterSelected(filter: Int) {
        filterIndex = filter
    }

    /**
     * Clicking the button while the tag is stop runs the stop branch of onCaptureButtonClick,
     * which saves the clip and opens the trimmer before the camera is released.
     */
    override fun onPause() {
        binding?.apply {
            // Stops a recording that is still running
            if (recordButton.tag == getString(R.string.stop) && !recordingStopped)
                recordButton.performClick()
            previewContainer.keepScreenOn = false
        }
        releaseCamera()
        binding?.countdownView?.stopTimer()
        super.onPause()
    }

    override fun onResume() {
        updateProgressBar()
        binding?.musicTitle?.text = CameraFragment.soundTitle
        // Assigned before super.onResume(), so it is already set when the base class's onResume
        // runs.
        previewContainer = binding?.previewContainer
        super.onResume()
    }

    /**
     * Reads the hashtag from the hosting activity's intent, not from the fragment arguments. The
     * extra must be non-empty for hasHashtag to become true.
     */
    fun initialize() {
        firebaseAnalytics = configModule.value.configModel.firebaseAnalytics
        if (!activity?.intent?.getStringExtra("hashtag_title").isNullOrEmpty()) {
            val getArguments = activity?.intent?.extras
            getArguments?.let {
                hashtagTitle = it.getString("hashtag_title") ?: ""
                hasHashtag = true
            }
        } else {
            hasHashtag = false
        }
        // Settings, user data and the screen-view event each start in their own coroutine and run
        // independently. Their results are not used in this method.
        lifecycleScope.launch {
            captureSettings.getConfig()
        }
        lifecycleScope.launch {
            mediaRepository.getUser()
        }
        lifecycleScope.launch {
            analyticsCallback?.creatorScreenViewEvent(firebaseAnalytics)
        }

        val arg = arguments

        // Read from the arguments only once. After that, mode switches own contentType, so a
        // recreated view keeps the last chosen mode.
        if (!::contentType.isInitialized)
            contentType = arg?.getString(ARG_VIDEO_TYPE, "").toString()
        if (contentType == MediaType.IMAGE.type) showImageMode() else showVideoMode()
        val selectedTitleData = CameraFragment.soundTitleData

        // Tied to the view lifecycle. Each new sound title drops the current player, and the
        // caption shows the new title.
        selectedTitleData.observe(viewLifecycleOwner, Observer { titleName ->
            mediaPlayer?.release()
            mediaPlayer = null
            binding?.musicTitle?.text = titleName
        })
    }

    /**
     * Tag record starts a recording. Any other tag stops one. In photo mode the button is hidden,
     * so this runs only in video mode.
     */
    private fun onCaptureButtonClick() {
        // The record button's tag tells whether a tap starts or stops a recording
        if (binding?.recordButton?.tag == getString(R.string.record)) {
            if (isMicrophoneAvailable()) {
                val recordingElapsedMillis = maxDuration
                val total = tickInterval
                // The timer gets maxDuration and tickInterval. It reaches back into this fragment
                // through the companion's static accessors.
                countDownTimer = RecordingCountDownTimer(this, recordingElapsedMillis, total)
                countDownTimer?.start()
                updateProgressBar()
                binding?.recordButton?.let { startRecordAnimation(it) }
                lifecycleScope.launch {
                    analyticsCallback?.contentUploadCameraEvent(contentType, activity)
                }

                outputPath = createVideoFilePath(requireContext())
                cameraEngine?.startRecording(outputPath)
                // Music plays only when a sound other than the default select-sound label is
                // chosen. If the audio file is missing or fails to prepare, the player stays null
                // and the recording has no music.
                if (CameraFragment.soundTitle != resources.getString(R.string.miriria_creator_select_sound)) {
                    if (mediaPlayer == null) {
                        val fileName = activity?.getSelectedAudioPath()
                        val file = File(fileName)
                        if ((file.exists())) {
                            mediaPlayer = MediaPlayer()
                            try {
                                mediaPlayer?.setDataSource(activity?.getSelectedAudioPath())
                                mediaPlayer?.prepare()

                            } catch (e: IOException) {
                                e.printStackTrace()
                                mediaPlayer?.release()
                                mediaPlayer = null
                            }
                        }
                        mediaPlayer?.start()
                    } else {
                        mediaPlayer?.start()
                    }
                }
                // From here on the tag reads stop, so the next tap on the button, or onPause, ends
                // the recording.
                binding?.recordButton?.tag = getString(R.string.stop)
                binding?.toolsLayout?.visibility = View.VISIBLE
                binding?.bottomControls?.visibility = View.INVISIBLE
                binding?.musicTitle?.visibility = View.INVISIBLE
                binding?.optionsBar?.visibility = View.INVISIBLE
                modeOfVideo = "camera-upload"
                binding?.previewContainer?.keepScreenOn = true
                if (activity is CreatorHost) {
                    (activity as CreatorHost).onStartRecording()
                }

                // The enclosing pager is disabled while recording and re-enabled in the stop
                // branch.
                if (parentFragment is CreatorFeedFragments)
                    (parentFragment as CreatorFeedFragments).setPagerEnabled(false)

            } else {
                Toast.makeText(context, R.string.recording_not_available, Toast.LENGTH_LONG).show()
            }
        } else {
            cameraEngine?.stopRecording()
            countDownTimer?.cancel()
            // The player is stopped but kept. Posting the default sound title below triggers the
            // observer in initialize, which releases it.
            mediaPlayer?.stop()
            binding?.recordTimeText?.text = ""
            updateProgressBar()

            binding?.recordButton?.tag = getString(R.string.record)

            binding?.toolsLayout?.visibility = View.VISIBLE
            binding?.bottomControls?.visibility = View.VISIBLE
            binding?.musicTitle?.visibility = View.VISIBLE
            // The sound choice is reset after each clip, so a later recording has music only if a
            // sound is picked again.
            CameraFragment.soundTitle = resources.getString(R.string.miriria_creator_select_sound)
            CameraFragment.soundTitleData.postValue(CameraFragment.soundTitle)
            binding?.optionsBar?.visibility = View.VISIBLE
            modeOfVideo = "camera-upload"
            // The same trimmer path as gallery uploads is used, but with modeOfVideo set to
            // camera-upload.
            if (outputPath != null) openTrimmer(outputPath!!)

            if (parentFragment is CreatorFeedFragments)
                (parentFragment as CreatorFeedFragments).setPagerEnabled(true)

            binding?.previewContainer?.keepScreenOn = false
            if (activity is CreatorHost) {
                (activity as CreatorHost).onCountdownFinished()
            }
        }
    }

    /**
     * Disables the shutter, turns the flash on for the shot if it is checked, waits 500 ms, then
     * grabs a bitmap from the preview. The flash is toggled back once the image is saved.
     */
    private fun startCaptureDelayed() {
        if (cameraEngine != null) {
            binding?.captureImageButton?.isClickable = false
            binding?.captureImageButton?.isEnabled = false
            lifecycleScope.launch(Dispatchers.IO) {

                if (binding?.flashToggle?.isChecked == true) cameraEngine?.toggleFlash()
                delay(500)

                captureBitmap(object : CameraFragment.BitmapReadyCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        // An empty path counts as a failed capture. Only that branch re-enables
                        // the shutter and shows a toast.
                        outputPath = createImageFilePath(requireContext())
                        if (outputPath?.isNotEmpty() == true) {

                            if (outputPath != null) saveBitmap(bitmap, outputPath!!)
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (binding?.flashToggle?.isChecked == true) cameraEngine?.toggleFlash()
                                // The activity's fragmentSwitchEnabled decides whether the photo
                                // goes to PostVideoFragment in this activity or back to the caller
                                // through launchImagePreview.
                                if ((requireActivity() as CreatorActivity).fragmentSwitchEnabled) {
                                    (activity as CreatorActivity).loadFragment(
                                        PostVideoFragment.newInstance(
                                            outputPath ?: "", MediaType.IMAGE.type, hashtagTitle ?: ""
                                        )
                                    )
                                } else {
                                    launchImagePreview(outputPath ?: "")
                                }
                            }
                        } else {
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (binding?.flashToggle?.isChecked == true) cameraEngine?.toggleFlash()
                                binding?.captureImageButton?.isClickable = true
                                binding?.captureImageButton?.isEnabled = true
                                ToastHelper.showShortToast(
                                    context,
                                    getString(R.string.capture_failed)
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The flash is switched only when the camera is ready and the tag is record. In photo mode the
     * tag is capture, so the checked box is instead read by startCaptureDelayed around the shot.
     * If the camera is not ready, the box is unchecked.
     */
    private fun onFlashToggleClick() {
        if (cameraEngine != null && cameraEngine?.isCameraReady == true) {
            if (binding?.recordButton?.tag == getString(R.string.record)) {
                cameraEngine?.toggleFlash()
                cameraEngine?.updateFlash()
            }
        } else {
            binding?.flashToggle?.isChecked = false
        }
    }

    /**
     * The facing is static on CameraFragment, so the camera is released before it flips and
     * restarted after. Example: BACK becomes FRONT.
     */
    private fun onSwitchCameraClick() {
        releaseCamera()
        CameraFragment.cameraFacing =
            if (CameraFragment.cameraFacing == CameraFacing.BACK) CameraFacing.FRONT else CameraFacing.BACK
        startCamera()
        // A checked flash is toggled on the restarted engine and the box is then cleared.
        if (binding?.flashToggle?.isChecked == true) cameraEngine
            ?.toggleFlash()
        binding?.flashToggle?.isChecked = false
    }

    private fun onImageModeClick() {
        showImageMode()
    }

    private fun onVideoModeClick() {
        showVideoMode()
    }

    private fun onFilterModeClick() {
        showFilterList = true
        showTimerOptions = false
        showOptionsDialog()
    }

    /**
     * The tag picks the content type: record opens a video chooser under CAMERA_TRIMMER, while
     * capture or stop opens an image chooser under PICK_IMAGE_REQUEST_CODE.
     */
    private fun onGalleryClick() {
        val getIntent = Intent()
        getIntent.action = Intent.ACTION_GET_CONTENT

        getIntent.addCategory(Intent.CATEGORY_OPENABLE)
        if (binding?.recordButton?.tag == getString(R.string.record)) {
            getIntent.setTypeAndNormalize("video/*");
            startActivityForResult(
                Intent.createChooser(getIntent, getString(R.string.select_video)),
                CAMERA_TRIMMER
            )

        } else {
            getIntent.setTypeAndNormalize("image/*");
            startActivityForResult(
                Intent.createChooser(getIntent, getString(R.string.select_image)),
                PICK_IMAGE_REQUEST_CODE
            )

        }
    }

    /**
     * Same exit as the back callback, but it does not clear CreatorState. It also stops the
     * countdown view's timer.
     */
    private fun onCloseClick() {
        if (CreatorState.isAddMore) {
            (activity as CreatorActivity).loadFragment(
                PostVideoFragment.newInstance(
                    "", "", hashtagTitle ?: ""
                )
            )
            CreatorState.isAddMore = false
        } else {
            activity?.finish()
        }
        if (binding?.recordButton?.tag == getString(R.string.stop)) cameraEngine?.stopRecording()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        recordingStopped = true
        countDownTimer?.cancel()
        binding?.countdownView?.stopTimer()
    }

    private fun onDialogCloseClick() {
        optionsDialog?.dismiss()
        binding?.toolsLayout?.visibility = View.VISIBLE
    }

    /**
     * Back closes the options dialog and brings the tool bar back.
     */
    private fun onDialogKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            optionsDialog?.dismiss()

            binding?.toolsLayout?.visibility = View.VISIBLE
            return true
        }
        return true
    }

    /**
     * Sets both max and progress to maxDuration / tickInterval, so the bar shows full. Example:
     * 15000 / 1000 gives 15 and 15.
     */
    fun updateProgressBar() {
        binding?.recordProgress?.max = (maxDuration / tickInterval).toInt()
        binding?.recordProgress?.progress = (maxDuration / tickInterval).toInt()
    }

    /**
     * The dialog is built from scratch each time and anchored at the bottom, full width. The tool
     * bar is hidden while it shows and restored by close, done or back.
     */
    fun showOptionsDialog() {
        optionsDialog = context?.let { Dialog(it) }
        optionsDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflate = DialogCreatorOptionsBinding.inflate(LayoutInflater.from(context))
        optionsDialog?.setContentView(inflate.root)

        optionsDialog?.setCanceledOnTouchOutside(false)
        val window = optionsDialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Replaces the window's flags with FLAG_DIM_BEHIND alone, and dimAmount 0 keeps the
        // preview undimmed.
        wlp?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND

        window?.setGravity(Gravity.BOTTOM)
        wlp?.dimAmount = 0f
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.color.dialog_background
            )
        )


        inflate.closeButton.setOnClickListener { onDialogCloseClick() }
        inflate.doneButton.setOnClickListener {
            // In timer mode, done needs a duration above zero. The countdown view then runs and
            // clicks the shutter near its end through the listener set in onActivityCreated.
            if (showTimerOptions) {
                if (selectedTimerSeconds > 0) {
                    optionsDialog?.dismiss()
                    binding?.toolsLayout?.visibility = View.INVISIBLE
                    binding?.bottomControls?.visibility = View.INVISIBLE
                    val timerSeconds = selectedTimerSeconds
                    binding?.countdownView?.visibility = View.VISIBLE
                    binding?.countdownView?.bringToFront()
                    binding?.countdownView?.startCountDown(timerSeconds)

                } else {
                    Toast.makeText(context, R.string.select_timer_message, Toast.LENGTH_SHORT).show()
                }
            } else {

                optionsDialog?.dismiss()
                binding?.toolsLayout?.visibility = View.VISIBLE
            }
        }

        if (showTimerOptions) {
            inflate.filterRecycler.visibility = View.GONE
            inflate.titleText.text = getString(R.string.timer)
            binding?.toolsLayout?.visibility = View.INVISIBLE
            optionsDialog?.show()
            // Each button stores a duration in selectedTimerSeconds. Nothing starts until done is
            // pressed.
            inflate.timerOffButton.setOnClickListener {
                selectedTimerSeconds = 0
            }
            inflate.shortTimerButton.setOnClickListener {
                selectedTimerSeconds = 2
            }
            inflate.mediumTimerButton.setOnClickListener {
                selectedTimerSeconds = 4
            }
            inflate.longTimerButton.setOnClickListener {
                selectedTimerSeconds = 9
            }
        } else{
            inflate.timerOptions.visibility = View.GONE

        }
        if (showFilterList) {
            inflate.timerOptions.visibility = View.GONE

            inflate.titleText.text = getString(R.string.filters)
            // Built from FilterType.values() in order, so position i in the adapter maps back to
            // FilterType.values()[i] in onFilterSelected.
            var filterList: Array<CharSequence?>?
            filterList = arrayOfNulls(FilterType.values().size)
            for (i in FilterType.values().indices) {
                filterList[i] = FilterType.values()[i].name
            }
            val horizontalLayoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            inflate.filterRecycler.layoutManager = horizontalLayoutManager
            val adapter = FilterAdapter(filterList.requireNoNulls(), this, filterNames)
            inflate.filterRecycler.adapter = adapter
            binding?.toolsLayout?.visibility = View.INVISIBLE
            optionsDialog?.show()
        }else{
            inflate.filterRecycler.visibility = View.GONE

        }

        optionsDialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(dialogInterface, keyCode, event)
        }
    }

    /**
     * Photo mode: the capture button replaces the record button, and the tag becomes capture. A
     * checked flash is switched off on the engine before the box is cleared.
     */
    fun showImageMode() {
        binding?.apply {
            imageModeIndicator.visibility = View.VISIBLE
            imageModeButton.alpha = 1f
            videoModeIndicator.visibility = View.GONE
            videoModeButton.alpha = 0.5f
            recordButton.tag = getString(R.string.capture)
            musicTitle.visibility = View.GONE
            captureImageButton.visibility = View.VISIBLE
            recordProgress.visibility = View.GONE
            recordButton.visibility = View.GONE
            if (flashToggle.isChecked) cameraEngine?.toggleFlash()
            flashToggle.isChecked = false
        }
        contentType = MediaType.IMAGE.type
    }

    /**
     * Video mode: the tag returns to record and the record button and progress bar come back. The
     * flash box is cleared without a call to the engine.
     */
    fun showVideoMode() {
        binding?.apply {
            videoModeIndicator.visibility = View.VISIBLE
            videoModeButton.alpha = 1f
            imageModeIndicator.visibility = View.GONE
            imageModeButton.alpha = 0.5f
            recordButton.tag = getString(R.string.record)
            musicTitle.visibility = View.VISIBLE
            flashToggle.isChecked = false

        }
        contentType = MediaType.VIDEO.type

        binding?.apply {
            captureImageButton.visibility = View.GONE
            recordProgress.visibility = View.VISIBLE
            recordButton.visibility = View.VISIBLE
        }
    }

    private fun openMusicPicker() {
        (activity as CreatorActivity).addFragment(
            AddMusicFragment.newInstance()
        )

    }

    /**
     * Passes the image path back to the activity as new content and finishes it.
     */
    private fun launchImagePreview(filePath: String) {
        (activity as CreatorActivity).onContentCreated(
            true, filePath, SourceType.IMAGE
        )
        activity?.finish()
    }

    /**
     * Logs capture success, then opens TrimmingFragment with the path, the current modeOfVideo,
     * and the hashtag title only when hasHashtag is true.
     */
    fun openTrimmer(path: String) {
        lifecycleScope.launch {
            analyticsCallback?.contentUploadCameraSuccessEvent(contentType, activity)
        }
        if (hasHashtag) {
            hashtagTitle?.let { title ->
                (activity as CreatorActivity).loadFragment(
                    TrimmingFragment.newInstance(
                        path, modeOfVideo, title
                    )
                )
            }
        } else {
            (activity as CreatorActivity).loadFragment(
                TrimmingFragment.newInstance(
                    path, modeOfVideo, ""
                )
            )
        }

    }


    companion object {
        /**
         * Request codes that onActivityResult uses to tell the video chooser's result from the
         * image chooser's.
         */
        private const val CAMERA_TRIMMER = 18
        private const val PICK_IMAGE_REQUEST_CODE = 19
        private const val ARG_VIDEO_TYPE = "contentType"

        fun newInstance(

        ): CreatorFragment {
            return CreatorFragment()
        }

        /** The recording countdown (CreatorCountDownTimer, Java) reads the screen's controls and timings through these. */
        @JvmStatic
        fun getPlayerBinding(fragment: CreatorFragment): FragmentCreatorBinding? = fragment.binding

        /**
         * Gives the countdown the same maxDuration that updateProgressBar divides by tickInterval.
         */
        @JvmStatic
        fun getDurationMillis(fragment: CreatorFragment): Long = fragment.maxDuration

        /**
         * Gives the countdown the current tickInterval, which resetCountDown can change.
         */
        @JvmStatic
        fun getIntervalMillis(fragment: CreatorFragment): Long = fragment.tickInterval

        /** Back to the countdown's tick length once a recording has run its full length. */
        @JvmStatic
        fun resetCountDown(fragment: CreatorFragment, intervalMillis: Long) {
            // Changing tickInterval changes the next bar size updateProgressBar computes, since
            // max is maxDuration / tickInterval.
            fragment.tickInterval = intervalMillis
        }
    }


}
