/*
 * Runs a vertical camera screen that takes a photo or records a video, then hands the result to
 * the next creator screen. The record button's tag works as a small state machine. In photo state
 * a click captures and saves a bitmap. In video-ready state it starts the recorder, countdown
 * timer and optional sound. In recording state it stops all three and opens the trim editor. A
 * bottom dialog is rebuilt on each open and shows either timer choices or the filter strip, chosen
 * by two flags set just before it is built, while gallery picks return through onActivityResult
 * and go to the editor or to cropping.
 */
package com.miriria.creator.ui.vertical

import app.creator.ui.FilterAdapter
import analytics.events.CompositeEventListener as ContentController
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.CameraFragment
import com.miriria.creator.R
import com.miriria.creator.ui.AddMusicFragment
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.CropImageFragment
import com.miriria.creator.utils.TimeDownView
import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImage
import app.base2.ToastHelper
import helper.PostContentDataHolder as LoginSession
import app.session.SessionConfig as ConfigModule
import app.binding4.SectionItemBinding as DialogOptionsBinding
import app.binding4.PlayerControlsBinding2 as VerticalCreatorBinding
import app.creator.timer.TrimVideoFragment as EditorFragment
import app.creator.timer.VerticalCreatorTimer as RecordingCountDownTimer
import app.common.util.getSelectedAudioPath
import app.common.util.getPathFromUri
import extensions.hide
import extensions.show
import util.startRecordAnimation as startPulse
import app.render.CreatorFilterType as BackgroundFilter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import host.CreatorHost
import app.cover.FilterListener as FilterSelectionListener
import media.MediaType as MediaType2
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.camera.engine.CameraFacing
import settings.SettingsRepository as CameraRepository
import session.UserSession
import tasks.applyFilterAsync
import tasks.observeContentUpdates
import tasks.observeFlashState
import tasks.observeRecordingStatus
import tasks.refreshEditorState
import tasks.updateIconTask

/**
 * Implements FilterSelectionListener so the filter dialog's adapter can report a tap back through
 * onFilterSelected; camera start, release, capture and recording come from CameraFragment.
 */
class VerticalCreatorFragment : CameraFragment(), FilterSelectionListener {

    /**
     * Set in onCreateView; every access goes through a safe call, so work reaching it before the
     * view exists, or from coroutines, simply does nothing.
     */
    private var binding: VerticalCreatorBinding? = null
    /**
     * Replaced by a new Dialog on each showOptionsDialog call, so the dismiss calls elsewhere act
     * only on the latest one.
     */
    private var optionsDialog: Dialog? = null
    /**
     * openFilterDialog and openTimerDialog each set one of these two flags true and the other
     * false right before showOptionsDialog reads them to pick the section to show.
     */
    private var showFilterDialog = false
    /**
     * When true, the Done button starts the countdown; otherwise Done only closes the dialog.
     */
    private var showTimerDialog = false
    /**
     * Seconds picked in the timer dialog, where 0 means none. It is kept between openings, so a
     * later Done reuses the last pick.
     */
    private var timerSeconds = 0
    /**
     * Plays the chosen sound during a video. It is created at record start and released at stop or
     * destroy, so each recording loads the current selection afresh.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var hashtagTitle: String? = null
    /**
     * Set from the intent in readIntentArguments; openEditor passes hashtagTitle to the editor
     * only when this is true.
     */
    private var hasHashtag = false
    /**
     * Wanted flash state. In video-ready state toggleFlash drives the engine at once. In photo
     * state the flag is only read at capture time, to fire the flash around the shot.
     */
    private var isFlashOn = false

    // Preview images shown next to each filter in the filter dialog
    private val filterNames: ArrayList<Any> = ArrayList(
        listOf(R.drawable.filter_thumb_one,
            R.drawable.filter_thumb_two,
            R.drawable.filter_thumb_ten,
            R.drawable.filter_thumb_seven,
            R.drawable.filter_thumb_ten,
            R.drawable.filter_thumb_five,
            R.drawable.filter_thumb_six,
            R.drawable.filter_thumb_three,
            R.drawable.filter_thumb_four,
            R.drawable.filter_thumb_five,
            R.drawable.filter_thumb_eight,
            R.drawable.filter_thumb_nine,
            R.drawable.filter_thumb_eleven,
            R.drawable.filter_thumb_four)
    )

