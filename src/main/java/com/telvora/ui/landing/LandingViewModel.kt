/*
 * Holds the landing screen's state: menu items, fixtures, banners and the pager arrow flags. On
 * resume it loads the match list. In season it publishes that list with a start position and polls
 * live fixtures on an interval, replacing matching entries in homeMatches. Out of season it loads
 * banners instead. On pause the polling is disposed and a flag stops a late result from restarting
 * it until the next resume.
 */
package com.telvora.ui.landing

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import analytics.CommentSession
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.banners.Banner
import com.telvora.repository.models.api.landing.MenuItem
import com.telvora.repository.models.mapped.HomeMatches
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LandingViewModel @Inject constructor(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager,schedulerProvider), LifecycleObserver {

    private var pollingDisposable: Disposable? = null
    private var isPollingPaused = false
    private var isScrolledByUser = false

    val bannerIndex = ObservableInt(0)
    val previousVisible: ObservableBoolean = ObservableBoolean(true)
    val inSeason = ObservableBoolean(false)
    val nextVisible = ObservableBoolean(true)
    val positionLiveData by lazy { MutableLiveData(0) }
    val liveMatchFlag by lazy { SingleLiveEvent<Boolean>() }
    val selectedIndexLiveData by lazy { MutableLiveData(-1) }
    val menuLoaded = SingleLiveEvent<Boolean>()
    /**
     * Read once at construction; both the full and the live match requests use this value, so
     * later changes in the repository are not seen here.
     */
    private var defaultSelectWpl = dataManager.isDefaultSelectWpl
    val menuItems: ObservableList<MenuItem> = ObservableArrayList()
    val homeMatchesLiveData by lazy { MutableLiveData<List<HomeMatches>>() }
    val homeMatches: ObservableList<HomeMatches> = ObservableArrayList()
    fun updateMenuItems(allDetails: List<MenuItem>) {
        menuItems.clear()
        menuItems.addAll(allDetails)
    }
    /**
     * Gives null for any index outside the list, for example -1 or menuItems.size.
     */
    fun menuItemAt(i: Int): MenuItem? {
        return if (i >= 0 && i < menuItems.size) {
            return menuItems[i]
        } else null
    }

    val bannersLiveData by lazy { MutableLiveData<List<Banner>>() }
    val banners: ObservableList<Banner> = ObservableArrayList()

    fun isLoggedIn(): Boolean = dataManager.isLoggedIn()

    fun updateBannerIndex(i: Int){
        // A non-blank comment session title forces the index to 1 whatever i is. onMenuLoaded
        // later uses this value as the selected menu index.
        if(CommentSession.getTitle().isBlank()) bannerIndex.set(i) else bannerIndex.set(1)
    }

    fun onPageChanged(currentPosition: Int, isUserAction: Boolean){
        if(isUserAction)isScrolledByUser = true
        // The branches are checked in order. With 3 banners and no matches (size - 1 is -1),
        // position 2 hides previous and shows next, and position 0 shows previous and hides next.
        // With a single banner, position 0 matches the banner branch first, so both arrows are
        // hidden.
        when{
            currentPosition == homeMatches.size - 1 -> {
                previousVisible.set(false)
                nextVisible.set(true)
            }
            currentPosition == banners.size - 1 -> {
                if (banners.size > 1) {
                    previousVisible.set(false)
                    nextVisible.set(true)
                }else{
                    previousVisible.set(false)
                    nextVisible.set(false)
                }
            }
            currentPosition == 0 -> {
                previousVisible.set(true)
                nextVisible.set(false)
            }
            else -> {
                previousVisible.set(true)
                nextVisible.set(true)
            }
        }
    }

    fun fetchMenu() {
        disposables.add(
            dataManager.getMenu2()
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .subscribe({
                    this.onMenuLoaded(it)
                }, {
                })
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun fetchHomeFixtures() {
        // Cleared before loading so that onHomeMatchesLoaded is allowed to start polling.
        isPollingPaused = false
        showLoading()
        disposables.addAll(
            dataManager
                .getMatchList(defaultSelectWpl)
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .subscribe({
                    this.onHomeMatchesLoaded(it)
                }, { this.onFixturesError(it) })
        )
    }

    fun showLoading() {
        messageEvent.value = UiEvent.LoadingEvent(true)
    }

    fun hideLoading() {
        messageEvent.value = UiEvent.LoadingEvent(false)
    }

    fun updateBanners(list: List<Banner>?) {
        if (null != list) {
            banners.clear()
            banners.addAll(list)
        }
    }

    fun setSelectedIndex(i: Int) {
        // Only a new index is posted, so observers do not fire again for the same selection; the
        // initial value is -1.
        if (selectedIndexLiveData.value == null || i != selectedIndexLiveData.value) {
            selectedIndexLiveData.value = i
        }
    }

    fun updateHomeMatches(list: List<HomeMatches>?) {
        if (list != null) {
            homeMatches.clear()
            homeMatches.addAll(list)
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopLiveDataPolling(){
        // Set first, so a match list that arrives after pause does not start polling again.
        isPollingPaused = true
        if (pollingDisposable != null) {
            pollingDisposable!!.dispose()
        }
    }
    private fun onMenuLoaded(list: List<MenuItem>) {
        updateMenuItems(list)
        menuLoaded.value = true
        setSelectedIndex(bannerIndex.get())
    }

    private fun onHomeMatchesLoaded(list: List<HomeMatches>) {
        // The start position is the first match in state "U" or "L", and the ids of the matches
        // before it are removed from the repository. Example: states C, C, L, U give position 2
        // and remove the first two ids. With no such match it is the last index, and -1 for an
        // empty list.
        var newPosition = list.size - 1
        val listSize = list.size
        loop@for (i in 0 until listSize) {
            if(list[i].matchState.equals("U") || list[i].matchState.equals("L")){
                newPosition = i
                break@loop
            }else{
                dataManager.removeMatchId(list[i].matchId ?:"")
            }
        }
        inSeason.set(dataManager.isInSeason())
        // Only in season are the fixtures shown and polled; out of season the banners load and set
        // the position instead.
        if(dataManager.isInSeason()) {
            positionLiveData.value = newPosition
            homeMatchesLiveData.value = list
            startLivePolling()
            hideLoading()
        }else{
            fetchBanners()
        }

        // Raises the popup flag once, for the first live match whose id is already stored while
        // the popup setting is on, and saves that id again.
        for (matches in list) {
            if(matches.eventState === HomeMatches.EventState.live) {
                if (dataManager.containsMatchId(matches.matchId ?: "")) {
                    if (dataManager.isShowTalriViaPopup) {
                        dataManager.saveMatchId(matches.matchId ?: "")
                        liveMatchFlag.value = true
                        break
                    }
                }
            }
        }
    }

    private fun onFixturesError(e: Throwable) {
        handleError(e)
        Logger.logError(e)
    }
    private fun onPollingError(e: Throwable) {
        handleError(e)
        Logger.logError(e)
    }

    private fun startLivePolling() {
        // The first tick comes after one full refresh interval, then one per interval, in seconds.
        // Each tick's fixture list is flattened into single matches. A list arriving after pause
        // starts nothing; the next resume loads again.
        if (isPollingPaused) return
        // Disposing the earlier interval keeps a second resume from running two polls at once.
        pollingDisposable?.dispose()
        pollingDisposable = Observable.interval(
            dataManager.refreshInterval,
            dataManager.refreshInterval,
            TimeUnit.SECONDS
        )
            .flatMap {
                fetchLiveFixtures(it)
            }
            .flatMapIterable { homeFixtureList -> homeFixtureList }
            .subscribe({
                updateHomeMatch(it)
            }, {
                this.onPollingError(it)
            })
    }
    private fun fetchLiveFixtures(i: Long) =
        dataManager.getLiveMatchList(defaultSelectWpl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.computationDispatcher())

    /**
     * Replaces each entry with the same matchId in place, which notifies the bound list; a match
     * not already present is dropped.
     */
    private fun updateHomeMatch(matches: HomeMatches) {
        homeMatches.forEachIndexed { index, it ->
            if(matches.matchId.equals(it.matchId)){
                homeMatches[index] =  matches
            }
        }
    }
    private fun fetchBanners() {
        showLoading()
        disposables.addAll(
            dataManager.banners
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .subscribe({
                    this.onBannersLoaded(it)
                }, { this.onFixturesError(it) })
        )
    }
    private fun onBannersLoaded(list: List<Banner>) {
        // Starts the pager at the last banner; an empty list gives -1.
        positionLiveData.value = list.size - 1
        bannersLiveData.value = list
        hideLoading()
    }
}
