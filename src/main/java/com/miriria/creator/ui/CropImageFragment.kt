/*
 * Shows a picked image either in a cropper or, for a GIF, in an animated drawee view, then passes
 * the result to the post screen. newInstance stores the URI and hashtag title in the arguments,
 * and onViewCreated reads them to set isGif. That flag drives which view is shown, the button text
 * and what Done does. For a still image, Done asks the cropper for an asynchronous crop.
 * onCropImageComplete then writes it as a PNG in the app's external files directory, checks its
 * size and calls openResult. openResult casts the host to CreatorActivity and either loads a post
 * fragment or reports the content and finishes.
 */
package com.miriria.creator.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import media.SourceType
import com.facebook.drawee.backends.pipeline.Fresco
import com.miriria.creator.R
import com.miriria.creator.ui.square.PostVideoFragment
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import com.theartofdev.edmodo.cropper.CropImageView
import ui.DialogUtils
import app.binding4.CropBinding as CropImageBinding
import media.MediaType
import flags.FeatureFlags
import app.common.util.getFileExtension
import app.common.util.getFileSize
import app.common.util.getPathFromUri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class CropImageFragment: Fragment(), CropImageView.OnCropImageCompleteListener {
    /**
     * Set in onCreateView; every later method reads it, so none may run before the view exists.
     */
    lateinit var binding: CropImageBinding
    /**
     * Stays false when the arguments lack "cropImageURI".
     */
    var isGif = false
    private val filePrefix = "vidnook_"
    private val fileSuffix = ".png"
    /**
     * Passed to getExternalFilesDir as the subfolder name under the app's own external files
     * directory.
     */
    private val directoryPath = "Vidnook" + File.separator
    private var hashtagTitle: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CropImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Without this key no image is loaded and the views keep their layout visibility, but
            // the click and crop listeners below are still set.
            if (it.containsKey("cropImageURI")) {
                val imageURI = it.getString("cropImageURI")
                hashtagTitle = it.getString("hashtag_title")
                val imageURL = Uri.parse(imageURI)
                val context = this.context
                val mimeType = context?.let { getFileExtension(imageURL, it) }
                // Anything whose type (the extension its MIME type gives) contains "gif" counts as a GIF. A missing context or
                // unknown type means it is treated as a still image.
                this.isGif = mimeType?.contains("gif") ?: false

                // GIFs are shown as-is in a drawee view instead of the cropper
                binding.obvaToCreatorGifImageView.visibility = if (isGif) View.VISIBLE else View.GONE
                binding.obvaToCreatorCropImageView.visibility = if (isGif) View.GONE else View.VISIBLE
                // INVISIBLE rather than GONE keeps the text's space in the layout when a GIF is
                // shown.
                binding.obvaToCreatorFitToScreenText.visibility = if (isGif) View.INVISIBLE else View.VISIBLE
                binding.obvaToCreatorDoneButton.text = if (isGif) {
                    getString(R.string.we_save)
                } else {
                    getString(R.string.we_done)
                }
                if (isGif) {
                    // Auto-play makes the GIF animate as soon as it loads.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(imageURI)
                        .setAutoPlayAnimations(true)
                        .build()
                    binding.obvaToCreatorGifImageView.controller = controller
                } else {
                    binding.obvaToCreatorCropImageView.setImageUriAsync(Uri.parse(imageURI))
                }
            }
        }
        // The cropper reports each getCroppedImageAsync result to onCropImageComplete through this
        // listener.
        binding.obvaToCreatorCropImageView.setOnCropImageCompleteListener(this)
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.obvaToCreatorBackButton.setOnClickListener{ v: View -> onBackClicked(v) }
        // Tapping this text resets the crop rectangle.
        binding.obvaToCreatorFitToScreenText.setOnClickListener{ v: View -> onRotateClicked(v) }
        binding.obvaToCreatorDoneButton.setOnClickListener{ v: View -> onDoneClicked(v) }
    }

    private fun onBackClicked(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onRotateClicked(view: View) {
        binding.obvaToCreatorCropImageView.resetCropRect()
    }

    private fun onDoneClicked(view: View) {
        if (isGif) {
            val imageURI = arguments?.getString("cropImageURI")
            // A missing context or an unresolved path becomes an empty string in openResult.
            val pathUri = context?.let { Uri.parse(imageURI).getPathFromUri(it) }
            openResult(pathUri ?: "", MediaType.GIF.label())
        }
        binding.obvaToCreatorCropImageView.getCroppedImageAsync()
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        result?.let {
            val context = requireContext()
            val root = File(context.getExternalFilesDir(directoryPath).toString())
            // If the directory neither exists nor can be created, filePath is null and the file
            // name alone is used as the path.
            val file = if (root.exists() || root.mkdirs()) {
                File(root.absolutePath)
            } else {
                null
            }
            val filePath:String? = file?.absolutePath
            // The nanosecond timestamp gives each crop its own name, for example
            // "vidnook_123456789.png".
            val timestamp = System.nanoTime()
            val fileName = "$filePrefix$timestamp$fileSuffix"
            var mExternalDirectoryFile = File(filePath, fileName)
            if (mExternalDirectoryFile.exists()) mExternalDirectoryFile.delete()
            val thumbnailPath = mExternalDirectoryFile.absolutePath
            val croppedBitmap = it.bitmap
            try {
                val fileOutputStream = FileOutputStream(File(thumbnailPath))
                // PNG is lossless, so the quality value 100 has no effect; a null bitmap leaves an
                // empty file.
                croppedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // Leaves only the let block, so neither a dialog nor a result follows a failed
                // write.
                return@let
            } catch (e: IOException) {
                e.printStackTrace()
                return@let
            }
            // An unknown size counts as 0 KB and passes the limit.
            val fileSize = getFileSize(Uri.parse(thumbnailPath), requireActivity())
            // For example, 6,144,000 bytes / 1024 = 6000 KB, which is over the limit; 3,072,000
            // bytes gives 3000 KB, which passes.
            val imageSizeInKB = (fileSize ?: 0L).toFloat() / 1024.0f
            // Crops larger than 5000 KB are rejected
            if (imageSizeInKB > 5000) {
                // No result is opened, so this screen stays up.
                DialogUtils.show(this, getString(R.string.we_max_size_error_message))
            } else {
                openResult(thumbnailPath, MediaType.IMAGE.label())
            }
        }
    }

    private fun openResult(filePath:String, contentType:String) {
        // This fragment is popped before the post fragment is loaded.
        activity?.supportFragmentManager?.popBackStack()
        if (FeatureFlags.isVerticalFeed()) {
            // When fragment switching is off, the host gets the path through onContentCreated and
            // the activity finishes without a post screen.
            if((requireActivity() as CreatorActivity).fragmentSwitchEnabled) {
                (activity as CreatorActivity).loadFragment(
                    VerticalPostVideoFragment.newInstance(
                    filePath,
                    contentType, hashtagTitle ?: "")
                )
            } else {
                (activity as CreatorActivity).onContentCreated(true, filePath, SourceType.IMAGE)
                activity?.finish()
            }
        }
        else {
            // The square-feed branch mirrors the vertical one, but with PostVideoFragment.
            if ((requireActivity() as CreatorActivity).fragmentSwitchEnabled) {
                (activity as CreatorActivity).loadFragment(
                    PostVideoFragment.newInstance(
                    filePath,
                    contentType, hashtagTitle ?: "")
                )
            } else {
                (activity as CreatorActivity).onContentCreated(true, filePath, SourceType.IMAGE)
                activity?.finish()
            }
        }
    }

    companion object {
        /**
         * These keys must match the ones read in onViewCreated and onDoneClicked.
         */
        fun newInstance(imageUri: String, hashtagTitle: String): CropImageFragment {
            val fragment = CropImageFragment()
            val args = bundleOf(
                Pair("cropImageURI", imageUri),
                Pair("hashtag_title", hashtagTitle)
            )
            fragment.arguments = args
            return fragment
        }
    }
}
