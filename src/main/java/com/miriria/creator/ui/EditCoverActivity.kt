/*
 * Lets the user choose and crop a cover image for a media item, then hands the saved cover path
 * back to the calling screen. onCreate builds the binding, sizes the crop view, wires the
 * listeners and then reads the intent extras to pick the starting image. That image is an existing
 * cover file, the image file itself, or the first frame of a video from the view model. Frames
 * from the view model fill a horizontal strip, and tapping one loads it into the crop view. Done
 * starts an async crop whose completion callback saves the bitmap and finishes with RESULT_OK.
 */
package com.miriria.creator.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.theartofdev.edmodo.cropper.CropImageView
import app.toolbar.ToolbarActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.ConfirmationPopup
import source.FrameSource
import selection.FrameSelector
import media.MediaType
import app.creator.ui.CoverImageAdapter
import extensions.hide
import extensions.show
import extensions.roundedBackground
import com.telvora.R
import databinding.EditCoverBinding
import flags.FeatureFlags
import files.newCoverPath
import files.saveBitmap
import app.postvideo.EditCoverViewModel
import java.io.File

/**
 * Registered as its own crop-complete listener, so the result of getCroppedImageAsync comes back
 * to onCropImageComplete in this activity.
 */
class EditCoverActivity : ToolbarActivity(), CropImageView.OnCropImageCompleteListener {
    private var binding: EditCoverBinding? = null
    private var filePath: String? = null
    private var fileType: String? = null
    /**
     * Null bitmaps from the strip are dropped; any non-null one goes through setImage.
     */
    private val adapter =  CoverImageAdapter { it?.let(this::setImage) }
    private val viewModel: EditCoverViewModel by viewModel()
    /**
     * These three paths use an empty string for "not supplied", because loadIntentData maps
     * missing extras to "".
     */
    private var defaultBitmapCover = ""
    private var defaultBitmapType = ""
    private var bitmapCover = ""
    /**
     * Fixed when the activity is created and used as the value that selectedFrame falls back to.
     */
    private val initialFrame = FrameSelector.defaultFrame()
    private var selectedFrame = FrameSelector.defaultFrame()
    companion object {
        const val INTENT_FILE_PATH = "filePath"
        const val INTENT_FILE_TYPE = "fileType"
        const val INTENT_BITMAP_COVER = "bitmapCover"
        const val INTENT_DEFAULT_BITMAP_COVER = "defaultBitmapCover"
        const val INTENT_DEFAULT_BITMAP_TYPE = "defaultBitmapType"
        // Request code that onActivityResult checks to recognise the gallery pick.
        const val CHOOSE_IMAGE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditCoverBinding.inflate(layoutInflater)
        binding?.rootLayout?.let { inflateToolbar(it) }
        setContentView(binding?.root)
        setToolbarTitle(getString(R.string.miriria_creator_edit_cover))
        setupViews()
        // Runs after setupViews, so the crop view's size and aspect ratio are already set when the
        // first image is loaded into it.
        loadIntentData()
        setClickListeners()
    }

    private fun setupViews() {
        binding?.cropView?.let { cropView ->
            if (FeatureFlags.isVerticalCover) {
                val widthPx = cropView.resources.getDimension(R.dimen.cropWidthLarge).toInt()
                val heightPx = cropView.resources.getDimension(R.dimen.cropHeightLarge).toInt()
                cropView.layoutParams.apply { width = widthPx; height = heightPx}
                cropView.setAspectRatio(5, 8)
            } else {
                val cropSize = cropView.resources.getDimension(R.dimen.cropSize).toInt()
                cropView.layoutParams.apply {
                    height= cropSize; width = cropSize
                }
                cropView.setAspectRatio(1,1)
            }
        }
        binding?.run {
            doneButton.background = roundedBackground(50f)
            framesRecycler.apply {
                layoutManager = LinearLayoutManager(this@EditCoverActivity,RecyclerView.HORIZONTAL,false)
                adapter = this@EditCoverActivity.adapter
            }
            // Any change to the crop window drops the default-cover state: selectedFrame goes back
            // to initialFrame and the default-cover label is hidden.
            cropView.setOnCropWindowChangedListener {
                resetDefaultCover()
            }
            obvaToCreatorTvDefaultCover.show()
        }
        setListener()

    }

