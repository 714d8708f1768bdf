/*
 * Holds a card, a tab strip and a ViewPager2 from one layout, and offers inflate factories for the
 * tabPager layout. The constructor stores the three views as given. The factories go through
 * ViewDataBinding.inflateInternal and cast its result to this type, which throws
 * ClassCastException if the created binding is of another class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding
{
    public final CardView cardView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView cardView, final TabLayout tabLayout, final ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * With a non-null root, attachToParent true adds the inflated view to it, while false uses
     * root only for layout params.
     */
    public static TabPagerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent) {
        // Delegates to the four-argument overload, passing androidx.databinding.DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent, final Object component) {
        return (TabPagerBinding)ViewDataBinding.inflateInternal(inflater, res.LayoutIds.tabPager, root, attachToParent, component);
    }
}
