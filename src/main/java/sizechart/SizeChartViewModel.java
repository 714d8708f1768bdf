/*
 * Holds the state for the size chart web page: an observable page address and a WebViewClient that
 * reports when loading ends. requestShowChart posts a loading-started event and then sets the
 * address from the data manager. The page client posts loading-ended when the page finishes or
 * when an error arrives, and requestDismiss posts a dismiss event. All of these go through the
 * base class's live event, which the dialog fragment observes.
 */
package sizechart;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableField;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SizeChartViewModel extends BaseViewModel {
    
    /**
     * Holds an empty string until requestShowChart sets it.
     */
    private final ObservableField pageUrl;
    private final PageLoadClient webViewClient;

    /**
     * Webview loading client to trigger updates based on loading events.
     */
    public final class PageLoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            // Posting false here ends the loading state that requestShowChart started.
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(error, "error");
            super.onReceivedError(view, request, error);
            // onReceivedError fires for any failing resource, not only the main page, so loading
            // can end here before onPageFinished is called.
            getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        }
    }

    public SizeChartViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        pageUrl = new ObservableField("");
        webViewClient = new PageLoadClient();
    }

    public final void requestDismiss() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public final PageLoadClient getWebViewClient() {
        return webViewClient;
    }

    public final ObservableField getPageUrl() {
        return pageUrl;
    }

    public final void requestShowChart() {
        // The loading event is posted before the address changes, so loading is on before the page
        // load begins.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        // The binding loads the page (the remote-config size_chart_url) once the address is set.
        pageUrl.set(getDataManager().getSizeChartUrl());
    }
}
