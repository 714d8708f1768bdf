/*
 * Holds final references to the views of the tabPager layout: two icons, a ViewPager and a
 * TabLayout. The static inflate methods inflate resources.LayoutIds.tabPager and cast the result
 * to this type. This class does not connect the tabs to the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull public final ImageView leftIcon;
    @NonNull public final ImageView rightIcon;
    @NonNull public final ViewPager pager;
    @NonNull public final TabLayout tabLayout;
    /**
     * Takes the pager before the tab layout, matching the field order. The two ImageView
     * parameters are distinguished only by position.
     */
    public TabPagerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Defers to the four-argument overload with the default component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout's binding class differs.
        return (TabPagerBinding) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.tabPager, viewGroup, attachToParent, bindingComponent);
    }
}
