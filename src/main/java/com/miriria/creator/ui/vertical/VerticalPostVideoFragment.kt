package com.miriria.creator.ui.vertical

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import data.CreatorRepository
import databinding.FragmentVerticalPostVideoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loader.LoaderUtils
import model.PostRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.ConfirmationPopup
import session.UserSession
import settings.CreatorSettings
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Fragment that saves a vertical video post as a draft and keeps a Base64 JPEG thumbnail of a
 * picked image.
 */
class VerticalPostVideoFragment : Fragment() {

    private var binding: FragmentVerticalPostVideoBinding? = null
    private val userSession: UserSession by inject()
    private val creatorSettings: CreatorSettings by inject()
    private val creatorRepository: CreatorRepository by viewModel()

    /**
     * Must be assigned before saveDraft runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedCategoryName: String
    private var categoryId: CharSequence = ""

    private var thumbnail: CharSequence? = null

    private fun showPostCompleteDialog() {
        val dialog = Dialog(requireContext())
        dialog.setTitle("Draft Inserted")
        dialog.show()
    }

    private fun saveDraft(contentList: String, mediaPath: String, thumbnailPath: String) {
        lifecycleScope.launch {
            // If binding is null, the safe calls give null, and null.toString() yields the text
            // "null" rather than an empty string.
            val titleText = binding?.titleInput?.text.toString()
            val pageCreation = binding?.contentEditText?.text.toString()
            val postRequest = PostRequest(
                0,
                contentList,
                titleText,
                pageCreation,
                "hashtag",
                categoryId.toString(),
                mediaPath,
                thumbnailPath,
                null,
                selectedCategoryName
            )
            creatorRepository.saveDraft(postRequest)
            // The loader is hidden and the dialog shown only after saveDraft returns inside this
            // coroutine.
            LoaderUtils.hide()
            showPostCompleteDialog()
        }
    }

    private fun gatImageFromUri(uri: Uri) {
        lifecycleScope.launch {
            // Give the picked file time to become readable before decoding it
            delay(1000L)
            // Only the path part of the uri is kept and rewrapped through File.toUri, so the
            // bitmap is read from a file: Uri.
            val path = uri.path
            val file = if (path != null) File(path) else null
            val contentResolver = context?.contentResolver
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, file?.toUri())
            // thumbnail stays null until this coroutine finishes, which is at least one second
            // after the pick.
            thumbnail = encodeBitmap(bitmap)
        }
    }

    /**
     * Returns null for a null bitmap, otherwise a JPEG at quality 100 as one Base64 line with no
     * line breaks.
     */
    private fun encodeBitmap(bitmap: Bitmap?): CharSequence? {
        if (bitmap == null) return null
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }

    class ReleaseCallback(private val popup: ConfirmationPopup) : ConfirmationPopup.Callback {
        override fun onConfirm() {
            popup.dismiss()
        }

    }

    class ReleaseCallbackAlt(private val popup: ConfirmationPopup) : ConfirmationPopup.Callback {

        override fun onConfirm() {

            popup.dismiss()
        }

    }

}
