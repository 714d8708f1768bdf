/*
 * Typed handle over the loginOptions layout, exposing thirteen views: four constraint layouts,
 * four text views, two check boxes, two image views and a LoginButton. Every field is final and is
 * set once by the constructor in the order of its arguments. The inflate pair resolves
 * LayoutIds.loginOptions through ViewDataBinding.inflateInternal, optionally under a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.LayoutIds;

public abstract class LoginOptionsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ObvaToRegularTextView titleText;

  public final CheckBox termsCheckBox;

  public final LoginButton loginButton;

  public final ConstraintLayout buttonLayout;

  public final ObvaToRegularTextView label;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ObvaToRegularTextView label2;

  public final CheckBox optionCheckBox;

  public final ConstraintLayout optionLayout;

  public final ObvaToRegularTextView label3;

  public final ConstraintLayout footerLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete class
   * passes 0.
   */
  public LoginOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ObvaToRegularTextView titleText, CheckBox termsCheckBox,
      LoginButton loginButton, ConstraintLayout buttonLayout,
      ObvaToRegularTextView label, ImageView icon1, ImageView icon2,
      ObvaToRegularTextView label2, CheckBox optionCheckBox,
      ConstraintLayout optionLayout, ObvaToRegularTextView label3,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.termsCheckBox = termsCheckBox;
    this.loginButton = loginButton;
    this.buttonLayout = buttonLayout;
    this.label = label;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.label2 = label2;
    this.optionCheckBox = optionCheckBox;
    this.optionLayout = optionLayout;
    this.label3 = label3;
    this.footerLayout = footerLayout;
  }

  public static LoginOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil's default component, so call sites need
    // only the inflater, the parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated tree joins root immediately; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.loginOptions, root, attachToRoot, component);
  }
}
