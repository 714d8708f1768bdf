/*
 * Shows one web page in a WebView, set up from the url, name, type and redirection type that
 * Companion.newInstance packs into the arguments bundle. onCreate reads the type, name and
 * redirection type. onViewCreated stores the binding and calls setUpWebView, which configures the
 * WebView, resolves the {{user_guid}} placeholder, loads the page and attaches the client that
 * sends link taps to handleUrl. handleUrl decides, link by link, whether the WebView loads it, an
 * image download starts, an external browser opens it, or nothing happens. Downloads need an
 * active session and go through the system DownloadManager; when storage permission is missing,
 * the url is held in downloadUrl until the permission result arrives.
 */
package app.webview;

import analytics.FirebaseAnalyticsTracker;
import analytics.ChromeLauncher;
import analytics.CalendarPermissionRequester;
import analytics.CommentHelper;
import analytics.CommentSession;
import analytics.LinkOpenMode;
import analytics.PermissionNames;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.databinding.WebViewBinding;

import com.telvora.R;
import com.telvora.repository.models.mapped.ToolbarProperty;
import com.telvora.ui.login.LoginActivity;
import com.telvora.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;

import app.viewmodel.ViewModelFactory;

/**
 * The injected fields must be set through WebViewFragmentInjector before their getters are used,
 * because each getter throws while its field is still null.
 */
public final class WebViewFragment extends BaseBindingFragment<WebViewBinding, WebViewModel> {
    public static final Companion Companion = new Companion();

    /** The navigators (Kotlin) open the page through this; a null redirection type gives WEBVIEW. */
    public static WebViewFragment newInstance(String webViewUrl, String webViewName, int webViewType) {
        return Companion.newInstance(webViewUrl, webViewName, webViewType, null);
    }

    /** The home tab's page factory (Kotlin) opens a menu page through this, with its redirection type. */
    public static WebViewFragment newInstance(String webViewUrl, String webViewName, int webViewType, String redirectionType) {
        return Companion.newInstance(webViewUrl, webViewName, webViewType, redirectionType);
    }
    /**
     * Serves as the initial value of redirectionType and as the fallback for a missing or
     * unrecognised redirection argument.
     */
    private static final LinkOpenMode defaultRedirectionType = LinkOpenMode.WEBVIEW;
    /**
     * Injected after construction and read through getViewModelFactory, which throws if this is
     * still null.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Read through getScreenTracker, which sends the jersey download event and also serves as the
     * base class's analytics helper.
     */
    public FirebaseAnalyticsTracker screenTracker;
    /**
     * Read through getChromeUtil when a link has to open outside the app.
     */
    public ChromeLauncher chromeUtil;
    public WebViewModel webViewModel;
    /**
     * Assigned in onViewCreated; every WebView step re-reads it and skips its work while it is
     * null.
     */
    private WebViewBinding binding;
    /**
     * Set to true, with the title hidden, for types 599 and 999 in onCreate, then passed to the
     * toolbar by getToolbarProperty.
     */
    private boolean fullScreen;
    private int webViewType;
    /**
     * Sent with the storage permission request and checked in onRequestPermissionsResult before a
     * download is retried.
     */
    private final int storagePermissionRequestCode = 1001;
    /**
     * Holds the last url from the WebView's download listener so that download can resume once the
     * permission result arrives.
     */
    private String downloadUrl = "";
    /**
     * Replaced in onCreate by the webViewName argument; the value "SHOP" turns on the extra
     * headers, the back-key navigation and the hidden bottom bar.
     */
    private String webViewName = "MATCH CENTER";
    private boolean showTitle = true;
    /**
     * Decides how handleUrl treats links that are not images.
     */
    private LinkOpenMode redirectionType = defaultRedirectionType;
    /**
     * Host of the url first loaded in setUpWebView; it is volatile because the JavaScript bridge
     * reads it off the UI thread.
     */
    private volatile String loadedHost;
    /**
     * Updated by onPageStarted and onPageFinished and never null, since a missing url is stored as
     * the empty string.
     */
    private volatile String currentPageUrl = "";

    /**
     * Parses currentPageUrl and compares its host with loadedHost, ignoring case, so hosts that
     * differ only in letter case match; a page url with no host, or no loaded host, gives false.
     */
    private boolean isPageFromLoadedHost() {
        String host = Uri.parse(currentPageUrl).getHost();
        String expected = loadedHost;
        return host != null && expected != null && host.equalsIgnoreCase(expected);
    }

