/*
 * Shows the player of week page in a WebView. onCreate reads the launch extras and logs them as an
 * analytics event, subscribes to the view model's UI events, then loads the URL from DataManager
 * with session headers. The WebViewClient keeps every navigation inside the WebView and drives the
 * loading state through the view model's showLoading and hideLoading. Leaving, by system back or
 * by a GoBackToPreviousScreen event, goes to MainActivity when opened from login and otherwise
 * just closes. observeViewModel and setupWebView need createViewModel to have run first.
 */
package com.telvora.ui.playerOfWeek

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import analytics.FirebaseAnalyticsTracker
import app.base2.BaseActivity
import app.base2.ScreenEvent as UiEvent
import data.DataManager
import databinding.PlayerOfWeekBinding
import com.telvora.R
import com.telvora.ui.main.MainActivity
import java.util.HashMap
import javax.inject.Inject
import playerofweek.PlayerOfWeekViewModel

class PlayerOfWeekActivity : BaseActivity<PlayerOfWeekBinding, PlayerOfWeekViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_player_of_week
    }

    /**
     * Set only by createViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playerOfWeekViewModel: PlayerOfWeekViewModel
    private var binding: PlayerOfWeekBinding? = null

    /**
     * True when launched with is_from_login_page, in which case leaving opens MainActivity instead
     * of only closing.
     */
    private var isFromLoginPage = false
    private var source = ""

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var appTracking: FirebaseAnalyticsTracker

    // Binding variable id of the layout's view model
    override fun getBindingVariable(): Int {
        return 48
    }

    override fun createViewModel(): PlayerOfWeekViewModel {
        playerOfWeekViewModel =
            ViewModelProvider(this, mViewModelFactory).get(PlayerOfWeekViewModel::class.java)
        return playerOfWeekViewModel
    }

    /**
     * Both branches finish the activity before the default back handling runs.
     */
    override fun onBackPressed() {
        if (isFromLoginPage) {
            navigateToMain()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding
        readIntentExtras()
        observeViewModel()
        setupWebView()
    }

    private fun readIntentExtras() {
        // A missing extra or intent falls back to false and "" through the elvis defaults.
        isFromLoginPage = intent?.getBooleanExtra("is_from_login_page", false) ?: false
        source = intent?.getStringExtra("source") ?: ""
        val bundle = Bundle().apply {
            putString("source", source)
        }
        // Sent on every onCreate, recreation included, with the source extra or "" when none was
        // given.
        appTracking.logEvent("player_of_week", bundle)
    }

    private fun observeViewModel() {
        playerOfWeekViewModel.getUiEvents().observe(this) {
            handleViewEvent(this, it)
        }
    }

    private fun navigateToMain() {
        // Opens MainActivity and then closes this screen, so back from main does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun setupWebView() {
        val predictorUrl: String = dataManager.playerOfWeekUrl
        // With an empty URL, nothing is configured or loaded and the WebView stays blank.
        if (predictorUrl.isNotEmpty()) {
            // JavaScript and DOM storage are on for the page; content and file access are off, so
            // the page cannot read local files or content providers.
            binding?.webView?.settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = false
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            // These headers go only with the initial loadUrl request; pages later reached through
            // view.loadUrl(url) in the client are loaded without them.
            val headers: MutableMap<String, String> = HashMap()
            headers["_usc"] = dataManager.uscToken
            headers["auth"] = dataManager.authKey
            headers["setlogincookie"] = "1"
            headers["_urc"] =  playerOfWeekViewModel.toJson()

            binding?.webView?.webViewClient = object : WebViewClient() {
                // String variant for older API levels. Both variants reload the URL in this same
                // WebView and return true, so links never leave for an outside app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }

                override fun shouldOverrideUrlLoading(
                        view: WebView,
                        webResourceRequest: WebResourceRequest
                ): Boolean {
                    val url = webResourceRequest.url.toString()
                    view.loadUrl(url)
                    return true
                }

                // This callback also fires for failed subresources, not just the main page. Any
                // error hides the loading state so it cannot stay on.
                override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    Log.d("Predictor Error", error.toString())
                    playerOfWeekViewModel.hideLoading()
                }

                // Every page start, redirects included, shows loading, and onPageFinished hides it
                // again.
                override fun onPageStarted(
                        currentWebView: WebView?,
                        url: String?,
                        favicon: Bitmap?
                ) {
                    super.onPageStarted(currentWebView, url, favicon)
                    playerOfWeekViewModel.showLoading()
                }

                override fun onPageFinished(webView: WebView, url: String) {
                    super.onPageFinished(webView, url)
                    playerOfWeekViewModel.hideLoading()
                }
            }
            binding?.webView?.loadUrl(predictorUrl, headers)
            binding?.webView?.canGoForward()
        }
    }

    companion object {

        /**
         * GoBackToPreviousScreen makes the same choice as onBackPressed. LoadingState hands its
         * state back to the view model, and other events are ignored.
         */
        private fun handleViewEvent(
                activity: PlayerOfWeekActivity,
                event: UiEvent
        ) {
            when (event) {
                is UiEvent.GoBackToPreviousScreen -> {
                    if (activity.isFromLoginPage) {
                        activity.navigateToMain()
                    } else {
                        activity.finish()
                    }
                }
                is UiEvent.LoadingState -> {
                    activity.playerOfWeekViewModel.updateLoadingState(event.state)
                }
                else ->{      }
            }
        }
    }

}
