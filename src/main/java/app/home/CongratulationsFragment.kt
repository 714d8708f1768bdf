/*
 * Shows a membership card in a dialog fragment and handles what the user does with it. Name,
 * expiry date and product id arrive through the arguments set by newInstance, are read in
 * onCreate, and are handed to MembershipCardViewModel in onViewCreated, which then generates the
 * card. The view model answers through four observed events: message events dismiss the dialog or
 * set loading, download events run a DownloadManager download behind a storage-permission check,
 * share events load the image and send it through a chooser, and save events dismiss the dialog
 * and tell the host activity to refresh.
 */
package app.home

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.OnUpgradeClick
import app.base.UiEvent
import app.databinding3.CongratulationsLayoutBinding
import app.di.ViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvora.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CongratulationsFragment : BaseFragment<CongratulationsLayoutBinding, MembershipCardViewModel>() {

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    private var name: String? = null
    private var expiryDate: String? = null
    /**
     * Stays null when the fragment has no arguments; onViewCreated then falls back to -1.
     */
    private var productId: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MembershipCardViewModel>
    lateinit var congratulationDialogViewModel: MembershipCardViewModel
    private var upgradeListener: OnUpgradeClick? = null
    /**
     * Holds the last non-empty download URL so onRequestPermissionsResult can start that download
     * once the user answers the permission prompt.
     */
    private var pendingDownloadUrl: String = ""
    private val storagePermissionRequestCode = 101

    /**
     * Returns false while the fragment has no context, so a detached fragment asks for the
     * permission instead of downloading.
     */
    private fun hasStoragePermission(): Boolean {
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    private fun startDownload(downloadUrl: String) {
        try {
            val uri = Uri.parse(downloadUrl)
            val request = DownloadManager.Request(uri)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The name is HS plus a twelve-digit yyMMddHHmmss stamp, so a URL ending in card.png
            // gives HS, the stamp and .png, and a URL with no extension gives no suffix.
            val uniqueFileName = "HS" + SimpleDateFormat(
                "yyMMddHHmmss",
                Locale.ENGLISH
            ).format(Calendar.getInstance().time)
            val extension = MimeTypeMap.getFileExtensionFromUrl(downloadUrl)
            val fileName = uniqueFileName + if (extension.isNullOrBlank()) "" else ".$extension"
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The MIME type is set only when the URL's extension maps to a known type; otherwise
            // DownloadManager chooses it.
            mimeTypeFromUrl(uri.toString())?.run { request.setMimeType(this) }
            request.setTitle("Harbor Strikers")
            request.setDescription("Membership Card")
            val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            dm?.enqueue(request)
            Toast.makeText(context, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) { }
    }

    /**
     * Returns null when the URL has no extension or MimeTypeMap knows no type for it.
     */
    private fun mimeTypeFromUrl(url: String): String? {
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        return ext?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    }

    /**
     * Reads the lateinit view model, so createViewModel must have assigned it before this runs in
     * onCreate, or the access throws.
     */
    private fun observeViewModel() {
        congratulationDialogViewModel.messageEvent.observe(this, Observer {
            onViewEvent(it)
        })
        congratulationDialogViewModel.downloadEvent.observe(this, Observer {
            onDownloadUrl(it)
        })
        congratulationDialogViewModel.shareEvent.observe(this, Observer {
            onShareUrl(it)
        })
        congratulationDialogViewModel.saveEvent.observe(this, Observer {
            onCardClosed(it)
        })
    }

    private fun onViewEvent(data: UiEvent) {
        when (data) {
            is UiEvent.Dismiss -> {
                dismiss()
            }
            is UiEvent.LoadingEvent -> {
                congratulationDialogViewModel.setLoading(isLoading = data.isLoading)
            }
        }
    }

    /**
     * The analytics event is logged for every emission, but an empty URL starts nothing and leaves
     * pendingDownloadUrl unchanged.
     */
    private fun onDownloadUrl(downloadUrl: String) {
        screenTracker.logEvent("download_membership_card", null)
        downloadUrl.let {
            if (it.isNotEmpty()) {
                pendingDownloadUrl = it
                if (hasStoragePermission()) {
                    startDownload(it)
                } else {
                    requestPermissions(
                        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        storagePermissionRequestCode
                    )
                }
            }
        }
    }

    private fun onShareUrl(shareUrl: String) {
        screenTracker.logEvent("share_membership_card", null)
        if (shareUrl.isNotEmpty()) {
            shareImage(shareUrl)
        } else {
            Toast.makeText(context, "Unable to share image", Toast.LENGTH_LONG).show()
        }
    }

    private fun onCardClosed(unit: String) {
        dismiss()
        upgradeListener?.onRefresh()
    }

    /**
     * Glide loads the bitmap asynchronously, so the share happens later in onResourceReady rather
     * than in this call.
     */
    private fun shareImage(imageUrl: String) {
        Glide.with(requireContext())
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The fragment may have been removed while the image loaded; startActivity
                    // needs it to still be attached.
                    if (isAdded) {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            // The stream is a content URI from bitmapToUri; if that returns null,
                            // the intent is sent without an image.
                            putExtra(Intent.EXTRA_STREAM, bitmapToUri(resource))
                        }
                        startActivity(Intent.createChooser(intent, "Share Image"))
                    }
                }

                // Nothing holds the bitmap after sharing, so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // Data binding id of the layout's view model variable
    override fun getBindingVariable(): Int {
        return 6
    }

    override fun getLayoutId(): Int {
        return R.layout.congratulations_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        name = arguments?.getString("name")
        expiryDate = arguments?.getString("expiry_date")
        // Reads -1 when the key is missing from existing arguments, and null when there are no
        // arguments at all.
        productId = arguments?.getInt("product_id", -1)
        observeViewModel()
        // The host activity must implement OnUpgradeClick, because this cast throws for any other
        // context.
        upgradeListener = context as OnUpgradeClick
    }

    companion object {
        /**
         * Stores the three values under the keys that onCreate reads back, so both sides must use
         * the same key strings.
         */
        fun newInstance(productId: Int, name: String, expiryDate: String): CongratulationsFragment {
            val args = Bundle()
            val fragment = CongratulationsFragment()
            args.putString("name", name)
            args.putString("expiry_date", expiryDate)
            args.putInt("product_id", productId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    // Saves the bitmap to the external cache and exposes it through the app's FileProvider
    fun bitmapToUri(bitmap: Bitmap?): Uri? {
        var uri: Uri? = null
        try {
            val file = File(
                context?.externalCacheDir,
                System.currentTimeMillis().toString() + ".jpg"
            )
            val out = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            uri =
                FileProvider.getUriForFile(requireContext(), context?.packageName + ".fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return uri
    }

    override fun getAnalyticsTag(): String {
        return ""
    }

    override fun createViewModel(): MembershipCardViewModel {
        congratulationDialogViewModel =
            ViewModelProvider(this, viewModelFactory).get(MembershipCardViewModel::class.java)
        return congratulationDialogViewModel
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so only the first result is checked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(pendingDownloadUrl)
        } else {
            Toast.makeText(context, "Please allow storage permission.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume after the dialog window exists, making the window transparent and
        // full screen so the layout draws its own card background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        congratulationDialogViewModel.setCardDetails(
            name = name,
            expiryDate = expiryDate
        )
        // Sends -1 when productId is null, which matches the default used when the key is missing.
        congratulationDialogViewModel.generateCard(productId ?: -1)
    }
}
