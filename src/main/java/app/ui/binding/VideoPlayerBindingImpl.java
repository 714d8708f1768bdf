/*
 * Binds the player layout by mapping three view slots and passing the player view and the progress
 * bar to VideoPlayerBinding3. The constructor clears the root tag, links the binding to the root,
 * and ends with invalidateAll(). As a result, hasPendingBindings() is true until the first
 * executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.sheets.ViewIds;

/**
 * Player binding with no variables and no theming, so executeBindings() only clears the flags.
 */
public class VideoPlayerBindingImpl extends VideoPlayerBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id; slot 0 is the root ConstraintLayout, found by its binding
        // tag.
        sViewsWithIds.put(ViewIds.player_view, 1);
        sViewsWithIds.put(ViewIds.loader, 2);
    }

    /**
     * All bits stay set until invalidateAll() at the end of the constructor narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(DataBindingComponent _bindingComponent,
        View _root) {
        // 3 slots: the root, player_view and loader.
        this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }

    public VideoPlayerBindingImpl(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (com.google.android.exoplayer2.ui.StyledPlayerView) _bindings[1], (android.widget.ProgressBar) _bindings[2]
            );
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // The pass this schedules only resets the flags.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to handle.
        return false;
    }
}
