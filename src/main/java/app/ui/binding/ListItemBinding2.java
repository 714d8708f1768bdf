/*
 * Abstract binding that holds five views of the list item layout, a root layout, title,
 * description, icon and footer, and inflates that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.LayoutIds;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ObvaToMediumTextView titleText;

  public final ObvaToRegularTextView descriptionText;

  public final SimpleDraweeView iconImage;

  public final ObvaToRegularTextView footerText;

  /**
   * Stores the views in the order given. A subclass decides which array slot supplies each one.
   */
  public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ObvaToMediumTextView titleText,
      ObvaToRegularTextView descriptionText, SimpleDraweeView iconImage,
      ObvaToRegularTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this binding using the given binding component.
   */
  @NonNull
  @Deprecated
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.listItem under parent. When attachToParent is true, the new root is also
    // added to parent.
    return inflateInternal(inflater, LayoutIds.listItem, parent, attachToParent, component);
  }
}