    private fun setListener() {
        binding?.run {
            doneButton.setOnClickListener { onDoneClick(this@run) }
            obvaToCreatorTvDefaultCover.setOnClickListener { onDefaultCoverClick(this@run) }
            galleryButton.setOnClickListener { onGalleryClick() }
        }
    }

    private fun setClickListeners() {
        backButton?.setOnClickListener { onBackClick() }
        binding?.closeButton?.setOnClickListener { onCloseClick() }
    }

    private fun onBackClick() {
        showDiscardDialog()
    }

    private fun setSelectedFrame(frame: Int) {
        selectedFrame = frame
    }

    private fun resetDefaultCover() {
        setSelectedFrame(initialFrame)
        binding?.obvaToCreatorTvDefaultCover?.hide()
    }

    /**
     * The crop result arrives later in onCropImageComplete, but the selected frame is saved right
     * away, before that callback runs.
     */
    private fun onDoneClick(coverBinding: EditCoverBinding) {
        coverBinding.cropView.getCroppedImageAsync()
        FrameSelector.saveFrame(selectedFrame)
    }

    private fun onDefaultCoverClick(coverBinding: EditCoverBinding) {
        // For a video default, the bitmap is whatever the view model last posted to
        // coverFrameLiveData. Any other default type is loaded from its file path.
        if (MediaType.VIDEO.key == defaultBitmapType) {
            coverBinding.cropView.setImageBitmap(viewModel.coverFrameLiveData.value)
            coverBinding.cropView.setOnCropImageCompleteListener(this)
        } else {
            coverBinding.cropView.setImageUriAsync(Uri.fromFile(File(defaultBitmapCover)))
        }
        // The crop reset, the label and frame 0 run only after 500 ms on the lifecycle scope. They
        // are cancelled if that scope ends first.
        lifecycleScope.launch {
            delay(500)
            coverBinding.cropView.resetCropRect()
            coverBinding.obvaToCreatorTvDefaultCover.show()
            setSelectedFrame(0)
        }
        FeatureFlags.isDefaultCover.postValue("yes")
    }

    /**
     * Opens a system chooser for any image type. The picked image is applied in onActivityResult
     * under CHOOSE_IMAGE.
     */
    private fun onGalleryClick() {
        val pickIntent = Intent().also {
            it.type = "image/*"
            it.action = Intent.ACTION_GET_CONTENT
        }
        val chooserIntent = Intent.createChooser(pickIntent, "Select File")
        startActivityForResult(chooserIntent, CHOOSE_IMAGE)
        // The frame is reset as soon as the picker opens, even if the user then cancels.
        setSelectedFrame(initialFrame)
    }

    private fun onCloseClick() {
        showDiscardDialog()
    }

    /**
     * The popup cannot be dismissed by touching outside it. Confirm finishes without setting a
     * result, while cancel only closes the popup.
     */
    private fun showDiscardDialog() {
        val confirmationDialog = ConfirmationPopup(
            "",
            getString(R.string.discardMessage),
            true,
            false, "CreatorCamera","NA","confirmation popup")
        confirmationDialog.setCancelText(resources.getString(R.string.miriria_common_cancel))
        confirmationDialog.setConfirmText(resources.getString(R.string.miriria_creator_discard))
        confirmationDialog.isCancelable = false

        confirmationDialog.setConfirmListener(object: ConfirmationPopup.ConfirmListener{
            override fun onClick() {
                finish()
            }
        })
        confirmationDialog.setCancelListener(ConfirmDialogListener(confirmationDialog))
        confirmationDialog.show(supportFragmentManager,"TAG")
    }

    /**
     * Marks the cover source as a video frame, then routes the crop result back to this activity.
     */
    private fun setImage(bitmap: Bitmap) {
        FeatureFlags.coverSource.postValue(FrameSource.VIDEO_FRAME)
        binding?.obvaToCreatorTvDefaultCover?.hide()
        binding?.cropView?.setImageBitmap(bitmap)
        binding?.cropView?.setOnCropImageCompleteListener(this)
    }

