/*
 * Backs the resend-email screen. It holds the email id, the attempts text and a loading flag as
 * observable fields for data binding, and it reports progress and results as UiEvents on
 * messageEvent. resendEmail builds a payload from the current email id, posts it through the
 * repository on the io dispatcher, and sends success and failure to separate handlers. setEmailId
 * has to be called before resendEmail, or the payload carries the initial empty string.
 */
package app.resendemail

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.resendEmail.ResendEmailResponse
import com.telvora.repository.models.mapped.payloads.ResendEmailPayload

class ResendEmailViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {
    private val emailId: ObservableField<String?> = ObservableField("")
    private val attemptsMessage: ObservableField<String?> = ObservableField("")
    private val isLoading: ObservableField<Boolean> = ObservableField(false)
    fun buildPayload(): ResendEmailPayload {
        val resendEmailPayload = ResendEmailPayload()
        val data = ResendEmailPayload.Data()
        data.emailId = emailId.get()
        data.set_app("1")
        resendEmailPayload.data = data
        return resendEmailPayload
    }
    fun getAttemptsMessage(): ObservableField<String?> {
        return attemptsMessage
    }

    fun getLoadingState(): ObservableField<Boolean> {
        return isLoading
    }
    fun getEmailId(): ObservableField<String?> {
        return emailId
    }

    fun setEmailId(emailId: String?) {
        this.emailId.set(emailId)
    }
    fun closeScreen() {
        messageEvent.setValue(UiEvent.LoginPromptEvent(true))
    }
    fun resendEmail() {
        // Sent before the request starts; both handlers send LoadingEvent(false), so every request
        // that completes clears it.
        messageEvent.setValue(UiEvent.LoadingEvent(true))
        disposables.add(
            dataManager.postResendEmail(buildPayload())
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({
                    handleResendResponse(it)
                }, { error ->
                    handleResendError(error)
                })
        )
    }

    private fun handleResendResponse(response: ResendEmailResponse?) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        // Only status "1" counts as success; a null response or any other status falls to the else
        // branch.
        if (response?.data?.status == "1") {
            if (response?.data?.message != null) {
                messageEvent.setValue(UiEvent.MessageEvent(response.data.message))
                isLoading.set(true)
                // For attempts = 2 this reads "(Attempts 2/3)"; a missing attempts value is
                // printed as null.
                attemptsMessage.set("(Attempts ${response.data?.attempts}/3)")
            }
        } else {
            isLoading.set(false)
            // Uses the server's message when present, and the fixed fallback text otherwise.
            messageEvent.setValue(
                UiEvent.MessageEvent(
                    response?.data?.message ?: "Something went wrong"
                )
            )
        }
    }

    private fun handleResendError(error: Throwable) {
        messageEvent.setValue(UiEvent.LoadingEvent(false))
        isLoading.set(false)
        handleError(error)
    }
}
