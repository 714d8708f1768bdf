/*
 * Shows a web page inside a toolbar fragment. The URL, title and a type flag come in through
 * arguments built by newInstance, and the page's loading progress flows back through the view
 * model. onCreate reads the type and name and starts observing messageEvent. onViewCreated binds
 * the view, configures the WebView and then hands the URL to the view model's urlState. The
 * WebViewClient turns page start, finish and error callbacks into view model calls, which post
 * LoadingEvent values that handleEvent copies into the view model's loading flag.
 */
package app.di.injectors

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.databinding3.WebViewBinding
import app.di.ViewModelFactory
import app.util.Logger
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject

class WebViewFragment3 : BaseToolbarFragment<WebViewBinding, WebViewModel>() {

    private var webViewBinding: WebViewBinding? = null

    /**
     * These are the defaults for a normal page; onCreate changes the first two only for type 999
     * and sets the name, and getToolbarProperty reads all three.
     */
    private var showToolbar = true
    private var isFullScreen = false
    private var webViewName = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WebViewModel>
    /**
     * Assigned only in createViewModel; being lateinit, any read before that call throws
     * UninitializedPropertyAccessException, so observeEvents in onCreate depends on
     * createViewModel having already run.
     */
    lateinit var webViewModel: WebViewModel

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    override fun getBindingVariable(): Int = 51

    override fun getLayoutId(): Int = R.layout.web_view

    override fun createViewModel(): WebViewModel {
        webViewModel = ViewModelProvider(this, viewModelFactory).get(WebViewModel::class.java)
        return webViewModel
    }

    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker


    private fun observeEvents() {
        webViewModel.messageEvent.observe(this) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: UiEvent) {
        // Only LoadingEvent and MessageEvent are handled; any other UiEvent passes through with no
        // effect.
        when (event) {
            is UiEvent.LoadingEvent -> {
                webViewModel.loading = event.isLoading
            }
            // Any message event is shown as a connectivity error
            is UiEvent.MessageEvent -> webViewBinding?.container?.let {
                showSnackBar(it, context?.resources?.getString(R.string.connectivity_error).toString())
            }
        }
    }


    private fun setupWebView() {
        webViewBinding?.webView?.apply {
            with(settings) {
                // setInitialScale is resolved on the WebView from the outer apply, not on
                // settings.
                setInitialScale(1)
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // Every load goes to the network, and http resources on an https page are blocked.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    webViewModel.onPageFinished()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    webViewModel.onPageStarted()
                }

                // This overload can report errors for any resource on the page, not just the main
                // document, and each one ends the loading state the same way a finished page does.
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    Logger.d(error.toString())
                    webViewModel.onPageFinished()
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webViewType = arguments?.getInt("webViewType")
        // Type 999 hides the toolbar and requests full screen; any other value, or a missing
        // argument, keeps the defaults.
        if (webViewType != null && webViewType == 999) {
            this.showToolbar = false
            this.isFullScreen = true
        }
        webViewName = arguments?.getString("webViewName").toString()
        observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // webViewBinding stays null until here, so every webViewBinding?. call made earlier does nothing.
        webViewBinding = viewDataBinding
        setupWebView()
        // With no webViewUrl argument, urlState is set to null.
        webViewModel.urlState.set(arguments?.getString("webViewUrl"))
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty(webViewName, showToolbar, isFullScreen)
    }

    override fun getAnalyticsTag(): String = webViewName

    companion object {

        /**
         * The three keys written here are the ones onCreate and onViewCreated read back, so a key
         * renamed on only one side leaves that value unset.
         */
        fun newInstance(
            webViewUrl: String,
            webViewName: String,
            webViewType: Int,
        ): WebViewFragment3 {
            val bundle = Bundle().apply {
                putString("webViewName", webViewName)
                putString("webViewUrl", webViewUrl)
                putInt("webViewType", webViewType)
            }
            val webViewFragment = WebViewFragment3()
            webViewFragment.arguments = bundle
            return webViewFragment
        }
    }
}
