/*
 * Holds final references to the parts of a toolbar layout: the Toolbar itself, an inner container,
 * a title and two icons. A subclass supplies them once through the protected constructor, and no
 * binding logic lives here.
 */
package ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageView startIcon;

  public final ImageView endIcon;

  public final ObvaToMediumTextView titleText;

  public final ConstraintLayout container;

  public final Toolbar toolbar;

  /**
   * The views are stored exactly as passed, with no checks.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startIcon, ImageView endIcon, ObvaToMediumTextView titleText,
      ConstraintLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.container = container;
    this.toolbar = toolbar;
  }
}
