/*
 * Concrete form-layout binding that themes seven of its views. mapBindings fills a 26-slot array:
 * slots 8 to 25 come from VIEWS_WITH_IDS, while slots 1 to 7 are found without it and are the
 * views whose tags the constructor clears. The constructor casts each slot into a FormBinding
 * field. No variables are bound, so the only binding work is the colour pass in executeBindings,
 * which runs while bit 0 of dirtyFlags is set, as it is after invalidateAll.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.ScrollView;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.creator.utils.ExtendedChipGroup;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.material.card.MaterialCardView;

import app.analytics2.ThemeViews;
import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

public class FormScreenBinding extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each ID maps to a fixed slot that the constructor reads back. For example, ViewIds.card
        // lands in slot 12 and is cast to CardView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.container, 8);
        VIEWS_WITH_IDS.put(ViewIds.leftIcon, 9);
        VIEWS_WITH_IDS.put(ViewIds.header, 10);
        VIEWS_WITH_IDS.put(ViewIds.rightIcon, 11);
        VIEWS_WITH_IDS.put(ViewIds.card, 12);
        VIEWS_WITH_IDS.put(ViewIds.upIcon, 13);
        VIEWS_WITH_IDS.put(ViewIds.downIcon, 14);
        VIEWS_WITH_IDS.put(ViewIds.labelText, 15);
        VIEWS_WITH_IDS.put(ViewIds.list, 16);
        VIEWS_WITH_IDS.put(ViewIds.hintText, 17);
        VIEWS_WITH_IDS.put(ViewIds.scrollView, 18);
        VIEWS_WITH_IDS.put(ViewIds.chipGroup, 19);
        VIEWS_WITH_IDS.put(ViewIds.firstCard, 20);
        VIEWS_WITH_IDS.put(ViewIds.backButton, 21);
        VIEWS_WITH_IDS.put(ViewIds.loginButton, 22);
        VIEWS_WITH_IDS.put(ViewIds.secondCard, 23);
        VIEWS_WITH_IDS.put(ViewIds.firstIcon, 24);
        VIEWS_WITH_IDS.put(ViewIds.heading, 25);
    }
    public long dirtyFlags = -1L;

    public FormScreenBinding(DataBindingComponent component, View root) {
        // 26 slots: the root at 0, seven views at 1 to 7, and eighteen ID-mapped views at 8 to 25.
        this(component, root, ViewDataBinding.mapBindings(component, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the work runs outside it. An
        // invalidateAll during the pass therefore sets the flag again and schedules another pass
        // instead of being lost.
        long dfbBits = 0;
        synchronized (this) {
            dfbBits = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0, so the theme is reapplied on full invalidation and
        // skipped otherwise. The initial -1 and the 1 set by invalidateAll both pass this test.
        if ((dfbBits & 0x1L) != 0) {
            // autoCompleteField and inputField each get two calls: the disabled hint colour, then
            // the primary text colour.
            ThemeViews.applyTextPrimaryColor(this.title, 1);
            ViewThemeColors.applyInactiveBackgroundTint(this.footer, 1);
            ViewThemeColors.applyDisabledHintColor(this.autoCompleteField, 1);
            ThemeViews.applyTextPrimaryColor(this.autoCompleteField, 1);
            ThemeViews.applyTextPrimaryColor(this.subtitleText, 1);
            ViewThemeColors.applyDisabledHintColor(this.inputField, 1);
            ThemeViews.applyTextPrimaryColor(this.inputField, 1);
            ThemeViews.applyTextPrimaryColor(this.description, 1);
            ThemeViews.applyTextPrimaryColor(this.caption, 1);
        }
    }

    /**
     * Slot order differs from parameter order. For example, title comes from slot 6, footer from 2
     * and caption from 1.
     */
    public FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (CardView) bindings[12]
                , (ExtendedChipGroup) bindings[19]
                , (ObvaToRegularTextView) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (RecyclerView) bindings[16]
                , (AppCompatImageView) bindings[21]
                , (MaterialCardView) bindings[20]
                , (AppCompatImageView) bindings[24]
                , (MaterialCardView) bindings[23]
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[11]
                , (AppCompatAutoCompleteTextView) bindings[4]
                , (ObvaToRegularTextView) bindings[17]
                , (ObvaToRegularTextView) bindings[15]
                , (ObvaToRegularTextView) bindings[5]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (ObvaToEditText) bindings[3]
                , (ObvaToMediumTextView) bindings[25]
                , (ObvaToRegularTextView) bindings[7]
                , (ObvaToMediumTextView) bindings[1]
                , (LoginButton) bindings[22]
                , (ScrollView) bindings[18]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the seven views that mapBindings located without the ID map; the
        // root's tag is cleared just above. setRootTag then puts this binding on the root.
        this.title.setTag(null);
        this.footer.setTag(null);
        this.autoCompleteField.setTag(null);
        this.subtitleText.setTag(null);
        this.inputField.setTag(null);
        this.description.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned.
        invalidateAll();
    }

}
