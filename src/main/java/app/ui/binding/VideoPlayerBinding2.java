/*
 * Binds a seven-slot layout to VideoPlayerBinding's six views without applying any values. Every
 * view except the root is found by ID through timeIndexes, and executeBindings only clears the
 * dirty flags. The constructor clears the root's tag in slot 0 and marks the binding dirty, so the
 * first rebind just resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.sheets.ViewIds;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

    public static final SparseIntArray timeIndexes;
    static {
        timeIndexes = new SparseIntArray();
        timeIndexes.put(ViewIds.A0, 1);
        timeIndexes.put(ViewIds.Q1, 2);
        timeIndexes.put(ViewIds.G1, 3);
        timeIndexes.put(ViewIds.Y, 4);
        timeIndexes.put(ViewIds.B0, 5);
        timeIndexes.put(ViewIds.d0, 6);
    }
    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slot 0 for the root plus slots 1 to 6 listed in timeIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, timeIndexes));
    }
    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by parameter: 4, 6, 1, 5, 3, 2. The three ImageView arguments take slots 4, 6 and
        // 5, so a swap among them compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (StyledPlayerView) bindings[1]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[3]
            , (SimpleDraweeView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