    /**
     * MediaType value of the current mode. The intent supplies it only the first time
     * readIntentArguments runs; after that showImageMode and showVideoMode set it.
     */
    private lateinit var contentType: String
    /**
     * Set true by close and back after they have stopped any recording themselves. onPause then
     * skips stopping it through the record button, which would open the editor.
     */
    private var pendingCapture = false
    /**
     * Taken from the host activity in onCreate, then replaced by the config module's callback when
     * that one is non-null.
     */
    internal var analyticsCallback: ContentController? = null
    internal var firebaseAnalytics: FirebaseAnalytics? = null
    internal val cameraRepository: CameraRepository by inject()
    /**
     * Resolved lazily from Koin under the "config_module" qualifier and read for the analytics
     * callback and the FirebaseAnalytics instance.
     */
    private val configProvider: ConfigModule by KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    internal val analyticsService: UserSession by inject()


    /**
     * Fullscreen and the intent's mode are applied before the buttons are wired.
     * readIntentArguments observes LiveData with viewLifecycleOwner, which needs the view from
     * onCreateView, already created by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFullscreen()
        readIntentArguments()

        binding?.apply {
            timerButton.setOnClickListener {
                openTimerDialog(it)
            }
            // The countdown started from the timer dialog ends here: it hides itself and clicks
            // the record button. The button's tag at that moment, photo or video-ready, then
            // decides whether a photo is taken or recording starts.
            timeDownView.setOnTimeDownListener(object : TimeDownView.OnTimeDownListener {
                override fun onTick(remainingSeconds: Int) {

                }

                override fun onFinish(previousSeconds: Int) {
                    binding?.timeDownView?.visibility = View.GONE
                    binding?.timeDownView?.stopAnimation()
                    binding?.recordButton?.performClick()
                }

                override fun onNearEnd(remainingSeconds: Int) {}
            })
            recordButton.setOnClickListener { onRecordClick(it) }
            flashButton.setOnClickListener { toggleFlash(it) }
            switchCameraButton.setOnClickListener {
                switchCamera(it)
            }
            filterButton.setOnClickListener {
                openFilterDialog(it)
            }
            galleryButton.setOnClickListener { pickFromGallery(it) }
            musicButton.setOnClickListener { openMusicPicker(it) }
            closeButton.setOnClickListener {
                closeCreator(it)
            }
            overlayToggle.setOnClickListener { toggleOverlayVisibility(it) }
            modeImageButton.setOnClickListener { selectImageMode(it) }
            modeVideoButton.setOnClickListener { selectVideoMode(it) }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed. It does the same as closeCreator: open the post screen in add-more mode or
        // finish the activity, stop any recording directly, cancel the countdown and mark
        // pendingCapture.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (LoginSession.isAddMore){
                    (activity as CreatorActivity).loadFragment(VerticalPostVideoFragment.newInstance("", "", hashtagTitle?:""))
                    LoginSession.isAddMore = false
                }else {
                    activity?.finish()
                }
                if (binding?.recordButton?.tag == getString(R.string.tag_recording)) cameraEngine?.stopRecording()
                countDownTimer?.cancel()
                pendingCapture = true
            }
        })
        (requireActivity() as CreatorActivity).contentController?.let {
            analyticsCallback = it
        }
        // Runs after the activity's controller has been copied, so a non-null config callback
        // overrides it and a null one leaves the activity's in place.
        configProvider.configModel.getMiriRiaAnalyticsCallback()?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container itself.
        binding = VerticalCreatorBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Request code 18 is the video pick and 19 the image
        // pick, both sent by pickFromGallery.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {
                val videoUri = data?.data
                // Logged before the null check, so a result without a URI is still counted as a
                // gallery upload.
                trackUpload("gallery-upload")
                if (videoUri != null) {
                    activity?.let {
                        // The file path is resolved from the content URI with the activity as
                        // context, then used both to open the trim editor and to inform a
                        // CreatorHost activity.
                        val videoPath = videoUri.getPathFromUri(it).toString()
                        openEditor(videoPath)
                        if (activity is CreatorHost) (activity as CreatorHost).onVideoPathSelected(videoPath)
                    }
                }
            } else if (requestCode == 19) {
                // CropImage resolves the picked image's URI from the result intent. Its string
                // form goes to the crop screen with the hashtag title, and that string is "null"
                // when there is no activity.
                val imageUri = activity?.let { CropImage.getPickImageResultUri(it, data) }
                (activity as? CreatorActivity)?.loadFragment(
                    CropImageFragment.newInstance(imageUri.toString(), hashtagTitle ?: "")
                )
            }
        }
    }

    override fun onDestroy() {
        // The camera, the countdown view and the media player are all released before the base
        // class tears down.
        releaseCamera()
        binding?.timeDownView?.stopTimer()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onPause() {
        // An ongoing recording is stopped unless the screen is being left through close or back
        if (binding?.recordButton?.tag == getString(R.string.tag_recording) && !pendingCapture) {
            // The click takes the recording branch of onRecordClick, which stops the recorder and
            // opens the editor with the partial file.
            binding?.recordButton?.performClick()
        }
        // Recording turns keepScreenOn on; it is cleared here whether or not a recording was
        // stopped.
        binding?.previewContainer?.keepScreenOn = false
        super.onPause()
    }

    private fun selectImageMode(view: View) {
        showImageMode()
    }
    private fun selectVideoMode(view: View) {
        showVideoMode()
    }

    private fun toggleOverlayVisibility(view: View) {
        if (binding?.overlayPanel?.visibility == View.VISIBLE) {
            binding?.overlayPanel?.let { it.hide() }
        } else {
            binding?.overlayPanel?.let { it.show() }
        }
    }

    /**
     * Photo mode: the record button's tag becomes the photo state read by onRecordClick and
     * pickFromGallery, and contentType becomes the IMAGE value.
     */
    fun showImageMode() {
        binding?.apply {
            videoOverlay.visibility = View.GONE
            modeImageButton.alpha = 1f
            imageOverlay.visibility = View.GONE
            modeVideoButton.alpha = 0.5f
            recordButton.tag= getString(R.string.tag_capture_photo)
            titleText.visibility = View.GONE
        }
        // A flash left on from video mode is switched off on the engine and in the icon, since
        // photo mode fires the flash only around each capture.
        if (isFlashOn) {
            cameraEngine?.toggleFlash()
            isFlashOn = false
            binding?.flashButton?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_flash_off
                )
            })
        }

        contentType = MediaType2.IMAGE.value
    }

    /**
     * Video-ready mode: the record button now starts a recording and the gallery button picks
     * videos.
     */
    fun showVideoMode() {
        binding?.apply {
            imageOverlay.visibility = View.GONE
            modeVideoButton.alpha = 1f
            videoOverlay.visibility = View.GONE
            modeImageButton.alpha = 0.5f
            recordButton.tag = getString(R.string.tag_record_video)
            titleText.visibility = View.VISIBLE
        }
        // Only the flag and the icon are reset here; the engine's flash is not called.
        isFlashOn = false
        binding?.flashButton?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.ic_flash_off
            )
        })
        contentType = MediaType2.VIDEO.value
    }


    private fun openMusicPicker(view: View) {
        (activity as CreatorActivity).addFragment(AddMusicFragment.newInstance())
    }

    /**
     * Picks from any openable content source through a chooser. In video-ready state it asks for
     * video with request 18; in every other state, including recording, it asks for an image with
     * request 19.
     */
    private fun pickFromGallery(view: View) {
        val pickIntent = Intent()
        pickIntent.action = Intent.ACTION_GET_CONTENT
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)

        when (binding?.recordButton?.tag) {
            getString(R.string.tag_record_video) -> {

                // setTypeAndNormalize lowercases the MIME type before setting it on the intent.
                pickIntent.setTypeAndNormalize("video/*")
                startActivityForResult(
                    Intent.createChooser(
                        pickIntent, getString(R.string.select_video)
                    ), 18
                )
            }
            else -> {
                pickIntent.setTypeAndNormalize("image/*")
                startActivityForResult(
                    Intent.createChooser(
                        pickIntent, getString(R.string.select_image)
                    ), 19
                )
            }

        }
    }

    /**
     * The camera is released before the shared facing is flipped and started again, so the restart
     * uses the new facing. cameraFacing lives in CameraFragment's companion, so the choice carries
     * over to later instances of the screen.
     */
    private fun switchCamera(view: View) {
        releaseCamera()
        if (CameraFragment.cameraFacing == CameraFacing.BACK) {
            CameraFragment.cameraFacing = CameraFacing.FRONT
        } else {
            CameraFragment.cameraFacing = CameraFacing.BACK
        }
        startCamera()
        isFlashOn = false

        binding?.flashButton?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_flash_off
            )
        })
    }

    /**
     * Sets the flags so showOptionsDialog shows only the filter strip.
     */
    private fun openFilterDialog(view: View) {
        showFilterDialog = true
        showTimerDialog = false
        showOptionsDialog()
    }

    private fun openTimerDialog(it: View) {
        showTimerDialog = true
        showFilterDialog = false
        showOptionsDialog()
    }

    /**
     * Leaves the screen. A running recording is stopped directly rather than through the record
     * button, so no editor opens, and pendingCapture keeps onPause from clicking the button again.
     */
    private fun closeCreator(view: View) {
        if (LoginSession.isAddMore){
            (activity as CreatorActivity).loadFragment(VerticalPostVideoFragment.newInstance("", "", hashtagTitle ?: ""))
            // Cleared after one use, so a later close or back finishes the activity instead.
            LoginSession.isAddMore = false
        }else {
            activity?.finish()
        }
        if (binding?.recordButton?.tag == getString(R.string.tag_recording)) cameraEngine?.stopRecording()
        countDownTimer?.cancel()
        pendingCapture = true

    }

    // The record button's tag holds the current capture state: photo, video ready or recording
    private fun onRecordClick(it: View) {
        when (binding?.recordButton?.tag) {
            // Photo state. The capture runs on the IO dispatcher, so the 500 ms wait and the flash
            // toggles do not block the main thread.
            getString(R.string.tag_capture_photo) -> {
                if (cameraEngine != null) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Flips the engine's flash just for the shot. The delay gives it time
                        // before the frame is grabbed, and the same check after saving flips it
                        // back.
                        if (isFlashOn) {
                            cameraEngine?.toggleFlash()
                        }
                        delay(500)
                        captureBitmap(object : CameraFragment.BitmapReadyCallback {
                            override fun onBitmapReady(bitmap: Bitmap?) {
                                // A new image path is made for each capture. A null or empty path
                                // skips saving and shows an error toast instead.
                                outputPath = context?.let { createImageFilePath(it) }
                                if (!outputPath.isNullOrEmpty()) {
                                    outputPath?.let { saveBitmap(bitmap, it) }
                                    // The fragment transaction and the toast are posted to the
                                    // main dispatcher, since this work started on IO.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        if (isFlashOn) {
                                            cameraEngine?.toggleFlash()
                                        }
                                        val frag = VerticalPostVideoFragment.newInstance(
                                            outputPath ?: "",
                                            MediaType2.IMAGE.value,
                                            hashtagTitle ?: ""
                                        )
                                        frag.arguments = Bundle().apply {
                                            putString("draft_data", null)
                                        }
                                        (activity as CreatorActivity).loadFragment(frag)
                                    }
                                } else {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        ToastHelper.showShortToast(context, getString(R.string.error_image_capture))
                                    }
                                }
                            }
                        })
                    }
                }
            }
            getString(R.string.tag_record_video) -> {
                // Video-ready state. Recording starts only when isMicrophoneAvailable returns
                // true; otherwise a long toast with the low-storage message is shown.
                if (isMicrophoneAvailable()) {

                    // A fresh countdown is built for each recording from the base class's
                    // maxDuration and tickInterval.
                    countDownTimer = RecordingCountDownTimer(this@VerticalCreatorFragment, maxDuration, tickInterval)
                    countDownTimer?.start()
                    // Resets the progress bar to its full value as the recording starts.
                    updateProgressBar()
                    binding?.recordButton?.let { button -> startPulse(button) }

                    // Runs in the lifecycle scope, so the icon task is cancelled with the
                    // fragment.
                    lifecycleScope.launch { updateIconTask(this@VerticalCreatorFragment) }
                    // The output path must be set before recorder start, because start receives
                    // outputPath directly.
                    outputPath = context?.let { ctx -> createVideoFilePath(ctx) }
                    cameraEngine?.startRecording(outputPath)
                    // Sound plays only when soundTitle is not the default prompt string; the stop
                    // branch restores that default after every recording.
                    if (CameraFragment.soundTitle != resources.getString(R.string.miriria_creator_select_sound)) {
                        // The MediaPlayer is created and prepared when none exists. It is released
                        // when a recording stops, so the next recording loads the chosen sound.
                        if (mediaPlayer == null && File(activity?.let { act -> act.getSelectedAudioPath() }).exists()) {
                            mediaPlayer = MediaPlayer()
                            try {
                                // Setting the data source to the audio file
                                val filePath = activity?.let { hostActivity ->
                                    hostActivity.getSelectedAudioPath()
                                }
                                mediaPlayer!!.setDataSource(filePath)

                                // Preparing the MediaPlayer
                                mediaPlayer?.prepare()
                            } catch (e: IOException) {
                                // A failed load releases and nulls the half-built player, so the
                                // start call below does nothing and the next recording tries
                                // again.
                                e.printStackTrace()
                                mediaPlayer?.release()
                                mediaPlayer = null
                            }
                            // Starting playback
                            mediaPlayer?.start()
                        } else {
                            // Reached both when a player already exists and when the sound file is
                            // missing; in the second case the player is null and nothing plays.
                            mediaPlayer?.start()
                        }

                    }
                    // With this tag, the next click or onPause takes the stop branch.
                    binding?.recordButton?.tag = getString(R.string.tag_recording)
                    binding?.controls?.visibility = View.VISIBLE
                    // The side controls, title and bottom options are hidden while recording; the
                    // stop branch shows leftControls and titleText again.
                    binding?.leftControls?.visibility = View.INVISIBLE
                    binding?.titleText?.visibility = View.INVISIBLE
                    binding?.bottomOptions?.visibility = View.INVISIBLE

                    trackUpload("camera-upload")
                    binding?.previewContainer?.keepScreenOn = true
                    if (activity is CreatorHost) (activity as CreatorHost).onStartRecording()
                } else {
                    Toast.makeText(context, R.string.error_low_storage, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Recording state, meaning any other tag. The recorder, timer and sound are all
                // stopped, then the file goes to the editor.
                cameraEngine?.stopRecording()
                countDownTimer?.cancel()
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                binding?.timerText?.text = ""
                updateProgressBar()
                binding?.recordButton?.tag = getString(R.string.tag_record_video)
                binding?.controls?.visibility = View.VISIBLE
                binding?.leftControls?.visibility = View.VISIBLE
                binding?.titleText?.visibility = View.VISIBLE

                // The sound choice goes back to the default title and is posted to soundTitleData,
                // whose observer updates titleText. The next recording then plays no sound until
                // one is picked again.
                CameraFragment.soundTitle = resources.getString(R.string.miriria_creator_select_sound)
                CameraFragment.soundTitleData.postValue(CameraFragment.soundTitle)
                trackUpload("camera-upload")
                // The file named when recording started goes to the trim editor, together with the
                // selected audio path.
                outputPath?.let { openEditor(it) }
                binding?.previewContainer?.keepScreenOn = false
                if (activity is CreatorHost) (activity as CreatorHost).onCountdownFinished()
            }
        }
    }

    private fun toggleFlash(view: View) {

        // The flash icon and flag can be switched whenever a camera engine is present. Without one
        // they are forced to off.
        if (cameraEngine != null) {
            if (isFlashOn) {
                binding?.flashButton?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_flash_off
                    )
                })
                isFlashOn = false
            } else {
                binding?.flashButton?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_flash_on
                    )
                })
                isFlashOn = true
            }

        } else {
            binding?.flashButton?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_flash_off
                )
            })
            isFlashOn = false

        }
        // The engine's flash is switched at once only in video-ready state. In photo state the
        // flag is applied at capture, and while recording only the icon and flag change.
        if (binding?.recordButton?.tag == getString(R.string.tag_record_video)) {

            cameraEngine?.toggleFlash()
            cameraEngine?.updateFlash()
        }

    }

    /**
     * Called by the filter adapter with the tapped position, and filterIndex is stored even when
     * that position is out of range. A position at or past the number of BackgroundFilter values
     * is otherwise ignored. A valid one applies the filter at once, notifies a CreatorHost through
     * onFlashToggled(true) and launches applyFilterAsync in the lifecycle scope.
     */
    override fun onFilterSelected(view: View?, position: Int, filterList: Array<CharSequence>) {
        filterIndex = position
        val filters = BackgroundFilter.values()
        if (filters.size > position) {
            val filter = filters[position]
            applyFilter(filter, filter)
            if (activity is CreatorHost) {
                (activity as CreatorHost).onFlashToggled(true)
            }
            val selectedFilter = filters[position]
            lifecycleScope.launch { applyFilterAsync(this@VerticalCreatorFragment, selectedFilter) }
        }
    }

    override fun onResume() {
        // previewContainer is handed to the base class before super.onResume, so it is already set
        // when the base resume code runs. The title is re-read from the shared soundTitle.
        updateProgressBar()
        binding?.titleText?.text = CameraFragment.soundTitle
        previewContainer = binding?.previewContainer
        super.onResume()
    }


    /**
     * Returns true for every key, so the dialog consumes all key events. Only back dismisses it
     * and brings the camera controls back.
     */
    private fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            optionsDialog?.dismiss()
            binding?.controls?.visibility = View.VISIBLE
        }
        return true
    }

    /**
     * The timer choices only store the seconds; the countdown begins when Done is pressed.
     */
    private fun selectTimerOff(it: View) {
        timerSeconds = 0
    }

    private fun selectTimerTwo(it: View) {
        timerSeconds = 2
    }

    private fun selectTimerFour(it: View) {
        timerSeconds = 4
    }

    private fun selectTimerNine(it: View) {
        timerSeconds = 9
    }

    private fun onDialogDismissClick(it: View) {
        optionsDialog?.dismiss()
        binding?.controls?.visibility = View.VISIBLE
    }

    /**
     * Done button. In timer mode with a pick above 0, e.g. 4 from the four-second option, it
     * closes the dialog, hides the controls and starts TimeDownView with 4. With 0 it leaves the
     * dialog open and shows an error. In filter mode it only closes the dialog.
     */
    private fun onTimerConfirmClick(it: View) {
        if (showTimerDialog) {
            if (timerSeconds > 0) {
                optionsDialog?.dismiss()
                binding?.controls?.visibility = View.INVISIBLE
                binding?.leftControls?.visibility = View.INVISIBLE
                val seconds = timerSeconds
                binding?.timeDownView?.visibility = View.VISIBLE
                binding?.timeDownView?.bringToFront()
                binding?.timeDownView?.startCountDown(seconds)
            } else {
                Toast.makeText(
                    context,
                    R.string.error_select_timer,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            optionsDialog?.dismiss()
            binding?.controls?.visibility = View.VISIBLE
        }
    }

    fun showOptionsDialog() {
        // Builds a new full-width dialog anchored to the bottom on every call. It is shown only in
        // the branch whose flag is set, so with neither flag true it is built but never shown.
        optionsDialog = context?.let { Dialog(it) }
        optionsDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogOptionsBinding.inflate(LayoutInflater.from(context))
        optionsDialog?.setContentView(dialogBinding.root)
        optionsDialog?.setCanceledOnTouchOutside(false)
        val window = optionsDialog?.window
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning flags replaces all window flags with FLAG_DIM_BEHIND alone, and a dimAmount of
        // 0 leaves the screen behind undimmed.
        attributes?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.setGravity(Gravity.BOTTOM)
        attributes?.dimAmount = 0f
        window?.setBackgroundDrawable(context?.let {
            ContextCompat.getDrawable(it, R.color.dialog_background)
        })
        dialogBinding.cancelButton.setOnClickListener { onDialogDismissClick(it) }
        dialogBinding.doneButton.setOnClickListener { onTimerConfirmClick(it) }
        if (showTimerDialog) {
            // Timer mode hides the filter strip, and the main controls stay hidden while the
            // dialog is open.
            dialogBinding.filterList.visibility = View.GONE
            dialogBinding.titleText.text = getString(R.string.title_timer)
            binding?.controls?.visibility = View.INVISIBLE
            optionsDialog?.show()
            dialogBinding.timerOff.setOnClickListener { selectTimerOff(it) }
            dialogBinding.timerTwo.setOnClickListener { selectTimerTwo(it) }
            dialogBinding.timerFour.setOnClickListener { selectTimerFour(it) }
            dialogBinding.timerNine.setOnClickListener { selectTimerNine(it) }
        } else {
            dialogBinding.timerLayout.visibility = View.GONE
        }
        if (showFilterDialog) {
            dialogBinding.timerLayout.visibility = View.GONE
            dialogBinding.titleText.text = getString(R.string.title_filter)
            val filters = BackgroundFilter.values()
            // Labels are the enum constant names in declaration order, so adapter position n maps
            // to BackgroundFilter.values()[n] in onFilterSelected.
            val filterLabels = Array<CharSequence>(filters.size) { filters[it].name }
            dialogBinding.filterList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            dialogBinding.filterList.adapter = FilterAdapter(filterLabels, this, filterNames)
            binding?.controls?.visibility = View.INVISIBLE
            optionsDialog?.show()
        } else {
            dialogBinding.filterList.visibility = View.GONE
        }
        optionsDialog?.setOnKeyListener { dialog, keyCode, event -> onDialogKey(dialog, keyCode, event) }
    }

    fun updateProgressBar() {
        // Sets both max and progress to maxDuration divided by tickInterval, so the bar shows
        // full. For example, 15000 ms over 100 ms ticks gives 150 for both, and the Long division
        // drops any remainder.
        binding?.progressBar?.max = (maxDuration / tickInterval).toInt()
        binding?.progressBar?.progress = (maxDuration / tickInterval).toInt()
    }

    fun openEditor(endedFile: String) {
        // refreshEditorState is launched without waiting for it. If hasHashtag is true but
        // hashtagTitle is null, no editor is loaded; otherwise the editor gets the title, or an
        // empty string, plus the selected audio path.
        lifecycleScope.launch {
            refreshEditorState(this@VerticalCreatorFragment)
        }
        if (hasHashtag) {
            if (hashtagTitle != null) {
                (activity as CreatorActivity).loadFragment(
                    EditorFragment.newInstance(endedFile, activity?.getSelectedAudioPath() ?: "", hashtagTitle)
                )
            }
        } else {
            (activity as CreatorActivity).loadFragment(
                EditorFragment.newInstance(endedFile, activity?.getSelectedAudioPath() ?: "", "")
            )
        }
    }

    fun readIntentArguments() {
        firebaseAnalytics = configProvider.configModel.firebaseAnalytics
        val hashtagValue: String? = activity?.intent?.getStringExtra("hashtag_title")
        // A null or empty hashtag_title extra leaves hasHashtag false; a non-empty one is stored
        // and the flag is set.
        if (!hashtagValue.isNullOrEmpty()) {
            val extras = activity?.intent?.extras
            if (extras != null) {
                hashtagTitle = extras.getString("hashtag_title") ?: ""
                hasHashtag = true
            }
        } else {
            hasHashtag = false
        }
        val bundle = activity?.intent?.extras
        // Read only once per fragment instance, so a mode picked later survives a rebuilt view. A
        // missing extra gives an empty string and a missing bundle gives "null"; both differ from
        // the IMAGE value and lead to video mode.
        if (!::contentType.isInitialized) {
            contentType = bundle?.getString("contentType", "").toString()

        }
        if (contentType == MediaType2.IMAGE.value) {
            showImageMode()
        } else {
            showVideoMode()
        }
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        CameraFragment.soundTitleData.observe(viewLifecycleOwner) { title ->
            binding?.titleText?.text = title
        }
        // Each observer runs in its own coroutine so none waits on another; all three end with the
        // fragment's lifecycle scope.
        lifecycleScope.launch {
            observeContentUpdates(this@VerticalCreatorFragment)
        }
        lifecycleScope.launch {
            observeFlashState(this@VerticalCreatorFragment)
        }
        lifecycleScope.launch {
            observeRecordingStatus(this@VerticalCreatorFragment)
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments; what it needs is read later from the host
         * activity's intent.
         */
        @JvmStatic
        fun newInstance() = VerticalCreatorFragment()

        /** The recording countdown (VerticalCreatorTimer, Java) reads the screen's controls and timings through these. */
        @JvmStatic
        fun getBinding(fragment: VerticalCreatorFragment): VerticalCreatorBinding? = fragment.binding

        @JvmStatic
        fun getTotalMillis(fragment: VerticalCreatorFragment): Long = fragment.maxDuration

        @JvmStatic
        fun getIntervalMillis(fragment: VerticalCreatorFragment): Long = fragment.tickInterval

        /** Back to the countdown's tick length once a recording has run its full length. */
        @JvmStatic
        fun setTimerMillis(fragment: VerticalCreatorFragment, intervalMillis: Long) {
            // Changes tickInterval, which updateProgressBar divides by and the next
            // RecordingCountDownTimer is built with.
            fragment.tickInterval = intervalMillis
        }
    }
}
