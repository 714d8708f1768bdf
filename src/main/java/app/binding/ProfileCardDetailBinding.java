/*
 * Detailed profile-card binding. mapBindings builds a 12-slot array in which every slot except 0
 * comes from an id, and the array constructor routes these views into ProfileCardBinding under
 * different names. Only the CardView in slot 0 has its tag cleared. executeBindings only resets
 * the dirty flag and updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.R;

public class ProfileCardDetailBinding extends ProfileCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuIcon, 1);
        sViewsWithIds.put(R.id.profileSubtitle, 2);
        sViewsWithIds.put(R.id.contentPanel, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.actionPanel, 5);
        sViewsWithIds.put(R.id.profileCaption, 6);
        sViewsWithIds.put(R.id.thumbnail, 7);
        sViewsWithIds.put(R.id.checkIcon, 8);
        sViewsWithIds.put(R.id.profileTitle, 9);
        sViewsWithIds.put(R.id.playIcon, 10);
        sViewsWithIds.put(R.id.badge, 11);
    }

    public ProfileCardDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0, the only slot outside sViewsWithIds, becomes cardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ProfileCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ids do not match field names: thumbnail becomes avatar, playIcon becomes icon, checkIcon
        // becomes leftIcon and menuIcon becomes rightIcon. Likewise profileTitle, profileSubtitle
        // and profileCaption become titleText, subtitleText and captionText.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[7], (ImageView) bindings[11], (SimpleDraweeView) bindings[4], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[5], (ImageView) bindings[10], (ObvaToRegularTextView) bindings[9], (CardView) bindings[0], (ImageView) bindings[8], (ImageView) bindings[1], (ObvaToRegularTextView) bindings[2], (ObvaToRegularTextView) bindings[6]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which here changes no view.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No field is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
