/*
 * Holds the views of the discover layout: three ThreeSectionBinding sections, an included toolbar
 * binding, a shimmer layout and a recycler view. The abstract class only stores these references,
 * which DiscoverBindingImpl supplies. The static inflate methods create the binding for this
 * layout id through ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ui.databinding.ToolbarBinding;

public abstract class DiscoverBinding extends ViewDataBinding {
  /**
   * Null when the subclass finds no view at this section's slot, because it binds a section only
   * when the view is present.
   */
  public final ThreeSectionBinding firstSection;

  public final ThreeSectionBinding secondSection;

  public final ThreeSectionBinding thirdSection;

  /**
   * Unlike the sections, this is a data-binding child, so the subclass forwards invalidation,
   * pending checks and bind passes to it.
   */
  public final ToolbarBinding toolbar;

  public final ShimmerFrameLayout shimmerLayout;

  public final RecyclerView recyclerView;

  public DiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThreeSectionBinding firstSection, ThreeSectionBinding secondSection,
      ThreeSectionBinding thirdSection, ToolbarBinding toolbar, ShimmerFrameLayout shimmerLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.toolbar = toolbar;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
  }

  public static DiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DiscoverBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.discover, root, attachToRoot, component);
  }

}
