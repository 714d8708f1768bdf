/*
 * Declares the views of a login form layout and a LoginViewModel variable that a concrete subclass
 * binds into them. The constructor passes the binding component, root and observable slot count to
 * ViewDataBinding and then stores each view it is given in parameter order; it reads nothing from
 * the view model. Subclasses supply the views, set viewModel and implement ViewDataBinding's
 * abstract members.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class LoginFormBinding3 extends ViewDataBinding {
  /**
   * Every view field is public and final: callers reach the views directly, and each reference is
   * fixed once the constructor has run.
   */
  public final ConstraintLayout container;

  public final Button signInButton;

  public final ConstraintLayout emailLayout;

  public final ConstraintLayout backContainer;

  public final CheckBox rememberCheckBox;

  public final EditText otpField;

  public final EditText passwordField;

  public final ImageView logoImage;

  /**
   * A Google Play services sign-in button, typed separately from the plain signInButton.
   */
  public final SignInButton googleSignInButton;

  public final ImageView imageView2;

  public final ImageView backIcon;

  public final ImageView imageView4;

  public final ContentLoadingProgressBar progressBar;

  public final FrameLayout contentFrame;

  public final ImageView imageView5;

  public final LinearLayout linearLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout constraintLayout5;

  public final TextView linkText;

  public final TextInputLayout textInputLayout;

  public final TextInputLayout textInputLayout2;

  public final TextView termsText;

  public final TextView errorText;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView hintText;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView captionText;

  public final ImageView footerIcon;

  public final ConstraintLayout constraintLayout6;

  public final CheckBox checkBox2;

  public final TextView textView10;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Takes 33 views and stores them as given, with no null checks, so a null argument leaves that
   * field null for good. localFieldCount tells ViewDataBinding how many observable slots the
   * subclass will register.
   */
  protected LoginFormBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, Button signInButton, ConstraintLayout emailLayout, ConstraintLayout backContainer, CheckBox rememberCheckBox, EditText otpField, EditText passwordField, ImageView logoImage, SignInButton googleSignInButton, ImageView imageView2, ImageView backIcon, ImageView imageView4, ContentLoadingProgressBar progressBar, FrameLayout contentFrame, ImageView imageView5, LinearLayout linearLayout, ConstraintLayout headerLayout, ConstraintLayout constraintLayout5, TextView linkText, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextView termsText, TextView errorText, TextView textView4, TextView textView5, TextView hintText, TextView textView7, TextView textView8, TextView captionText, ImageView footerIcon, ConstraintLayout constraintLayout6, CheckBox checkBox2, TextView textView10) {
    // The superclass must be set up first; the view fields are assigned only after it returns.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.signInButton = signInButton;
    this.emailLayout = emailLayout;
    this.backContainer = backContainer;
    this.rememberCheckBox = rememberCheckBox;
    this.otpField = otpField;
    this.passwordField = passwordField;
    this.logoImage = logoImage;
    this.googleSignInButton = googleSignInButton;
    this.imageView2 = imageView2;
    this.backIcon = backIcon;
    this.imageView4 = imageView4;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
    this.imageView5 = imageView5;
    this.linearLayout = linearLayout;
    this.headerLayout = headerLayout;
    this.constraintLayout5 = constraintLayout5;
    this.linkText = linkText;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.termsText = termsText;
    this.errorText = errorText;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.hintText = hintText;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.captionText = captionText;
    this.footerIcon = footerIcon;
    this.constraintLayout6 = constraintLayout6;
    this.checkBox2 = checkBox2;
    this.textView10 = textView10;
  }
}