    /**
     * Reads the debuggable flag from the installed application info, so WebView remote debugging
     * is on only in builds marked debuggable.
     */
    private boolean isDebuggableBuild() {
        return (requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Asks the platform whether the permission named by PermissionNames.STORAGE is granted right
     * now; the download listener is what requests it.
     */
    private final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(
                requireContext(),
                PermissionNames.STORAGE.getPermission()
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Downloads an image link into the public Downloads folder. Here filename carries only the
     * extension, which sets both the MIME type and the saved file's suffix. Without an active
     * session it opens login instead, and nothing is queued.
     */
    private final void downloadImage(String url, String filename) {
        String mimeType = getMimeType(filename);

        if (!getWebViewModel().isSessionActive()) {
            navigateToLogin();
        } else {
            CalendarPermissionRequester storagePermissionRequester = new CalendarPermissionRequester();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The download goes ahead only when requestDefaultPermission returns true; otherwise
            // the user is asked to allow storage permission.
            if (storagePermissionRequester.requestDefaultPermission(requireContext)) {
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setMimeType(mimeType);
                    // The pattern yields 12 digits, two each for year, month, day, hour, minute
                    // and second, so a file name is unique only down to the second.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
                    String format = simpleDateFormat.format(Calendar.getInstance().getTime());
                    boolean hasExtension = filename != null && !StringsKt.isBlank(filename);
                    // For extension "png" the name becomes "MI", then the 12 digits, then ".png";
                    // a blank extension adds no suffix.
                    String fileNameToDown = "MI" + format + (hasExtension ? "." + filename : "");
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNameToDown);

                    Context context = getContext();
                    DownloadManager downloadManager = (DownloadManager) (context != null ? context.getSystemService(Context.DOWNLOAD_SERVICE) : null);
                    // If there is no download service, the enqueue is skipped without raising an
                    // error.
                    if (downloadManager != null)
                        downloadManager.enqueue(request);
                    Toast.makeText(getContext(), "Download successful.", Toast.LENGTH_LONG).show();
                    // 17 is the jersey maker screen
                    if (this.webViewType == 17) {
                        // The button event is sent only for this type, with fixed button, screen
                        // and platform values.
                        FirebaseAnalyticsTracker screenTracker = getScreenTracker();
                        Context eventContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(eventContext, "requireContext(...)");
                        FirebaseAnalyticsTracker.AnalyticsEvent analyticsEvent = FirebaseAnalyticsTracker.AnalyticsEvent.BUTTON_CLICKED;
                        final String eventName = analyticsEvent.getEventName();
                        final java.util.HashMap<String, Object> mapAnalyticsParameters = MapsKt.hashMapOf(
                                TuplesKt.to(
                                        FirebaseAnalyticsTracker.EventParam.BUTTON_NAME.getParamName(),
                                        "Download Jersey"
                                ),
                                TuplesKt.to(
                                        FirebaseAnalyticsTracker.EventParam.SCREEN_NAME.getParamName(),
                                        "Make Your Own Jersey"
                                ),
                                TuplesKt.to(
                                        FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(),
                                        "Android"

                                )
                        );
                        screenTracker.trackMoEngageEvent(
                                eventContext,
                                eventName,
                                mapAnalyticsParameters
                        );

                    }
                } catch (Exception ex) {
                    // Any failure while building or queueing the request is logged and reported;
                    // the toast is skipped once the fragment has no context.
                    Log.e("WebViewFragment", "Image download could not be queued", ex);
                    Context toastContext = getContext();
                    if (toastContext != null) {
                        Toast.makeText(toastContext, "Download failed.", Toast.LENGTH_LONG).show();
                    }
                }


            } else {
                Toast.makeText(getContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Queues every download that is not an image link, whether it comes from the WebView's
     * download listener or from the permission retry. Like downloadImage, it first requires an
     * active session and opens login otherwise.
     */
    private final void downloadFile(String url) {
        if (!getWebViewModel().isSessionActive()) {
            navigateToLogin();
        } else {
            try {
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH);
                String timestamp = simpleDateFormat.format(Calendar.getInstance().getTime());
                // The extension is taken from the url itself: an url ending in "report.pdf" gives
                // "pdf", so the file is named "MI", then 12 timestamp digits, then ".pdf".
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                boolean hasExtension = extension != null && !StringsKt.isBlank(extension);
                String fileNameToDown = "MI" + timestamp + (hasExtension ? "." + extension : "");
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNameToDown);

                String mimeType = getMimeType(extension);
                // An unknown extension gives null, and then no MIME type is set on the request.
                if (mimeType != null) {
                    request.setMimeType(mimeType);
                }

                // requireActivity throws when the fragment is detached, and the catch below turns
                // that into the failure toast.
                DownloadManager downloadManager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager != null)
                    downloadManager.enqueue(request);

                Toast.makeText(requireActivity(), "Download in progress", Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                Log.e("WebViewFragment", "File download could not be queued", ex);
                Context toastContext = getContext();
                if (toastContext != null) {
                    Toast.makeText(toastContext, "Download failed.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Callers pass a bare extension rather than an url; MimeTypeMap returns null for an extension
     * it does not know.
     */
    private final String getMimeType(String url) {
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(url);
        return mimeTypeFromExtension;
    }

    /**
     * Compares the raw argument with each LinkOpenMode key in turn; null, or a string that matches
     * none of the BROWSER, WEBVIEW and NONE keys, falls back to WEBVIEW.
     */
    private final LinkOpenMode parseRedirectionType(String raw) {
        return Intrinsics.areEqual(raw, LinkOpenMode.BROWSER.getKey()) ? LinkOpenMode.BROWSER :
                Intrinsics.areEqual(raw, LinkOpenMode.WEBVIEW.getKey()) ? LinkOpenMode.WEBVIEW :
                        Intrinsics.areEqual(raw, LinkOpenMode.NONE.getKey()) ? LinkOpenMode.NONE :
                                defaultRedirectionType;
    }

    // Returns true when the WebView must not load the url itself.
    private final boolean handleUrl(String url) {
        // An url ending in ".jpeg" yields "jpeg"; an url with no extension yields text that
        // matches none of the cases below.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            // image links are downloaded instead of opened
            switch (extension.hashCode()) {
                case 105441:
                    if (extension.equals("jpg")) {
                        downloadImage(url, extension);
                        return true;
                    }
                    break;
                case 111145:
                    if (extension.equals("png")) {
                        downloadImage(url, extension);
                        return true;
                    }
                    break;
                case 3268712:
                    if (extension.equals("jpeg")) {
                        downloadImage(url, extension);
                        return true;
                    }
                    break;
            }
        }
        // For links that are not images, BROWSER opens the link externally and stops the WebView,
        // WEBVIEW lets the WebView load it, and NONE blocks it.
        LinkOpenMode linkOpenMode = this.redirectionType;
        if (linkOpenMode == LinkOpenMode.BROWSER) {
            openInExternalBrowser(url);
            return true;
        }
        if (linkOpenMode != LinkOpenMode.NONE) {
            return false;
        }
        // Reached only for NONE, so the WebView does not navigate and nothing else opens.
        return true;
    }

    /**
     * Registered in onCreate with the fragment, not its view, as lifecycle owner, so an event can
     * arrive while no view exists; the binding null checks cover that case.
     */
    private final void observeCommands() {
        getWebViewModel().getLiveEvent().observe(this, (Observer<ScreenEvent>) command -> {
            Intrinsics.checkNotNullParameter(command, "it");
            // LoadingState copies its flag into the view model, GoBackToPreviousScreen only logs,
            // and DisplayMessages shows the failure text over the web container.
            if (command instanceof ScreenEvent.LoadingState) {
                getWebViewModel().setLoading(((ScreenEvent.LoadingState) command).getState());
            } else if (command instanceof ScreenEvent.GoBackToPreviousScreen) {
                Log.e("==>>", "observeCommands: ");
            } else if (command instanceof ScreenEvent.DisplayMessages) {

                WebViewBinding webViewBinding = binding;
                if (webViewBinding != null) {
                    FrameLayout frameLayout = webViewBinding.webContainer;
                    if (frameLayout != null) {
                        Context activity = getActivity();
                        Resources resources;
                        // Without an activity the message is null, and String.valueOf then shows
                        // the text "null".
                        String message = (activity == null || (resources = activity.getResources()) == null) ? null : resources.getString(R.string.failure_toast);
                        showToast(frameLayout, String.valueOf(message));
                    }
                }
            }
        });
    }

    /**
     * Returns early when the fragment has no context or the link is empty. It tries Chrome first
     * through ChromeLauncher and falls back to a plain view intent, started through CommentHelper,
     * only when that attempt returns false.
     */
    private final void openInExternalBrowser(String link) {
        Context context = getContext();
        if (context == null)
            return;
        if (link.length() <= 0) {
            return;
        }
        if (getChromeUtil().openInChrome(context, link)) {
            return;
        }
        Intent launchBrowser = new Intent("android.intent.action.VIEW");
        launchBrowser.setData(Uri.parse(link));
        CommentHelper.startActivitySafely(context, launchBrowser, "No Activity Found to Open Link");

    }

    /**
     * Starts LoginActivity with is_finish_on_done set to true; this fragment itself is left in
     * place.
     */
    private final void navigateToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("is_finish_on_done", true);
        startActivity(intent);
    }

    /**
     * Must run after binding is assigned, because each step reads this.binding afresh and does
     * nothing while it is null. Settings are applied before the page loads, and the WebViewClient
     * that routes links to handleUrl is attached after the load call.
     */
    private final void setUpWebView() {
        WebViewBinding webViewBinding;
        WebView webView;
        WebSettings settings;
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            webView.setInitialScale(1);
        }
        WebView.setWebContentsDebuggingEnabled(isDebuggableBuild());
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setJavaScriptEnabled(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setLoadsImagesAutomatically(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setLoadWithOverviewMode(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setUseWideViewPort(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setAllowContentAccess(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            // Cache and history are cleared on every setup, and the LOAD_NO_CACHE mode set below
            // keeps the page from reusing cached responses.
            webView.clearCache(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            webView.clearHistory();
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            // exposes signOutFromWebView to the page's scripts
            webView.addJavascriptInterface(this, "mobileApp");
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setDomStorageEnabled(true);
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null || (settings = webView.getSettings()) == null)) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebView.setWebContentsDebuggingEnabled(isDebuggableBuild());
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            webView.setWebChromeClient(new WebChromeClient());
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            // On S and later the download starts at once. Earlier versions need storage permission
            // first; when it is missing, the request is sent and the url waits in downloadUrl for
            // onRequestPermissionsResult.
            webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                // Stored before any branch runs so the retry after the permission result uses this
                // url.
                downloadUrl = url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intrinsics.checkNotNull(url);
                    downloadFile(url);
                } else if (hasStoragePermission()) {
                    Intrinsics.checkNotNull(url);
                    downloadFile(url);
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(),
                            new String[]{PermissionNames.STORAGE.getPermission()},
                            storagePermissionRequestCode
                    );
                }
            });
        }
        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            // Handles key presses on the WebView itself; returning false leaves the event to
            // default handling.
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override // android.view.View.OnKeyListener
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    Intrinsics.checkNotNullParameter(event, "event");
                    // Only one action and one key code get past this check; every other key event
                    // returns false at once.
                    if (event.getAction() != 0 || keyCode != 4) {
                        return false;
                    }
                    Object target = v;
                    // On the SHOP page with back history, the WebView steps back and the event is
                    // consumed; other pages, or a SHOP page with no history, return false.
                    if (((WebView) target).canGoBack() && Intrinsics.areEqual(webViewName, "SHOP")) {
                        if (((WebView) target).canGoBack()) {
                            ((WebView) target).goBack();
                        } else {
                            Intent intent = new Intent(requireContext(), MainActivity.class);
                            startActivity(intent);
                            requireActivity().finish();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        // These headers are attached only in the SHOP branch below; the other branches load the
        // url without them.
        final Map<String, String> headers = new HashMap<>();
        Log.e("jwtToken", "setUpWebView");
        headers.put("_USC", getWebViewModel().getDataManager().getUserToken());
        headers.put("auth", getWebViewModel().getDataManager().getAuthToken());
        headers.put("setlogincookie", "1");
        // _URC carries the user JSON built by the view model, next to the user token and auth
        // token taken from the data manager.
        headers.put("_URC", getWebViewModel().buildUserJson());
        Bundle arguments = getArguments();
        String rawUrl;
        // Replaces every literal {{user_guid}} with the user's GUID; if the argument is missing,
        // String.valueOf produces the text "null", and that becomes the url loaded.
        final String webViewUrl = String.valueOf((arguments == null || (rawUrl = arguments.getString("webViewUrl")) == null) ? null : StringsKt.replace(rawUrl, "{{user_guid}}", getWebViewModel().getUserGuid(), false));
        // The host of this first url is the only host allowed to trigger signOutFromWebView.
        this.loadedHost = Uri.parse(webViewUrl).getHost();
        if (Intrinsics.areEqual(this.webViewName, "SHOP")) {
            CommentSession.setTitle("");
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.hideBottomBar();
            }
            // Starts with "&", so the stored url is expected to already have a query; v is whole
            // seconds, so 5,000 ms gives v=5, and the value changes once per second.
            String params = "&v=" + (System.currentTimeMillis() / 1000) + "&platform_id=2";
            webViewBinding = this.binding;
            if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
                webView.loadUrl(webViewUrl + params, headers);
            }
        } else if (this.webViewType == 999) {
            webViewBinding = this.binding;
            if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
                webView.loadUrl(webViewUrl);
            }
        } else {
            webViewBinding = this.binding;
            if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
                webView.loadUrl(webViewUrl);
            }
        }

        webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Both page callbacks keep currentPageUrl up to date, so the host check in
                    // signOutFromWebView sees the page being shown.
                    currentPageUrl = url != null ? url : "";
                    getWebViewModel().notifyPageFinished();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    currentPageUrl = url != null ? url : "";
                    getWebViewModel().notifyPageStarted();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Logger.log(String.valueOf(error));
                    // Errors also send the same page-finished signal that onPageFinished sends.
                    getWebViewModel().notifyPageFinished();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Uses the default handling, which cancels the load on a certificate error.
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    // This string-only overload keeps the default result and never calls
                    // handleUrl.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                    String url;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(webResourceRequest, "webResourceRequest");
                    url = webResourceRequest.getUrl().toString();
                    Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                    // handleUrl decides link navigations; a true result stops the WebView from
                    // loading the url.
                    if (handleUrl(url)) return true;
                    else return false;
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_view;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        // The toolbar gets the page name as its title, plus the showTitle and fullScreen flags set
        // in onCreate.
        return new ToolbarProperty(this.webViewName, this.showTitle, this.fullScreen);
    }

    @Override
    public String getScreenName() {
        // Returns an empty name while the title is shown, and returns the page name only for types
        // 599 and 999, whose title is hidden.
        if (this.showTitle)
            return "";
        else
            return this.webViewName;
    }

    /**
     * Returns the injected launcher; throwUninitializedPropertyAccessException always throws, so
     * the null return is never reached.
     */
    public final ChromeLauncher getChromeUtil() {
        ChromeLauncher chromeLauncher = this.chromeUtil;
        if (chromeLauncher != null)
            return chromeLauncher;
        Intrinsics.throwUninitializedPropertyAccessException("chromeUtil");
        return null;
    }

    /**
     * Same unset check as getChromeUtil, applied to the tracker.
     */
    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.screenTracker;
        if (firebaseAnalyticsTracker != null)
            return firebaseAnalyticsTracker;
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    @Override
    public int getBindingVariable() {
        return 48;
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return getScreenTracker();
    }

    @Override
    public WebViewModel createViewModel() {
        // Scopes the view model to this fragment using the injected factory and stores it, so
        // getWebViewModel works after this call.
        setWebViewModel(new ViewModelProvider(this, getViewModelFactory()).get(WebViewModel.class));
        return getWebViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null)
            return viewModelFactory;
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Throws until createViewModel or setWebViewModel has stored an instance.
     */
    public final WebViewModel getWebViewModel() {
        WebViewModel webViewModel = this.webViewModel;
        if (webViewModel != null)
            return webViewModel;
        Intrinsics.throwUninitializedPropertyAccessException("webViewModel");
        return null;
    }

    public final void setWebViewModel(WebViewModel webViewModel) {
        // Rejects null, so a stored view model is never null.
        Intrinsics.checkNotNullParameter(webViewModel, "<set-?>");
        this.webViewModel = webViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments give type 0, which keeps the title shown and the page out of full
        // screen.
        this.webViewType = arguments != null ? arguments.getInt("webViewType") : 0;
        if (this.webViewType == 599 || this.webViewType == 999) {
            this.showTitle = false;
            this.fullScreen = true;
        }
        Bundle redirectionArguments = getArguments();
        // Read here, before the view exists, so handleUrl already knows the mode when the first
        // link arrives.
        this.redirectionType = parseRedirectionType(redirectionArguments != null ? redirectionArguments.getString("webViewRedirectionType") : null);
        Bundle nameArguments = getArguments();
        // A missing name becomes the text "null", which never matches "SHOP".
        this.webViewName = String.valueOf(nameArguments != null ? nameArguments.getString("webViewName") : null);
        // The observer is registered once per fragment instance, not once per view.
        observeCommands();
    }

    @Override
    public void onPause() {
        WebView webView;
        super.onPause();
        // Pauses the WebView together with the fragment; this is skipped when no binding exists.
        WebViewBinding webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as with a cancelled request, counts as denied.
        boolean isPermissionGranted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // A grant retries the held download only for the storage request code; a denial with any
        // request code shows the toast.
        if (isPermissionGranted) {
            if (requestCode == storagePermissionRequestCode) {
                downloadFile(downloadUrl);
            }
        } else {
            Toast.makeText(requireContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        WebView webView;
        super.onResume();
        WebViewBinding webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            // Resumes the WebView that onPause paused.
            webView.onResume();
        }
        ObservableField<String> state = getWebViewModel().getNameObservable();

        Bundle arguments = getArguments();
        String url;
        // Each resume publishes the resolved url to the view model's name field again, with the
        // same placeholder replacement as setUpWebView.
        state.set((arguments == null || (url = arguments.getString("webViewUrl")) == null) ? null : StringsKt.replace(url, "{{user_guid}}", getWebViewModel().getUserGuid(), false));

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding must be stored before setUpWebView runs, because every one of its steps
        // reads it.
        this.binding = (WebViewBinding) getBinding();

        setUpWebView();


        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("webViewUrl");
        }
        ObservableField<String> state = getWebViewModel().getNameObservable();
        Bundle urlArguments = getArguments();
        String rawUrl;
        state.set((urlArguments == null || (rawUrl = urlArguments.getString("webViewUrl")) == null) ? null : StringsKt.replace(rawUrl, "{{user_guid}}", getWebViewModel().getUserGuid(), false));
        // The root view gets the listener that consumes back-key releases.
        view.setOnKeyListener(new BackKeyListener());

    }

    /**
     * Pauses or resumes the WebView to follow the visibility hint; before the view exists, both
     * branches do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WebView webView;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            WebViewBinding webViewBinding = this.binding;
            if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
                webView.onResume();
            }
            return;
        }
        WebViewBinding webViewBinding = this.binding;
        if (!(webViewBinding == null || (webView = webViewBinding.webView) == null)) {
            webView.onPause();
        }
    }

    /**
     * The page's script calls this through the mobileApp bridge on a WebView background thread; it
     * does nothing unless the current page's host matches the host first loaded.
     */
    @JavascriptInterface
    public final void signOutFromWebView(String vimeoVideoEnded) {
        // A null argument from the page throws before any state changes.
        Intrinsics.checkNotNullParameter(vimeoVideoEnded, "vimeoVideoEnded");
        if (!isPageFromLoadedHost()) {
            return;
        }
        // Blanks the stored session values and marks the user logged out, then clears the web
        // cookies.
        getWebViewModel().getDataManager().setJwtToken("");
        getWebViewModel().getDataManager().setEpochTimeStamp("");
        getWebViewModel().getDataManager().setUserToken("");
        getWebViewModel().getDataManager().setUserName("");
        getWebViewModel().getDataManager().setLoggedIn(false);
        getWebViewModel().getDataManager().setImageUrl("");
        getWebViewModel().getDataManager().setEmailId("");
        getWebViewModel().getDataManager().setPhone("");
        CommentHelper.clearWebCookies(requireActivity());
        CommentSession.setLoading(true);
        // Restarts MainActivity with the login_fragment deep link type and finishes the current
        // activity, so sign-out leaves this screen.
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.putExtra("deep_link_type", "login_fragment");
        startActivity(intent);
        requireActivity().finish();

    }

    /**
     * Holds the factory that writes the arguments read back in onCreate, setUpWebView, onResume
     * and onViewCreated.
     */
    public static final class Companion {

        private Companion() {
        }

        public final WebViewFragment newInstance(String webViewUrl, String webViewName,
                int webViewType, String redirectionType) {
            // Url and name must be non-null; the redirection type may be null and is stored
            // unchanged.
            Intrinsics.checkNotNullParameter(webViewUrl, "webViewUrl");
            Intrinsics.checkNotNullParameter(webViewName, "webViewName");
            Bundle bundle = new Bundle();
            bundle.putString("webViewName", webViewName);
            bundle.putString("webViewUrl", webViewUrl);
            // The keys written here are exactly the keys the fragment reads back.
            bundle.putInt("webViewType", webViewType);
            bundle.putString("webViewRedirectionType", redirectionType);
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(bundle);
            return fragment;

        }

    }
}
