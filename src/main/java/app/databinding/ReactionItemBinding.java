/*
 * Binds one reaction entry to a row: a name, an icon loaded from a url, an admin marker and one of
 * three indicator images chosen by reaction id. setReactions stores the entry and sets a dirty
 * bit; executeBindings later snapshots and clears the bits under the lock, reads the entry once
 * and writes every view. The admin marker hides with INVISIBLE so it keeps its space, while the
 * indicators collapse with GONE, so at most one indicator shows, and only for id 1, 2 or 3. There
 * are no click listeners and no observed fields, so a change inside the entry shows only after
 * another setReactions or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.comment.di.CommentBindingAdapters;

public class ReactionItemBinding extends AssetReactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three keys map to slots 7, 8 and 9 of the 10-slot bindings array, and the constructor
        // passes those slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231333, 7);
        sViewsWithIds.put(2131230952, 8);
        sViewsWithIds.put(2131230951, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Admin marker; it holds bindings slot 3, not slot 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown only for reaction id 1; it holds slot 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shown only for reaction id 2; it holds slot 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shown only for reaction id 3; it holds slot 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings fills 10 slots, indices 0 to 9, which the private constructor casts; a type
     * mismatch in any slot throws ClassCastException.
     */
    public ReactionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReactionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, which matches the empty onFieldChange; slots 0 and
        // 3 to 6 stay in this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[6];
        this.mboundView4.setTag(null);
        this.likeIcon.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 alone, and because every view write is guarded by mask 0x3, it forces the same
     * full refresh that a new entry would.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted, the same id that setReactions announces through
        // notifyPropertyChanged; any other id returns false.
        if (49 == variableId) {
            setReactions((com.telvora.repository.models.mapped.AssetDataReactions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null entry is accepted: the next pass then shows no name, hides the admin marker with
     * INVISIBLE and hides all three indicators with GONE.
     */
    public void setReactions(@Nullable com.telvora.repository.models.mapped.AssetDataReactions Reactions) {
        this.mAssetReactions = Reactions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setReactions after this point
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer reactionsAdmin = null;
        com.telvora.repository.models.mapped.AssetDataReactions reactions = this.mAssetReactions;
        java.lang.Integer reactionsReactionId = null;
        java.lang.String reactionsImageUrl = null;
        boolean reactionsReactionIdIntValue3 = false;
        boolean reactionsAdminIntValue1 = false;
        java.lang.String reactionsName = null;
        boolean reactionsReactionIdIntValue2 = false;
        boolean reactionsReactionIdIntValue1 = false;
        int reactionsAdminVisibility = 0;
        int reactionsReactionIdOneVisibility = 0;
        int reactionsReactionIdTwoVisibility = 0;
        int reactionsReactionIdThreeVisibility = 0;

        // Bits 0x1 and 0x2 both lead to a full recompute; with a null entry the boxed values stay
        // null, and safeUnbox turns them into 0, which matches none of 1, 2 or 3.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reactions != null) {
                    // read reactions.admin
                    reactionsAdmin = reactions.isAdmin();
                    // read reactions.imageUrl
                    reactionsImageUrl = reactions.getImageUrl();
                    // read reactions.name
                    reactionsName = reactions.getName();
                    // read reactions.reactionId
                    reactionsReactionId = reactions.getReactionId();
                }


                // read ViewDataBinding.safeUnbox(reactions.admin)
                reactionsAdminIntValue1 = ViewDataBinding.safeUnbox(reactionsAdmin) == 1;
                // read ViewDataBinding.safeUnbox(reactions.reactionId)
                reactionsReactionIdIntValue3 = ViewDataBinding.safeUnbox(reactionsReactionId) == 3;
                // read ViewDataBinding.safeUnbox(reactions.reactionId)
                reactionsReactionIdIntValue2 = ViewDataBinding.safeUnbox(reactionsReactionId) == 2;
                // read ViewDataBinding.safeUnbox(reactions.reactionId)
                reactionsReactionIdIntValue1 = ViewDataBinding.safeUnbox(reactionsReactionId) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsAdminIntValue1) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsReactionIdIntValue3) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsReactionIdIntValue2) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reactionsReactionIdIntValue1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


                // read reactions.reactionId == 2 ? View.VISIBLE : View.GONE
                reactionsReactionIdTwoVisibility = ((reactionsReactionIdIntValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read reactions.admin == 1 ? View.VISIBLE : View.INVISIBLE
                reactionsAdminVisibility = ((reactionsAdminIntValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read reactions.reactionId == 1 ? View.VISIBLE : View.GONE
                reactionsReactionIdOneVisibility = ((reactionsReactionIdIntValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read reactions.reactionId == 3 ? View.VISIBLE : View.GONE
                reactionsReactionIdThreeVisibility = ((reactionsReactionIdIntValue3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All six views are written together. For example, admin 1 with reactionId 2 makes
        // mboundView1 and mboundView3 VISIBLE while mboundView2 and mboundView4 are GONE, and a
        // reactionId of 4 leaves all three indicators GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(reactionsAdminVisibility);
            this.mboundView2.setVisibility(reactionsReactionIdOneVisibility);
            this.mboundView3.setVisibility(reactionsReactionIdTwoVisibility);
            this.mboundView4.setVisibility(reactionsReactionIdThreeVisibility);
            // likeIcon receives the entry's image url through the comment module's loader, the
            // same one PhotoItemBinding uses for imageFlag.
            CommentBindingAdapters.loadImage(this.likeIcon, reactionsImageUrl);
            // textView is given reactions.name. A null name comes from a null reactions.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, reactionsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
