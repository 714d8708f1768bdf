/*
 * Declares Retrofit suspend endpoints for user profiles: username suggestion and availability,
 * paged video, follower and following lists, details, follow, profile and image edits, blocking,
 * password change, account deletion, activity timeline, reports and company pages. Each method
 * ends with a Continuation and receives its parsed body inside ApiResult. Request bodies come from
 * app.dto types and are serialized by the Retrofit instance's converter, while query parameters
 * become URL query strings.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;
import com.miriria.data.network.dto.profile.AboutUsResDto;
import com.miriria.data.network.dto.profile.BlockedUserDetailResDto;
import com.miriria.data.network.dto.profile.BlockedUserResDto;
import com.miriria.data.network.dto.profile.EditProfileImageResDto;
import com.miriria.data.network.dto.profile.ReportResDto;
import com.miriria.data.network.dto.profile.ReportsListResDto;
import com.miriria.data.network.dto.profile.SuggestedUseNameDto;
import com.miriria.data.network.dto.profile.UserDetailsResDto;
import com.miriria.data.network.dto.profile.UserFollowResDto;
import com.miriria.data.network.dto.profile.UserFollowerResDto;
import com.miriria.data.network.dto.profile.UserFollowingResDto;
import com.miriria.data.network.dto.profile.UserUserDetailsDto;
import com.miriria.data.network.dto.profile.UserVideoListDto;
import com.miriria.data.network.dto.profile.UserVideoResDto;
import com.miriria.data.network.dto.profile.checkUserNameAvailable.IsUserNameAvailableDto;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import app.dto.UserFollowReqDto;
import app.dto.BlockUserReqDto;
import app.dto.ChangePasswordReqDto;
import app.dto.EditProfileImageReqDto;
import app.dto.EditProfileReqDto;
import app.dto.ReportReqDto;

public interface UserProfileApi {

    /**
     * The email is sent as a query string, so it appears in the request URL rather than in a body.
     */
    @GET("v1/user/username/suggest")
    Object getSuggestedUserName(@Query("email") String email, Continuation<? super ApiResult<SuggestedUseNameDto>> continuation);

    /**
     * keyword is the only query parameter, so checking the name alice sends
     * v1/user/username?keyword=alice.
     */
    @GET("v1/user/username")
    Object isAvailableUserName(@Query("keyword") String keyword, Continuation<? super ApiResult<IsUserNameAvailableDto>> continuation);

    /**
     * id is sent under the query name userId, so getUserVideoList("u1", 10, 0, c) requests
     * v1/user/profile/videoList?userId=u1&limit=10&offset=0. The follower and following lists use
     * the same scheme.
     */
    @GET("v1/user/profile/videoList")
    Object getUserVideoList(
        @Query("userId") String id,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<UserVideoResDto>> continuation
    );

    @GET("v1/user/profile/followers")
    Object getUserFollowersList(
        @Query("userId") String id,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<UserFollowerResDto>> continuation
    );

    @GET("v1/user/profile/following")
    Object getUserFollowingList(
        @Query("userId") String id,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<UserFollowingResDto>> continuation
    );

    @GET("v1/user/profile/userDetails")
    Object getUserDetails(
        @Query("userId") String id,
        Continuation<? super ApiResult<UserDetailsResDto>> continuation
    );


    @POST("v1/user/follow")
    Object userFollow(
        @Body UserFollowReqDto followRequest,
        Continuation<? super ApiResult<UserFollowResDto>> continuation
    );

    /**
     * A PUT to the profile resource whose response reuses UserDetailsResDto, so callers get the
     * same shape back as from getUserDetails.
     */
    @PUT("v1/user/profile")
    Object editProfile(@Body EditProfileReqDto editProfileRequest, Continuation<? super ApiResult<UserDetailsResDto>> continuation);

    /**
     * Image changes go through a separate POST rather than editProfile and return their own
     * EditProfileImageResDto.
     */
    @POST("v1/user/editProfileImage")
    Object editProfileImage(@Body EditProfileImageReqDto editProfileImageRequest, Continuation<? super ApiResult<EditProfileImageResDto>> continuation);

    /**
     * Sends no user id or paging parameters, unlike the follower and following lists.
     */
    @GET("v1/user/blocked/list")
    Object getBlockedList(
        Continuation<? super ApiResult<BlockedUserResDto>> continuation
    );

    @POST("v1/user/changePassword")
    Object changePassword(@Body ChangePasswordReqDto passwordChangeRequest, Continuation<? super ApiResult<? extends BaseResponseDto>> continuation);

    /**
     * The account to block is sent inside a BlockUserReqDto body.
     */
    @POST("v1/user/block")
    Object blockUser(@Body BlockUserReqDto searchRequest, Continuation<? super ApiResult<? extends BaseResponseDto>> continuation);

    /**
     * A DELETE with no id or body, so the request itself does not name the account affected.
     */
    @DELETE("v1/user")
    Object deleteAccount(Continuation<? super ApiResult<? extends BaseResponseDto>> continuation);

    /**
     * Same path and query as SignInSignUpApi.forgotPassword, so either interface can issue the
     * reset request.
     */
    @GET("v1/user/email/forgot-password")
    Object forgotPassword(@Query("email") String email, Continuation<? super ApiResult<? extends BaseResponseDto>> continuation);

    @GET("v1/user/blockdetail/list")
    Object getBlockedUserDetailList(Continuation<? super ApiResult<BlockedUserDetailResDto>> continuation);

    @GET("v1/activity-timeline/userDetails")
    Object userUserDetails(Continuation<? super ApiResult<UserUserDetailsDto>> continuation);


    /**
     * Unlike the profile lists, this takes no user id. event is an extra query filter, and
     * Retrofit omits a query parameter whose value is null.
     */
    @GET("v1/activity-timeline/lists")
    Object userVideoList(
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("event") String event,
        Continuation<? super ApiResult<UserVideoListDto>> continuation
    );

    @GET("v2/creator/reports")
    Object getReportOptions(Continuation<? super ApiResult<ReportsListResDto>> continuation);

    @POST("v1/creator/report")
    Object reportUser(@Body ReportReqDto reportRequestDto, Continuation<? super ApiResult<ReportResDto>> continuation);

    /**
     * The three company pages share AboutUsResDto and differ only in path. Each one sends appId as
     * a query parameter.
     */
    @GET("v1/company/aboutUs")
    Object aboutUs(@Query("appId") String appId, Continuation<? super ApiResult<AboutUsResDto>> continuation);

    @GET("v1/company/privacyPolicy")
    Object privacyPolicy(@Query("appId") String appId, Continuation<? super ApiResult<AboutUsResDto>> continuation);

    @GET("v1/company/termsAndConditions")
    Object termsCondition(@Query("appId") String appId, Continuation<? super ApiResult<AboutUsResDto>> continuation);
}
