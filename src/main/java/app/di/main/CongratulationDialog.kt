/*
 * Shows a full-screen dialog that builds a membership card and lets the user download it or share
 * it. newInstance writes the name, expiry date and product id into the arguments. onCreate reads
 * them back, registers observers on the view model's event streams and keeps the host context as
 * the upgrade listener. onViewCreated then hands the details to the view model and asks it to
 * generate the card. A download passes a storage permission check and goes to the system
 * DownloadManager, while a share loads the bitmap with Glide, caches it as a JPEG and sends a
 * FileProvider URI to a share chooser.
 */
package app.di.main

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
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.R
import app.base2.BaseBindingDialogFragment
import app.base2.RetryListener as OnUpgradeClick
import app.base2.ScreenEvent
import app.databinding.ActionCardBindingBase
import analytics.ActivityUrlCallback
import analytics.FirebaseAnalyticsTracker
import analytics.FirebaseAnalyticsTracker.AnalyticsEvent
import analytics.FirebaseAnalyticsTracker.EventParam
import analytics.PermissionNames
import app.viewmodel.ViewModelFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CongratulationDialog : BaseBindingDialogFragment<ActionCardBindingBase, MembershipCardViewModel>() {

    /**
     * screenTracker and viewModelFactory are lateinit and are read by createViewModel and by every
     * observer, so both must be assigned before then; reading either one unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenTracker: FirebaseAnalyticsTracker

    lateinit var viewModelFactory: ViewModelFactory<MembershipCardViewModel>

    override fun getAnalyticsHelper(): ActivityUrlCallback = screenTracker

    override fun getScreenName(): String = ""

    /**
     * Holds the last non-empty download URL so that onRequestPermissionsResult can start the
     * download after the user answers the permission prompt; it stays empty until a download event
     * arrives.
     */
    private var pendingShareUrl: String = ""

    /**
     * onRequestPermissionsResult never compares against this code, so any permission result
     * delivered to this fragment gets the same handling.
     */
    private val permissionRequestCode = 101

    lateinit var congratulationDialogViewModel: MembershipCardViewModel
    private var userName: String? = null
    private var expiryDate: String? = null
    /**
     * Falls back to -1 when the argument is missing, in onCreate through getInt's default and
     * again in onViewCreated if this is still null.
     */
    private var productId: Int? = null
    private var upgradeListener: OnUpgradeClick? = null

    override fun getLayoutId(): Int = R.layout.congratulations_layout

    override fun getBindingVariable(): Int = MAX_STEPS

    override fun createViewModel(): MembershipCardViewModel {
        // The view model is scoped to this fragment, and the instance is stored here because the
        // observers and onViewCreated use it directly.
        congratulationDialogViewModel = ViewModelProvider(this, viewModelFactory).get(MembershipCardViewModel::class.java)
        return congratulationDialogViewModel
    }


    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, because the observers are registered in
        // onCreate before any view exists.
        congratulationDialogViewModel.liveEvent.observe(this) {
            if (it is ScreenEvent.ClickedOnDialogDismiss) {
                dismiss()
            } else if (it is ScreenEvent.LoadingState) {
                congratulationDialogViewModel.setLoading(it.state)
            }
        }
        congratulationDialogViewModel.downloadEvent.observe(this) { url ->
            val it = url as String
            screenTracker.logEvent("download_membership_card", null)
            screenTracker.trackMoEngageEvent(requireContext(), AnalyticsEvent.BUTTON_CLICKED.eventName,
                hashMapOf(
                    EventParam.BUTTON_NAME.paramName to "Download Icon",
                    EventParam.SCREEN_NAME.paramName to "Congratulations Dialog",
                    EventParam.PLATFORM.paramName to "Android"))
            // An empty download URL is dropped without feedback, unlike the share path, which
            // shows a toast.
            if (it.isNotEmpty()) {
                pendingShareUrl = it
                if (hasStoragePermission()) {
                    startDownload(it)
                } else {
                    // The URL was stored in pendingShareUrl just above, so the permission callback
                    // can resume the download with it.
                    requestPermissions(arrayOf(PermissionNames.STORAGE.permission), permissionRequestCode)
                }
            }
        }
        congratulationDialogViewModel.shareEvent.observe(this) { url ->
            val it = url as String
            screenTracker.logEvent("share_membership_card", null)
            screenTracker.trackMoEngageEvent(requireContext(), AnalyticsEvent.BUTTON_CLICKED.eventName,
                hashMapOf(
                    EventParam.BUTTON_NAME.paramName to "Share Icon",
                    EventParam.SCREEN_NAME.paramName to "Congratulations Dialog",
                    EventParam.PLATFORM.paramName to "Android"))
            if (it.isEmpty()) {
                Toast.makeText(context, "Unable to share image", Toast.LENGTH_LONG).show()
            } else {
                shareImage(it)
            }
        }
        congratulationDialogViewModel.cardCreatedEvent.observe(this) {
            screenTracker.trackMoEngageEvent(requireContext(), AnalyticsEvent.BUTTON_CLICKED.eventName,
                hashMapOf(
                    EventParam.BUTTON_NAME.paramName to "View Plans",
                    EventParam.SCREEN_NAME.paramName to "Congratulations Dialog",
                    EventParam.PLATFORM.paramName to "Android"))
            // Dismisses first and then notifies the host listener, so the host reacts with this
            // dialog already on its way out.
            dismiss()
            upgradeListener?.onRetry()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userName = getString("name")
            expiryDate = getString("expiry_date")
            productId = getInt("product_id", -1)
        }
        observeViewModel()
        // Throws ClassCastException if the hosting context does not implement OnUpgradeClick.
        upgradeListener = context as OnUpgradeClick
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // A transparent background and MATCH_PARENT size let the layout draw across the whole
            // window instead of inside the default dialog frame. This runs in onStart because the
            // dialog window exists by then.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        congratulationDialogViewModel.setCardDetails(userName, expiryDate)
        // productId is only null here when there were no arguments, so -1 then stands in for "no
        // product" just as it does in onCreate.
        congratulationDialogViewModel.generateCard(productId ?: -1)
    }

    /**
     * Evaluates to false when the fragment has no context, because a null result never equals
     * PERMISSION_GRANTED.
     */
    private fun hasStoragePermission() = context?.let {
        ContextCompat.checkSelfPermission(
                it,
                PermissionNames.STORAGE.permission
        )
    } == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because exactly one permission is requested. An empty
        // array, which is what a cancelled request delivers, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(pendingShareUrl)
        } else {
            Toast.makeText(context, "Please allow storage permission.", Toast.LENGTH_LONG).show()
        }
    }

    private fun startDownload(url: String) {
        try {
            val source = Uri.parse(url)
            val request = DownloadManager.Request(source)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )

            // Locale.ENGLISH keeps the digits ASCII on every device. The name is "MI" plus twelve
            // digits (year, month, day, 24-hour hour, minute, second), followed by the URL's
            // extension such as ".png" when one can be parsed, or no extension otherwise.
            val dateFormat = SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH)
            val formattedDate = dateFormat.format(Calendar.getInstance().time)
            val filetype = MimeTypeMap.getFileExtensionFromUrl(url)
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "MI$formattedDate${if (!filetype.isNullOrBlank()) ".$filetype" else ""}"
            )

            // When getMimeType finds no mapping, setMimeType is not called at all.
            getMimeType(source.toString())?.let {
                request.setMimeType(it)
            }

            request.setTitle("Example Club")
            request.setDescription("Membership Card")

            // When the fragment has no context, nothing is enqueued.
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            downloadManager?.enqueue(request)

            // This toast only confirms the enqueue. Completion is shown by the system notification
            // configured above.
            Toast.makeText(context, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            // Download failures are reported to the user.
            Toast.makeText(context, "Unable to download image", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Looks up the MIME type from the URL's file extension. Returns null when MimeTypeMap has no
     * mapping for that extension.
     */
    private fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    private fun shareImage(imageUrl: String) {
        Glide.with(requireContext())
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {

                    // Nothing to release here, because the bitmap is only used inside
                    // onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Glide delivers the bitmap asynchronously, so the dialog may already be
                        // gone by then. requireContext inside saveBitmapToCache and startActivity
                        // both need an attached fragment.
                        if (isAdded) {
                            val imageUri = saveBitmapToCache(resource)
                            if (imageUri == null) {
                                Toast.makeText(context, "Unable to share image", Toast.LENGTH_LONG).show()
                                return
                            }
                            val intent = Intent(Intent.ACTION_SEND)
                            // A wildcard image type plus a content URI in EXTRA_STREAM lets any
                            // app that accepts images show up in the chooser.
                            intent.type = "image/*"
                            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                            startActivity(Intent.createChooser(intent, "Share Image"))
                        }
                    }
                });
    }

    /**
     * Compresses the bitmap as a JPEG at quality 90 into the external cache, named with the
     * current epoch milliseconds. It returns a FileProvider URI whose authority is the package
     * name plus ".fileprovider", which must match a provider declared in the manifest. An
     * IOException yields null, while other exceptions propagate to the caller.
     */
    fun saveBitmapToCache(bitmap: Bitmap?): Uri? {
        var bmpUri: Uri? = null

        try {
            val file = File(
                    context?.getExternalCacheDir(),
                    System.currentTimeMillis().toString() + ".jpg")
            val out = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            bmpUri = FileProvider.getUriForFile(
                    requireContext(),
                    context?.packageName + ".fileprovider",
                    file)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bmpUri
    }

    companion object {
        /**
         * The bundle keys must stay identical to the ones onCreate reads, or the dialog falls back
         * to null names and product id -1.
         */
        fun newInstance(productId: Int, name: String, expiryDate: String): CongratulationDialog {
            val args = Bundle()
            val fragment = CongratulationDialog()
            args.putString("name", name)
            args.putString("expiry_date", expiryDate)
            args.putInt("product_id", productId)
            fragment.arguments = args
            return fragment
        }

        private const val MAX_STEPS = 6

    }
}
