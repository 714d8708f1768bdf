/*
 * Abstract data-binding base holding an icon, a ContentLoadingProgressBar and a WebView; the
 * constructor only stores the views, and the protected SizeChartViewModel stays null until a
 * subclass setter assigns it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import sizechart.SizeChartViewModel;

public abstract class WebPageBinding2 extends ViewDataBinding {

	public final ImageView icon;

	public final ContentLoadingProgressBar progressBar;

	protected SizeChartViewModel viewModel;

	public final WebView webView;

	protected WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView icon, ContentLoadingProgressBar progressBar
		, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.progressBar = progressBar;
		this.webView = webView;
	}

}
