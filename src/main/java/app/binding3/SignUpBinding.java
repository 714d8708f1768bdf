/*
 * Holds typed references to the views of the sign-up screen, including the radio-options header as
 * a nested RadioOptionsBinding. It also offers static inflate methods that build the layout and
 * return it as this type. Both overloads end in ViewDataBinding.inflateInternal with
 * LayoutIds.signUp, after which the concrete subclass finds the views, passes them to the
 * constructor and applies theming. The constructor only stores what it receives, so each field
 * refers to a view of that one inflated tree for the life of the binding.
 */
package app.binding3;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class SignUpBinding extends ViewDataBinding {

  /**
   * Taken from bindings slot 10 in the subclass. On each full rebind it is passed to
   * applySecondaryHintColor and applyTextPrimaryColor.
   */
  @NonNull
  public final ObvaToEditText phoneInput;

  /**
   * This view is found through the subclass's id map, like the Google sign-in button, content
   * layout, title, terms text, back icon, both cards, logo, option containers and the first and
   * fourth option texts. None of these is themed and none has a tag cleared.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final SignInButton googleSignInButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ObvaToRegularTextView titleText;

  @NonNull
  public final ObvaToMediumTextView subtitleText;

  @NonNull
  public final ObvaToRegularTextView termsText;

  /**
   * Tinted with applyCheckBoxTint on full rebinds. No change listener is attached here.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  /**
   * Email, password, confirm-password and name inputs each get applyDisabledHintColor and
   * applyTextPrimaryColor on a full rebind, and their containers get applyDisabledTint.
   */
  @NonNull
  public final ObvaToEditText emailInput;

  @NonNull
  public final ObvaToRegularTextView forgotPasswordText;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final ObvaToRegularTextView firstCardLabel;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ObvaToRegularTextView secondCardLabel;

  /**
   * This is a nested binding for the included header layout, not a view. The subclass registers it
   * as a contained binding and forwards invalidation and pending-work checks to it.
   */
  @NonNull
  public final RadioOptionsBinding header;

  @NonNull
  public final ObvaToEditText passwordInput;

  @NonNull
  public final ObvaToRegularTextView passwordLabel;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final ObvaToEditText confirmPasswordInput;

  @NonNull
  public final ConstraintLayout confirmPasswordContainer;

  @NonNull
  public final ObvaToEditText nameInput;

  @NonNull
  public final ObvaToRegularTextView nameLabel;

  @NonNull
  public final ConstraintLayout nameContainer;

  /**
   * firstProgress and secondProgress both go through ThemeViews.tintProgressBar on full rebinds.
   */
  @NonNull
  public final ProgressBar firstProgress;

  /**
   * Receives applyTabBarImageFilter on full rebinds, from slot 11.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ObvaToRegularTextView optionOneText;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final ObvaToRegularTextView optionTwoText;

  @NonNull
  public final ConstraintLayout optionTwoContainer;

  @NonNull
  public final ObvaToRegularTextView optionThreeText;

  @NonNull
  public final ObvaToRegularTextView optionFourText;

  @NonNull
  public final ObvaToRegularTextView optionFiveText;

  /**
   * Parameter order must match the order in which the subclass casts bindings slots. Many
   * parameters share a type, so swapping two of them would still compile and bind the wrong views.
   */
  public SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObvaToEditText phoneInput, LoginButton facebookLoginButton,
      SignInButton googleSignInButton, ConstraintLayout contentLayout,
      ObvaToRegularTextView titleText, ObvaToMediumTextView subtitleText,
      ObvaToRegularTextView termsText, AppCompatCheckBox termsCheckBox,
      ObvaToEditText emailInput, ObvaToRegularTextView forgotPasswordText,
      ConstraintLayout emailContainer, AppCompatImageView backIcon, MaterialCardView firstCard,
      ObvaToRegularTextView firstCardLabel, MaterialCardView secondCard,
      ObvaToRegularTextView secondCardLabel, RadioOptionsBinding header,
      ObvaToEditText passwordInput, ObvaToRegularTextView passwordLabel,
      ConstraintLayout passwordContainer, ObvaToEditText confirmPasswordInput,
      ConstraintLayout confirmPasswordContainer, ObvaToEditText nameInput,
      ObvaToRegularTextView nameLabel, ConstraintLayout nameContainer, ProgressBar firstProgress,
      AppCompatImageView avatarImage, ImageView logoImage, ConstraintLayout optionsContainer,
      LinearLayout optionsLayout, ObvaToRegularTextView optionOneText, ProgressBar secondProgress,
      ObvaToRegularTextView optionTwoText, ConstraintLayout optionTwoContainer,
      ObvaToRegularTextView optionThreeText, ObvaToRegularTextView optionFourText,
      ObvaToRegularTextView optionFiveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.facebookLoginButton = facebookLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.termsText = termsText;
    this.termsCheckBox = termsCheckBox;
    this.emailInput = emailInput;
    this.forgotPasswordText = forgotPasswordText;
    this.emailContainer = emailContainer;
    this.backIcon = backIcon;
    this.firstCard = firstCard;
    this.firstCardLabel = firstCardLabel;
    this.secondCard = secondCard;
    this.secondCardLabel = secondCardLabel;
    this.header = header;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.passwordContainer = passwordContainer;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.nameContainer = nameContainer;
    this.firstProgress = firstProgress;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.optionsContainer = optionsContainer;
    this.optionsLayout = optionsLayout;
    this.optionOneText = optionOneText;
    this.secondProgress = secondProgress;
    this.optionTwoText = optionTwoText;
    this.optionTwoContainer = optionTwoContainer;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
    this.optionFiveText = optionFiveText;
  }

  /**
   * Passes DataBindingUtil's default component, so any component set through setDefaultComponent
   * applies to bindings created here.
   */
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads take this path. The cast assumes the binding built for LayoutIds.signUp is a
   * SignUpBinding, and if it is not, a ClassCastException is thrown here.
   */
  @Deprecated
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (SignUpBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.signUp, parent, attachToParent,
              component);
  }

}
