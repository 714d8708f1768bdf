/*
 * Holds the four views of a web page layout as public final fields: web view, frame container,
 * progress bar and overlay. The constructor stores exactly what the subclass passes and forwards
 * the local field count to ViewDataBinding, binding no data itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RelativeLayout overlay;

    protected WebContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        , android.widget.FrameLayout container
        , ContentLoadingProgressBar progressBar
        , RelativeLayout overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.container = container;
        this.progressBar = progressBar;
        this.overlay = overlay;
    }
}
