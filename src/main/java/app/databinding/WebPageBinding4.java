/*
 * Abstract binding base for a page with an app bar, a toolbar, a title, an image, a WebView and a
 * progress bar. It holds a PredictorViewModel variable for a subclass to bind, and exposes the
 * views as public final fields fixed at construction.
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
import predictor.PredictorViewModel;

public abstract class WebPageBinding4 extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final ImageView image;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final WebView webView;
    public final ContentLoadingProgressBar progressBar;
    // variables
    protected PredictorViewModel viewModel;

    /**
     * Subclasses pass the six views in this order after mapping the layout. Each view has a
     * distinct type, so a swapped argument fails to compile. The local field count goes to
     * ViewDataBinding.
     */
    protected WebPageBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ImageView image
        , Toolbar toolbar
        , TextView titleText
        , WebView webView
        , ContentLoadingProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.image = image;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
        this.progressBar = progressBar;
    }

}
