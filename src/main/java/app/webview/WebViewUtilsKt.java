/*
 * Provides two WebView helpers: loadUrl throws on a null view or url and does nothing for an empty
 * url, and setWebViewClient checks both arguments for null before attaching the client.
 */
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public abstract class WebViewUtilsKt {
    public static final void loadUrl(final WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        if (url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    public static final void setWebViewClient(final WebView webView, WebViewClient client) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(client, "client");
        webView.setWebViewClient(client);
    }
}
