/*
 * Abstract binding base that holds a web view model and final references to a WebView and a
 * FrameLayout. The constructor stores them once, after passing the root view and observed-field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.webview.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    // variables
    protected WebViewModel viewModel;
    // views
    public final WebView webView;
    public final FrameLayout webContainer;

    protected WebViewBinding(Object localFieldId, View root_, int localFieldCount
        , android.webkit.WebView webView
        , android.widget.FrameLayout webContainer
        ) {
        super(localFieldId, root_, localFieldCount);
        this.webView = webView;
        this.webContainer = webContainer;
    }
}
