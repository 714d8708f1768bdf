/*
 * Abstract base binding for a layout with a constraint-layout container, a RecyclerView and two
 * text views, all exposed as final fields set by a subclass. Both inflate methods end in
 * ViewDataBinding.inflateInternal with the same layout ID, and the three-argument form fills in
 * the default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {

  public final ObvaToMediumTextView firstText;
  public final RecyclerView list;
  public final ConstraintLayout root;
  public final ObvaToMediumTextView secondText;

  /**
   * The parameter named root fills the ConstraintLayout field and is separate from _root, the view
   * handed to ViewDataBinding as the binding's root.
   */
  public RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView list, ObvaToMediumTextView firstText,
      ObvaToMediumTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps both overloads on one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.railText, root, attachToRoot, component);
  }
}
