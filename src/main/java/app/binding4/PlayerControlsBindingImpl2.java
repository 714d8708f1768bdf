/*
 * Concrete binding for the vertical player-controls layout. The two-argument constructor has
 * mapBindings fill a 23-slot array. The array constructor hands twenty-two cast slots to
 * PlayerControlsBinding2 and marks the binding dirty, and executeBindings() then tints only the
 * progress bar. The dirty flag is the only shared state, and invalidateAll(), hasPendingBindings()
 * and executeBindings() each touch it under the instance lock.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.creator.utils.TimeDownView;
import app.resources2.ViewIds;
import ui.theme.ViewThemeColors;

public class PlayerControlsBindingImpl2 extends PlayerControlsBinding2 {

    /**
     * Slots 2 to 22 come from this table; slot 0 is the root and slot 1 the progress bar, neither
     * of which is listed.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 0 is ever tested: the flags are -1 during construction and 1 after invalidateAll().
     */
    public long dirtyFlags;

    // View ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.playerTitleText, 2);
        sViewsWithIds.put(ViewIds.playerFrameContainer, 3);
        sViewsWithIds.put(ViewIds.playerThumbnail, 4);
        sViewsWithIds.put(ViewIds.timeDownView, 5);
        sViewsWithIds.put(ViewIds.playerBottomLayout, 6);
        sViewsWithIds.put(ViewIds.playerStatusText, 7);
        sViewsWithIds.put(ViewIds.playerControlsLayout, 8);
        sViewsWithIds.put(ViewIds.playerRemainingText, 9);
        sViewsWithIds.put(ViewIds.playerElapsedText, 10);
        sViewsWithIds.put(ViewIds.playerTotalTimeText, 11);
        sViewsWithIds.put(ViewIds.playerCurrentTimeText, 12);
        sViewsWithIds.put(ViewIds.playerBackButton, 13);
        sViewsWithIds.put(ViewIds.playerSeekLayout, 14);
        sViewsWithIds.put(ViewIds.playerRepeatButton, 15);
        sViewsWithIds.put(ViewIds.playerNextButton, 16);
        sViewsWithIds.put(ViewIds.playerPlayButton, 17);
        sViewsWithIds.put(ViewIds.playerRootLayout, 18);
        sViewsWithIds.put(ViewIds.playerShareButton, 19);
        sViewsWithIds.put(ViewIds.playerPreviousButton, 20);
        sViewsWithIds.put(ViewIds.playerFullscreenButton, 21);
        sViewsWithIds.put(ViewIds.playerMuteButton, 22);
    }

    public PlayerControlsBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // The 23 slots are 0 for the root, 1 for the progress bar and 2 to 22 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, sViewsWithIds));
    }

    /**
     * The flags are assigned, not OR-ed, so any bit other than bit 0 is discarded.
     */
    @Override public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        // Read and clear happen in one locked step, so a invalidateAll() during the pass is not dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 0 is the only flag used. It is set by invalidateAll() at construction, so the first pass always
        // tints.
        if ((dirtyFlags & 1L) != 0) {
            ViewThemeColors.applyTabBarTintOrList(this.progressBar, 1);
        }
    }

    /**
     * With zero local fields nothing is observed, so no field change can dirty the binding.
     */
    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object data) {
        return true;
    }

    public PlayerControlsBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must agree with the id table. For example, slot 18 (playerRootLayout) becomes
        // rootLayout and slot 1 becomes progressBar. A layout whose view types differ fails here
        // with ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[8], (TimeDownView) bindings[5], (AppCompatImageButton) bindings[20], (AppCompatImageButton) bindings[17], (AppCompatImageButton) bindings[16], (ConstraintLayout) bindings[14], (AppCompatImageButton) bindings[21], (ObvaToRegularTextView) bindings[12], (ObvaToRegularTextView) bindings[11], (AppCompatImageButton) bindings[22], (ProgressBar) bindings[1], (ImageButton) bindings[13], (TextView) bindings[7], (ImageView) bindings[4], (ObvaToMediumTextView) bindings[2], (AppCompatImageButton) bindings[19], (ConstraintLayout) bindings[6], (AppCompatImageButton) bindings[15], (ObvaToRegularTextView) bindings[10], (ObvaToRegularTextView) bindings[9], (FrameLayout) bindings[3]);
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the progress bar have their tags cleared, the two slots that the id
        // table does not list.
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
