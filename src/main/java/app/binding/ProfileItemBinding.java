/*
 * Binds a profile row whose four views are all located by binding tag, then styles them on each
 * binding pass. The constructor maps the tree into a 5-slot array, passes slots 1 to 4 to
 * AvatarTextBinding, clears the tags and schedules a rebind. executeBindings consumes the single
 * dirty bit set by invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.analytics2.ThemeViews;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import ui.theme.ViewThemeColors;

public class ProfileItemBinding extends AvatarTextBinding {
  /**
   * Starts as all bits set, so a pass is pending from creation.
   */
  public long dirtyFlags = -1L;

  public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
    // The null id map means every view must carry a binding tag, numbered 0 to 4 within the 5
    // slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  public ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SimpleDraweeView)bindings[1], (ObvaToRegularTextView)bindings[4], (ObvaToRegularTextView)bindings[3], (ObvaToRegularTextView)bindings[2]
        );
    this.avatarImage.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.nameText.setTag(null);
    this.emailText.setTag(null);
    this.roleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under one lock, so an invalidation racing this pass is kept
    // for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewThemeColors.applyImageColor(this.avatarImage, 1);
      // nameText receives two calls, a font style with argument 2 and then a color with argument
      // 1. The other views get one call each.
      ViewThemeColors.applyFontStyle(this.nameText, 2);
      ViewThemeColors.applyTextColor(this.nameText, 1);
      ThemeViews.applyTextStyle(this.emailText, 1);
      ThemeViews.applyTextStyle(this.roleText, 1);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
