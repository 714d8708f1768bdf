/*
 * Holds final references to a title text view, a divider and a constraint layout in a field named
 * root, all set once by a subclass through the protected constructor. Nothing here inflates or
 * binds.
 */
package ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public abstract class TitleDividerBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ObvaToMediumTextView titleText;

  public final View divider;

  protected TitleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ObvaToMediumTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.divider = divider;
  }
}
