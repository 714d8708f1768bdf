/*
 * Concrete sign-up binding that resolves the screen's views and the included header into a
 * forty-slot array, then hands them to the typed fields. On a full rebind it applies theme colours
 * and tints to most inputs, labels and progress bars. invalidateAll sets bit 1 of dirtyFlags and
 * also invalidates the header, while onFieldChange sets bit 0 for local field 0. executeBindings
 * clears the flags under the lock, runs the theming block only when bit 1 is set, and then always
 * lets the header run its own pending bindings.
 */
package app.binding3;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.card.MaterialCardView;

import app.analytics2.ThemeViews;
import app.resources.BR;
import app.resources.IdRes;
import app.resources.LayoutIds;
import ui.theme.ViewThemeColors;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class SignUpBindingImpl extends SignUpBinding {

  /**
   * Slot 1 is the parent of the included plus_saw_signup_header layout. That layout's binding is
   * built from LayoutIds.signUpHeader and stored in slot 25.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Ids here land in slots 26 to 39. Every slot from 0 to 24 is a tag-found view whose tag the
   * constructor clears, and slot 25 holds the header binding.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(40);
    includedLayouts.setIncludes(1, 
      new String[] {"plus_saw_signup_header"},
      new int[] {25},
      new int[] {LayoutIds.signUpHeader});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(IdRes.contentLayout, 26);
    viewsWithIds.put(IdRes.titleText, 27);
    viewsWithIds.put(IdRes.backIcon, 28);
    viewsWithIds.put(IdRes.optionFourText, 29);
    viewsWithIds.put(IdRes.logoImage, 30);
    viewsWithIds.put(IdRes.optionOneText, 31);
    viewsWithIds.put(IdRes.optionTwoContainer, 32);
    viewsWithIds.put(IdRes.optionsLayout, 33);
    viewsWithIds.put(IdRes.secondCard, 34);
    viewsWithIds.put(IdRes.googleSignInButton, 35);
    viewsWithIds.put(IdRes.firstCard, 36);
    viewsWithIds.put(IdRes.facebookLoginButton, 37);
    viewsWithIds.put(IdRes.optionsContainer, 38);
    viewsWithIds.put(IdRes.termsText, 39);
  }

  /**
   * Comes from slot 9 and exists only on this subclass, so code holding a SignUpBinding cannot
   * reach it.
   */
  public final ObvaToRegularTextView titleStatusText;

  // Bit 0: the included header changed; bit 1: a full rebind is requested.
  public long dirtyFlags = -1L;

  public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Forty slots cover indices 0 to 39, and 39 is the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includedLayouts, viewsWithIds));
  }

  public SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 is the count of observed local fields, and onFieldChange treats id 0 as the header.
    super(bindingComponent, root, 1
        , (ObvaToEditText) bindings[10]
        , (LoginButton) bindings[37]
        , (SignInButton) bindings[35]
        , (ConstraintLayout) bindings[26]
        , (ObvaToRegularTextView) bindings[27]
        , (ObvaToMediumTextView) bindings[21]
        , (ObvaToRegularTextView) bindings[39]
        , (AppCompatCheckBox) bindings[20]
        , (ObvaToEditText) bindings[7]
        , (ObvaToRegularTextView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (AppCompatImageView) bindings[28]
        , (MaterialCardView) bindings[36]
        , (ObvaToRegularTextView) bindings[2]
        , (MaterialCardView) bindings[34]
        , (ObvaToRegularTextView) bindings[23]
        , (RadioOptionsBinding) bindings[25]
        , (ObvaToEditText) bindings[19]
        , (ObvaToRegularTextView) bindings[17]
        , (ConstraintLayout) bindings[18]
        , (ObvaToEditText) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (ObvaToEditText) bindings[16]
        , (ObvaToRegularTextView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (ProgressBar) bindings[24]
        , (AppCompatImageView) bindings[11]
        , (ImageView) bindings[30]
        , (ConstraintLayout) bindings[38]
        , (LinearLayout) bindings[33]
        , (ObvaToRegularTextView) bindings[31]
        , (ProgressBar) bindings[12]
        , (ObvaToRegularTextView) bindings[22]
        , (ConstraintLayout) bindings[32]
        , (ObvaToRegularTextView) bindings[8]
        , (ObvaToRegularTextView) bindings[29]
        , (ObvaToRegularTextView) bindings[13]
        );
    // Each tag-found view, meaning slots 0 to 24 with the header in 25 excluded, has its binding
    // tag cleared after resolution.
    this.phoneInput.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.titleStatusText = (ObvaToRegularTextView) bindings[9];
    this.titleStatusText.setTag(null);
    this.subtitleText.setTag(null);
    this.termsCheckBox.setTag(null);
    this.emailInput.setTag(null);
    this.forgotPasswordText.setTag(null);
    this.emailContainer.setTag(null);
    this.firstCardLabel.setTag(null);
    this.secondCardLabel.setTag(null);
    // Makes the header a child of this binding, so a rebind request raised by the header is passed
    // up to this one.
    setContainedBinding(this.header);
    this.passwordInput.setTag(null);
    this.passwordLabel.setTag(null);
    this.passwordContainer.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.confirmPasswordContainer.setTag(null);
    this.nameInput.setTag(null);
    this.nameLabel.setTag(null);
    this.nameContainer.setTag(null);
    this.firstProgress.setTag(null);
    this.avatarImage.setTag(null);
    this.secondProgress.setTag(null);
    this.optionTwoText.setTag(null);
    this.optionThreeText.setTag(null);
    this.optionFiveText.setTag(null);
    // invalidateAll runs only after every field is set, because it calls into the header and
    // schedules the first themed pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked under the lock and the header is checked outside it. Pending header
    // work alone is enough to report pending here.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so an earlier bit 0 is dropped. The header is
        // invalidated on the next line and executed on every pass anyway.
        dirtyFlags = 2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is stored, and every id is reported as handled.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((RadioOptionsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(RadioOptionsBinding Header, int fieldId) {
    // Only a whole-object change (BR._all) marks the header dirty. Any other field id returns
    // false and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 1 gates the theming block. For example, flags 1 from a header-only change gives 1 & 2 =
    // 0 and skips it, while flags 3 gives 2 and runs it.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewThemeColors.applySecondaryHintColor(this.phoneInput, 1);
        ThemeViews.applyTextPrimaryColor(this.phoneInput, 1);
        ThemeViews.applyTextPrimaryColor(this.titleStatusText, 1);
        ThemeViews.applyDefaultTextColor(this.subtitleText, 1);
        ViewThemeColors.applyCheckBoxTint(this.termsCheckBox, 1);
        ViewThemeColors.applyDisabledHintColor(this.emailInput, 1);
        ThemeViews.applyTextPrimaryColor(this.emailInput, 1);
        ThemeViews.applyTextPrimaryColor(this.forgotPasswordText, 1);
        ViewThemeColors.applyDisabledTint(this.emailContainer, 1);
        ThemeViews.applyTextPrimaryColor(this.firstCardLabel, 1);
        ViewThemeColors.applyTabBarTextColor(this.secondCardLabel, 1);
        ViewThemeColors.applyDisabledHintColor(this.passwordInput, 1);
        ThemeViews.applyTextPrimaryColor(this.passwordInput, 1);
        ThemeViews.applyTextPrimaryColor(this.passwordLabel, 1);
        ViewThemeColors.applyDisabledTint(this.passwordContainer, 1);
        ViewThemeColors.applyDisabledHintColor(this.confirmPasswordInput, 1);
        ThemeViews.applyTextPrimaryColor(this.confirmPasswordInput, 1);
        ViewThemeColors.applyDisabledTint(this.confirmPasswordContainer, 1);
        ViewThemeColors.applyDisabledHintColor(this.nameInput, 1);
        ThemeViews.applyTextPrimaryColor(this.nameInput, 1);
        ThemeViews.applyTextPrimaryColor(this.nameLabel, 1);
        ViewThemeColors.applyDisabledTint(this.nameContainer, 1);
        ThemeViews.tintProgressBar(this.firstProgress, 1);
        ViewThemeColors.applyTabBarImageFilter(this.avatarImage, 1);
        ThemeViews.tintProgressBar(this.secondProgress, 1);
        ViewThemeColors.applySecondaryTextColor(this.optionTwoText, 1);
        ThemeViews.applyTextPrimaryColor(this.optionThreeText, 1);
        ThemeViews.applyTextPrimaryColor(this.optionFiveText, 1);
    }
    // Runs outside the bit check, so the header's pending bindings execute on every pass of this
    // binding.
    ViewDataBinding.executeBindingsOn(header);
  }
}
