package app.profile.repository

import app.api.UserApi
import app.mappers.profile.AboutUsResMapper
import app.mappers.profile.BlockedUserDetailMapper
import app.mappers.profile.BlockedUserResMapper
import app.mappers.profile.CommonResMapper
import app.mappers.profile.DeleteAccountMapper
import app.mappers.profile.EditProfileImageResMapper
import app.mappers.profile.IsUserNameAvailableMapper
import app.mappers.profile.ReportOptionsResMapper
import app.mappers.profile.ReportResMapper
import app.mappers.profile.SuggestedUserNameMapper
import app.mappers.profile.TimeLineDetailsMapper
import app.mappers.profile.UserDetailsMapper
import app.mappers.profile.UserFollowMapper
import app.mappers.profile.UserFollowersMapper
import app.mappers.profile.UserFollowingsMapper
import app.mappers.profile.UserVideoListMapper
import app.mappers.profile.UserVideoListMapper2
import app.models.IsUserNameAvailable
import network.ApiResult
import network.toResult
import app.network2.BaseResponse
import app.dto.AboutUsDetails
import app.dto.BlockUserReqDto
import app.dto.BlockedUserDetail
import app.dto.BlockedUserInfo
import app.dto.ChangePasswordReqDto
import app.dto.EditProfileImage
import app.dto.EditProfileImageReqDto
import app.dto.EditProfileReqDto
import app.dto.ReportOptions
import app.dto.ReportReqDto
import app.dto.ReportResponse
import app.dto.SuggestedUseName
import app.dto.TimelineUserDetails
import app.dto.TimelineVideoList
import app.dto.UserFollow
import app.dto.UserFollowReqDto
import app.dto.UserFollowers
import app.dto.UserFollowings
import app.dto.UserProfile
import app.dto.UserVideos
import com.miriria.data.network.api.UserProfileApi
import core.result.Result
import core.result.flatten
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implements UserApi on top of UserProfileApi. Every method makes one call, maps only a successful
 * body with its own mapper, and hands the injected dispatcher to that mapper. Method names here do
 * not always match the endpoint they call, so check the api call before reusing one.
 */
