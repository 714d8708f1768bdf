/*
 * Binds a layout of nine title and value text pairs plus several containers and lists, and tints
 * those texts from the theme. The first constructor collects 38 views: slots 19 to 37 come from
 * the IDs in VIEW_INDEXES, and slots 0 to 18 are filled from the root and tagged views. The second
 * constructor hands all of them to DataBindingBase and then untags them. dirtyFlags, guarded by
 * the instance lock, links invalidateAll, hasPendingBindings and executeBindings; with no
 * variables or observed fields, invalidateAll is the only trigger for restyling.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.R;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

public class DiscoverBinding2 extends DataBindingBase {

    /**
     * Maps 19 view IDs to slots 19 to 37 of the 38-slot array; these slots are cast to
     * ConstraintLayout, RecyclerView or CardView, and none of them is styled in executeBindings.
     */
    public static final SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.headerTitle, 19);
        VIEW_INDEXES.put(R.id.topCardsView, 20);
        VIEW_INDEXES.put(R.id.extraLayoutA, 21);
        VIEW_INDEXES.put(R.id.extraLayoutD, 22);
        VIEW_INDEXES.put(R.id.extraLabel, 23);
        VIEW_INDEXES.put(R.id.labelLayout, 24);
        VIEW_INDEXES.put(R.id.extraLayoutE, 25);
        VIEW_INDEXES.put(R.id.extraLayoutF, 26);
        VIEW_INDEXES.put(R.id.extraLayoutG, 27);
        VIEW_INDEXES.put(R.id.extraLayoutH, 28);
        VIEW_INDEXES.put(R.id.extraLayoutA1, 29);
        VIEW_INDEXES.put(R.id.extraLayoutB, 30);
        VIEW_INDEXES.put(R.id.extraLayoutC, 31);
        VIEW_INDEXES.put(R.id.extraLayoutAA, 32);
        VIEW_INDEXES.put(R.id.extraLayoutE1, 33);
        VIEW_INDEXES.put(R.id.extraLayoutCC, 34);
        VIEW_INDEXES.put(R.id.extraLayoutF1, 35);
        VIEW_INDEXES.put(R.id.extraLayoutDD, 36);
        VIEW_INDEXES.put(R.id.extraLayoutG1, 37);
    }

    /**
     * Only bit 0x1 is used, meaning the theme colors must be reapplied; the initial -1 already has
     * that bit, and the constructor's invalidateAll then sets exactly 0x1.
     */
    public long dirtyFlags = -1;

    public DiscoverBinding2(androidx.databinding.DataBindingComponent component,
            View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 38, null, VIEW_INDEXES));
    }
    public DiscoverBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[10]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[8]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[16]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[14]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[1]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[9]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[7]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[11]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[13]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[15]
            , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate these 19 views, the 18 views
        // styled in executeBindings plus the root layout, so the tags do not linger on them.
        this.thirdTitle.setTag(null);
        this.firstValue.setTag(null);
        this.fifthValue.setTag(null);
        this.fourthValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        this.sixthValue.setTag(null);
        this.eighthValue.setTag(null);
        this.seventhValue.setTag(null);
        this.ninthValue.setTag(null);
        this.firstTitle.setTag(null);
        this.fifthTitle.setTag(null);
        this.fourthTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.sixthTitle.setTag(null);
        this.seventhTitle.setTag(null);
        this.eighthTitle.setTag(null);
        this.ninthTitle.setTag(null);
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be fetched from that view through
        // DataBindingUtil.
        setRootTag(root);
        // Marks every style pending and schedules the first pass, so all colors get applied
        // without anyone else calling invalidateAll.
        invalidateAll();
    }

    /**
     * Reports true from construction until a pass has taken the flags, and again after each later
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x1 because it is the only bit; requestRebind schedules
     * executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and value and stores nothing, since executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The binding was created with zero local fields, so there is nothing to observe and every
     * call reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps an invalidateAll made during the styling
            // below for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only when bit 0x1 is set, that is after construction or a later invalidateAll; the
        // second argument 1 is passed unchanged to every styling call.
        if ((dirtyFlags & 0x1L) != 0 ) {
                    // First to fifth titles get the tab bar text color, and first to fifth values
                    // the accent text color. Sixth to ninth values get a deferred drawable tint
                    // followed by the primary text color, and sixth to ninth titles the primary
                    // text color: 22 calls in all.
                    ViewThemeColors.applyTabBarTextColor(this.thirdTitle, 1);
                    ViewThemeColors.applyAccentTextColor(this.firstValue, 1);
                    ViewThemeColors.applyAccentTextColor(this.fifthValue, 1);
                    ViewThemeColors.applyAccentTextColor(this.fourthValue, 1);
                    ViewThemeColors.applyAccentTextColor(this.secondValue, 1);
                    ViewThemeColors.applyAccentTextColor(this.thirdValue, 1);
                    ViewThemeColors.applyDrawableTintDeferred(this.sixthValue, 1);
                    ThemeViews.applyTextPrimaryColor(this.sixthValue, 1);
                    ViewThemeColors.applyDrawableTintDeferred(this.eighthValue, 1);
                    ThemeViews.applyTextPrimaryColor(this.eighthValue, 1);
                    ViewThemeColors.applyDrawableTintDeferred(this.seventhValue, 1);
                    ThemeViews.applyTextPrimaryColor(this.seventhValue, 1);
                    ViewThemeColors.applyDrawableTintDeferred(this.ninthValue, 1);
                    ThemeViews.applyTextPrimaryColor(this.ninthValue, 1);
                    ViewThemeColors.applyTabBarTextColor(this.firstTitle, 1);
                    ViewThemeColors.applyTabBarTextColor(this.fifthTitle, 1);
                    ViewThemeColors.applyTabBarTextColor(this.fourthTitle, 1);
                    ViewThemeColors.applyTabBarTextColor(this.secondTitle, 1);
                    ThemeViews.applyTextPrimaryColor(this.sixthTitle, 1);
                    ThemeViews.applyTextPrimaryColor(this.seventhTitle, 1);
                    ThemeViews.applyTextPrimaryColor(this.eighthTitle, 1);
                    ThemeViews.applyTextPrimaryColor(this.ninthTitle, 1);
        }
    }
}
