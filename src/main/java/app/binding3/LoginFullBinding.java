/*
 * Binds the full login layout. `mapBindings` fills a twenty-one-slot array from the inflated
 * views, and the constructor hands those views to `LoginSocialBinding` before theming them.
 * Rebinding runs through a long flag word guarded by the object's lock. `invalidateAll` sets bit 2
 * and requests a rebind, and a whole-binding change in the nested header binding sets bit 1.
 * `executeBindings` takes and clears the flags before applying colors. The header binding is
 * invalidated, checked for pending work and executed along with this one, so callers only drive
 * the outer binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.telvora.R;
import app.res.LayoutIds;
import ui.theme.ViewThemeColors;

/**
 * Data binding implementation for the auto generated view.
 */
public class LoginFullBinding extends LoginSocialBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The size 21 matches the slot count given to `mapBindings`, one more than the highest
        // slot used, 20.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the inner `ConstraintLayout` at slot 1, and its binding lands in
        // slot 12, which the constructor casts to `RadioOptionsBinding`.
        includedLayouts.setIncludes(1, new String[] {"plus_saw_signup_header"},
                new int[] {12}, new int[] {LayoutIds.signupHeaderLayout});
        // Slots 13 to 20 are found by resource id rather than by binding tag. Each index must
        // match the cast used for it in the three-argument constructor; for example, slot 17 is
        // cast to `SignInButton` and slot 19 to `LoginButton`.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.logoView, 13);
        viewIdMap.put(R.id.footerLayout, 14);
        viewIdMap.put(R.id.socialButtonsLayout, 15);
        viewIdMap.put(R.id.googleCard, 16);
        viewIdMap.put(R.id.googleSignInButton, 17);
        viewIdMap.put(R.id.facebookCard, 18);
        viewIdMap.put(R.id.facebookLoginButton, 19);
        viewIdMap.put(R.id.termsText, 20);
    }

    /**
     * Starts with every bit set, and the constructor's `invalidateAll` then narrows it to 2. Bit 1
     * marks a header change, and bit 2 marks a full rebind.
     */
    public long dirtyFlags = -1L;

    public LoginFullBinding(DataBindingComponent bindingComponent, View rootView) {
        // The slot count 21 must stay in step with `includedLayouts` and with every index cast in
        // the next constructor.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 21, includedLayouts, viewIdMap));
    }

    public LoginFullBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // `fieldCount` 1 reserves one observed field, index 0, which `onFieldChange` routes to the
        // header binding.
        super(bindingComponent,
                rootView, 1,
                (LoginButton) bindings[19],
                (SignInButton) bindings[17],
                (MaterialCardView) bindings[18],
                (MaterialCardView) bindings[16],
                (ObvaToRegularTextView) bindings[8],
                (ConstraintLayout) bindings[3],
                (ObvaToEditText) bindings[4],
                (RadioOptionsBinding) bindings[12],
                (ObvaToEditText) bindings[7],
                (ObvaToRegularTextView) bindings[5],
                (ConstraintLayout) bindings[6],
                (ObvaToRegularTextView) bindings[2],
                (ProgressBar) bindings[11],
                (ImageView) bindings[13],
                (ObvaToMediumTextView) bindings[9],
                (LinearLayout) bindings[15],
                (ObvaToRegularTextView) bindings[20],
                (ObvaToRegularTextView) bindings[10],
                (ConstraintLayout) bindings[14]);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags are cleared on the tag-located views, from the two root containers down to
        // `helpText`. The views found by id in slots 13 to 20 keep their tags.
        titleText.setTag(null);
        emailLayout.setTag(null);
        emailInput.setTag(null);
        // Registers the header binding as child field 0, so its notifications reach
        // `onFieldChange`.
        setContainedBinding(headerBinding);
        passwordInput.setTag(null);
        forgotPasswordText.setTag(null);
        passwordLayout.setTag(null);
        signupText.setTag(null);
        progressBar.setTag(null);
        subtitleText.setTag(null);
        helpText.setTag(null);
        // Links `rootView` to this binding so it can be looked up from the view.
        setRootTag(rootView);
        // Queues the first pass, so theme colors and the header binding are applied without any
        // caller action.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flags under the lock first, then asks the header binding after releasing
        // it, so the header's locking never nests inside this one.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (headerBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending header bit 1 is replaced. The header is
            // invalidated just below and executed on every pass anyway.
            dirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int fieldIndex, Object fieldValue) {
        // Reports any index as handled without storing the value, so setting a variable never
        // marks anything dirty.
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldObject, int fieldId) {
        // Index 0 is the only observed field, the header binding registered by
        // `setContainedBinding`. Any other index reports no change.
        switch (fieldIndex) {
            case 0:
                return onChangeHeaderBinding((RadioOptionsBinding) fieldObject, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(RadioOptionsBinding headerBinding, int fieldId) {
        // Only a whole-binding notification (`BR._all`) marks bit 1. A specific property id
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means an invalidation that arrives
            // while views are being styled sets fresh bits for the next pass instead of being
            // lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bit 2 restyles the views. A header-only change (bit 1) skips this block and just
        // re-runs the header below. Each helper is passed 1.
        if ((dirty & 2L) != 0L) {
            ViewThemeColors.applyTabBarTextColor(titleText, 1);
            ViewThemeColors.applyDisabledTint(emailLayout, 1);
            ViewThemeColors.applyDisabledHintColor(emailInput, 1);
            ThemeViews.applyTextPrimaryColor(emailInput, 1);
            ViewThemeColors.applyDisabledHintColor(passwordInput, 1);
            ThemeViews.applyTextPrimaryColor(passwordInput, 1);
            ThemeViews.applyTextPrimaryColor(forgotPasswordText, 1);
            ViewThemeColors.applyDisabledTint(passwordLayout, 1);
            ThemeViews.applyTextPrimaryColor(signupText, 1);
            ThemeViews.tintProgressBar(progressBar, 1);
            ThemeViews.applyDefaultTextColor(subtitleText, 1);
            ViewThemeColors.applySecondaryTextColor(helpText, 1);
        }

        // Runs on every pass whatever the flags, so the header binding executes after this
        // binding's own views.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
