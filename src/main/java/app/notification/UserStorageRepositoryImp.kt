/*
 * Implements ProfileApi by passing the profile, possibly null, to FeedViewModel.saveUserData and
 * returning once that completes.
 */
package app.notification

import app.api.ProfileApi
import app.dto.UserDataInfo
import app.user.FeedViewModel

class UserStorageRepositoryImp(
    private val userStorage: FeedViewModel
) : ProfileApi {

    override suspend fun updateProfile(userDataInfo: UserDataInfo?) {
        userStorage.saveUserData(userDataInfo)
        Result.success(true)
    }
}
