/*
 * Concrete binding for the player screen: it maps the inflated view tree into a 41-slot array,
 * hands the slots to BaseVideoPostBinding and applies theme styling to a subset of views when
 * bound. Construction finds views through sIncludes and sViewsWithIds, clears the lookup tags,
 * registers the included toolbar binding as a child and calls invalidateAll, which requests a
 * rebind. executeBindings then takes the dirty bits under the lock, restyles views when a full
 * rebind is pending and always runs the toolbar's bindings. onFieldChange marks the toolbar bit
 * when the toolbar's theme changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import permission.HeaderLayoutIds;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class PlayerScreenBinding extends BaseVideoPostBinding {

  /**
   * Index 0 is the layout root; its one include puts the toolbar layout's binding into slot 18,
   * which the constructor casts to ContentSectionBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 13 to 40 for views found by id; slots 0 to 12 are filled from views
   * carrying binding tags, and slot 18 comes from the include.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 41 binding slots, the same count the constructor gives mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    sIncludes.setIncludes(0,
      new String[] {"plus_saw_presentation_toolbar_layout"},
      new int[] {18},
      new int[] {HeaderLayoutIds.presentationToolbarLayout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.header, 13);
    sViewsWithIds.put(ViewIds.firstItem, 14);
    sViewsWithIds.put(ViewIds.secondItem, 15);
    sViewsWithIds.put(ViewIds.thirdItem, 16);
    sViewsWithIds.put(ViewIds.fourthItem, 17);
    sViewsWithIds.put(ViewIds.footerLayout, 19);
    sViewsWithIds.put(ViewIds.bottomLayout, 20);
    sViewsWithIds.put(ViewIds.divider, 21);
    sViewsWithIds.put(ViewIds.infoLayout, 22);
    sViewsWithIds.put(ViewIds.playerView, 23);
    sViewsWithIds.put(ViewIds.thumbnailImage, 24);
    sViewsWithIds.put(ViewIds.loadingBar, 25);
    sViewsWithIds.put(ViewIds.leftIcon, 26);
    sViewsWithIds.put(ViewIds.moreIcon, 27);
    sViewsWithIds.put(ViewIds.commentsList, 28);
    sViewsWithIds.put(ViewIds.container, 29);
    sViewsWithIds.put(ViewIds.playerCloseIcon, 30);
    sViewsWithIds.put(ViewIds.countText, 31);
    sViewsWithIds.put(ViewIds.rightIcon, 32);
    sViewsWithIds.put(ViewIds.playerTitleText, 33);
    sViewsWithIds.put(ViewIds.likeIcon, 34);
    sViewsWithIds.put(ViewIds.badgeIcon, 35);
    sViewsWithIds.put(ViewIds.recyclerView, 36);
    sViewsWithIds.put(ViewIds.contentLayout, 37);
    sViewsWithIds.put(ViewIds.bodyLayout, 38);
    sViewsWithIds.put(ViewIds.shimmerLayout, 39);
    sViewsWithIds.put(ViewIds.toolbarLayout, 40);
  }

  /**
   * Declared here rather than in the base: statusText is slot 5 and actionLayout slot 7, and both
   * are themed in executeBindings.
   */
  public final TextView statusText;

  public final ConstraintLayout actionLayout;

  public PlayerScreenBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root once and returns the Object[41] that the next constructor reads by
    // slot; a view absent from the layout leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot is cast to the type the base expects; the header and the four item rows are wrapped
   * with their own bind only when present, so those fields may be null, while plain view slots are
   * passed through as found.
   */
  public PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.EditText) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[23]
        , bindings[13] != null ? ItemRowViews.bind((android.view.View) bindings[13]) : null
        , bindings[14] != null ? ViewHolderBinding.bind((android.view.View) bindings[14]) : null
        , bindings[15] != null ? ViewHolderBinding.bind((android.view.View) bindings[15]) : null
        , bindings[16] != null ? ViewHolderBinding.bind((android.view.View) bindings[16]) : null
        , bindings[17] != null ? ViewHolderBinding.bind((android.view.View) bindings[17]) : null
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[21]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[34]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.ImageView) bindings[35]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ProgressBar) bindings[25]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[39]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
        , (ui.databinding.ContentSectionBinding) bindings[18]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[33]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[4]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[11]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[31]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        );
    // Slots 0 to 12 were located through their binding tags; each tag is cleared here once its
    // view has been captured.
    this.searchInput.setTag(null);
    this.playIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.avatarImage.setTag(null);
    // The root (slot 0) and slot 10 have no field; they are read only so their tags can be
    // cleared.
    androidx.constraintlayout.widget.ConstraintLayout containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    containerLayout.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout headerContainerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
    headerContainerLayout.setTag(null);
    this.statusText = (android.widget.TextView) bindings[5];
    this.statusText.setTag(null);
    this.actionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
    this.actionLayout.setTag(null);
    this.backIcon.setTag(null);
    // Makes the toolbar a child of this binding, so its rebind requests are routed through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.toolbarBinding);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    this.descriptionText.setTag(null);
    this.nameText.setTag(null);
    // setRootTag stores this binding on root so DataBindingUtil.getBinding(root) can find it;
    // invalidateAll comes last so every field above is set before the first pass is scheduled.
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a change that arrives while binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 0x2, so all eleven views below are restyled;
        // a toolbar theme change alone leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            ThemeViews.applyTextTheme(this.searchInput, 1);
            ViewThemeColors.applyPlayIconTint(this.playIcon, 1);
            ViewThemeColors.applyImageTint(this.shareIcon, 1);
            ViewThemeColors.applyAvatarTint(this.avatarImage, 1);
            ThemeViews.applyTextTheme(this.statusText, 1);
            ViewThemeColors.applyBackground(this.actionLayout, 1);
            ViewThemeColors.applyBackIconTint(this.backIcon, 1);
            ThemeViews.applyTextTheme(this.subtitleText, 1);
            ThemeViews.applyTextTheme(this.timeText, 1);
            ThemeViews.applyTextTheme(this.descriptionText, 1);
            ThemeViews.applyTextTheme(this.nameText, 1);
        }
        // Runs on every pass, so the included toolbar is brought up to date even when only bit 0x1
        // triggered the pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
  // Bit 0x1: the included toolbar changed; bit 0x2: full rebind requested.
  public long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * True if this binding has dirty bits or the toolbar does, because executeBindings also runs the
   * toolbar's bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with 0x2; during construction this
        // also overwrites the all-ones initial value.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, and as a contained child its request reaches requestRebind
    // through this binding.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot handled, matching the local field count of 1 given to the base; any
    // other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbarBinding((ui.databinding.ContentSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ui.databinding.ContentSectionBinding ToolbarBinding, int fieldId) {
      // Only a change to the toolbar's theme property counts; returning true makes the base
      // request a rebind, while other field ids return false and cause none.
      if (fieldId == sheets.BR.theme) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
    return false;
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int localFieldId, Object object) {
    return true;
  }
}
