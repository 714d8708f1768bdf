/*
 * Data binding adapters for the landing screen. The first switches the home list and the
 * collapsing app bar between match, banner and empty states. The second loads menu items into a
 * ViewPager and chooses the page to show. The third links a TabLayout to a pager. The pager's tag
 * holds a copy of the last menu applied, so re-binds with the same menu only move the page.
 */
package app.di.providers

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import analytics.CommentSession
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.telvora.repository.models.api.banners.Banner
import com.telvora.repository.models.api.landing.MenuItem
import com.telvora.repository.models.mapped.HomeMatches
import com.telvora.ui.landing.CustomAppBarLayoutBehavior
import extensions.hasValue
import home.HomeAdapter
import home.MenuPagerAdapter

@BindingAdapter(value = ["adapter", "list", "isMatch", "isBanner", "appBarLayout", "loaderView"])
fun applyMatchesAndBanners(
    recyclerView: RecyclerView,
    matchList: List<HomeMatches>,
    bannerList: List<Banner>,
    showMatches: Boolean,
    appBarLayout: AppBarLayout,
    loaderView: FrameLayout
) {
    val homeAdapter = recyclerView.adapter as? HomeAdapter

    // Three cases. Matches: expand the bar, allow dragging and update the matches. No banners:
    // collapse the bar, block dragging and leave the adapter untouched. Otherwise: expand, allow
    // dragging and update the banners. For example, showMatches false with an empty banner list
    // collapses the bar.
    if (showMatches) {
        // The app bar's behavior must be a CustomAppBarLayoutBehavior; the hard casts throw
        // ClassCastException otherwise.
        appBarLayout.setExpanded(true)
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
            val behavior = layoutParams.behavior as CustomAppBarLayoutBehavior

            behavior.setCanDrag(true)
        }
        homeAdapter?.doNothing()
        homeAdapter?.updateMatches(matchList)
    } else if (bannerList.isEmpty()) {
        appBarLayout.setExpanded(false)
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
            val behavior = layoutParams.behavior as CustomAppBarLayoutBehavior

            behavior.setCanDrag(false)
        }
    } else {
        appBarLayout.setExpanded(true)

        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
            val behavior = layoutParams.behavior as CustomAppBarLayoutBehavior

            behavior.setCanDrag(true)
        }

        homeAdapter?.updateBanners(bannerList)
    }
}

@BindingAdapter(value = ["apater", "fragmentDetails", "fragmentPosition", "loaderView"])
fun setupPagerFragments(
    view: ViewPager,
    fragmentDetails: List<MenuItem>,
    position: Int,
    loaderView: FrameLayout
) {
    val pagerAdapter = view.adapter as? MenuPagerAdapter

    // Keeps up to four pages on each side of the current one alive.
    view.offscreenPageLimit = 4

    // Only a new menu sets the pages and the opening page. The binding runs this on every re-bind
    // (each tab change re-binds): then the pager only follows the bound position, which a tab change
    // has set to the page the user picked, so that page stays.
    if (pagerAdapter != null && pagerAdapter.count == fragmentDetails.size && view.tag == fragmentDetails) {
        view.setCurrentItem(position, true)
        return
    }
    pagerAdapter?.updateMenu(fragmentDetails)
    // A copy is stored, so later changes to the bound list do not change the tag. The list equals
    // used in the check above compares contents.
    view.tag = fragmentDetails.toList()

    // On a new menu, a user without a GUID lands on page 1, the second page. For example, bound
    // position 0 with no GUID opens page 1.
    if (!hasValue(CommentSession.getUserGuid())) {
        view.setCurrentItem(1, true)
    } else {
        view.setCurrentItem(position, true)
    }
}

@BindingAdapter(value = ["tabLayout", "viewPager"])
fun bindTabsToPager(
    view: TabLayout,
    pagerView: ViewPager
) {
    // With autoRefresh true, the tabs are rebuilt whenever the pager adapter's content changes.
    view.setupWithViewPager(pagerView, true)
}
