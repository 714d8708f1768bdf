/*
 * Holds squad data for the squad screen and the list it currently shows. loadSquads zips the two
 * repository squad streams. onSquadsCombined splits each stream's list into players and staff with
 * distributeSquads, which fills four lists and publishes one of them through squadsLiveData.
 * selectMen, selectWomen and setMenSelected then copy one of the four lists into the observable
 * squadList, chosen by menToggle and isMenSelected. setSquads replaces squadList with a given list
 * and ends the loading state.
 */
package di.injector

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.Squad

class SquadViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {

    val squadsLiveData: MutableLiveData<List<Squad>> by lazy {
        MutableLiveData<List<Squad>>()
    }

    val squadList: ObservableList<Squad> = ObservableArrayList()
    private var maleSquads = ArrayList<Squad>()
    private var femaleSquads = ArrayList<Squad>()
    private var maleSquadsCombined = ArrayList<Squad>()
    private var femaleSquadsCombined = ArrayList<Squad>()
    val menSelectedEvent = SingleLiveEvent<Boolean>()
    val womenSelectedEvent = SingleLiveEvent<Boolean>()
    /**
     * The starting source comes from the repository: true reads from the lists filled from the
     * women stream, false from those filled from the men stream.
     */
    private var isMenSelected: Boolean = dataManager.isDefaultSelectWpl

    val menToggle = ObservableBoolean(true)
    val womenToggle = ObservableBoolean(false)

    private data class SquadsCombinedData(val menSquad: ArrayList<Squad>, val womenSquad: ArrayList<Squad>)

    /**
     * Puts entries whose ids appear in the repository's player order first, in that order, then
     * entries from the staff order, then everything left over, split by isSupportStaff. For
     * example, with player order [b, a] and no staff order, src [a, b, c(staff), d] gives players
     * [b, a, d] and staff [c]. Entries from the men stream land in maleSquads and femaleSquads.
     * Entries from the women stream land in maleSquadsCombined and femaleSquadsCombined.
     */
    private fun distributeSquads(src: MutableList<Squad>, isWomenSquad: Boolean = false) {
        val playerOrder = (
            if (isWomenSquad) dataManager.womenSquadPlayersOrder else dataManager.squadPlayersOrder
        ).toMutableList()
        val staffOrder = (
            if (isWomenSquad) dataManager.womenSquadStaffOrder else dataManager.squadStaffOrder
        ).toMutableList()

        val retPlayers = mutableListOf<Squad>()
        val retStaff = mutableListOf<Squad>()
        // When two entries share an id, associateBy keeps the last one, so only that entry is
        // placed by the order lists.
        val buff =
            src.associateBy { it.id }

        for (id in playerOrder) {
            buff[id]?.let { squad ->
                retPlayers.add(squad)
                // Removing placed entries keeps them from being added again by the leftover loop
                // below; src is a fresh copy, so the repository's list is not changed.
                src.remove(squad)
            }
        }
        for (id in staffOrder) {
            buff[id]?.let { squad ->
                retStaff.add(squad)
                src.remove(squad)
            }
        }

        for (squad in src) {
            if (squad.isSupportStaff) retStaff.add(squad) else retPlayers.add(squad)
        }

        if (isWomenSquad) {
            maleSquadsCombined.clear()
            femaleSquadsCombined.clear()
            maleSquadsCombined.addAll(retPlayers)
            femaleSquadsCombined.addAll(retStaff)
        } else {
            maleSquads.clear()
            femaleSquads.clear()
            maleSquads.addAll(retPlayers)
            femaleSquads.addAll(retStaff)
        }

        // This runs once for each stream, so the value set by the second call is the one that
        // stays.
        squadsLiveData.value =  if (isMenSelected) maleSquadsCombined else maleSquads
    }

    private fun combineSquads(
        menSquad: ArrayList<Squad>,
        womenSquad: ArrayList<Squad>
    ): SquadsCombinedData =
        SquadsCombinedData(menSquad, womenSquad)

    private fun onSquadsCombined(data: SquadsCombinedData) {
        // Men first, then women; the women call both fills the combined lists and publishes last.
        distributeSquads(data.menSquad.toMutableList())
        distributeSquads(data.womenSquad.toMutableList(), true)
    }

    private fun onSquadsError(e: Throwable) {
        handleError(e)
        logging.Logger.e(e)
    }

    /**
     * The men tab shows the players list of the current source.
     */
    fun selectMen() {
        menToggle.set(true)
        womenToggle.set(false)
        menSelectedEvent.value = true
        squadList.clear()
        if (isMenSelected) squadList.addAll(maleSquadsCombined) else squadList.addAll(maleSquads)
    }

    /**
     * Switches the source and rebuilds squadList, taking players or staff according to menToggle.
     * For example, with true while the women tab is active, squadList becomes
     * femaleSquadsCombined.
     */
    fun setMenSelected(bool: Boolean) {
        squadList.clear()
        isMenSelected = bool

        val isMen = menToggle.get()

        if (isMenSelected) {
            squadList.addAll(if (isMen) maleSquadsCombined else femaleSquadsCombined)
        } else {
            squadList.addAll(if (isMen) maleSquads else femaleSquads)
        }
    }

    /**
     * The women tab shows the staff list of the current source.
     */
    fun selectWomen() {
        menToggle.set(false)
        womenToggle.set(true)
        womenSelectedEvent.value = true
        squadList.clear()
        if (isMenSelected) squadList.addAll(femaleSquadsCombined) else squadList.addAll(femaleSquads)
    }

    /**
     * A null list changes nothing and also leaves the loading indicator on.
     */
    fun setSquads(list: List<Squad>?) {
        list?.let {
            squadList.clear()
            squadList.addAll(list)
            messageEvent.value = UiEvent.LoadingEvent(false)
        }
    }

    /**
     * zip emits only after both streams have produced a value, and pairs them one for one; if
     * either stream fails, onSquadsError runs instead.
     */
    fun loadSquads() {
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposables.add(
            io.reactivex.Observable.zip(
                dataManager.squad.subscribeOn(schedulerProvider.ioDispatcher()),
                dataManager.womenSquad.subscribeOn(schedulerProvider.ioDispatcher()),
                io.reactivex.functions.BiFunction(::combineSquads)
            ).observeOn(schedulerProvider.computationDispatcher())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .subscribe(::onSquadsCombined, ::onSquadsError)
        )
    }
}
