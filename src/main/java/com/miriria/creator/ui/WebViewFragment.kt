/*
 * Shows a web page whose address arrives through a view model flow, under a toolbar that has only
 * a back button and a title. onViewCreated sets up the toolbar, then launches collectState in the
 * fragment's lifecycleScope. collectState takes the flow from observeState, built from the current
 * FeatureFlags, and hands each state to handleState. Only a Success state sets up the WebView and
 * loads its URL; LoadingWebViewClient shows a loading layout while each page loads and hides it
 * when the page finishes. binding is lateinit, so onCreateView must run before any other method
 * touches it.
 */
package com.miriria.creator.ui

import app.result4.AboutUsResult as ResultState
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import we.R
import databinding.FragmentWebViewBinding
import app.permission.AppState
import flags.FeatureFlags
import legal.viewmodel.AboutUsViewModel as CreatorViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WebViewFragment : Fragment(){

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentWebViewBinding
    lateinit var title: String
    private lateinit var url: String
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on a single thread;
     * here it is first read from the coroutine started in onViewCreated.
     */
    private val viewModel: CreatorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CreatorViewModel>()
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow icon and full opacity are applied only while AppState.isSyncing is true;
        // otherwise the toolbar keeps the look its layout gives it.
        if(AppState.isSyncing) {
            binding.toolbar.backButton.setImageResource(R.drawable.ic_back_arrow)
            binding.toolbar.backButton.alpha = 1f
        }
        binding.toolbar.actionButton.visibility=GONE
        binding.toolbar.menuButton.visibility=GONE

        binding.toolbar.titleText.visibility=VISIBLE
        binding.toolbar.titleText.visibility=VISIBLE

        title = requireContext().getString(R.string.web_view_title)
        binding.toolbar.titleText.text = title
        // lifecycleScope belongs to the fragment, not to its view, so this collection keeps
        // running until the fragment is destroyed, even across view recreation.
        lifecycleScope.launch{
            collectState(this@WebViewFragment)
        }

        setupBackButton()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun handleState(
        fragment: WebViewFragment,
        state: ResultState,
    ) = when(state) {
        is ResultState.Loading -> {
        }
        is ResultState.Idle -> {
        }
        is ResultState.Failure -> {
        }
        is ResultState.Success -> {
            // Saved on the passed fragment; collectState always passes this instance, so the
            // loadUrl(url) call below reads the value just stored.
            fragment.url = state.aboutUsDetails.aboutUsUrl.url
            binding!!.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            binding!!.webView.isScrollbarFadingEnabled = false

            binding!!.webView.setInitialScale(1)
            val webSettings: WebSettings = binding!!.webView.getSettings()
            webSettings.javaScriptEnabled = true // enable javaScript Scripting Support
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true

            //If we want to enable zoom in our Web view
            // then we have to use two web settings .
            webSettings.setSupportZoom(true)
            // After these calls zoom is supported, the built-in controls are on, and the on-screen
            // controls are shown, because the true set here replaces the false set above.
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = true

            // With LOAD_NO_CACHE every load is fetched from the network instead of the cache.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE;
            // A new client is attached on each Success, bound to the loading layout, so the
            // spinner follows every page the WebView loads.
            binding!!.webView.webViewClient = LoadingWebViewClient(binding.loadingLayout)

            binding!!.webView.loadUrl(url)

        }
    }

    private fun observeState(fragment: WebViewFragment) =
        fragment.run {
            viewModel.getAboutUsUrl(
                FeatureFlags.current(),
            )
        }

    private suspend fun collectState(fragment: WebViewFragment) {
        observeState(fragment).collect {
            handleState(fragment, it)
        }
    }

    /**
     * Every call on layout uses a safe call, so a null layout makes both callbacks do nothing
     * beyond the base behaviour.
     */
    class LoadingWebViewClient(private val layout: LinearLayout?) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Visibility changes whenever the layout is not already shown on screen, so a hidden
            // layout is made visible again.
            if(layout?.isShown!=true){
                layout?.visibility = VISIBLE
            }
        }

        /**
         * isShown is true only when the layout and all its ancestors are visible and attached, so
         * the layout is hidden only when it is actually on screen.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if(layout?.isShown==true){
                layout?.visibility = GONE
            }
        }
    }

    /**
     * Only calls super; binding is left pointing at the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back is handed to the host activity's onBackPressed, so the activity decides what closing
     * this screen does.
     */
    private fun setupBackButton() {
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
