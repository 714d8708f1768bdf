/*
 * Declares the view fields of the web content layout and inflates it through
 * ViewDataBinding.inflateInternal with LayoutIds.webContent. Subclasses supply the six views to
 * the constructor, which stores them in final fields.
 */
package app.binding;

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
import resources.LayoutIds;

public abstract class WebContentBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public final ConstraintLayout webContainer;
    public final WebView webView;
    /**
     * Fields are assigned in the order of the parameters, so a subclass must pass contentLayout,
     * emptyLayout, progressBar, messageText, webContainer and webView in that order.
     */
    public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, ConstraintLayout emptyLayout, ProgressBar progressBar
        , TextView messageText, ConstraintLayout webContainer, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.webContainer = webContainer;
        this.webView = webView;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to WebContentBinding, so a layout bound to another binding type
        // throws ClassCastException here.
        return (WebContentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.webContent, root, attachToRoot, component);
    }
}
