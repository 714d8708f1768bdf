/*
 * Shared fields for web page bindings: the LoadingViewModel that a subclass stores and reads while
 * binding, plus the web view and progress bar that the subclass constructor maps from the layout
 * and passes in.
 */
package app.databinding;

import app.viewmodel2.LoadingViewModel;

public abstract class WebPageBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected LoadingViewModel viewModel;
    // views
    public final android.webkit.WebView webView;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    protected WebPageBindingBase(Object bindingComponent, android.view.View root, int localFieldCount
            , android.webkit.WebView webView
            , androidx.core.widget.ContentLoadingProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
