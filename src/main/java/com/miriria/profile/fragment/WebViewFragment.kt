/*
 * Shows a web page in a WebView whose address comes from one of three view-model flows, chosen by
 * comparing the navigation title with two string resources. onCreate reads the title from the
 * arguments, onCreateView inflates the binding and toolbar, and onViewCreated fills the title
 * view, starts collecting the chosen flow on the view lifecycle and wires the back and close
 * buttons. Each Success emission stores its URL and calls setupWebView, which configures the
 * WebView and loads that URL. LoadingWebViewClient shows a loading view while each page loads.
 */
package com.miriria.profile.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import databinding.WebviewBinding

import navargs.WebViewArgs

import app.base2.BaseFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.common.util.getTextPrimaryColor as themeColor

import legal.viewmodel.AboutUsViewModel as WebViewModel

import app.result4.AboutUsDetailsResult as UrlEvent
import app.result4.AboutUsState as UrlState
import app.result4.AboutUsResult as UrlUpdate

import res.StringRes

import flags.FeatureFlags

class WebViewFragment : BaseFragment() {
    lateinit var binding: WebviewBinding
    private lateinit var title: String
    /**
     * Set only by a Success branch, always just before setupWebView reads it, so loadUrl never
     * sees it unset.
     */
    private lateinit var url: String
    private val viewModel: WebViewModel by viewModel()

    /**
     * Each of the three getters passes the current feature flags to a different view-model call;
     * only the one matching the title is ever collected.
     */
    private fun getPrimaryFlow(): Flow<UrlUpdate> {
        return viewModel.getAboutUsUrl(FeatureFlags.current())
    }

    private fun getSecondaryFlow(): Flow<UrlState> {
        return viewModel.getTermConditionUrl(FeatureFlags.current())
    }

    private fun getTertiaryFlow(): Flow<UrlEvent> {
        return viewModel.getPrivacyPolicyUrl(FeatureFlags.current())
    }

    /**
     * Only Success has an effect: it stores the URL and reloads the WebView, so a second Success
     * reconfigures and reloads the page, while Idle, Failure and any other state leave it as it
     * is.
     */
    private fun onStateChanged(it: UrlState) {
        when (it) {
            is UrlState.Idle -> {
            }

            is UrlState.Success -> {
                url = it.aboutUsDetails.aboutUsUrl.url
                setupWebView()
            }

            is UrlState.Failure -> {
            }

            else -> {
            }
        }
    }

    private fun onPageStateChanged(it: UrlEvent) {
        when (it) {
            is UrlEvent.Idle -> {
            }
            is UrlEvent.Success -> {
                url = it.aboutUsDetails.aboutUsUrl.url
                setupWebView()
            }

            is UrlEvent.Failure -> {
            }

            else -> {
            }
        }
    }

    /**
     * Both buttons run the same back action, and it does nothing once the fragment is detached and
     * activity is null.
     */
    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()

    }

    private fun onCloseClicked(view: View) {
        activity?.onBackPressed()

    }

    private fun onLoadStateChanged(it: UrlUpdate) {
        when (it) {
            is UrlUpdate.Idle -> {
            }

            is UrlUpdate.Success -> {
                url = it.aboutUsDetails.aboutUsUrl.url
                setupWebView()
            }

            is UrlUpdate.Failure -> {
            }

            else -> {
            }
        }
    }


    /**
     * Calling this again, on a later Success, applies the same settings and client once more
     * before loading the new URL.
     */
    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        // The value is a percentage, so 1 starts the page fully zoomed out, and overview mode with
        // the wide viewport then fits it to the screen width.
        binding.webView.setInitialScale(1)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A new client is attached on each call and bound to this binding's loading view.
        binding.webView.webViewClient = LoadingWebViewClient(binding.loadingView)
        binding.webView.loadUrl(url)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set only when arguments exist; onViewCreated reads it, so the fragment must
        // be opened with WebViewArgs.
        arguments?.let {
            val args by navArgs<WebViewArgs>()
            title = args.title.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebviewBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView()?.visibility = View.VISIBLE
        getTitleView()?.text = title
        // The theme colour string is parsed, so it must be in a format that Color.parseColor
        // accepts.
        getTitleView()?.setTextColor(Color.parseColor(activity?.themeColor()))
        // The page title decides which URL source is loaded.
        if (title == resources.getString(StringRes.primaryPageTitle)) viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so collection stops when the view is
            // destroyed, and a recreated view starts a fresh collection.
            getPrimaryFlow().collect { onLoadStateChanged(it) }
        } else if (title == resources.getString(
                StringRes.secondaryPageTitle)) viewLifecycleOwner.lifecycleScope.launch {
            getSecondaryFlow().collect { onStateChanged(it) }
        } else viewLifecycleOwner.lifecycleScope.launch {
            getTertiaryFlow().collect { onPageStateChanged(it) }
        }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        getBackButton()?.setOnClickListener {
            onBackButtonClicked(it)
        }

        getCloseButton()?.setOnClickListener {
            onCloseClicked(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The loading view may be null, and then page loads show no indicator.
     */
    class LoadingWebViewClient(private val loadingView: LinearLayout?) : WebViewClient() {
        /**
         * isShown also checks the ancestors, so a view hidden through its parent is left
         * unchanged.
         */
        override fun onPageFinished(view: WebView, url: String) {
            loadingView?.run {
                if (isShown) {
                    visibility = View.GONE
                }
            }

        }

        /**
         * Shows the loading view again at every page start, including for links followed inside
         * the WebView, and hides it when that page finishes.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadingView?.run {
                if (!isShown) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

}
