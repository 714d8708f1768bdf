/*
 * Shared view model state: a one-shot UI event stream, an observable loading flag and an Rx
 * disposable bag released when the view model is cleared.
 */
package app.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(val dataManager: AppRepository, val schedulerProvider: Dispatchers) : ViewModel() {


    val messageEvent by lazy {
        SingleLiveEvent<UiEvent>()
    }

    val loading = ObservableBoolean(false)

    val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Disposing here cancels every subscription added to disposables.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Emits a loading-stopped event before the error text. A throwable with no message falls back
     * to its toString.
     */
    fun handleError(throwable: Throwable) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        messageEvent.value = UiEvent.MessageEvent(throwable.message ?: throwable.toString())
    }

    fun setLoading(isLoading: Boolean) {
        loading.set(isLoading)
    }
}
