/*
 * Concrete binding for the loginOptions layout. Its constructor collects fifteen views through
 * mapBindings, passes thirteen of them to the parent, keeps contentText in its own field and
 * clears the binding tags of the six tagged views. A one-bit dirty flag drives executeBindings,
 * which on each pending pass hands the same five text views to ThemeViews.applyTextPrimaryColor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.analytics2.ThemeViews;
import resources.R;

public class LoginOptionsBindingImpl extends LoginOptionsBinding {
  public static final SparseIntArray viewIdsMap;

  // View ids mapped to their slot in the bindings array.
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.contentLayout, 6);
    viewIdsMap.put(R.id.footerLayout, 7);
    viewIdsMap.put(R.id.loginButtonLayout, 8);
    viewIdsMap.put(R.id.loginButton, 9);
    viewIdsMap.put(R.id.firstIcon, 10);
    viewIdsMap.put(R.id.termsCheckBox, 11);
    viewIdsMap.put(R.id.optionLayout, 12);
    viewIdsMap.put(R.id.secondIcon, 13);
    viewIdsMap.put(R.id.optionCheckBox, 14);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll replaces the value with 1, the only
   * bit executeBindings reads.
   */
  public long dirtyFlags = -1;

  /**
   * The parent has no field for slot 5, so that text view is kept here and themed along with the
   * others.
   */
  public final ObvaToRegularTextView contentText;

  public LoginOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: 0 to 5 come from binding tags, and 6 to 14 come from the ids in viewIdsMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, LoginOptionsBindingImpl.viewIdsMap));
  }

  public LoginOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rootLayout receives slot 6, the contentLayout id, not slot 0; the outer layout at slot 0
    // only has its tag cleared and gets no field.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6]
        , (ObvaToRegularTextView) bindings[1]
        , (CheckBox) bindings[11]
        , (LoginButton) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (ObvaToRegularTextView) bindings[2]
        , (ImageView) bindings[10]
        , (ImageView) bindings[13]
        , (ObvaToRegularTextView) bindings[3]
        , (CheckBox) bindings[14]
        , (ConstraintLayout) bindings[12]
        , (ObvaToRegularTextView) bindings[4]
        , (ConstraintLayout) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.contentText = (ObvaToRegularTextView) bindings[5];
    // Tags are cleared only on the tagged slots 0 to 5, which frees View.getTag on those views for
    // other uses.
    this.contentText.setTag(null);
    this.titleText.setTag(null);
    this.label.setTag(null);
    this.label2.setTag(null);
    this.label3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object object) {
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and zeroing under one lock keeps a concurrent invalidateAll from being swallowed:
      // it sets the bit again and triggers another rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ThemeViews.applyTextPrimaryColor(this.contentText, 1);
      ThemeViews.applyTextPrimaryColor(this.titleText, 1);
      ThemeViews.applyTextPrimaryColor(this.label, 1);
      ThemeViews.applyTextPrimaryColor(this.label2, 1);
      ThemeViews.applyTextPrimaryColor(this.label3, 1);
    }
  }
}
