/*
 * Runs a membership payment in a WebView. onCreate marks the window secure, observes loading
 * events from the view model, reads status_id and cardName from the intent, and loads the gateway
 * URL from the data manager with the user token, auth key and status id as headers. The
 * WebViewClient drives the loading indicator and checks each finished URL for the completion
 * marker, which sets isPaymentDone. Tapped links for mail, phone, profile and payment status are
 * handled in the app, and other links load in the same view. PDF downloads go to DownloadManager
 * once storage permission is granted, and the permission result resumes the pending download or
 * the dial. Back behaviour depends on isPaymentDone and confirmCancelOnBack.
 */
package com.telvora.ui.membership;

import analytics.FirebaseAnalyticsTracker;
import analytics.PermissionNames;

import app.base2.BaseDeepLinkActivity;
import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.databinding.WebPageBindingBase;
import logging.Logger;
import app.viewmodel2.LoadingViewModel;
import app.repository.RemoteRepositoryImpl;
import events.Analytics;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telvora.ui.main.MainActivity;
import com.telvora.ui.profile.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MembershipPaymentGatewayActivity extends BaseDeepLinkActivity {
    public RemoteRepositoryImpl dataManager;
    public FirebaseAnalyticsTracker appTracking;
    private LoadingViewModel viewModel;
    private WebPageBindingBase binding;
    /**
     * Once true it is never reset; it decides what back does and whether a profile link opens
     * anything.
     */
    private boolean isPaymentDone;
    /**
     * Holds the last PDF URL so the storage permission result can resume its download.
     */
    private String pendingDownloadUrl = "";
    /**
     * -1 when the extra or the intent is missing; it is sent as the prod_cart_id header text, for
     * example "-1".
     */
    private Integer statusId;
    private String cardName;
    /**
     * Last tel: URL tapped; dialPhone reads it, including after the permission result arrives.
     */
    private String dialUrl = "";
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The two request codes let onRequestPermissionsResult tell a storage request from a call
     * request.
     */
    private final int storagePermissionRequestCode = 1001;
    private final int callPermissionRequestCode = 1002;
    /**
     * Stays true until a link containing paymentstatus is tapped.
     */
    private boolean confirmCancelOnBack = true;

    private boolean hasCallPhonePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        // On API level Q and above this returns true without a check; below Q it checks the
        // runtime permission named by PermissionNames.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, PermissionNames.Storage.getStoragePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    private final void downloadInvoice(String fileUrl) {
        try {
            Uri fileUri = Uri.parse(fileUrl);
            DownloadManager.Request request = new DownloadManager.Request(fileUri);
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
            // The extension is taken from the URL: ".../inv.pdf" saves as
            // Club_Membership_Invoice.pdf, and a URL without an extension saves with no dot at
            // all.
            String fileName = "Club_Membership_Invoice" + (extension != null && !StringsKt.isBlank(extension) ? "." + extension : "");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setTitle("Memberbership Invoice");
            request.setDescription("Invoice");
            String mimeType = getMimeType(fileUri.toString());
            if (mimeType != null) {
                request.setMimeType(mimeType);
            }
            DownloadManager downloadManager = (DownloadManager) getSystemService("download");
            // If the service is unavailable nothing is queued, but the progress toast still shows.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }
            Toast.makeText(this, "Download in progress", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Logger.logError(e.toString());
            Toast.makeText(this, "Unable to download invoice.", Toast.LENGTH_LONG).show();
        }
    }


    private final String getMimeType(String url) {
        String type = null;
        // Returns null when the URL has no extension MimeTypeMap knows, and then no MIME type is
        // set on the request.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private final void returnToMain() {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("is_from_payment_page", true);
        // These flags clear the whole task, so MainActivity starts as its only activity and
        // carries is_from_payment_page.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private final void openProfileAfterPayment() {
        // Does nothing before payment completes; afterwards it rebuilds the stack as
        // MainActivity's parents, then MainActivity, then ProfileActivity, so back from the
        // profile lands on the main screen.
        if (isPaymentDone) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.putExtra("is_from_payment_page", true);

            Intent profileIntent = new Intent(this, ProfileActivity.class);

            TaskStackBuilder.create(this)
                    .addParentStack(MainActivity.class)
                    .addNextIntent(mainIntent)
                    .addNextIntent(profileIntent)
                    .startActivities();
        }
    }



    /**
     * Called for every finished page; after payment is marked done, later pages skip this block.
     */
    private final void handleCallbackUrl(String url) {
        Log.e("", "isCallbackUrl: " + url);
        if (!isPaymentDone) {
            // For example, a finished URL ending in "?closewebview=true" sets the flag and logs a
            // "membership" event with cardName as membership_type.
            isPaymentDone = url.contains("closewebview=true");
            boolean z = isPaymentDone;
            if (z) {
                Analytics tracking = Analytics.AnalyticsFactory.getInstance(this);
                Bundle bundle = new Bundle();
                bundle.putString("membership_type", this.cardName);
                tracking.logEvent("membership", bundle);
            }
            // Runs for every finished page until payment is done, including the page that marks it
            // done.
            getDataManager().setFirstLaunch(true);
        }
    }

    private final void dialPhone() {
        // The dial action opens the dialer with the number filled in, through a chooser, and
        // places no call itself.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(this.dialUrl));
        startActivity(Intent.createChooser(intent, "Complete action using?"));
    }



    private final void observeViewModel() {
        // viewModel is assigned only in getViewModel, so that must have run first; otherwise this
        // throws.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("membershipPaymentGatewayViewModel");
            baseViewModel = null;
        }
        baseViewModel.getLiveEvent().observe(this, it -> handlePaymentState(this, (ScreenEvent) it));
    }

    private static final void handlePaymentState(MembershipPaymentGatewayActivity activity, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only LoadingState events are acted on, and every other event type is ignored.
        if (it instanceof ScreenEvent.LoadingState) {
            BaseViewModel baseViewModel = activity.viewModel;
            if (baseViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("membershipPaymentGatewayViewModel");
                baseViewModel = null;
            }
            baseViewModel.setLoading(((ScreenEvent.LoadingState) it).getState());
        }
    }


    private final void openEmailClient(String emailUrl) {
        try {
            // A mailto URL with no app to handle it throws, and the catch turns that into a toast.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(emailUrl)));
        } catch (Exception unused) {
            Toast.makeText(this, "There are no email client installed on your device.", Toast.LENGTH_LONG).show();
        }
    }


    public final FirebaseAnalyticsTracker getAppTracking() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.appTracking;
        if (firebaseAnalyticsTracker != null) {
            return firebaseAnalyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appTracking");
        return null;
    }

    public final RemoteRepositoryImpl getDataManager() {
        RemoteRepositoryImpl remoteRepositoryImpl = this.dataManager;
        if (remoteRepositoryImpl != null) {
            return remoteRepositoryImpl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataManager");
        return null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModelFactory");
        return null;
    }

    @Override
    public LoadingViewModel getViewModel() {
        // ViewModelProvider gives back the same instance on each call, and it is cached in
        // viewModel for the callbacks.
        LoadingViewModel loadingViewModel = (LoadingViewModel) new ViewModelProvider(this, getViewModelFactory()).get(LoadingViewModel.class);
        this.viewModel = loadingViewModel;
        if (loadingViewModel != null) {
            return loadingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("membershipPaymentGatewayViewModel");
        return null;
    }

    @Override
    public int getVariableId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return 2131427362;
    }

    @Override
    public void onBackPressed() {
        // A finished payment takes priority over the confirmation flag: back clears the task to
        // MainActivity.
        if (this.isPaymentDone) {
            getAppTracking().logEvent("redirect_from_pg_to_app", null);
            returnToMain();
        } else if (confirmCancelOnBack) {
            showCancelDialog();
        } else {
            finish(); // Just finish normally
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: keeps the payment page out of screenshots and recents
        getWindow().setFlags(1 << 13, 1 << 13);
        // Observation starts before the web view is set up, so loading events from the first page
        // load are already handled.
        observeViewModel();
        this.binding = (WebPageBindingBase) getViewDataBinding();
        Intent intent = getIntent();
        statusId = intent != null ? Integer.valueOf(intent.getIntExtra("status_id", -1)) : -1;
        Intent intent2 = getIntent();
        String str = "";
        String stringExtra;
        cardName = (intent2 == null || (stringExtra = intent2.getStringExtra("cardName")) == null) ? str : stringExtra;
        // Must follow the intent reads, because the headers use statusId.
        setUpPaymentWebView();
    }

    private final void setUpPaymentWebView() {
        String url;
        WebView webView;
        WebPageBindingBase webPageBindingBase = binding;
        if (webPageBindingBase != null && (webView = webPageBindingBase.webView) != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                // The gateway page relies on JavaScript and DOM storage being enabled.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setCacheMode(2);
                settings.setUseWideViewPort(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
            }
        }

        // These headers go only with the first load; every later loadUrl in the client sends none.
        Map headers = new HashMap();
        headers.put("user_guid", getDataManager().getUserToken());
        headers.put("auth", getDataManager().getAuthKey());
        headers.put("prod_cart_id", String.valueOf(this.statusId));

        url = getDataManager().getPaymentGatewayRedirectUrl();

        WebPageBindingBase webPageBindingBase2 = this.binding;
        WebView webView1;
        if (webPageBindingBase2 != null && (webView1 = webPageBindingBase2.webView) != null) {
            // onPageStarted shows the loading indicator and both onPageFinished and
            // onReceivedError hide it.
            webView1.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    super.onPageFinished(view, url);
                    // The URL is checked for the completion marker before the indicator is hidden.
                    handleCallbackUrl(url);
                    LoadingViewModel loadingViewModel = null;
                    if (MembershipPaymentGatewayActivity.this.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("membershipPaymentGatewayViewModel");
                    } else {
                        loadingViewModel = MembershipPaymentGatewayActivity.this.viewModel;
                    }
                    loadingViewModel.hideLoading();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LoadingViewModel loadingViewModel = null;
                    if (MembershipPaymentGatewayActivity.this.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("membershipPaymentGatewayViewModel");
                    } else {
                        loadingViewModel = MembershipPaymentGatewayActivity.this.viewModel;
                    }
                    loadingViewModel.showLoading();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(request, "request");
                    Intrinsics.checkNotNullParameter(error, "error");
                    super.onReceivedError(view, request, error);
                    Logger.logError(error.toString());
                    LoadingViewModel loadingViewModel = null;
                    if (MembershipPaymentGatewayActivity.this.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("membershipPaymentGatewayViewModel");
                    } else {
                        loadingViewModel = MembershipPaymentGatewayActivity.this.viewModel;
                    }
                    loadingViewModel.hideLoading();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    // This older overload loads every URL in this view with no scheme routing;
                    // returning true stops the WebView from loading it a second time.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(webResourceRequest, "webResourceRequest");
                    // Checks run in order and the first match wins. A URL containing user-profile
                    // or paymentstatus anywhere is never loaded; for example,
                    // ".../paymentstatus?id=1" only clears confirmCancelOnBack. Returning true for
                    // every URL means the WebView never navigates by itself.
                    String webUrl = webResourceRequest.getUrl().toString();
                    Intrinsics.checkNotNullExpressionValue(webUrl, "toString(...)");
                    Log.e("", "shouldOverrideUrlLoading: " + webUrl);
                    if (webUrl.startsWith("mailto:")) {
                       openEmailClient(webUrl);
                    } else if (webUrl.startsWith("tel:")) {
                        // Stored before the permission request so the result handler can still
                        // dial.
                        dialUrl = webUrl;
                        if (hasCallPhonePermission()) {
                            dialPhone();
                        } else {
                            ActivityCompat.requestPermissions(
                                     MembershipPaymentGatewayActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    callPermissionRequestCode
                            );
                        }
                    } else if (webUrl.contains("user-profile")) {
                        openProfileAfterPayment();
                    } else if (webUrl.contains("paymentstatus")) {
                        confirmCancelOnBack = false; // Don't show cancel dialog after payment status
                    }
                    else {
                        view.loadUrl(webUrl);
                    }
                    return true;
                }

            });
        }

        WebPageBindingBase webPageBindingBase5 = this.binding;
        WebView webView3;
        if (webPageBindingBase5 != null && (webView3 = webPageBindingBase5.webView) != null) {
            // Only URLs that literally end in ".pdf" are handled: "invoice.pdf?x=1" is ignored, as
            // are all other downloads.
            webView3.setDownloadListener((url1, userAgent, contentDisposition, mimeType, contentLength) ->
                    onDownloadRequested(this, url1, userAgent, contentDisposition, mimeType, contentLength));
        }

        Log.e("", "setUpPaymentWebView: " + url);
        WebPageBindingBase webPageBindingBase3 = this.binding;
        WebView webView2;
        if (webPageBindingBase3 != null && (webView2 = webPageBindingBase3.webView) != null) {
            // The first load carries the headers built above.
            webView2.loadUrl(url, headers);
        }
        WebPageBindingBase webPageBindingBase4 = this.binding;
        WebView webView4;
        if (webPageBindingBase4 != null && (webView4 = webPageBindingBase4.webView) != null) {
            webView4.canGoForward();
        }

    }

    private static final void onDownloadRequested(
            MembershipPaymentGatewayActivity activity,
            String url,
            String userAgent,
            String contentDisposition,
            String mimetype,
            long contentLength
    ) {
        Intrinsics.checkNotNull(url);
        if (url.endsWith(".pdf")) {
            // Stored first so that a permission grant arriving later can download it.
            activity.pendingDownloadUrl = url;

            if (activity.hasStoragePermission()) {
                activity.downloadInvoice(url);
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{PermissionNames.Storage.getStoragePermission()},
                        activity.storagePermissionRequestCode
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result counts; an empty array, as from a cancelled request, counts as
        // denied.
        boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (granted) {
            // A grant under any other request code does nothing.
            if (requestCode == storagePermissionRequestCode) {
                downloadInvoice(pendingDownloadUrl);
            } else if (requestCode == callPermissionRequestCode) {
                dialPhone();
            }
        } else if (requestCode == callPermissionRequestCode) {
            // The dial screen needs no call permission, so it opens anyway
            dialPhone();
        } else {
            // A denial under any request code other than the call code shows this toast.
            Toast.makeText(this, "Please allow storage permission.", Toast.LENGTH_LONG).show();
        }

    }


    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure you want to cancel the transaction?");
        // Yes finishes the activity and leaves the payment; No only closes the dialog.
        builder.setPositiveButton("Yes", (dialog, which) -> {
            finish();
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
