/*
 * Loads an asset's reactions once and serves them under four filters: all, loved, disliked and
 * liked. The load runs on the IO dispatcher and is handled on the computation dispatcher, where
 * the results refill four private lists under a lock on allReactions and set the counts. The full
 * list also goes out through assetDataLiveData. Each show method copies one private list into the
 * bound reactions list and marks only its own filter as selected.
 */
package assetdetail

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.log.Logger
import app.repository.DataManager
import com.telvora.repository.models.mapped.AssetData
import com.telvora.repository.models.mapped.AssetDataReactions

class AssetDataViewModel(
    dataManager: DataManager,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Selection starts on "all", matching the full list that the fragment displays after loading.
     */
    val allSelected = ObservableBoolean(true)
    val lovedSelected = ObservableBoolean(false)
    val dislikedSelected = ObservableBoolean(false)
    val likedSelected = ObservableBoolean(false)
    val allCount = ObservableInt(0)
    val lovedCount = ObservableInt(0)
    val dislikedCount = ObservableInt(0)
    val likedCount = ObservableInt(0)

    /**
     * Created on first access; values are posted from the computation dispatcher, so observers
     * receive them on the main thread.
     */
    val assetDataLiveData: MutableLiveData<List<AssetDataReactions>> by lazy { MutableLiveData<List<AssetDataReactions>>() }

    val reactions = ObservableArrayList<AssetDataReactions>()
    private val allReactions = ObservableArrayList<AssetDataReactions>()
    private val lovedReactions = ObservableArrayList<AssetDataReactions>()
    private val dislikedReactions = ObservableArrayList<AssetDataReactions>()
    private val likedReactions = ObservableArrayList<AssetDataReactions>()

    fun showAll() {
        reactions.clear()
        // The lock on allReactions guards all four private lists, as in onAssetDataLoaded, so a
        // copy never sees them half refilled.
        synchronized(allReactions) { reactions.addAll(allReactions) }
        allSelected.set(true)
        lovedSelected.set(false)
        dislikedSelected.set(false)
        likedSelected.set(false)
    }

    fun showDisliked() {
        reactions.clear()
        synchronized(allReactions) { reactions.addAll(dislikedReactions) }
        allSelected.set(false)
        lovedSelected.set(false)
        dislikedSelected.set(true)
        likedSelected.set(false)
    }

    fun showLoved() {
        reactions.clear()
        synchronized(allReactions) { reactions.addAll(lovedReactions) }
        allSelected.set(false)
        lovedSelected.set(true)
        dislikedSelected.set(false)
        likedSelected.set(false)
    }

    fun showLiked() {
        reactions.clear()
        synchronized(allReactions) { reactions.addAll(likedReactions) }
        allSelected.set(false)
        lovedSelected.set(false)
        dislikedSelected.set(false)
        likedSelected.set(true)
    }

    /**
     * A null list leaves the displayed reactions unchanged; otherwise the list replaces them
     * whole, without touching the selection flags.
     */
    fun setReactions(list: List<AssetDataReactions>?) {
        list?.let {
            reactions.clear()
            reactions.addAll(it)

        }
    }

    fun loadAssetData(isCommentAsset: Boolean, assetId: Int, assetTypeId: Int, commentId: Int) {
        disposables.add(
            dataManager.getAssetData(isCommentAsset, assetId, assetTypeId, commentId)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(::onAssetDataLoaded, ::onError))
    }

    private fun onAssetDataLoaded(data: AssetData) {
        // Only the full list is posted; the fragment's observer hands it to setReactions, so the
        // screen shows every reaction after a load.
        assetDataLiveData.postValue(data.allList)
        synchronized(allReactions) {
            allReactions.clear()
            lovedReactions.clear()
            dislikedReactions.clear()
            likedReactions.clear()
            allReactions.addAll(data.allList)
            lovedReactions.addAll(data.lovedList)
            dislikedReactions.addAll(data.disLikedList)
            likedReactions.addAll(data.likedList)
        }
        // A null total becomes 0; e.g. 3 loved, 1 disliked, 2 liked and a null allCount show 3, 1,
        // 2 and 0.
        allCount.set(data.allCount?: 0)
        lovedCount.set(data.lovedCount)
        dislikedCount.set(data.dislikedCount)
        likedCount.set(data.likedCount)
        // Clears the loading state only on success; failures go to onError instead.
        messageEvent.postValue(UiEvent.LoadingEvent(false))
    }

    private fun onError(t: Throwable) {
        handleError(t)
        Logger.e(t)
    }
}
