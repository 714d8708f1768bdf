package app.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import repository.DataManager
import scheduler.SchedulerProvider
import zv.a_2

/**
 * Shared base: one-shot UI messages, a loading flag, and subscriptions disposed in onCleared.
 */
abstract class BaseViewModel(val dataManager: DataManager, val schedulerProvider: SchedulerProvider) : ViewModel() {


    val messageEvent by lazy {
        SingleLiveEvent<UiEvent>()
    }

    val loading = ObservableBoolean(false)

    val disposables: a_2 by lazy {
        a_2()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun handleError(throwable: Throwable) {
        // Loading is switched off before the error message is posted.
        messageEvent.value = UiEvent.LoadingEvent(false)
        messageEvent.value = UiEvent.MessageEvent(throwable.message!!)
    }

    fun setLoading(isLoading: Boolean) {
        loading.set(isLoading)
    }
}
