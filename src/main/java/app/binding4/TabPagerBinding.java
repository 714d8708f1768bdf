/*
 * Abstract binding for a layout with a ViewPager2 and a CenteringTabLayout, both exposed as final
 * fields set by the constructor. The static inflate methods load the tab-pager layout through
 * ViewDataBinding.inflateInternal, by default with DataBindingUtil's default component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miriria.creator.utils.custom_ui.CenteringTabLayout;

import app.resources2.LayoutIds;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public final CenteringTabLayout tabs;

    /**
     * ViewPagerTabsBinding passes the pager before the tabs, matching this parameter order.
     */
    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
            , ViewPager2 pager, CenteringTabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, LayoutIds.tabPagerLayout, root, attachToRoot, component);
    }

}
