package app.error

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide channel for API error ids (ApiErrorCode codes). Screens observe [errorLiveData];
 * 0 means no error is pending.
 */
object ApiErrorNotifier {
    val errorLiveData = MutableLiveData<Int>()
}
