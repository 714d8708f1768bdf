/*
 * Holds the views of a web page screen with an app bar, plus a slot for a PlayerOfWeekViewModel.
 * The constructor passes the first three arguments to ViewDataBinding and stores each view
 * reference. WebAppBarBinding extends it and fills these fields from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import player.PlayerOfWeekViewModel;

public abstract class AppBarWebBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView iconView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final WebView webView;
    public final ContentLoadingProgressBar progressBar;
    /**
     * Not assigned here; WebAppBarBinding stores the model passed to its setViewModel in this
     * field.
     */
    protected PlayerOfWeekViewModel viewModel;

    /**
     * Arguments are stored as given, so the subclass decides which inflated view fills each slot
     * by the order of its casts.
     */
    protected AppBarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBar, ImageView iconView, Toolbar toolbar, TextView titleText,
                               WebView webView, ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
