/*
 * Loads standings from the repository and exposes them two ways. The raw result goes to
 * standingsLiveData, and standingsList is the observable list read through standings. The fragment
 * connects the two by passing each LiveData value to replaceStandings. A forceRefresh flag,
 * starting from the repository's isDefaultSelectWpl, is passed on every fetch, and refresh changes
 * it before loading again.
 */
package standings

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.telvora.repository.models.mapped.Standings
import logging.Logger
import app.repository.AppRepository
import app.concurrent.dispatchers.Dispatchers

class StandingsViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): BaseViewModel(
    dataManager,
    schedulerProvider
) {
    /**
     * The LiveData is created on first access, so an observer added in the fragment's onCreate
     * gets the same instance that later loads set.
     */
    val standingsLiveData: MutableLiveData<List<Standings>> by lazy { MutableLiveData<List<Standings>>() }
    private val standingsList: ObservableList<Standings> =
        ObservableArrayList()
    val standings: ObservableList<Standings>
        get() = standingsList

    /**
     * This value is read only once, when the view model is built, and after that only refresh
     * changes it.
     */
    private var forceRefresh: Boolean = dataManager.isDefaultSelectWpl

    fun loadStandings() {
        // The subscription is kept in disposables together with the others it holds.
        disposables.add(dataManager.getStandings(forceRefresh)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ standingsLiveData.value = it },
                    { throwable ->
                        handleError(throwable)
                        // Errors go to the base class's handleError first and are then logged, and
                        // standingsLiveData keeps its previous value.
                        Logger.e(throwable)
                    })
        )
    }

    fun refresh(wplSeries : Boolean) {
        // The flag is stored, not only passed, so later loadStandings calls keep using it.
        forceRefresh = wplSeries
        loadStandings()
    }

    fun replaceStandings(newStandings: List<Standings>?) {
        if (newStandings != null) {
            // ObservableArrayList signals the clear and the add separately, so list observers see
            // an empty list before the new items arrive.
            standingsList.clear()
            standingsList.addAll(newStandings)
        }
    }

}
