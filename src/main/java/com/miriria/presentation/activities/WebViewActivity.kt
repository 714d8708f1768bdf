/*
 * Shows one of three web pages in a WebView. The page is picked by comparing the launching
 * intent's "title" extra with the About Us and Privacy Policy strings; any other value loads terms
 * and conditions. Each choice collects its own view-model flow in lifecycleScope. A Success state
 * stores the URL in the url field, then configures and loads the WebView, while Loading, Idle and
 * Failure leave the screen unchanged. A nested WebViewClient shows a progress layout while pages
 * load.
 */
package com.miriria.presentation.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import flags.FeatureFlags
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentationbinding.ActivityWebViewBinding
import res.R
import legal.viewmodel.AboutUsViewModel
import app.result4.AboutUsDetailsResult
import app.result4.AboutUsResult
import app.result4.AboutUsState

class WebViewActivity : BaseActivity() {
    companion object

    private lateinit var binding: ActivityWebViewBinding
    private var title: String? = ""
    /**
     * lateinit: only a Success handler assigns it, and loadWebContent reads it right after, so it
     * must not be read earlier.
     */
    private lateinit var url: String
    private val viewModel: AboutUsViewModel by viewModel()

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadContentForTitle()
        setupBackButton()
    }

    private fun loadContentForTitle() {
        // Null when the extra is missing; the when below then matches neither string, and the
        // toolbar title is set to null.
        title = intent?.getStringExtra("title")
        // Must run after title is read, because setupToolbar copies the field into the toolbar
        // text.
        setupToolbar()
        when (title) {
            resources.getString(R.string.about_us) -> loadAboutUs()
            resources.getString(R.string.privacy_policy) -> loadPrivacyPolicy()
            else -> loadTermCondition()
        }
    }

    /**
     * Each observe function passes the current feature flags to the view model and returns the
     * flow that the matching load function collects.
     */
    private fun observeAboutUs() = viewModel.getAboutUsUrl(FeatureFlags.current())

    private fun observePrivacyPolicy() = viewModel.getPrivacyPolicyUrl(FeatureFlags.current())

    private fun observeTermCondition() = viewModel.getTermConditionUrl(FeatureFlags.current())

    /**
     * The three handlers differ only in the result type they accept; each writes url before
     * calling loadWebContent, which reads it.
     */
    private fun handleAboutUsState(state: AboutUsResult) {
        when (state) {
            is AboutUsResult.Loading, is AboutUsResult.Idle -> { }
            is AboutUsResult.Success -> {
                url = state.aboutUsDetails.aboutUsUrl.url
                loadWebContent()
            }
            is AboutUsResult.Failure -> { }
        }
    }

    private fun handlePrivacyPolicyState(state: AboutUsDetailsResult) {
        when (state) {
            is AboutUsDetailsResult.Loading, is AboutUsDetailsResult.Idle -> { }
            is AboutUsDetailsResult.Success -> {
                url = state.aboutUsDetails.aboutUsUrl.url
                loadWebContent()
            }
            is AboutUsDetailsResult.Failure -> { }
        }
    }

    private fun handleTermConditionState(state: AboutUsState) {
        when (state) {
            is AboutUsState.Loading, is AboutUsState.Idle -> { }
            is AboutUsState.Success -> {
                url = state.aboutUsDetails.aboutUsUrl.url
                loadWebContent()
            }
            is AboutUsState.Failure -> { }
        }
    }

    private fun loadAboutUs() {
        // launchIn(this) starts the collection as a child of this coroutine, so it is cancelled
        // along with lifecycleScope when the activity is destroyed.
        this@WebViewActivity.lifecycleScope.launch {
            this@WebViewActivity.observeAboutUs()
                .onEach { state -> handleAboutUsState(state) }
                .launchIn(this)
        }
    }

    private fun loadPrivacyPolicy() {
        this@WebViewActivity.lifecycleScope.launch {
            this@WebViewActivity.observePrivacyPolicy()
                .onEach { state -> handlePrivacyPolicyState(state) }
                .launchIn(this)
        }
    }

    private fun loadTermCondition() {
        this@WebViewActivity.lifecycleScope.launch {
            this@WebViewActivity.observeTermCondition()
                .onEach { state -> handleTermConditionState(state) }
                .launchIn(this)
        }
    }

    private fun setupBackButton() {
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarIcon.visibility = View.GONE
        binding.toolbar.toolbarAction.visibility = View.GONE
        binding.toolbar.titleText.visibility = View.VISIBLE
        binding.toolbar.titleText.visibility = View.VISIBLE
        binding.toolbar.titleText.text = title
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    private fun loadWebContent() {
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        // Scale 1 is percent; with overview mode and wide viewport below, the page starts zoomed
        // out to fit the screen width.
        binding.webView.setInitialScale(1)
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true

        settings.setBuiltInZoomControls(true)
        settings.displayZoomControls = false
        settings.setLoadWithOverviewMode(true)
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        // These repeat the zoom setup above; the later displayZoomControls = true is the value in
        // effect, so on-screen zoom controls are shown.
        settings.setBuiltInZoomControls(true)
        settings.displayZoomControls = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A new client is attached on each Success, and every one is tied to the same progress
        // layout.
        binding.webView.webViewClient = ProgressWebViewClient(binding.progressLayout)

        // Loads the URL from the most recent Success.
        binding.webView.loadUrl(url)
    }

    /** Shows the progress layout while a page loads and hides it once loading finishes. */
    class ProgressWebViewClient(
        private var progressLayout: LinearLayout?
    ) : WebViewClient() {

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // A null layout turns both callbacks into no-ops; isShown is false if the layout or
            // any ancestor is hidden, and only then is VISIBLE assigned.
            progressLayout?.let {
                if (!it.isShown) {
                    it.visibility = View.VISIBLE
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            // The layout is hidden only while it is currently on screen, which mirrors the check
            // in onPageStarted.
            progressLayout?.let {
                if (it.isShown) {
                    it.visibility = View.GONE
                }
            }
        }
    }
}
