/*
 * Typed handle over the searchInput layout with seven final view fields: a medium title text,
 * three regular text views, an ObvaToEditText input, a constraint layout and a progress bar. The
 * inflate methods pass LayoutIds.searchInput to ViewDataBinding.inflateInternal, with or without
 * attaching the result to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import resources.LayoutIds;

public abstract class SearchInputBinding extends ViewDataBinding {
  public final ObvaToMediumTextView titleText;

  public final ObvaToRegularTextView subtitleText;

  public final ObvaToEditText inputField;

  public final ObvaToRegularTextView helperText;

  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final ObvaToRegularTextView footerText;

  /**
   * Stores the views in the order given; the concrete class decides which mapped slot becomes
   * which field.
   */
  public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToMediumTextView titleText, ObvaToRegularTextView subtitleText,
      ObvaToEditText inputField, ObvaToRegularTextView helperText,
      ConstraintLayout rootLayout, ProgressBar progressBar,
      ObvaToRegularTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.helperText = helperText;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.footerText = footerText;
  }

  public static SearchInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component so callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component argument is passed through unchanged to inflateInternal, whose result is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.searchInput, root, attachToRoot, component);
  }
}
