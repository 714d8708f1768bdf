/*
 * Declares the view references for the form fragment layout and the factory that inflates that
 * layout through data binding. The generated subclass that inflateInternal returns calls the
 * constructor, which stores each view in a final field. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;
import resources.LayoutIds;

public abstract class FormFragmentBinding extends ViewDataBinding {
  /**
   * This ConstraintLayout is a child view of the layout. It is not the View passed as _root, nor
   * the parent ViewGroup parameter of inflate.
   */
  public final ConstraintLayout root;

  public final ObvaToEditText editTextFirst;

  public final ObvaToEditText editTextSecond;

  public final ObvaToEditText editTextThird;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final ConstraintLayout layoutThird;

  public final ProgressBar progressBar;

  public final ConstraintLayout layoutFourth;

  public final ObvaToRegularTextView textOne;

  public final ObvaToRegularTextView textTwo;

  public final ObvaToRegularTextView textThree;

  public final ObvaToRegularTextView textFour;

  public final ObvaToRegularTextView textFive;

  public final ObvaToRegularTextView textSix;

  public final ObvaToRegularTextView textSeven;

  public final ObvaToMediumTextView mediumTitle;

  /**
   * Many parameters share a type, such as the three ObvaToEditText and seven ObvaToRegularTextView
   * arguments. A call that swaps two of them still compiles, so the order must match the calling
   * subclass exactly.
   */
  public FormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ObvaToEditText editTextFirst, ObvaToEditText editTextSecond,
      ObvaToEditText editTextThird, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      ConstraintLayout layoutThird, ProgressBar progressBar, ConstraintLayout layoutFourth,
      ObvaToRegularTextView textOne, ObvaToRegularTextView textTwo,
      ObvaToRegularTextView textThree, ObvaToRegularTextView textFour,
      ObvaToRegularTextView textFive, ObvaToRegularTextView textSix,
      ObvaToRegularTextView textSeven, ObvaToMediumTextView mediumTitle) {
    // The ViewDataBinding base receives the binding component, the root view and the
    // observable-field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.editTextThird = editTextThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.progressBar = progressBar;
    this.layoutFourth = layoutFourth;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.mediumTitle = mediumTitle;
  }

  public static FormFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have no custom component can skip
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates LayoutIds.formFragment under the given parent. The cast holds only
    // if the binding produced for that layout is a FormFragmentBinding; otherwise it throws
    // ClassCastException.
    return ((FormFragmentBinding)inflateInternal(inflater, LayoutIds.formFragment, root, attachToRoot, component));
  }
}
