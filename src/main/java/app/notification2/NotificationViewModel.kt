/*
 * Loads notifications and read-status checks through use cases and turns their core Result
 * emissions into app result states. Notification results go into one shared private StateFlow,
 * exposed read-only by getNotificationState. Read checks instead get a fresh flow per call,
 * returned to the caller. Collection runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package app.notification2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.UserDataInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.comment2.IsReadNotificationRequest
import app.comment2.IsReadNotification as IsReadNotificationResponse
import app.comment2.NotificationInfo
import app.comment2.NotificationRequest
import core.result.Result as DataResult
import app.result3.Result as IsReadNotificationResult
import app.result3.NotificationResult
import usecase.IsReadNotificationUseCase
import usecase.NotificationUseCase
import app.usecase.user.SaveUserDataUseCase

class NotificationViewModel(
    private val notificationUseCase: NotificationUseCase,
    private val isReadNotificationUseCase: IsReadNotificationUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase
) : ViewModel() {

    private val _notificationState = MutableStateFlow<NotificationResult>(NotificationResult.Idle)

    /**
     * Returns at once with the flow already at Loading. The launched collection later moves it to
     * Success or Failure, one value per emission.
     */
    suspend fun checkIsReadNotification(request: IsReadNotificationRequest): MutableStateFlow<IsReadNotificationResult> {
        val isReadNotificationState = MutableStateFlow<IsReadNotificationResult>(IsReadNotificationResult.Idle)
        isReadNotificationState.value = IsReadNotificationResult.Loading
        viewModelScope.launch {
            isReadNotificationUseCase.invoke(request).collect(
                IsReadCollector(isReadNotificationState)
            )
        }
        return isReadNotificationState
    }

    /**
     * Maps Success(value) to Success with the same payload, and Failure(exception) to Failure with
     * the same exception.
     */
    private class IsReadCollector(
        private val isReadNotificationState: MutableStateFlow<IsReadNotificationResult>
    ): FlowCollector<DataResult<IsReadNotificationResponse>>{

        override suspend fun emit(value: DataResult<IsReadNotificationResponse>) {
            when(value){
                is DataResult.Success -> {
                    isReadNotificationState.value = IsReadNotificationResult.Success(value.value)
                }
                is DataResult.Failure -> {
                    isReadNotificationState.value = IsReadNotificationResult.Failure(value.exception)
                }
            }
        }
    }

     fun getNotificationData(notificationRequest: NotificationRequest) {
         // Loading is set before the launch, so observers see it before any result arrives.
         // Overlapping calls write the same flow, and the last emission wins.
         _notificationState.value = NotificationResult.Loading
         viewModelScope.launch {
             notificationUseCase.invoke(notificationRequest).collect(
                 NotificationCollector(this@NotificationViewModel)
             )
         }
    }

    /**
     * Holds the ViewModel itself so it can write the private _notificationState. Each emission
     * replaces the previous state.
     */
    private class NotificationCollector(
        private val viewModel: NotificationViewModel)
        : FlowCollector<DataResult<NotificationInfo>> {
        override suspend fun emit(value: DataResult<NotificationInfo>) {
            when(value){
                is DataResult.Success -> {
                    viewModel._notificationState.value = NotificationResult.Success(value.value)
                    // Runs only after the Success state has been published.
                    viewModel.handleNotificationItem(value.value)
                }
                is DataResult.Failure -> {
                    viewModel._notificationState.value = NotificationResult.Failure(value.exception)
                }
            }
        }
    }

    private fun handleNotificationItem(
        value: NotificationInfo
    ) {

    }

    /**
     * Exposes the mutable flow as a read-only StateFlow type.
     */
    fun getNotificationState(): StateFlow<NotificationResult> {
        return _notificationState
    }

    suspend fun saveUserDetails() {
        // Saves a UserDataInfo built with its default constructor. run is a plain scope function,
        // so the use case runs directly in the caller's coroutine and nothing is launched.
        val userDetails = UserDataInfo()
        viewModelScope.run {
            saveUserDataUseCase.invoke(userDetails)
        }
    }
}
