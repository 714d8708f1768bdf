/*
 * Declares the user-account suspend calls: follow, block, report, profile reads and edits,
 * password and account changes, and paged follower, following, video and like lists. Each resumes
 * with a Result wrapping its response type.
 */
package app.api;

import app.dto.AboutUsDetails;
import app.dto.BlockUserReqDto;
import app.dto.BlockedUserDetail;
import app.dto.BlockedUserInfo;
import app.dto.ChangePasswordReqDto;
import app.dto.EditProfileImage;
import app.dto.EditProfileImageReqDto;
import app.dto.EditProfileReqDto;
import app.dto.ReportOptions;
import app.dto.ReportReqDto;
import app.dto.ReportResponse;
import app.dto.SuggestedUseName;
import app.dto.TimelineUserDetails;
import app.dto.TimelineVideoList;
import app.dto.UserFollow;
import app.dto.UserFollowReqDto;
import app.dto.UserFollowers;
import app.dto.UserFollowings;
import app.dto.UserProfile;
import app.dto.UserVideos;
import app.models.IsUserNameAvailable;
import app.network2.BaseResponse;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * The paged calls are followers, following, video list and likes, and each takes userId, then
 * perPage, then page.
 */
public interface UserApi {

    Object getSuggestedUserName(String userName, Continuation<? super Result<SuggestedUseName>> continuation);

    Object userFollow(UserFollowReqDto followStatusReqDto, Continuation<? super Result<UserFollow>> continuation);

    Object reportUser(ReportReqDto reportUserReqDto, Continuation<? super Result<ReportResponse>> continuation);

    /**
     * blockUser, deleteAccount, changePassword and forgotPassword are the four calls resuming with
     * a BaseResponse subtype rather than a specific model.
     */
    Object blockUser(BlockUserReqDto userDetail, Continuation<? super Result<? extends BaseResponse>> continuation);

    /**
     * getUserDetails and editProfile both resume with UserProfile, so an edit's response has the
     * same shape as a fresh read.
     */
    Object getUserDetails(String userId, Continuation<? super Result<UserProfile>> continuation);

    Object getUserFollowersList(String userId, int perPage, int page, Continuation<? super Result<UserFollowers>> continuation);

    /**
     * Resumes with IsUserNameAvailable despite the wallet name.
     */
    Object getUserWallet(String userId, Continuation<? super Result<IsUserNameAvailable>> continuation);

    Object getUserFollowingList(String userId, int perPage, int page, Continuation<? super Result<UserFollowings>> continuation);

    /**
     * getUserPosts, getUserBadges and getUserStats all take a userId and resume with
     * AboutUsDetails.
     */
    Object getUserPosts(String userId, Continuation<? super Result<AboutUsDetails>> continuation);

    /**
     * Takes no user id or request. deleteAccount, getAccountInfo, getReportOptions,
     * getUserProfileSummary and getUserTags all take only the continuation.
     */
    Object deleteAccount(Continuation<? super Result<? extends BaseResponse>> continuation);

    Object changePassword(ChangePasswordReqDto passwordReqDto, Continuation<? super Result<? extends BaseResponse>> continuation);

    Object getUserVideoList(String userId, int perPage, int page, Continuation<? super Result<UserVideos>> continuation);

    Object forgotPassword(String userName, Continuation<? super Result<? extends BaseResponse>> continuation);

    Object getUserLikes(String userId, int perPage, int page, Continuation<? super Result<TimelineVideoList>> continuation);

    Object editProfile(EditProfileReqDto reqDto, Continuation<? super Result<UserProfile>> continuation);

    Object getAccountInfo(Continuation<? super Result<TimelineUserDetails>> continuation);

    Object getReportOptions(Continuation<? super Result<ReportOptions>> continuation);

    /**
     * Resumes with BlockedUserDetail, while getUserTags resumes with BlockedUserInfo.
     */
    Object getUserProfileSummary(Continuation<? super Result<BlockedUserDetail>> continuation);

    Object getUserBadges(String userId, Continuation<? super Result<AboutUsDetails>> continuation);

    Object editProfileImage(EditProfileImageReqDto reqDto, Continuation<? super Result<EditProfileImage>> continuation);

    Object getUserTags(Continuation<? super Result<BlockedUserInfo>> continuation);

    Object getUserStats(String userId, Continuation<? super Result<AboutUsDetails>> continuation);
}
