/*
 * Declares the web page layout's views, including a nested ContentSectionBinding for an included
 * layout, and the factories that inflate them. Inflation passes no parent and no attachment, so
 * the caller receives a detached root and must place it in a hierarchy itself.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import permission.HeaderLayoutIds;

public abstract class WebContainerBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final TextView title;

  /**
   * A full binding of its own, not a view: its views are reached through its fields, and it keeps
   * its own pending state.
   */
  public final ContentSectionBinding contentSection;

  public final WebView webView;

  protected WebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar progressBar, TextView title,
      ContentSectionBinding contentSection, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.title = title;
    this.contentSection = contentSection;
    this.webView = webView;
  }

  public static WebContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WebContainerBinding>inflateInternal(inflater, HeaderLayoutIds.webContainer, null, false, component);
  }
}
