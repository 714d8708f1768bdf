/*
 * Abstract binding for the web-view layout. It exposes a container, a content layout, a progress
 * bar, a label, a nested toolbar binding and the WebView as final fields set by the constructor.
 * The inflate methods load the layout through ViewDataBinding.inflateInternal.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.databinding.ContentSectionBinding;

import app.resources2.LayoutIds;

public abstract class WebViewBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView label;
    /**
     * A nested binding rather than a view. WebViewToolbarBinding forwards pending checks,
     * invalidation and execution to it.
     */
    public final ContentSectionBinding toolbar;
    public final WebView webView;

    /**
     * WebViewToolbarBinding passes 1 as localFieldCount, for the one observed field it uses to
     * track the toolbar.
     */
    public WebViewBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container, ConstraintLayout contentLayout, ProgressBar progressBar, TextView label, ContentSectionBinding toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.label = label;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, LayoutIds.webViewLayout, root, attachToRoot, component);
    }

}
