/*
 * Maps a native ad layout's views into the fields of NativeAdBinding2 and has nothing to bind
 * afterward. mapBindings fills a 15-slot array with the headline, icon, body, call-to-action,
 * rating, media and other ad views, which the constructor passes by position to the superclass.
 * executeBindings only clears pendingFlags. The 0x1 bit that invalidateAll sets therefore only
 * makes hasPendingBindings report true until that pass runs.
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

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.sheets.ViewIds;

public class NativeAdBinding3 extends NativeAdBinding2  {

    /**
     * Slots 1 to 14 are found by id. Only slot 0, the root ConstraintLayout, is left out of this
     * map.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    // dirty flag
    public long pendingFlags = -1L;
    static {
        // Maps view ids to their index in the bindings array
        viewIdIndexMap.put(ViewIds.nativeAdView, 1);
        viewIdIndexMap.put(ViewIds.adContentLayout, 2);
        viewIdIndexMap.put(ViewIds.adAppIcon, 3);
        viewIdIndexMap.put(ViewIds.adHeadline, 4);
        viewIdIndexMap.put(ViewIds.adHeaderLayout, 5);
        viewIdIndexMap.put(ViewIds.adAdvertiser, 6);
        viewIdIndexMap.put(ViewIds.adStars, 7);
        viewIdIndexMap.put(ViewIds.adBody, 8);
        viewIdIndexMap.put(ViewIds.adMedia, 9);
        viewIdIndexMap.put(ViewIds.adDetailsLayout, 10);
        viewIdIndexMap.put(ViewIds.adPrice, 11);
        viewIdIndexMap.put(ViewIds.adStore, 12);
        viewIdIndexMap.put(ViewIds.adCallToAction, 13);
        viewIdIndexMap.put(ViewIds.adDivider, 14);
    }

    public NativeAdBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 15 is one past the highest mapped index, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any bits with 0x1; any nonzero value makes hasPendingBindings return
            // true.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears the dirty bits without updating any view.
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @SuppressWarnings("this-escape")
    public NativeAdBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match NativeAdBinding2's constructor. A view of the wrong type at
        // any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (Button) bindings[13]
            , (ObvaToRegularTextView) bindings[6]
            , (MediaView) bindings[9]
            , (TextView) bindings[11]
            , (RatingBar) bindings[7]
            , (TextView) bindings[12]
            , (NativeAdView) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[5]
        );
        // The only tag cleared here; slot 0 is the only slot outside the id map.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
          // No observable fields are tracked, so this always returns false.
          return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
