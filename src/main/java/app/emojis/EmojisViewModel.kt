/*
 * Loads emojis for one of three repository entity ids and publishes them through lazily created
 * LiveData, while an observable list and three visibility flags serve data binding. Results are
 * posted to results, the fragment passes them back to updateEmojis, and that refills emojiList.
 * The subscription is held in disposables and disposed when the view model is cleared.
 */
package app.emojis

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.telvora.repository.models.mapped.Emojis
import app.concurrent.dispatchers.Dispatchers
import logging.Logger
import app.repository.AppRepository

class EmojisViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(dataManager, schedulerProvider) {

    val emojiList: ObservableList<Emojis> = ObservableArrayList()
    private val resultsLiveData: Lazy<MutableLiveData<List<Emojis>>> = lazy { MutableLiveData<List<Emojis>>() }
    val results: MutableLiveData<List<Emojis>>
        get() = resultsLiveData.value
    val loadingVisible = ObservableBoolean(true)
    val errorVisible = ObservableBoolean(false)
    val emptyVisible = ObservableBoolean(false)

    fun loadRecentEmojis() {
        loadingVisible.set(true)
        errorVisible.set(false)
        emptyVisible.set(false)
        fetchEmojis(dataManager.playerEmojiEntityId)
    }

    fun loadTrendingEmojis() {
        loadingVisible.set(true)
        errorVisible.set(false)
        emptyVisible.set(false)
        fetchEmojis(dataManager.staffEmojiEntityId)
    }

    fun loadPopularEmojis() {
        loadingVisible.set(false)
        errorVisible.set(false)
        emptyVisible.set(true)
        fetchEmojis(dataManager.otherEmojiEntityId)
    }

    override fun onCleared() {
        super.onCleared()
        disposables?.dispose()
    }

    /**
     * Success lands in handleEmojis, which uses postValue so it may run on any thread; an error
     * goes to handleError and is also logged.
     */
    fun fetchEmojis(entityId: String) {
        disposables.add(dataManager.getEmojis(entityId)
                .observeOn(schedulerProvider.ioDispatcher())
                .subscribeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                        { this.handleEmojis(it) },
                        {
                            handleError(it)
                            Logger.e(it)
                        }
                ))
    }

    private fun handleEmojis(matchList: List<Emojis>?) {
        results.postValue(matchList)
    }

    fun updateEmojis(emojiList: List<Emojis>?) {
        // A null list leaves the current items in place; otherwise the contents are replaced
        // wholesale and duplicates in the input are kept.
        if (emojiList != null) {
            this.emojiList.clear()
            this.emojiList.addAll(emojiList)
        }
    }
}
