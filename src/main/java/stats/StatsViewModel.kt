/*
 * Holds the stats screen's state. loadStats fetches player stats with the battingFirst flag,
 * splits them into batting and bowling lists, and publishes the batting list into both
 * observableStats and statsLiveData. showBattingStats and showBowlingStats flip the two tab flags,
 * fire a one-shot scroll event and refill observableStats from the matching list, sorted in
 * descending order. setBattingFirst changes the flag and reloads.
 */
package stats

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.Stats
import com.telvora.repository.models.mapped.Tracker
import logging.Logger

class StatsViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
        BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Created on first access, so observers and handleStatsLoaded share one instance.
     */
    val statsLiveData: MutableLiveData<List<Stats>> by lazy {
        MutableLiveData<List<Stats>>()
    }
    private val trackers = ArrayList<Tracker>()
    val observableStats: ObservableArrayList<Stats> = ObservableArrayList()
    val battingSelected = SingleLiveEvent<Boolean>()
    val bowlingSelected = SingleLiveEvent<Boolean>()
    private var battingStats = ArrayList<Stats>()
    private var bowlingStats = ArrayList<Stats>()
    val battingTabVisible = ObservableBoolean(true)
    val bowlingTabVisible = ObservableBoolean(false)
    private var battingFirst = dataManager.isDefaultSelectWpl

    fun showBattingStats() {
        battingTabVisible.set(true)
        bowlingTabVisible.set(false)
        battingSelected.value = true
        observableStats.clear()
        if (battingStats.size > 1)
            // Arguments are swapped to sort in descending order. Runs 10, 25 become 25, 10, and a
            // null sortRuns sorts after every value.
            battingStats.sortWith(Comparator { o1, o2 -> compareValues(o2.sortRuns, o1.sortRuns) })
        observableStats.addAll(battingStats)
    }

    fun showBowlingStats() {
        battingTabVisible.set(false)
        bowlingTabVisible.set(true)
        bowlingSelected.value = true
        observableStats.clear()
        if (bowlingStats.size > 1)
        // Same descending order on sortWicket, so the most wickets come first.
        bowlingStats.sortWith(Comparator { o1, o2 -> compareValues(o2.sortWicket, o1.sortWicket) })
        observableStats.addAll(bowlingStats)
    }

    fun setBattingFirst(value: Boolean) {
        battingFirst = value
        loadStats()
    }

    fun setStats(list: List<Stats>?) {

        list?.let {
            observableStats.clear()
            observableStats.addAll(list)
        }
    }

    fun loadStats() {
        messageEvent.value = UiEvent.LoadingEvent(true)
        // getPlayerStats is subscribed on the io dispatcher and its results are handled on the
        // computation dispatcher. The subscription is kept in disposables with the view model's
        // others.
        disposables.add(dataManager.getPlayerStats(battingFirst)
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .subscribe({ handleStatsLoaded(it) }, { handleStatsError(it) })
        )
    }

    private fun handleStatsLoaded(list: List<Stats>) {
        // The loading flag is cleared before the lists are rebuilt, whether or not any stats
        // arrived.
        messageEvent.value = UiEvent.LoadingEvent(false)
        battingStats.clear()
        bowlingStats.clear()
        for (item in list) {
            // Every item goes into exactly one list: anything not marked batting counts as
            // bowling.
            if (item.isBatting) {
                battingStats.add(item)
            } else {
                bowlingStats.add(item)
            }
        }
        if (battingStats.size > 1)
            battingStats.sortWith(Comparator { o1, o2 -> compareValues(o2.sortRuns, o1.sortRuns) })

        // After each load the batting rows are shown, but the tab flags are left unchanged.
        observableStats.clear()
        observableStats.addAll(battingStats)
        // Shares the battingStats object rather than a copy, so later clears and sorts of
        // battingStats change the list observers hold.
        statsLiveData.value = battingStats
    }

    private fun handleStatsError(e: Throwable) {
        // Errors go to the base handler and are also logged. The loading flag is not reset here.
        handleError(e)
        Logger.e(e)
    }
}
