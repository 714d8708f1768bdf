package zenretro

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.ZenreTro
import com.telvora.repository.models.mapped.WriteUps
import javax.inject.Inject

class ZenreTroViewModel @Inject constructor(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {
    /**
     * Starts as true, so the screen opens in the loading state.
     */
    init {
        loading.set(true)
    }

    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val strPlayerName = ObservableField("")
    val strBirthDate = ObservableField("")
    val strBirthPlace = ObservableField("")
    val strBattingStyle = ObservableField("")
    val strBowlingStyle = ObservableField("")
    val strPosition = ObservableField("")
    val strRunScored = ObservableField("")
    val strMatchesPlayed = ObservableField("")
    val strHighScore = ObservableField("")
    val strBattingSR = ObservableField("")
    val strCenturies = ObservableField("")
    val strAverage = ObservableField("")
    val strWickets = ObservableField("")
    val strBowlingSR = ObservableField("")
    val strBowlingOvers = ObservableField("")
    val strEconomy = ObservableField("")
    val strBowlingAverage = ObservableField("")
    val strBowlingInnings = ObservableField("")
    val strMaidens = ObservableField("")
    val strWriteup = ObservableField("")
    val strImageUrl = ObservableField("")
    var lastName1 = ""
    val isWomenTeam = ObservableField(false)

    /**
     * The write-up from the detail is used only when custom write-ups are off. Otherwise
     * strWriteup is left to loadWriteUps.
     */
    private fun populateFields(playerResponse: ZenreTro) {
        parseName(playerResponse.getPlayerName())
        val isCustomWriteup = dataManager.isShowCustomPlayerWriteup

        // Always set player info
        strPlayerName.set(playerResponse.getPlayerName())
        strBirthDate.set(playerResponse.getBirthDate())
        strBattingStyle.set(playerResponse.getBattingStyle())
        strBowlingStyle.set(playerResponse.getBowlingStyle())
        strRunScored.set(playerResponse.getRunScored())
        strMatchesPlayed.set(playerResponse.getMatchesPlayed())
        strHighScore.set(playerResponse.getHighScore())
        strBattingSR.set(playerResponse.getBattingSR())
        strCenturies.set(playerResponse.getCenturies())
        strAverage.set(playerResponse.getAverage())
        strWickets.set(playerResponse.getWickets())
        strBowlingSR.set(playerResponse.getBowlingSR())
        strBowlingOvers.set(playerResponse.getBowlingOvers())
        strEconomy.set(playerResponse.getEconomy())
        strBowlingAverage.set(playerResponse.getBowlingAverage())
        strBowlingInnings.set(playerResponse.getBowlingInnings())
        strMaidens.set(playerResponse.getMaidens())
        strImageUrl.set(playerResponse.getImageUrl())
        if (!isCustomWriteup) {
            strWriteup.set(playerResponse.getWriteUp())
        }
    }


    private fun updateWriteUp(writeUps: WriteUps) {
        strWriteup.set(writeUps.getWriteUp())
    }

    /**
     * A null result is ignored, and no loading event is sent.
     */
    private fun onWriteUpsLoaded(writeUps: WriteUps?) {
        if (writeUps != null) {
            updateWriteUp(writeUps)
            loading.set(true)
            messageEvent.value = UiEvent.LoadingEvent(false)

        }
    }

    private fun onWriteUpsError(e: Throwable) {
        handleError(e)
    }

    /**
     * A null detail leaves every field unchanged and sends no loading event.
     */
    private fun onDetailLoaded(detail: ZenreTro?) {
        detail?.let {
            populateFields(it)
            messageEvent.value = UiEvent.LoadingEvent(false)
        }
    }

    private fun onDetailError(e: Throwable) {
        handleError(e)
    }


    fun hideLoading() {
        loading.set(false)
    }

    fun showLoading() {
        loading.set(true)
    }

    fun setWomenTeam(flag: Boolean) {
        isWomenTeam.set(flag)
    }

    /**
     * Splits on runs of whitespace. The first token becomes firstName and the rest, joined by
     * single spaces, become lastName. For example "A B C" gives "A" and "B C". A blank name
     * produces no tokens, so the index fails and both are set to "-".
     */
    fun parseName(playerName: String) {
        lastName1 = ""
        val listNames = playerName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (i in 1 until listNames.size) {
            // Trimming drops the leading space on the first pass. For example " " + " B" trims to
            // "B".
            lastName1 = " $lastName1 ${listNames[i]}".trim()
        }
        try {
            firstName.set(listNames[0])
            lastName.set(lastName1)
        } catch (e: Exception) {
            firstName.set("-")
            lastName.set("-")
        }
    }

    /**
     * When custom write-ups are off, nothing is fetched.
     */
    fun loadWriteUps(playerId: String) {
        val isCustomWriteup = dataManager.isShowCustomPlayerWriteup
        if (isCustomWriteup) {
            // Results are delivered on the io dispatcher. Keeping the subscription in disposables
            // ties it to the view model.
            disposables.let {
                it.add(
                    dataManager.getWriteUps(playerId)
                        .subscribeOn(schedulerProvider.computationDispatcher())
                        .observeOn(schedulerProvider.ioDispatcher())
                        .subscribe(
                            { writeUps -> this.onWriteUpsLoaded(writeUps) },
                            { e -> this.onWriteUpsError(e) })
                )
            }
        }
    }

    fun loadPlayerDetail(playerId: String, isWomenTeam: Boolean) {
        disposables.let {
            it.add(
                dataManager.getZenreTro(playerId, isWomenTeam)
                    .subscribeOn(schedulerProvider.computationDispatcher())
                    .observeOn(schedulerProvider.ioDispatcher())
                    .subscribe(
                        { detail -> this.onDetailLoaded(detail) },
                        { e -> this.onDetailError(e) })
            )
        }
    }
}
