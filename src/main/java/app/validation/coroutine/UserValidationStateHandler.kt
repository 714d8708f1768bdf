/*
 * Applies a user-validation response by saving tokens and the client id through the validation
 * view model, setting the closed-community flag and layout orientation, and copying three text
 * fields into AppState.
 */
package app.validation.coroutine

import app.permission.AppState
import com.miriria.domain.entities.userValidation.Data
import com.miriria.validation.UserValidationActivity

class UserValidationStateHandler(
    private val activity: UserValidationActivity,
    private val userData: Data
)  {
    suspend  fun handle() {
        // Tokens go through the view model here, not through the activity's token storage.
        activity.validationViewModel.saveGuestToken(userData.guestToken)
        activity.validationViewModel.saveUserAccessToken(userData.accessToken)
        activity.validationViewModel.saveClientId(userData.clientId)
        activity.feedViewModel.setClosedCommunity(userData.closedCommunity)
        AppState.setLanguageCode(userData.termsAndConditions)
        AppState.setUserId(userData.aboutUs)
        AppState.setAppVersion(userData.privacyPolicy)
        activity.feedViewModel.setClosedCommunity(userData.closedCommunity)
        activity.setVerticalLayout(vertical = userData.isVertical)
    }
}
