/*
 * Binds a video post screen on top of VideoPostBinding by mapping the inflated tree into 28 slots
 * and passing slots 1 to 27 by position to the base constructor. Slots 9 to 27 are located through
 * the IDs in sViewsWithIds. The root and slots 1 to 8 are located by tag, and those are the views
 * whose tags the constructor clears. On each rebind, theme colours go to six text views, the
 * avatar and the progress bar. A dirty-flag word, read and reset under a lock on the instance,
 * connects invalidateAll to executeBindings, so theming runs once per invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.ViewIds;
import app.analytics2.ThemeViews;
import ui.theme.ViewThemeColors;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class VideoDetailBinding extends VideoPostBinding {

    /**
     * Nineteen views, slots 9 through 27, are found by ID; every other slot is filled from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The all-ones start value lasts only until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.playerView,9);
        sViewsWithIds.put(ViewIds.thumbnailImage,10);
        sViewsWithIds.put(ViewIds.muteIcon,11);
        sViewsWithIds.put(ViewIds.loadingContainer,12);
        sViewsWithIds.put(ViewIds.mediaContainer,13);
        sViewsWithIds.put(ViewIds.infoContainer,14);
        sViewsWithIds.put(ViewIds.shareIcon,15);
        sViewsWithIds.put(ViewIds.actionContainer,16);
        sViewsWithIds.put(ViewIds.likeIcon,17);
        sViewsWithIds.put(ViewIds.fullscreenIcon,18);
        sViewsWithIds.put(ViewIds.playerContainer,19);
        sViewsWithIds.put(ViewIds.moreIcon,20);
        sViewsWithIds.put(ViewIds.countContainer,21);
        sViewsWithIds.put(ViewIds.commentIcon,22);
        sViewsWithIds.put(ViewIds.headerContainer,23);
        sViewsWithIds.put(ViewIds.backIcon,24);
        sViewsWithIds.put(ViewIds.topContainer,25);
        sViewsWithIds.put(ViewIds.recyclerView,26);
        sViewsWithIds.put(ViewIds.durationText,27);
    }

    public VideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots, indices 0 to 27, where 27 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    public VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must land on the VideoPostBinding parameter at the same position: for example,
        // slot 26 becomes recyclerView, slot 9 playerView, and slot 10 thumbnailImage. The indices
        // appear out of order because slots follow the ID and tag numbering, while the arguments
        // follow the base constructor's parameter list.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[26]
                , (ConstraintLayout) bindings[25]
                , (AppCompatImageView) bindings[24]
                , (ConstraintLayout) bindings[23]
                , (AppCompatImageView) bindings[15]
                , (ObvaToRegularTextView) bindings[7]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[13]
                , (AppCompatImageView) bindings[17]
                , (ObvaToRegularTextView) bindings[8]
                , (ConstraintLayout) bindings[16]
                , (AppCompatImageView) bindings[22]
                , (ConstraintLayout) bindings[21]
                , (AppCompatImageView) bindings[20]
                , (ConstraintLayout) bindings[19]
                , (AppCompatImageView) bindings[11]
                , (StyledPlayerView) bindings[9]
                , (ObvaToMediumTextView) bindings[27]
                , (AppCompatImageView) bindings[18]
                , (ConstraintLayout) bindings[12]
                , (ObvaToRegularTextView) bindings[5]
                , (ObvaToRegularTextView) bindings[2]
                , (SimpleDraweeView) bindings[1]
                , (ProgressBar) bindings[4]
                , (SimpleDraweeView) bindings[10]
                , (ObvaToRegularTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags on the eight views that mapBindings located by tag; the
        // ID-mapped views keep theirs.
        this.usernameText.setTag(null);
        this.descriptionText.setTag(null);
        this.captionText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        // Records this binding on the root view so that it can be retrieved from that view.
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
            // Assigns rather than ORs, so several invalidations before the rebind collapse into
            // one.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object arg0, int arg1) {
        // No observable fields are registered, matching the 0 passed as the local field count.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object arg0) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The snapshot and reset share one lock, so an invalidation that arrives while theming
        // runs schedules another pass instead of being dropped.
        synchronized (this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After invalidateAll the snapshot is 0x1, and 0x1 & 0x1 is nonzero, so all eight theme
        // calls run. A second executeBindings with no invalidation in between sees 0 and does
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            ThemeViews.applyDefaultTextColor(this.usernameText, 0x1);
            ThemeViews.applyDefaultTextColor(this.descriptionText, 0x1);
            ThemeViews.applyDefaultTextColor(this.captionText, 0x1);
            ThemeViews.applyDefaultTextColor(this.nameText, 0x1);
            ThemeViews.applyDefaultTextColor(this.subtitleText, 0x1);
            // The avatar is the only view given 0x6; every other call here passes 0x1.
            ViewThemeColors.applyButtonGradient(this.avatarImage, 0x6);
            ThemeViews.tintProgressBar(this.progressBar, 0x1);
            ViewThemeColors.applyTabBarTextColor(this.titleText, 0x1);
        }
    }
}
