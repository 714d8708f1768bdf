/*
 * Loads a player's emojis from AppRepository into LiveData and mirrors them into an observable
 * list for data binding. loadEmojis subscribes on the IO dispatcher and delivers on the
 * computation dispatcher. The fragment observes emojis and passes each value back through
 * updateEmojis.
 */
package emoji2

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.EmojiItem
import logging.Logger

class EmojiDetailViewModel(dataManager: AppRepository,
                           schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Created on first access through emojis.
     */
    private val emojisLiveData: Lazy<MutableLiveData<List<EmojiItem>>> = lazy { MutableLiveData<List<EmojiItem>>() }

    val emojiList: ObservableList<EmojiItem> = ObservableArrayList()
    val emojis: MutableLiveData<List<EmojiItem>>
        get() = emojisLiveData.value

    fun loadEmojis(entityId: String) {
        disposables.add(
            dataManager.getEmojiDetail(entityId)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({
                    emojis.value = it
                }, {
                    // Errors go to the base handler and are also logged, and emojis keeps its
                    // previous value.
                    handleError(it)
                    Logger.e(it)
                }))
    }

    fun updateEmojis(it: List<EmojiItem>?) {
        // A null emission leaves the current list alone; otherwise the contents are replaced, not
        // appended.
        if (it != null) {
            emojiList.clear()
            emojiList.addAll(it)
        }
    }

}
