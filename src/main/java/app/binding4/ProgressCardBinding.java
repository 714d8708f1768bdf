package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.presentation.customView.ObvaToBoldTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import app.resources2.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

/**
 * Search-panel binding plus a progress bar. The only binding work is re-applying theme colours
 * when bit 0 is dirty.
 */
public class ProgressCardBinding extends SearchPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ProgressBar progressBar;
    public long dirtyFlags;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchHeaderLayout, 4);
        sViewsWithIds.put(ViewIds.searchDivider, 5);
        sViewsWithIds.put(ViewIds.searchCard, 6);
        sViewsWithIds.put(ViewIds.searchIcon, 7);
        sViewsWithIds.put(ViewIds.searchResultsList, 8);
        sViewsWithIds.put(ViewIds.searchContentLayout, 9);
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots in total. Slot 0 is the root, slots 1–3 are the tagged views cleared in the
        // other constructor, and slots 4–9 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock. A invalidateAll() that lands while the views
        // are being themed re-marks the binding rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 0 is the only flag tested. After construction, invalidateAll() leaves exactly this bit set, so
        // the first pass always themes.
        if ((dirtyFlags & 1L) != 0) {
            ThemeViews.tintProgressBar(progressBar, 1);
            ViewThemeColors.applyInactiveHintColor(searchInput, 1);
            ThemeViews.applyTextPrimaryColor(searchInput, 1);
            ThemeViews.applyDefaultTextColor(textEmpty, 1);
        }
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is accepted and nothing is stored, because this binding has no variables.
     */
    @Override public boolean setVariable(int variableId, Object data) {
        return true;
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[7], (ObvaToEditText) bindings[2], (CardView) bindings[6], (RecyclerView) bindings[8], (ObvaToBoldTextView) bindings[1], (View) bindings[5], (ConstraintLayout) bindings[9]);
        // This is overwritten by invalidateAll() below, which leaves the flags at 1.
        dirtyFlags = -1L;

        progressBar = (ProgressBar) bindings[3];
        // Slots 1–3 are the views not listed in sViewsWithIds. Their tags are cleared once the
        // bindings array is built.
        progressBar.setTag(null);
        this.layoutBottom.setTag(null);
        this.searchInput.setTag(null);
        this.textEmpty.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
