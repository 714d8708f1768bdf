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

/**
 * Holds the login form views as final fields, each set once by the constructor. executeBindings
 * and the other abstract ViewDataBinding methods are left to a subclass.
 */
public abstract class LoginFormBinding3 extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final Button button;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final CheckBox checkBox;

  public final EditText editText;

  public final EditText editText2;

  public final ImageView imageView;

  public final SignInButton signInButton;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ContentLoadingProgressBar progressBar;

  public final FrameLayout frameLayout;

  public final ImageView imageView5;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout4;

  public final ConstraintLayout constraintLayout5;

  public final TextView textView;

  public final TextInputLayout textInputLayout;

  public final TextInputLayout textInputLayout2;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final ImageView imageView6;

  public final ConstraintLayout constraintLayout6;

  public final CheckBox checkBox2;

  public final TextView textView10;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Views are matched to fields only by position. Six ConstraintLayouts and ten TextViews share a
   * type, so swapping two of them still compiles but binds the wrong view. localFieldCount goes to
   * ViewDataBinding as the number of observable slots.
   */
  protected LoginFormBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CheckBox checkBox, EditText editText, EditText editText2, ImageView imageView, SignInButton signInButton, ImageView imageView2, ImageView imageView3, ImageView imageView4, ContentLoadingProgressBar progressBar, FrameLayout frameLayout, ImageView imageView5, LinearLayout linearLayout, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, TextView textView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, ImageView imageView6, ConstraintLayout constraintLayout6, CheckBox checkBox2, TextView textView10) {
    super(bindingComponent, root, localFieldCount);
    this.constraintLayout = constraintLayout;
    this.button = button;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.checkBox = checkBox;
    this.editText = editText;
    this.editText2 = editText2;
    this.imageView = imageView;
    this.signInButton = signInButton;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.imageView5 = imageView5;
    this.linearLayout = linearLayout;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.textView = textView;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.imageView6 = imageView6;
    this.constraintLayout6 = constraintLayout6;
    this.checkBox2 = checkBox2;
    this.textView10 = textView10;
  }
}
