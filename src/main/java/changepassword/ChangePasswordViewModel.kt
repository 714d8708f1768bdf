/*
 * Holds the change-password form state and runs the request. submitPasswordChange validates the
 * three observable fields, builds a payload with the stored user id, and posts it through the
 * repository. Progress and results go out as UiEvent values on messageEvent: a loading flag around
 * the request, a message for each reply or validation failure, and a dismiss when the server
 * reports success.
 */
package changepassword

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.mapped.payloads.ChangePasswordPayload
import logging.Logger

class ChangePasswordViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    val oldPassword = ObservableField<String>("")
    val newPassword = ObservableField<String>("")
    val confirmPassword = ObservableField<String>("")


    private fun handleChangePasswordResponse(response: SocialLoginResponse?) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        val message = response?.data?.message
        // A reply without a message shows the text null, because toString on a null value gives
        // that string.
        messageEvent.value = UiEvent.MessageEvent((message.toString()))

        // Only a status of "1" closes the dialog; any other status leaves it open with the message
        // shown.
        if (response?.data?.status == "1") {
            messageEvent.value = UiEvent.Dismiss(true)
        }
    }

    private fun handleChangePasswordError(e: Throwable) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        handleError(e)
        Logger.logError(e)
    }


    private fun createPayload(
        oldPass: String,
        newPass: String,
        confirmPass: String
    ): ChangePasswordPayload {

        // Both with blocks end in this, so each returns the object it configured rather than the
        // last assignment.
        return with(ChangePasswordPayload()) {
            data = with(ChangePasswordPayload.Data()) {
                userGuid = dataManager.getUserGuid()
                oldPassword = oldPass
                newPassword = newPass
                confirmPassword = confirmPass
                setApp("1")
                this
            }
            this
        }
    }

    private fun sendChangePassword(data: ChangePasswordPayload) {
        // The loading event goes out before subscribing, and both handlers below clear it, so
        // loading ends on success or on failure.
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposables.add(
            dataManager.postUserChangePassword(data)

                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe(
                    {
                        handleChangePasswordResponse(it)
                    },
                    {
                        handleChangePasswordError(it)
                    }
                )
        )

    }

    // Requires a digit, a lower and an upper case letter, a special character and no whitespace
    private fun isValidPassword(password: String?): Boolean {
        // The pattern also needs at least four characters, and only @ # $ % ^ & + = count as
        // special. Example: "Abc1@" passes, "abc1@" fails for lack of an upper case letter, and
        // "Ab c1@" fails because of the space.
        val patternPassword = ("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])" + "(?=\\S+$).{4,}$")
        return password != null && Regex(patternPassword).find(password) != null
    }

    fun notifyPasswordChanged() {
        messageEvent.value = UiEvent.Dismiss(true)
    }

    fun submitPasswordChange() {

        // The fields are checked in order: old, new, then confirm. The first failure shows its
        // message and stops the submit. The checks see trimmed text, while the match test and the
        // payload use the values as stored.
        if (!isValidPassword(oldPassword.get()?.trim())) {
            messageEvent.value =
                UiEvent.MessageEvent("Password must contain at least: 1 uppercase letter, 1 lowercase letter, 1 number, and one special character (E.g. , . _ & ? etc)")
            return
        }

        if (!isValidPassword(newPassword.get()?.trim())) {
            messageEvent.value =
                UiEvent.MessageEvent("Password must contain at least: 1 uppercase letter, 1 lowercase letter, 1 number, and one special character (E.g. , . _ & ? etc)")
            return
        }

        if (!isValidPassword(confirmPassword.get()?.trim())) {
            messageEvent.value =
                UiEvent.MessageEvent("Password must contain at least: 1 uppercase letter, 1 lowercase letter, 1 number, and one special character (E.g. , . _ & ? etc)")
            return
        }


        // This is reached only when all three fields are non-null, so toString below yields the
        // entered text.
        if (newPassword.get() == confirmPassword.get()) {
            sendChangePassword(
                createPayload(
                    oldPassword.get().toString(),
                    newPassword.get().toString(),
                    confirmPassword.get().toString()
                )
            )
        } else {
            messageEvent.value = UiEvent.MessageEvent("New password and confirm password does not match")
        }
    }
}