internal class ProfileRepositoryImpl(
    private val api: UserProfileApi,
    private val dispatcher: CoroutineDispatcher
) : UserApi {

    override suspend fun getAccountInfo(): Result<TimelineUserDetails> {
        val result = api.userUserDetails()
        // On success the body is mapped and kept with the response code and headers
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                TimeLineDetailsMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        // The mapper's output becomes the success body, so toResult gives a nested Result. flatten
        // collapses it to the single Result<TimelineUserDetails> this method declares. An
        // ApiResult.Error is passed through unchanged and never reaches a mapper.
        return mapped.toResult().flatten()
    }

    override suspend fun getUserBadges(userName: String): Result<AboutUsDetails> {
        // This reads termsCondition with the given userName and maps the body with
        // AboutUsResMapper. getUserStats and getUserPosts use the same mapper, so all three return
        // AboutUsDetails.
        val result = api.termsCondition(userName)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                AboutUsResMapper.mapAboutUs(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun blockUser(reqDto: BlockUserReqDto): Result<BaseResponse> {
        val result = api.blockUser(reqDto)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                CommonResMapper.mapCommon(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getUserStats(userName: String): Result<AboutUsDetails> {
        // This calls the privacyPolicy endpoint. The response is mapped the same way as aboutUs
        // and termsCondition.
        val result = api.privacyPolicy(userName)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                AboutUsResMapper.mapAboutUs(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun changePassword(reqDto: ChangePasswordReqDto): Result<BaseResponse> {
        val result = api.changePassword(reqDto)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                CommonResMapper.mapCommon(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getUserProfileSummary(): Result<BlockedUserDetail> {
        // The body comes from the blocked-user detail list and is mapped with
        // BlockedUserDetailMapper.
        val result = api.getBlockedUserDetailList()
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                BlockedUserDetailMapper.mapDetail(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun deleteAccount(): Result<BaseResponse> {
        val result = api.deleteAccount()
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                DeleteAccountMapper.mapDeleteAccount(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getUserWallet(
        userName: String
    ): Result<IsUserNameAvailable> {

        // The name goes to the endpoint unchanged. An empty or blank name is not rejected here.
        val result = api.isAvailableUserName(userName)

        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                IsUserNameAvailableMapper.map(result.body, userName, dispatcher)
            )
            is ApiResult.Error -> result
        }

        return mapped.toResult().flatten()
    }
    
    override suspend fun editProfile(reqDto: EditProfileReqDto): Result<UserProfile> {
        val result = api.editProfile(reqDto)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserDetailsMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun editProfileImage(reqDto: EditProfileImageReqDto):
            Result<EditProfileImage> {

        val result = api.editProfileImage(reqDto)

        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                EditProfileImageResMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }

        return mapped.toResult().flatten()
    }

    override suspend fun getUserPosts(userName: String): Result<AboutUsDetails> {
        val result = api.aboutUs(userName)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                AboutUsResMapper.mapAboutUs(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun forgotPassword(email: String): Result<BaseResponse> {
        // The email string is sent as given, without any format check here.
        val result = api.forgotPassword(email)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                CommonResMapper.mapCommon(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getUserTags(): Result<BlockedUserInfo> {
        // This reads the blocked list, which BlockedUserResMapper turns into BlockedUserInfo.
        val result = api.getBlockedList()
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                BlockedUserResMapper.mapBlockedUsers(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getReportOptions(): Result<ReportOptions> {
        val result = api.getReportOptions()
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                ReportOptionsResMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getSuggestedUserName(referredBy: String): Result<SuggestedUseName> {
        val result = api.getSuggestedUserName(referredBy)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                SuggestedUserNameMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }
    
    override suspend fun getUserDetails(userName: String): Result<UserProfile> {
        val result = api.getUserDetails(userName)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserDetailsMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }
    
    override suspend fun getUserFollowersList(
        userName: String,
        currentPage: Int,
        currentLimit: Int
    ): Result<UserFollowers> {
        // currentPage and currentLimit are forwarded as given, with no range check. Zero or
        // negative values reach the server unchanged. The same applies to the other paged calls
        // below.
        val result = api.getUserFollowersList(userName, currentPage, currentLimit)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserFollowersMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun getUserFollowingList(
        userName: String,
        currentPage: Int,
        currentLimit: Int
    ): Result<UserFollowings> {
        val result = api.getUserFollowingList(userName, currentPage, currentLimit)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserFollowingsMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }
    
    override suspend fun getUserVideoList(
        userName: String,
        currentPage: Int,
        currentLimit: Int
    ): Result<UserVideos> {
        val result = api.getUserVideoList(userName, currentPage, currentLimit)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserVideoListMapper2.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }
    
    override suspend fun getUserLikes(
        userName: String,
        currentPage: Int,
        currentLimit: Int
    ): Result<TimelineVideoList> {
        // This endpoint takes page and limit before userName, unlike the follower, following and
        // video list calls. The arguments are positional, so changing the order sends the wrong
        // values without any compile error.
        val result = api.userVideoList(
            currentPage,
            currentLimit,
            userName
        )
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserVideoListMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }

    override suspend fun reportUser(reqDto: ReportReqDto): Result<ReportResponse> {
        val result = api.reportUser(reqDto)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                ReportResMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }
    
    override suspend fun userFollow(reqDto: UserFollowReqDto): Result<UserFollow> {
        val result = api.userFollow(reqDto)
        val mapped = when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.code,
                result.headers,
                UserFollowMapper.map(result.body, dispatcher)
            )
            is ApiResult.Error -> result
        }
        return mapped.toResult().flatten()
    }
}
