/*
 * Shows an external payment page in a WebView and turns its navigation into app actions.
 * loadPaymentGateway configures the WebView and loads the gateway URL with user and cart headers.
 * It installs a client that checks finished pages for a completion marker and intercepts mailto,
 * tel, profile and status links, plus a listener that downloads PDF invoices. isPaymentDone and
 * showCancelDialogOnBack, set from those callbacks, decide what the back key does.
 * pendingDownloadUrl and dialUrl hold a target across a runtime permission request so
 * onRequestPermissionsResult can finish the action.
 */
package com.telvora.ui.membership

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.FirebaseAnalyticsTracker
import app.base2.BaseActivity
import app.base2.ScreenEvent as UiEvent
import app.data.RemoteDataRepository
import app.databinding.MembershipPaymentGatewayBinding
import helper.FirebaseAnalyticsHelper
import logging.Logger
import app.membership2.LoaderViewModel
import com.telvora.R
import com.telvora.ui.main.MainActivity
import com.telvora.ui.profile.ProfileActivity
import javax.inject.Inject

class MembershipPaymentGatewayActivity :
    BaseActivity<MembershipPaymentGatewayBinding, LoaderViewModel>() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var dataManager: RemoteDataRepository
    @Inject lateinit var appTracking: FirebaseAnalyticsTracker

    private lateinit var membershipPaymentGatewayViewModel: LoaderViewModel
    private var binding: MembershipPaymentGatewayBinding? = null
    /**
     * Becomes true once a finished page URL ends with closewebview=true and is never reset; it
     * gates profile navigation, back behaviour and further checks in handlePaymentUrl.
     */
    private var isPaymentDone = false
    private var cardName: String? = null
    /**
     * Sent as the prod_cart_id header; onCreate sets it to -1 when the extra is missing, so the
     * header then reads -1.
     */
    private var statusId: Int? = null
    /**
     * pendingDownloadUrl and dialUrl remember what to act on after a permission dialog returns;
     * the two request codes below tell those requests apart.
     */
    private var pendingDownloadUrl: String = ""
    private var dialUrl: String = ""
    private val storagePermissionCode = 1001
    private val callPermissionCode = 1002
    /**
     * Cleared when the page follows a paymentstatus link, after which back finishes without
     * asking.
     */
    private var showCancelDialogOnBack: Boolean = true

    override fun createViewModel(): LoaderViewModel {
        membershipPaymentGatewayViewModel =
            ViewModelProvider(this, mViewModelFactory).get(LoaderViewModel::class.java)
        return membershipPaymentGatewayViewModel
    }

    private fun observeViewModel() {
        // Only LoadingState events are handled, and their state is passed back into the view
        // model.
        membershipPaymentGatewayViewModel.uiEvents.observe(this) {
            when (it) {
                is UiEvent.LoadingState -> {
                    membershipPaymentGatewayViewModel.setLoadingState(it.state)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_membership_payment_gateway
    }

    override fun getLayoutVariableId(): Int {
        return 28
    }

    @Suppress("DEPRECATION")
    private fun openEmailClient(email: String) {
        try {
            // The whole mailto: URL is passed as the data URI; if no activity can handle it,
            // startActivity throws and the toast is shown instead.
            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(email))
            startActivity(emailIntent)
        } catch (e: Exception) {
            Toast.makeText(
                this@MembershipPaymentGatewayActivity,
                "There are no email client installed on your device.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun loadPaymentGateway() {
        binding?.webView?.apply {
            settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true // Enable responsive layout
                domStorageEnabled = true
                loadWithOverviewMode = true // Enable zooming out
            }
        }

        // Headers go only with the initial load below; the client's own view.loadUrl(url) calls
        // pass none.
        val headers = hashMapOf(
            "user_guid" to dataManager.userGuid(),
            "auth" to dataManager.authKey(),
            "prod_cart_id" to statusId.toString()
        )

        val url = dataManager.paymentGatewayRedirectUrl()

        binding?.webView?.webViewClient = object: WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Each finished page is checked for completion before the loading indicator is
                // hidden.
                handlePaymentUrl(url)
                membershipPaymentGatewayViewModel.hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                membershipPaymentGatewayViewModel.showLoading()
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                Logger.log(error.toString())
                membershipPaymentGatewayViewModel.hideLoading()
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Checks run in order, so a URL containing both user-profile and paymentstatus
                // takes the profile branch. The tel branch stores the URL first so the dialer can
                // use it after a permission grant.
                val url = request.url.toString() // Extract the URL from the WebResourceRequest
                if (url.startsWith("mailto:")) {
                    openEmailClient(url)
                }
                else if (url.startsWith("tel:")) {
                    dialUrl = url
                    if (hasCallPermission()) {
                        openDialer()
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MembershipPaymentGatewayActivity,
                            arrayOf(Manifest.permission.CALL_PHONE),
                            callPermissionCode
                        )
                    }
                }
                else if (url.contains("user-profile")) {
                    // Consumed even when payment is not done, in which case navigateAfterPayment
                    // does nothing and the WebView stays on the current page.
                    navigateAfterPayment()
                } else if (url.contains("paymentstatus")) {
                    // The URL is consumed without being loaded; it only makes back finish
                    // directly.
                    showCancelDialogOnBack = false
                } else {
                    view.loadUrl(url)
                }
                // Returning true in every branch means the WebView never loads a URL on its own;
                // only the explicit loadUrl calls do.
                return true
            }
        }

        binding?.webView?.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
            if (downloadUrl.endsWith(".pdf")) {
                pendingDownloadUrl = downloadUrl
                if (hasStoragePermission()) {
                    downloadPdf(downloadUrl)
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        storagePermissionCode
                    )
                }
            }
        }

        binding?.webView?.loadUrl(url, headers)
        binding?.webView?.canGoForward()
    }

    private fun showCancelDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Confirm")
        builder.setMessage("Are you sure you want to cancel the transaction?")

        builder.setPositiveButton("Yes") { dialog, which ->
            finish()
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun hasCallPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermission(): Boolean {
        // From Android Q the permission is not checked and counts as granted; below that
        // WRITE_EXTERNAL_STORAGE must be held.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun downloadPdf(downloadUrl: String) {
        try {
            val uri = Uri.parse(downloadUrl)
            val request = DownloadManager.Request(uri)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            val extension = MimeTypeMap.getFileExtensionFromUrl(downloadUrl)
            // Example: a URL ending invoice.pdf gives extension pdf and the name
            // MI_Membership_Invoice.pdf; a URL with no extension gives the bare name.
            val fileName = "MI_Membership_Invoice" + if (!extension.isNullOrBlank()) ".$extension" else ""

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The MIME type is set only when the extension maps to one.
            getMimeType(uri.toString())?.let { request.setMimeType(it) }
            request.setTitle("Memberbership Invoice")
            request.setDescription("Invoice")

            // Any exception from parsing, building or enqueueing the request is logged and
            // reported by the catch below.
            val dm: DownloadManager? = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            dm?.enqueue(request)

            Toast.makeText(this, "Download in progress", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Logger.log(e.toString())
            Toast.makeText(this, "Unable to download the invoice.", Toast.LENGTH_LONG).show()
        }
    }

    private fun getMimeType(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return extension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant resumes whichever action asked. A denied call request still opens the dialer,
        // since ACTION_DIAL only prefills the number. Any other denial shows the storage message.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == storagePermissionCode) {
                downloadPdf(pendingDownloadUrl)
            } else if (requestCode == callPermissionCode) {
                openDialer()
            }
        }
        else if (requestCode == callPermissionCode) {
            openDialer()
        }
        else {
            Toast.makeText(
                this,
                "Please allow storage permission.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this@MembershipPaymentGatewayActivity, MainActivity::class.java)
        intent.putExtra("is_from_payment_page",true)
        // NEW_TASK with CLEAR_TASK empties the task, so this screen cannot be returned to from
        // MainActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun navigateAfterPayment() {
        // With a completed payment the task is rebuilt as MainActivity with ProfileActivity on
        // top, so back from the profile lands in MainActivity.
        if (isPaymentDone) {
            val intent = Intent(this@MembershipPaymentGatewayActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("is_from_payment_page",true)

            val profileIntent = Intent(this@MembershipPaymentGatewayActivity, ProfileActivity::class.java)

            TaskStackBuilder.create(this)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(intent)
                .addNextIntent(profileIntent)
                .startActivities()
        }
    }

    private fun handlePaymentUrl(url: String) {
        // Once payment is done this check stops. Before that, each finished page marks memberships
        // for refresh; for example, a URL ending closewebview=true sets the flag and logs a
        // membership event carrying cardName.
        if (!isPaymentDone) {
            isPaymentDone = url.endsWith("closewebview=true")
            if (isPaymentDone) {
                FirebaseAnalyticsHelper.getInstance(this).logEvent("membership", Bundle().apply {
                    putString("membership_type", cardName)
                })
            }
            dataManager.setMembershipRefresh(true)
        }
    }

    override fun onBackPressed() {
        // A completed payment returns to MainActivity. Before completion, back asks for
        // confirmation until a paymentstatus link clears showCancelDialogOnBack.
        if (isPaymentDone) {
            appTracking.logEvent("redirect_from_pg_to_app", null)
            openMainActivity()
        }else if(showCancelDialogOnBack){
            showCancelDialog()
        }else{
                finish()
        }
    }

    private fun openDialer() {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse(dialUrl)
        // dialUrl is the tel: URL saved by the WebView client, offered through a chooser.
        startActivity(Intent.createChooser(dialIntent, "Complete action using?"))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        observeViewModel()
        // binding and statusId must be set before loadPaymentGateway, which reaches the WebView
        // through binding and puts statusId in a header.
        binding = getViewBinding()
        statusId = intent?.getIntExtra("status_id", -1) ?: -1
        cardName = intent?.getStringExtra("cardName").orEmpty()
        loadPaymentGateway()
    }
}
