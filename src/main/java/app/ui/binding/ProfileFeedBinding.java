/*
 * Binds a twelve-slot layout to HomeFeedBinding's ten views plus its own nameText, and applies
 * theme helpers to three text and progress views on each dirty pass. Slots 4 to 11 are found by ID
 * through sparseIds and slots 0 to 3 by tag. The constructor passes ten slots to the parent and
 * stores slot 1 as nameText. It then clears the tags of the root and slots 1 to 3 and marks the
 * binding dirty for executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;

public class ProfileFeedBinding extends HomeFeedBinding {

    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.v, 4);
        sparseIds.put(ViewIds.t1, 5);
        sparseIds.put(ViewIds.i1, 6);
        sparseIds.put(ViewIds.x, 7);
        sparseIds.put(ViewIds.S, 8);
        sparseIds.put(ViewIds.V1, 9);
        sparseIds.put(ViewIds.b0, 10);
        sparseIds.put(ViewIds.c0, 11);
    }
    // views
    public final TextView nameText;
    public ProfileFeedBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sparseIds));
    }
    public ProfileFeedBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots by parameter: topLayout 4, bottomLayout 7, firstImage 8, secondImage 10,
        // avatarImage 11, titleText 3, feedPager 6, refreshLayout 5, loadingBar 2, contentLayout
        // 9. A wrong slot fails only at run time, with a ClassCastException or the wrong view.
        super(component, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (SimpleDraweeView) bindings[11]
            , (ObvaToRegularTextView) bindings[3]
            , (ViewPager2) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (ProgressBar) bindings[2]
            , (ConstraintLayout) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super returns, because HomeFeedBinding has no such field and this final
        // field can only be set in this constructor's body.
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.loadingBar.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The three views themed here are exactly the tagged slots 1 to 3; the eight views found
        // by ID are left untouched.
        if ((dirtyFlags & 0x1L) != 0) {
                ThemeViews.applyTextPrimaryColor(this.nameText, 1);
                ThemeViews.applyTextPrimaryColor(this.titleText, 1);
                ThemeViews.tintProgressBar(this.loadingBar, 1);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
