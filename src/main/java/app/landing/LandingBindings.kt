/*
 * Data-binding adapters for the landing screen. They link tabs to a pager, feed matches or banners
 * into the list while switching the app bar's expansion and swiping, and set the pager's menu
 * pages and start page. Each method is static so that generated binding code can call it when the
 * named layout attributes change.
 */
package app.landing

import analytics.CommentSession
import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.telvora.ui.landing.CustomAppBarLayoutBehavior
import home.MatchesAdapter
import home.MenuPagerAdapter

object LandingBindings {

    @JvmStatic
    @BindingAdapter("viewPager")
    fun bindTabs(view: TabLayout, pagerView: ViewPager){

        view.setupWithViewPager(pagerView, true)

    }

    @JvmStatic
    @SuppressLint("RestrictedApi")
    @BindingAdapter("matches", "banners","showMatches","appBarLayout","isLoadingMatches")
    fun bindMatchesAndBanners(recyclerView: RecyclerView, matchList: List<Match>, bannerList: List<BannerItem>, showMatches: Boolean, appBarLayout: AppBarLayout, loaderView: FrameLayout) {
        val adapter = recyclerView.adapter as? MatchesAdapter

        // When matches are shown, the app bar is expanded and swipeable. Otherwise the banners
        // decide: an empty list collapses the bar and locks swiping, while a non-empty list
        // expands it and loads the banners.
        if (showMatches){
            appBarLayout.setExpanded(true)
            (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior.let { it as CustomAppBarLayoutBehavior }.setSwipeEnabled(true)
            adapter?.onDataChanged()
            adapter?.updateMatches(matchList)
        }
        else{
            if (bannerList.isEmpty()){
                appBarLayout.setExpanded(false)
                (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior.let { it as CustomAppBarLayoutBehavior }.setSwipeEnabled(false)

            } else {
                appBarLayout.setExpanded(true)
                (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior.let { it as CustomAppBarLayoutBehavior }.setSwipeEnabled(true)
                adapter?.setBanners(bannerList)

            }
        }

    }

    @JvmStatic
    @BindingAdapter("landingMenuItems","startPos", "isShowingLoader")
    fun bindFragments(view: ViewPager, fragmentDetails: List<LandingPageMenuEntity>, startPos: Int, loaderView: FrameLayout) {

        (view.adapter as? MenuPagerAdapter)?.let {
            it.setMenuItems(fragmentDetails)
        }
        // A non-blank user GUID always opens page index 1 and ignores startPos. A guest with
        // startPos 2 opens page 2.
        if (CommentSession.getUserGuid().isNotBlank() ){
            view.setCurrentItem(1,true)
        }else {
            view.setCurrentItem(startPos,true)
        }
        // Keeps four pages on each side of the current one alive, so moving between nearby pages
        // does not recreate them.
        view.offscreenPageLimit = 4
    }
}
