/*
 * Fetches a GIF list page by page with getGifList and splits the results by page number: page 1
 * goes to firstPageItems and every later page to otherPageItems. A loading event brackets each
 * request, which runs on the io dispatcher, and errors are passed to handleError and logged. An
 * empty first page sets emptyFlag instead of publishing a list.
 */
package app.gif.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import logging.Logger
import app.repository.AppRepository
import com.telvora.repository.models.mapped.GifListItem

class GifLibraryViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(
    dataManager,
    schedulerProvider
) {
    val firstPageItems by lazy { MutableLiveData<List<GifListItem?>?>() }
    val otherPageItems by lazy { MutableLiveData<List<GifListItem?>?>() }
    /**
     * setItems swaps the whole contents while addItems appends, so passing page 1 to addItems a
     * second time would repeat its items.
     */
    val gifItems = ObservableArrayList<GifListItem?>()
    val emptyFlag = ObservableField(false)
    fun loadPage(page: Int) {
        messageEvent!!.value = (UiEvent.LoadingEvent(true))
        disposables!!.add(
            dataManager!!.getGifList("1", page.toString(), "0")
                .subscribeOn(schedulerProvider!!.ioDispatcher())
                .observeOn(schedulerProvider!!.computationDispatcher())
                .subscribe(
                    { list: List<GifListItem?>? -> onPageLoaded(page, list) },
                    { e: Throwable -> onPageError(e) })
        )
    }

    private fun onPageLoaded(page: Int, list: List<GifListItem?>?) {
        messageEvent!!.setValue(UiEvent.LoadingEvent(false))
        if (page == 1) {
            if (list.isNullOrEmpty()) {
                emptyFlag.set(true)
            } else {
                firstPageItems.value = list
            }
        } else otherPageItems.value = list
    }

    private fun onPageError(e: Throwable) {
        messageEvent!!.setValue(UiEvent.LoadingEvent(false))
        handleError(e)
        Logger.e(e)
    }

    fun setItems(list: List<GifListItem>?) {
        if (list != null) {
            gifItems.clear()
            gifItems.addAll(list)
        }
    }

    fun addItems(list: List<GifListItem>?) {
        if (list != null) {
            gifItems.addAll(list)
        }
    }
}
