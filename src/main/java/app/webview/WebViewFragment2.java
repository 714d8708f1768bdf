/*
 * Shows a web page inside a fragment, with its URL, display name and type passed in as arguments
 * by Companion.newInstance. onCreate reads the type and the name to set the toolbar and
 * full-screen flags, then starts observing the view model's events. onViewCreated configures the
 * WebView and loads the URL. The WebViewClient passes page callbacks to the view model, which
 * posts loading-state events back to the observer here, and the observer then sets the model's
 * loading flag. The view model factory and the tracker must be injected before use, because their
 * getters throw while they are unset.
 */
package app.webview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.databinding.WebViewBinding;
import logging.Logger;
import app.viewmodel.ViewModelFactory;

import com.telvora.R;
import com.telvora.repository.models.mapped.ToolbarProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewFragment2 extends BaseBindingFragment<WebViewBinding, WebViewModel> {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /** The navigators (Kotlin) open the page through this. */
    public static WebViewFragment2 newInstance(@NotNull String webViewUrl, @NotNull String webViewName, int webViewType) {
        return Companion.newInstance(webViewUrl, webViewName, webViewType);
    }

    /**
     * Set from outside through WebViewFragmentInjector2 and read through getViewModelFactory,
     * which throws while the field is still null.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Assigned in createViewModel; the observer, the page callbacks and onViewCreated all read it
     * through getWebViewModel.
     */
    public WebViewModel webViewModel;
    public FirebaseAnalyticsTracker screenTracker;

    /**
     * Taken from the base class in onViewCreated and null before that, so code that can run
     * earlier, such as event handling, checks it first.
     */
    private WebViewBinding binding;
    /**
     * By default the toolbar is shown without full screen; onCreate changes both flags only for
     * type 999.
     */
    private boolean showToolbar = true;
    private boolean hasFullScreenMode;
    /**
     * Empty until onCreate replaces it with the name argument; it serves as both the toolbar title
     * and the screen name.
     */
    private String webViewName = "";

    @NotNull
    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty(webViewName, showToolbar, hasFullScreenMode);
    }

    @NotNull
    @Override
    public String getScreenName() {
        return this.webViewName;
    }

    @NotNull
    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return this.getScreenTracker();
    }

    @Override
    public int getBindingVariable() {
        return 48;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_view;
    }

    @Override
    public WebViewModel createViewModel() {
        // The provider scoped to this fragment returns the same WebViewModel while the fragment's
        // store lives, and uses the injected factory only to create it the first time.
        WebViewModel viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(WebViewModel.class);
        this.setWebViewModel(viewModel);
        return this.getWebViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        Integer tagID;
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a missing type counts as an ordinary
            // page; tagID is null only when there are no arguments at all.
            tagID = (Integer) arguments.getInt("webViewType");
        } else {
            tagID = null;
        }

        // Type 999 opens the page in full screen without a toolbar
        if (tagID != null && tagID == 999) {
            this.showToolbar = false;
            this.hasFullScreenMode = true;
        }

        Bundle nameArguments = this.getArguments();
        // String.valueOf on a null String picks the Object overload, so with no arguments or no
        // name the screen name becomes the text "null" rather than staying empty.
        String name = String.valueOf(nameArguments != null ? nameArguments.getString("webViewName") : (String) null);
        this.webViewName = name;
        // getWebViewModel throws unless webViewModel is already set when this runs, so the model
        // must exist before observation starts.
        this.observeViewEvents();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding = (WebViewBinding)this.getBinding();
        // Setup runs before loadUrl, so the settings and the client are in place for the first
        // load and its callbacks.
        this.setupWebView();
        Bundle binding = this.getArguments();
        String url = binding != null ? binding.getString("webViewUrl") : (String) null;
        // The URL, or null when it is absent, is stored in the model's observable field; a null
        // URL also skips the load below.
        this.getWebViewModel().getNameObservable().set(url);
        if (this.binding != null && url != null) {
            this.binding.webView.loadUrl(url);
        }
    }

    private final void observeViewEvents() {
        // The fragment itself is the lifecycle owner, so events arrive only while the fragment is
        // at least started, and the observer is removed when the fragment is destroyed.
        this.getWebViewModel().getLiveEvent().observe((LifecycleOwner) this, new Observer<ScreenEvent>() {
            @Override
            public final void onChanged(ScreenEvent it) {
                if (it instanceof ScreenEvent.LoadingState) {
                    // A loading event only copies its state into the model, so the page callbacks
                    // turn the loading flag on and off through this path.
                    getWebViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
                }

                else if (it instanceof ScreenEvent.DisplayMessages){
                    // The binding is read from the field when the event arrives; a message that
                    // arrives while no view exists is dropped.
                    WebViewBinding currentBinding = binding;
                    if (currentBinding != null){
                        FrameLayout view = currentBinding.webContainer;
                        if (view!= null){
                            Context activity = getActivity();
                            String message = null;
                            if (activity != null) {
                                Resources resources = activity.getResources();
                                if (resources != null) {
                                    // With no attached activity the message stays null, and the
                                    // toast shows the text "null".
                                    message = resources.getString(R.string.fetch_failed);
                                }
                            }
                            showToast(view, String.valueOf(message));

                        }
                    }
                }
            }
        });
    }

    private final void setupWebView() {
        WebViewBinding currentBinding = this.binding;
        if (currentBinding != null) {
            WebView webView = currentBinding.webView;
            if (webView != null) {
                // Scale 1, combined with overview mode and a wide viewport, makes the page start
                // zoomed out to fit the view's width.
                webView.setInitialScale(1);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        WebViewFragment2.this.getWebViewModel().notifyPageStarted();
                    }

                    @Override
                    public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(url, "url");
                        super.onPageFinished(view, url);
                        // A finished page posts a loading-false event, which ends the loading
                        // state set in onPageStarted.
                        WebViewFragment2.this.getWebViewModel().notifyPageFinished();
                    }

                    @Override
                    public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.onReceivedError(view, request, error);
                        timber.log.Timber.e(error.toString());
                        // Ending the loading state on error keeps it from staying on. This
                        // overload can also fire for failed subresources while the page is still
                        // loading, so only a main-frame error ends it.
                        if (request.isForMainFrame()) {
                            WebViewFragment2.this.getWebViewModel().notifyPageFinished();
                        }
                    }
                });
            }
        }
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        // A null field raises Kotlin's UninitializedPropertyAccessException naming the property,
        // instead of returning null.
        if (this.viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return factory;
    }


    public final WebViewModel getWebViewModel() {
        WebViewModel viewModel = this.webViewModel;
        if (this.webViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewModel");
        }

        return viewModel;
    }

    public final void setWebViewModel( WebViewModel webViewModel) {
        Intrinsics.checkNotNullParameter(webViewModel, "<set-?>");
        this.webViewModel = webViewModel;
    }


    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker tracker = this.screenTracker;
        if (this.screenTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        }

        return tracker;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The arguments go into a Bundle under the same keys that onCreate and onViewCreated read
         * back, so a key renamed here must be renamed there too; fragment arguments are kept when
         * the system recreates the fragment.
         */
        @NotNull
        public final WebViewFragment2 newInstance(@NotNull String webViewUrl, @NotNull String webViewName, int webViewType) {
            Intrinsics.checkNotNullParameter(webViewUrl, "webViewUrl");
            Intrinsics.checkNotNullParameter(webViewName, "webViewName");
            Bundle bundle = new Bundle();
            bundle.putString("webViewName", webViewName);
            bundle.putString("webViewUrl", webViewUrl);
            bundle.putInt("webViewType", webViewType);
            WebViewFragment2 fragment = new WebViewFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