    /**
     * Writes the crop to a fresh path from newCoverPath and returns that path under
     * INTENT_BITMAP_COVER. If the result has no bitmap, nothing happens and the screen stays open.
     */
    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        val bitmapNewCover = newCoverPath(this)
        result?.bitmap?.let {
            // The path is posted to FeatureFlags before saveBitmap writes the file.
            FeatureFlags.coverPath.postValue(bitmapNewCover)
            saveBitmap(it,bitmapNewCover)
            Intent().apply {
                putExtra(INTENT_BITMAP_COVER,bitmapNewCover)
                setResult(Activity.RESULT_OK,this)
                finish()
            }
        }
    }

    /**
     * Reads every extra first, and then decides what the crop view shows.
     */
    private fun loadIntentData() {
        filePath = intent.getStringExtra(INTENT_FILE_PATH)
        val videoUri = Uri.fromFile(filePath?.let { File(it) })
        fileType = intent.getStringExtra(INTENT_FILE_TYPE)
        defaultBitmapCover = intent.getStringExtra(INTENT_DEFAULT_BITMAP_COVER) ?: ""
        defaultBitmapType = intent.getStringExtra(INTENT_DEFAULT_BITMAP_TYPE) ?: ""
        bitmapCover = intent.getStringExtra(INTENT_BITMAP_COVER) ?: ""
        // The gallery button is hidden on every path through this method.
        binding?.galleryButton?.hide()

        // An existing cover takes priority over an image file. A video file gets no image here and
        // relies on firstFrameLiveData below.
        when {
            bitmapCover.isNotEmpty() -> {
                val uri = Uri.fromFile(File(bitmapCover))
                binding?.framesPlaceholder?.isVisible = false
                binding?.cropView?.setImageUriAsync(uri)
                adapter.setVideoMode(true)
            }
            MediaType.IMAGE.key == fileType -> {
                val uri = Uri.fromFile(filePath?.let { File(it) })
                binding?.framesPlaceholder?.isVisible = false
                binding?.cropView?.setImageUriAsync(uri)
                adapter.setVideoMode(false)
            }
        }
        // Default video frames load whenever the default type is video, whatever fileType is.
        if (MediaType.VIDEO.key == defaultBitmapType) {
            val defaultVideoUri = Uri.fromFile(File(defaultBitmapCover))
            viewModel.loadVideoFrames(defaultVideoUri,this)
        }
        if (MediaType.VIDEO.key == fileType) {
            viewModel.extractVideoFrameFromVideoPath(videoUri,this)
            viewModel.framesLiveData.observe(this) {
                adapter.submitList(it)
                // The placeholder is shown only when the frame list is empty.
                binding?.framesPlaceholder?.isVisible = it.size <=0
            }
            viewModel.firstFrameLiveData.observe(this) {
                // The first frame is applied only when no existing cover was passed, so it never
                // replaces a restored cover.
                if (bitmapCover.isEmpty()) binding?.cropView?.setImageBitmap(it)
            }
        }
        binding?.cropView?.setOnCropImageCompleteListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pick is applied only when the request code and the result both match. Cancelled or
        // unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_IMAGE) {
            val uri = data?.data
            FeatureFlags.coverSource.postValue(FrameSource.GALLERY)
            binding?.apply {
                obvaToCreatorTvDefaultCover?.hide()
                cropView?.setImageUriAsync(uri)
            }

        }
    }

    /**
     * Cancel handler that only dismisses the popup it was built with.
     */
    private class ConfirmDialogListener(private val popup: ConfirmationPopup): ConfirmationPopup.CancelListener {

        override fun onClick() {
            popup.dismiss()
        }
    }

    /**
     * Back goes through the same discard confirmation as the toolbar back and close buttons,
     * instead of finishing right away.
     */
    override fun onBackPressed() {
        showDiscardDialog()
    }
}
