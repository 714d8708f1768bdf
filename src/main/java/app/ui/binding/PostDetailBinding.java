/*
 * Concrete binding for a post detail layout built on PostItemBinding2: it maps the view tree into
 * 13 slots, passes twelve of them to the superclass and applies text and image theming when bound.
 * It has no includes, observed fields or variables, so its only dirty state is bit 0x1.
 * invalidateAll sets that bit during construction, and executeBindings consumes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics2.ThemeViews;
import app.sheets.ViewIds;
import ui.theme.ViewThemeColors;

public class PostDetailBinding extends PostItemBinding2 {

  /**
   * Views found by id take slots 5 to 12; slots 1 to 4 and the root at 0 are located by binding
   * tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.postPlayerView, 5);
    sViewsWithIds.put(ViewIds.thumbnailImage, 6);
    sViewsWithIds.put(ViewIds.avatarImage, 7);
    sViewsWithIds.put(ViewIds.closeIcon, 8);
    sViewsWithIds.put(ViewIds.footerContainer, 9);
    sViewsWithIds.put(ViewIds.headerContainer, 10);
    sViewsWithIds.put(ViewIds.commentsList, 11);
    sViewsWithIds.put(ViewIds.titleText, 12);
  }

  public PostDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Passes null for the includes argument, so no included layouts are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  public PostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, which is why onFieldChange returns false for every
    // slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.miriria.presentation.utils.ReadMoreTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[5]
        , (com.miriria.base.presentation.customView.ObvaToMediumTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[3]
        , (com.miriria.base.presentation.customView.ObvaToRegularTextView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        );
    // Clears the tags on the tag-located views, which are the same four views executeBindings
    // themes, plus the root.
    this.descriptionText.setTag(null);
    this.nameText.setTag(null);
    this.subtitleText.setTag(null);
    this.imageOne.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    containerLayout.setTag(null);
    // invalidateAll comes last, after all fields and tags are settled; it replaces the all-ones
    // initial flags with 0x1 and schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, as in PlayerScreenBinding.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets this bit, so theming runs on the first pass and after each full
    // invalidation, and at no other time.
    if ((dirtyFlags & 0x1L) != 0) {
        ThemeViews.applyTextColorTheme(this.descriptionText, 1);
        ThemeViews.applyTextColorTheme(this.nameText, 1);
        ThemeViews.applyTextColorTheme(this.subtitleText, 1);
        ViewThemeColors.applyImageTint(this.imageOne, 6);
    }
  }
  // Bit 0x1 requests a full rebind.
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
    // There are no child bindings, so only this binding's own flags count.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are reserved, so every change is ignored and no rebind follows.
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object object) {
    return true;
  }
}
