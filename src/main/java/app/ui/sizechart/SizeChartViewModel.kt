/*
 * Holds the size chart's HTML text, which starts empty, and a WebViewClient that reports page
 * loading through the messageEvent inherited from BaseViewModel. The client ends loading by
 * posting LoadingEvent(false) when a page finishes or a resource load fails. The fragment then
 * passes that flag to setLoading.
 */
package app.ui.sizechart

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class SizeChartViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(dataManager, schedulerProvider) {

    val htmlContent: ObservableField<String> = ObservableField("")
    val webViewClient = SizeChartWebViewClient()

    fun showLoader() {
        // Posts Dismiss(true); the fragment reacts to it by calling o4().
        messageEvent.setValue(UiEvent.Dismiss(true))
    }

    fun hideLoader() {
        messageEvent.setValue(UiEvent.LoadingEvent(true))
    }

    /**
     * Inner, so its callbacks can post to the enclosing view model's messageEvent.
     */
    inner class SizeChartWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            messageEvent.setValue(UiEvent.LoadingEvent(false))
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            messageEvent.setValue(UiEvent.LoadingEvent(false))
        }
    }
}
