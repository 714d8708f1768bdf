/*
 * Records a finished login by marking the user as logged in, saving a profile built from the given
 * user info and passing the creator flag to the feed view model.
 */
package app.validation.coroutine

import app.dto.UserDataInfo
import com.app.usecase.config.Userinfo
import com.miriria.validation.UserValidationActivity

class SaveUserInfoAction(
    private val activity: UserValidationActivity,
    private val userInfo: Userinfo
)  {
   fun handle() {
        activity.validationViewModel.saveLogin(true)
        // The stored record always has hasLogin true and isVerified false, whatever the source
        // says.
        val saveData = UserDataInfo(
            userId = userInfo.userId,
            fullName = userInfo.fullName,
            userName = userInfo.userName,
            email = userInfo.email,
            profileImageUrl =  userInfo.profileImageUrl,
            hasLogin = true,
            isVerified = false
        )
        activity.validationViewModel.saveUserDetails(saveData)

       // A null creator flag is not equal to true, so setCreator receives false.
       activity.feedViewModel.setCreator(userInfo.creator == true)
    }
}
