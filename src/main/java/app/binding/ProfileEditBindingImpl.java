/*
 * Builds the concrete profileEdit binding from the inflated view tree and applies theme helper
 * calls to its views. The view-only constructor calls mapBindings to fill a 26-slot array. The
 * other constructor hands the slots to the base class, clears the binding tags on the bound views,
 * records itself on the root and calls invalidateAll. A rebind request then leads to
 * executeBindings. That method takes the dirty flags under the object lock, clears them and, when
 * bit 1 is set, passes each bound view to ThemeViews or ViewThemeColors with the value 1. No
 * variables or observable fields exist, so invalidateAll is the only path that makes the views
 * apply the theme calls again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class ProfileEditBindingImpl extends ProfileEditBinding {
    /**
     * Lets mapBindings place views found only by id into the slots after the tagged ones. The map
     * is static, so all instances share it.
     */
    public static final SparseIntArray childIndexMap;
    /**
     * Pending-rebind bits, guarded by synchronized (this). Only bit 1 is ever set or tested.
     */
    public long dirtyFlags;
    /**
     * Two text views held only by this class, not by ProfileEditBinding, because they receive
     * theme calls in executeBindings.
     */
    @NonNull public final ObvaToRegularTextView badgeText;
    @NonNull public final ObvaToRegularTextView countText;
    static {
        // View ids without binding expressions, mapped to their slot in the bindings array
        childIndexMap = new SparseIntArray();
        // Ids get slots 18 to 25, which follow slots 0 to 17 filled from the layout's binding
        // tags.
        childIndexMap.put(resources.R.id.headerLayout, 18);
        childIndexMap.put(resources.R.id.avatarImage, 19);
        childIndexMap.put(resources.R.id.sectionTwo, 20);
        childIndexMap.put(resources.R.id.sectionThree, 21);
        childIndexMap.put(resources.R.id.titleText, 22);
        childIndexMap.put(resources.R.id.subtitleText, 23);
        childIndexMap.put(resources.R.id.helperText, 24);
        childIndexMap.put(resources.R.id.sectionOne, 25);
    }
    public ProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 is 18 tagged slots plus the 8 ids in childIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, childIndexMap));
    }
    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot order differs from parameter order. For example, emailInput takes slot 14,
        // passwordInput slot 5 and phoneInput slot 9. The id-mapped views, such as headerLayout at
        // 18 and sectionOne at 25, fill the remaining parameters.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ObvaToEditText) bindings[14], (ObvaToEditText) bindings[5], (ObvaToEditText) bindings[9], (ImageView) bindings[19], (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[21], (ObvaToRegularTextView) bindings[22], (AppCompatImageView) bindings[23], (ObvaToRegularTextView) bindings[24], (AppCompatImageView) bindings[10], (ProgressBar) bindings[11], (ProgressBar) bindings[2], (ProgressBar) bindings[17], (ConstraintLayout) bindings[18], (ObvaToRegularTextView) bindings[13], (ObvaToRegularTextView) bindings[15], (ObvaToRegularTextView) bindings[3], (ObvaToRegularTextView) bindings[6], (ObvaToMediumTextView) bindings[16], (ObvaToRegularTextView) bindings[7], (ObvaToRegularTextView) bindings[12]);
        // A nonzero value means bindings are pending from the start. invalidateAll below narrows
        // it to bit 1.
        this.dirtyFlags = -1L;
        // Clears the binding tags on all 18 tagged views. The 8 id-mapped views carry no such tag
        // and are left alone.
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.photoView.setTag(null);
        this.badgeText = (ObvaToRegularTextView) bindings[4];
        this.badgeText.setTag(null);
        this.countText = (ObvaToRegularTextView) bindings[8];
        this.countText.setTag(null);
        this.backIcon.setTag(null);
        this.firstProgress.setTag(null);
        this.secondProgress.setTag(null);
        this.thirdProgress.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.submitText.setTag(null);
        this.footerOne.setTag(null);
        this.footerTwo.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the theme calls run before or on the
        // first frame.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 outside requestRebind keeps the lock from being held while the rebind
            // is scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }
    @Override
    public boolean onFieldChange(int arg1, @Nullable Object arg2, int arg3) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. An invalidateAll that arrives during the view updates
        // sets a fresh bit and leads to another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the only flag, so this branch runs after every invalidateAll and is skipped
        // when nothing is pending.
        if ((dirtyFlags & 1) != 0) {
            ViewThemeColors.applySecondaryHintColor(this.emailInput, 1);
            ThemeViews.applyTextPrimaryColor(this.emailInput, 1);
            ViewThemeColors.applySecondaryHintColor(this.passwordInput, 1);
            ThemeViews.applyTextPrimaryColor(this.passwordInput, 1);
            ViewThemeColors.applySecondaryHintColor(this.phoneInput, 1);
            ThemeViews.applyTextPrimaryColor(this.phoneInput, 1);
            ViewThemeColors.applyTabBarTintOrList(this.photoView, 1);
            ThemeViews.applyTextPrimaryColor(this.badgeText, 1);
            ThemeViews.applyTextPrimaryColor(this.countText, 1);
            ViewThemeColors.applyTabBarImageFilter(this.backIcon, 1);
            ThemeViews.tintProgressBar(this.firstProgress, 1);
            ThemeViews.tintProgressBar(this.secondProgress, 1);
            ThemeViews.tintProgressBar(this.thirdProgress, 1);
            ThemeViews.applyTextPrimaryColor(this.labelOne, 1);
            ThemeViews.applyTextPrimaryColor(this.labelTwo, 1);
            ThemeViews.applyTextPrimaryColor(this.labelThree, 1);
            ThemeViews.applyTextPrimaryColor(this.labelFour, 1);
            ThemeViews.applyDefaultTextColor(this.submitText, 1);
            ThemeViews.applyTextPrimaryColor(this.footerOne, 1);
            ThemeViews.applyTextPrimaryColor(this.footerTwo, 1);
        }
    }
}
