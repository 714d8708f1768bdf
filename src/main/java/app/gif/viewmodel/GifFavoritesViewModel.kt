/*
 * Drives a favorites GIF list whose state depends on login. checkLoggedIn, showLoggedInState and
 * showLoggedOutState set the loggedIn, loggedOut and empty flags and emit UI events, while
 * loadPage fetches pages through getGifListing. Results arrive on firstPageItems for page 1 and on
 * otherPageItems for later pages, and setItems or addItems copy them into gifItems for binding.
 * Unlike the category, history and library models, this one publishes an empty first page as-is
 * and never sets emptyFlag from load results.
 */
package app.gif.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import logging.Logger
import app.repository.AppRepository
import com.telvora.repository.models.mapped.GifListItem

class GifFavoritesViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(
    dataManager,
    schedulerProvider
) {
    val loggedOutFlag = ObservableBoolean(false)
    val loggedInFlag = ObservableBoolean(false)
    val emptyFlag = ObservableBoolean(false)
    /**
     * The LiveData is created on the first read of the getter, and every later read returns that
     * same instance.
     */
    private val firstPageLazy = lazy { MutableLiveData<List<GifListItem?>?>() }
    val firstPageItems: MutableLiveData<List<GifListItem?>?>
        get() = firstPageLazy.value
    private val otherPageLazy = lazy { MutableLiveData<List<GifListItem?>?>() }
    val otherPageItems: MutableLiveData<List<GifListItem?>?>
        get() = otherPageLazy.value
    val gifItems = ObservableArrayList<GifListItem?>()
    /**
     * This method only ever sets a flag to true and clears neither flag; showLoggedOutState is the
     * one that clears them.
     */
    fun checkLoggedIn(): Boolean {
        if (dataManager.isLoggedIn()) {
            loggedInFlag.set(true)
            return true
        }
        loggedOutFlag.set(true)
        return false
    }

    fun showEmptyPrompt() {
        messageEvent.setValue(UiEvent.LoginPromptEvent(true))
    }

    /**
     * Afterwards both login flags are false and emptyFlag is the only state flag left true.
     */
    fun showLoggedOutState() {
        loggedInFlag.set(false)
        loggedOutFlag.set(false)
        emptyFlag.set(true)
        messageEvent.setValue(UiEvent.LoggedOutEvent(true))
    }

    /**
     * emptyFlag is cleared before checkLoggedIn, which then sets one of the two login flags to
     * true; a loggedOutFlag that was set earlier is not reset here.
     */
    fun showLoggedInState() {
        emptyFlag.set(false)
        checkLoggedIn()
        messageEvent.setValue(UiEvent.LoggedInEvent(true))
    }

    fun setItems(list: List<GifListItem?>?) {
        if (list != null) {
            gifItems.clear()
            gifItems.addAll(list)
        }
    }

    fun addItems(list: List<GifListItem?>?) {
        if (list != null) {
            gifItems.addAll(list)
        }
    }

    fun isLoggedIn(): Boolean {
        return dataManager.isLoggedIn()
    }

    fun loadPage(page: Int) {
        messageEvent!!.value = (UiEvent.LoadingEvent(true))
        disposables!!.add(
            dataManager!!.getGifListing(page.toString())
                .subscribeOn(schedulerProvider!!.ioDispatcher())
                .observeOn(schedulerProvider!!.computationDispatcher())
                .subscribe(
                    { list: List<GifListItem?>? -> onPageLoaded(page, list) },
                    { e: Throwable -> onPageError(e) })
        )
    }

    private fun onPageLoaded(page: Int, list: List<GifListItem?>?) {
        if (page == 1) {
            messageEvent!!.setValue(UiEvent.LoadingEvent(false))
            firstPageItems.setValue(list)
        } else {
            messageEvent!!.setValue(UiEvent.LoadingEvent(false))
            otherPageItems.value = list
        }
    }

    private fun onPageError(e: Throwable) {
        messageEvent!!.setValue(UiEvent.LoadingEvent(false))
        handleError(e)
        Logger.e(e)
    }
}
