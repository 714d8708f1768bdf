/*
 * Binds a native ad layout by mapping the inflated tree into 15 slots and passing each slot, cast
 * to its view type, to NativeAdBinding's constructor. Slot 0 is the root ConstraintLayout, and
 * slots 1 to 14 are found through the IDs in sViewsWithIds. The layout has no binding expressions,
 * so executeBindings only clears the dirty flag. The flag still matters: invalidateAll sets it and
 * the rebind clears it, which keeps hasPendingBindings accurate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sheets.ViewIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public class NativeAdLayoutBinding extends NativeAdBinding {

    /**
     * Every view except the root is located by ID, and each entry gives the slot that view fills.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The all-ones start value lasts only until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.nativeAdView,1);
        sViewsWithIds.put(ViewIds.adContentLayout,2);
        sViewsWithIds.put(ViewIds.adAppIcon,3);
        sViewsWithIds.put(ViewIds.adHeadline,4);
        sViewsWithIds.put(ViewIds.adTextLayout,5);
        sViewsWithIds.put(ViewIds.adAdvertiser,6);
        sViewsWithIds.put(ViewIds.adStars,7);
        sViewsWithIds.put(ViewIds.adBody,8);
        sViewsWithIds.put(ViewIds.adMedia,9);
        sViewsWithIds.put(ViewIds.adMediaLayout,10);
        sViewsWithIds.put(ViewIds.adPrice,11);
        sViewsWithIds.put(ViewIds.adStore,12);
        sViewsWithIds.put(ViewIds.adCallToAction,13);
        sViewsWithIds.put(ViewIds.adDivider,14);
    }

    public NativeAdLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at index 0 plus the fourteen ID-mapped views at 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public NativeAdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional: for example, slot 1 is passed as the NativeAdView and slot 9 as
        // the MediaView. Four ConstraintLayouts and four TextViews share types, so a swapped index
        // still compiles and wires the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (Button) bindings[13]
                , (ObvaToRegularTextView) bindings[4]
                , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
                , (TextView) bindings[11]
                , (RatingBar) bindings[7]
                , (TextView) bindings[12]
                , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[14]
                , (ConstraintLayout) bindings[5]
        );
        // The root is the only slot not mapped by ID, so its tag is the only one cleared.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // marks as dirty
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if(mDirtyFlags !=0){ return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Setting the flag before requesting the rebind keeps hasPendingBindings true until
            // that pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object arg0, int arg1) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object arg0) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; without it, hasPendingBindings would stay true
        // after every rebind.
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
