/*
 * The class is sealed, so every kind of message is declared here and a when over UiEvent can cover
 * them all without an else branch. Most cases are data classes, so they compare by their
 * constructor values. ShowNoteDialog is a plain class and compares by identity.
 */
package app.base

import com.telvora.repository.models.api.membership.DiscountItem

/**
 * One-shot messages a view model posts through BaseViewModel.messageEvent for its screen to act on.
 * Flag events carry the Boolean their senders pass (true unless said otherwise).
 */
sealed class UiEvent {

    /**
     * There are two loading events, this one and Loading below. A screen has to handle whichever
     * type its view model posts.
     */
    data class LoadingEvent(val isLoading: Boolean) : UiEvent() {
        /**
         * This is another name for isLoading. It is not a constructor property, so it is left out
         * of equals, hashCode and toString.
         */
        val loading: Boolean get() = isLoading
    }

    data class Loading(val isLoading: Boolean) : UiEvent()

    data class MessageEvent(val message: String) : UiEvent()

    /**
     * Dismiss() with no argument carries true. The same default applies to the other single-flag
     * events that follow.
     */
    data class Dismiss(val value: Boolean = true) : UiEvent()

    /**
     * This is an object: one shared instance with no payload, equal only to itself.
     */
    object Close : UiEvent()

    /**
     * With no arguments, this asks the screen to show the dialog to a user who is not logged in.
     */
    data class GuestDialogEvent(val show: Boolean = true, val isLoggedIn: Boolean = false) : UiEvent()

    data class LoginPromptEvent(val show: Boolean = true) : UiEvent()

    data class LoginRequiredEvent(val value: Boolean = true) : UiEvent()

    data class LoginRequiredForLikeEvent(val value: Boolean = true) : UiEvent()

    data class LoginRequestEvent(val value: Boolean = true) : UiEvent()

    data class LoginSuccess(val value: Boolean = true) : UiEvent()

    data class LoggedInEvent(val value: Boolean = true) : UiEvent()

    data class LoggedOutEvent(val value: Boolean = true) : UiEvent()

    /** The account's membership product id travels as membershipId, the discount found for it (if any) as membershipDetails. */
    data class OtpVerifiedState(
        val status: String,
        val userFullName: String,
        val emailAddress: String,
        val mobileNumber: String,
        val membershipId: String,
        val membershipDetails: DiscountItem? = null
    ) : UiEvent()

    data class OtpSentEvent(val contact: String, val isEmail: Boolean) : UiEvent()

    data class SocialLoginState(val userName: String?, val userEmail: String?) : UiEvent()

    data class EmailUpdated(val oldContact: String, val newContact: String, val changed: Boolean) : UiEvent()

    /**
     * When no message is given, the message is empty.
     */
    data class RestoreUserState(val message: String = "") : UiEvent()

    /**
     * The response is typed Any?, so the receiver must cast it before reading it.
     */
    data class UserRestored(val response: Any?) : UiEvent()

    data class UserDeleted(val message: String) : UiEvent()

    data class TokenEvent(val token: String?) : UiEvent()

    data class CardTypeEvent(val cardId: Int) : UiEvent()

    /**
     * The item is typed Any?, so a receiver casts it before use.
     */
    data class OpenMembership(val item: Any?) : UiEvent()

    data class OpenMembershipEvent(val value: Boolean = true) : UiEvent()

    data class OpenUrlEvent(val url: String) : UiEvent()

    data class ContentLoadedEvent(val value: Boolean = true) : UiEvent()

    data class PhotoGalleryLoadedEvent(val value: Boolean = true) : UiEvent()

    /**
     * This defaults to false, unlike the flag events around it.
     */
    data class ShowCommentsEvent(val goToFirstComment: Boolean = false) : UiEvent()

    data class ShareEvent(val value: Boolean = true) : UiEvent()

    data class RetryEvent(val value: Boolean = true) : UiEvent()

    data class ProgressEvent(val value: Boolean = true) : UiEvent()

    data class ProceedToPaymentEvent(val value: Boolean = true) : UiEvent()

    data class NavigateBackEvent(val value: Boolean = true) : UiEvent()

    data class SubmitEvent(val value: Boolean = true) : UiEvent()

    data class DeleteSuccessEvent(val value: Boolean = true) : UiEvent()

    data class DisableFormEvent(val value: Boolean = true) : UiEvent()

    data class ShowFormEvent(val value: Boolean = true) : UiEvent()

    data class ShowDialogEvent(val value: Boolean = true) : UiEvent()

    data class ShowConfirmDialog(val value: Boolean = true) : UiEvent()

    data class ShowDismissDialog(val value: Boolean = true) : UiEvent()

    data class ShowSavePromptEvent(val value: Boolean = true) : UiEvent()

    /** Carries what the screen runs once the note dialog is answered. */
    class ShowNoteDialog(val onResult: (Boolean) -> Unit) : UiEvent()
}
