/*
 * Feeds a RecyclerView with either match cards or banners, picked once by isMatchList, and turns
 * taps on them into analytics events and navigation. Each position gets a layout id, and that id
 * is used as the view type and inflated into one of four view holders. Binding hands every model
 * this adapter as its click target, so taps come back through onMatchClicked or onBannerClicked.
 * Those log to the tracker, then open a web view through MainNavigator or pass the URL to
 * BannerListener. setListeners must run before the first tap, and the lists change only through
 * updateMatches (diffed) or updateBanners (full refresh).
 */
package home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.DetailsListener
import app.base.VideoListener
import app.base2.BannerAware
import app.base2.MatchCardListener
import app.di.providers.FixtureDiffCallback
import app.di.main.MainNavigator
import com.telvora.R
import com.telvora.repository.models.api.banners.Banner
import com.telvora.repository.models.mapped.HomeMatches
import homeviewholders.BannersViewHolder
import homeviewholders.LiveFixturesViewHolder
import homeviewholders.MatchViewHolder
import homeviewholders.UpcomingFixturesViewHolder

/**
 * The two lists are the caller's own MutableList objects: the update methods clear and refill them
 * in place, so the caller sees the same contents.
 */
class HomeAdapter(private val listOfMatches: MutableList<HomeMatches>,
                    private val bannerList: MutableList<Banner>,
                    private val isMatchList: Boolean,
                    private val mainNavigator: MainNavigator) :
    BaseBindingAdapter<HomeMatches>(), VideoListener, DetailsListener, MatchCardListener, BannerAware {

    /**
     * Both fields are lateinit and set only in setListeners; a banner or match tap before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: BannerListener
    private lateinit var appTracking: FirebaseAnalyticsTracker

    interface BannerListener {
        fun onBannerClick(url: String?)
    }

    private fun trackBannerClick(appTracking: FirebaseAnalyticsTracker, source: String, medium: String) {
        val bundle = Bundle()
        bundle.putString("utm_source", source)
        bundle.putString("utm_medium", medium)
        appTracking.logEvent("banner_tracking", bundle)
    }

    private fun trackMatchClick(team1Name: String, team2Name: String, matchTime: String) {
        var bundle: Bundle = Bundle()
        bundle.putString("Team1", team1Name)
        bundle.putString("Team2", team2Name)
        bundle.putString("MatchDate", matchTime)
        appTracking.logEvent("match_tracking", bundle)

    }

    override fun getLayoutForViewType(position: Int): Int {
        // Example: a match with matchState "L" gets the live layout and "U" the upcoming one; any
        // other value, null included, gets the recent layout. In banner mode every position gets
        // banners_layout.
        return if (isMatchList) {
            val state: String? = listOfMatches[position].matchState
            when (state) {
                "L" -> R.layout.home_live_fixtures_item
                "U" -> R.layout.home_upcoming_fixtures_item
                else -> R.layout.home_recent_fixtures_item
            }
        } else R.layout.banners_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is a layout resource id and is inflated as is; any id other than the three
        // listed, including the recent-fixtures layout, yields a MatchViewHolder.
        return when (viewType) {
            R.layout.banners_layout -> BannersViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            R.layout.home_live_fixtures_item -> LiveFixturesViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            R.layout.home_upcoming_fixtures_item -> UpcomingFixturesViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            else -> MatchViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            ))
        }
    }

    /**
     * Replaces every banner and rebinds all rows, with no diffing.
     */
    fun updateBanners(items: List<Banner>) {
        bannerList.clear()
        bannerList.addAll(items)
        notifyDataSetChanged()
    }

    fun updateMatches(items: List<HomeMatches>) {
        // calculateDiff runs synchronously and must read the old items, so it comes before the
        // clear; dispatching afterwards reports the inserts, removals and moves against the new
        // contents.
        val result = DiffUtil.calculateDiff(FixtureDiffCallback(listOfMatches, items))
        listOfMatches.clear()
        listOfMatches.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): Any? {
        // The position indexes whichever list isMatchList selects, the same list getItemCount
        // sizes.
        return if (isMatchList) listOfMatches[position] else bannerList[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The item gets this adapter as its click target, then goes into binding variable 49. A
        // layout without that variable fails at once instead of showing an unbound row.
        getItem(position)?.let {
            // The casts follow the same isMatchList flag that getItem uses, so each model's type
            // matches the current mode.
            if (isMatchList)
                (it as HomeMatches).onMatchCardClicked = this
            else
                (it as Banner).listener = this
            // 49 is the binding id of the viewModel variable (BR.viewModel; the match bindings accept only it)
            if (!holder.binding.setVariable(49, it))
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
        }
    }

    fun setListeners(listener: BannerListener, appTracking: FirebaseAnalyticsTracker) {
        this.listener = listener
        this.appTracking = appTracking
    }

    /**
     * Logs the tap before navigating, so a navigation failure still leaves the event recorded.
     */
    override fun onVideoSelected(teamAName: String, teamBName: String, date: String, url: String) {
        trackMatchClick(teamAName, teamBName, date)
        mainNavigator.showMatchCentreWebView(true, R.id.fragmentContainer, url, "MATCH CENTRE" , 599)
    }

    override fun onDetails(value: String, utm_source: String, utm_medium: String) {
        trackBannerClick(appTracking, utm_source, utm_medium)
        val uri = Uri.parse(value)
        // Only hierarchical URIs are queried, since getQueryParameter throws on opaque ones.
        // Example: a URI whose query has isAppTrue=true opens the in-app banner web view. A query
        // with isAppTrue=false, or no such parameter, falls through to the listener.
        if (uri.isHierarchical && uri.getQueryParameter("isAppTrue") != null && uri.getQueryParameter("isAppTrue")=="true") {
            mainNavigator.showBannerWebView(true, R.id.fragmentContainer, value, "BANNER" , 599)
            return
        }
        // Any URL not marked for in-app display goes to the host through BannerListener.
        listener.onBannerClick(value)
    }

    /** A banner card's tap, as the banner model reports it (Banner.listener). */
    override fun onBannerClicked(value: String, utmSource: String, utmMedium: String) =
        onDetails(value, utmSource, utmMedium)

    /** A match card's tap, as the match model reports it (HomeMatches.onMatchCardClicked). */
    override fun onMatchClicked(teamAName: String, teamBName: String, date: String, url: String, eventName: String) =
        onVideoSelected(teamAName, teamBName, date, url)

    override fun getItemCount(): Int {
        return if (isMatchList) listOfMatches.size else bannerList.size
    }

    fun doNothing() {

    }

}
