// Stand-in for data-binding compiler output: app.databinding3.LandingBinding, the binding of landing_page
// for the home tab of the Kotlin screen set (app.di.providers.LandingFragment, variable 19 =
// com.telvora.ui.landing.LandingViewModel), which com.telvora.DataBinderMapperImpl builds. Its layout feeds
// the view model's matches or banners to the top list (LandingViewsKt.applyMatchesAndBanners), the server
// menu and the selected tab to the pager (setupPagerFragments), ties the tabs to the pager
// (bindTabsToPager), and shows the previous/next arrows and the loader from the view model's flags.
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.databinding.KotlinScreenBinding;
import app.di.providers.LandingViewsKtKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvora.R;
import com.telvora.ui.landing.LandingViewModel;

public class LandingBinding extends KotlinScreenBinding<LandingViewModel> {
    public final RecyclerView fixturesList;
    public final ImageView previous;
    public final ImageView next;
    public final TabLayout tabs;
    public final ViewPager pager;
    public final FrameLayout loader;
    public final AppBarLayout appBar;
    private boolean tabsBound;

    public LandingBinding(DataBindingComponent component, View root) {
        super(component, root, 19);
        setRootTag(root);
        fixturesList = root.findViewWithTag("binding_1");
        previous = root.findViewWithTag("binding_2");
        next = root.findViewWithTag("binding_3");
        tabs = root.findViewWithTag("binding_4");
        pager = root.findViewWithTag("binding_5");
        loader = root.findViewWithTag("binding_6");
        appBar = root.findViewById(R.id.gifRecorderAppBar);
    }

    private static void visible(View view, ObservableBoolean flag) {
        view.setVisibility(flag.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bind(LandingViewModel viewModel) {
        LandingViewsKtKt.applyMatchesAndBanners(fixturesList, watch(viewModel.getHomeMatches()),
                watch(viewModel.getBanners()), watch(viewModel.getInSeason()).get(), appBar, loader);
        if (!tabsBound) {
            tabsBound = true;
            LandingViewsKtKt.bindTabsToPager(tabs, pager);
        }
        LandingViewsKtKt.setupPagerFragments(pager, watch(viewModel.getMenuItems()),
                watch(viewModel.getBannerIndex()).get(), loader);
        visible(previous, watch(viewModel.getPreviousVisible()));
        visible(next, watch(viewModel.getNextVisible()));
        visible(loader, watch(viewModel.getLoading()));
    }
}
