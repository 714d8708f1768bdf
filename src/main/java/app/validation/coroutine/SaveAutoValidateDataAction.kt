/*
 * Applies auto-validate data by writing tokens to the activity's token storage, three text fields
 * to AppState, the client id to the validation view model and the closed-community flag to the
 * feed view model.
 */
package app.validation.coroutine

import app.permission.AppState
import com.app.usecase.config.UserValidation
import com.miriria.validation.UserValidationActivity

class SaveAutoValidateDataAction(
    private val activity: UserValidationActivity,
    private val userData: UserValidation?
)  {
    suspend  fun handle() {

        // Each token is set even when it is null, so a null userData sets all four to null.
        with(activity.tokenStorage) {
            setUserAccessToken(userData?.userAccessToken)
            setUserRefreshToken(userData?.userRefreshToken)
            setGuestAccessToken(userData?.guestAccessToken)
            setGuestRefreshToken(userData?.guestRefreshToken)
        }
        // Store terms and conditions
        AppState.setLanguageCode(userData?.termsAndConditions ?: "")
        // Store about us
        AppState.setUserId(userData?.aboutUs ?: "")
        // Store privacy policy
        AppState.setAppVersion(userData?.privacyPolicy ?: "")

        userData?.clientId?.let {
            activity.validationViewModel.saveClientId(it)
        }
        // A null userData or flag counts as not closed.
        activity.feedViewModel.setClosedCommunity(userData?.closedCommunity == true)
    }
}
