/*
 * Declares the Retrofit HTTP endpoints the repository layer calls, each returning an RxJava
 * Observable that emits the decoded response once subscribed. No path is fixed here: every method
 * takes its full target through @Url, so callers build each URL and supply the "auth" and
 * "user_guid" header values themselves. Most results are decoded straight into the api model
 * classes, so a non-2xx status reaches the subscriber as an error. The login, mobile login, email
 * verification, register and report calls instead wrap the result in Retrofit's Response, so the
 * caller reads the status code and a possibly null body. Each subscription issues its own request;
 * nothing is shared between calls.
 */
package com.telvora.repository.remote

import retrofit2.Response as t_2

import com.telvora.repository.models.api.Emojis.EmojisResponse
import com.telvora.repository.models.api.ImagePost.ImagePostResponse
import com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse
import com.telvora.repository.models.api.NewsDetail.NewsDetailData
import com.telvora.repository.models.api.Replies.RepliesResponse
import com.telvora.repository.models.api.assetReactions.AssetReactionResponse
import com.telvora.repository.models.api.captcha.SiteVerifyResponse
import com.telvora.repository.models.api.changeContactInfo.ChangeContactInfoResponse
import com.telvora.repository.models.api.cities.CityResponse
import com.telvora.repository.models.api.comments.CommentsResponse
import com.telvora.repository.models.api.emojisdetail.EmojisDetailResponse
import com.telvora.repository.models.api.fixtures.FixturesData
import com.telvora.repository.models.api.gifFrames.GifFramesResponse
import com.telvora.repository.models.api.gifListing.GifListingResponse
import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteResponseModel
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse
import com.telvora.repository.models.api.login.EraseProfile.EraseProfileResponse
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse
import com.telvora.repository.models.api.membership.MembershipResponse
import com.telvora.repository.models.api.membershipForm.MembershipFormResponse
import com.telvora.repository.models.api.miNotification.MiNotificationResponse
import com.telvora.repository.models.api.news.NewsData
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.api.photodetail.PhotosGalleryData
import com.telvora.repository.models.api.photos.PhotosData
import com.telvora.repository.models.api.pincode.PincodeResponse
import com.telvora.repository.models.api.resendEmail.ResendEmailResponse
import com.telvora.repository.models.api.shipmentDetails.ShipmentDetailsResponse
import com.telvora.repository.models.api.socialLogoutUser.SocialLogoutResponse
import com.telvora.repository.models.api.squads.SquadResponse
import com.telvora.repository.models.api.squadsdetails.SquadsDetailsResponse
import com.telvora.repository.models.api.standings.StandingsResponse
import com.telvora.repository.models.api.state.StateResponse
import com.telvora.repository.models.api.stats.StatsResponse
import com.telvora.repository.models.api.videodetail.VideoResponse
import com.telvora.repository.models.api.videos.VideosData
import com.telvora.repository.models.api.writeup.WriteUpResponse
import com.telvora.repository.models.mapped.payloads.ChangeContactInfoPayload
import com.telvora.repository.models.mapped.payloads.ChangePasswordPayload
import com.telvora.repository.models.mapped.payloads.CommentPayload
import com.telvora.repository.models.mapped.payloads.DeletePreviewGifPayload
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload
import com.telvora.repository.models.mapped.payloads.EraseProfilePayload
import com.telvora.repository.models.mapped.payloads.ForgotPasswordPayload
import com.telvora.repository.models.mapped.payloads.ImagePayload
import com.telvora.repository.models.mapped.payloads.LoginPayload
import com.telvora.repository.models.mapped.payloads.MembershipFormPayload
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload
import com.telvora.repository.models.mapped.payloads.NotificationPayload
import com.telvora.repository.models.mapped.payloads.RegisterPayload
import com.telvora.repository.models.mapped.payloads.ResendEmailPayload
import com.telvora.repository.models.mapped.payloads.SendOtpPayload
import com.telvora.repository.models.mapped.payloads.TermsAndConditionsPayload
import com.telvora.repository.models.mapped.payloads.VerificationEmailPayload
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

import app.report.ReportPayload

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import io.reactivex.Observable as i_2

/**
 * Kotlin would otherwise emit wildcard types such as List<? extends MultipartBody.Part> in the
 * generated signatures, and Retrofit needs the exact generic types to pick its parameter handlers
 * and converters.
 */
@JvmSuppressWildcards
interface ApiService {

    @GET
    fun getNewsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<NewsData>

    /**
     * Decodes into the same NewsData model as getNewsData, so the two calls differ only in the URL
     * the caller passes.
     */
    @GET
    fun getReadCommentData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<NewsData>

    @GET
    fun getPhotosData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<PhotosData>

    @GET
    fun getPhotoGalleryData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<PhotosGalleryData>

    @GET
    fun getVideosData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<VideosData>

    @GET
    fun getFixturesData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<FixturesData>

    @GET
    fun getStandingsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<StandingsResponse>

    /**
     * The body is declared as Any, so no model shape is enforced here and callers must inspect
     * whatever structure the converter produces.
     */
    @GET
    fun getTicketData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<Any>

    /**
     * Fully qualified because a different class with the same simple name, SquadResponse from the
     * squads package, is imported for getSquad further down.
     */
    @GET
    fun getSquadData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<com.telvora.repository.models.api.squad.SquadResponse>

    @GET
    fun getZenreTroData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<SquadsDetailsResponse>

    @GET
    fun getNewsDetail(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<NewsDetailData>

    @GET
    fun getWriteUpsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<WriteUpResponse>

    @GET
    fun getVideoDetail(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<VideoResponse>

    /**
     * One of the calls that also sends the "user_guid" header, so the caller must have that value
     * before subscribing.
     */
    @GET
    fun getAssetData(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<AssetReactionResponse>


    @GET
    fun getEmojisData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<EmojisResponse>

    @GET
    fun getEmojisDetailData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<EmojisDetailResponse>

    @GET
    fun getNotificationDetailData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<CommentsResponse>

    /**
     * The CommentPayload is serialized into the request body by the converter registered on the
     * Retrofit instance, and the reply is decoded as a CommentsResponse, the same type used by the
     * comment listing calls.
     */
    @POST
    fun postAssetComment(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: CommentPayload
    ): i_2<CommentsResponse>

    @GET
    fun getCommentsDetail(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<CommentsResponse>

    @GET
    fun getRepliesDetail(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<RepliesResponse>


    @GET
    fun getStatsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<StatsResponse>

    /**
     * Wrapping in Response means a 4xx or 5xx reply is emitted as a normal item rather than as
     * onError, with body() null in that case; the caller must check isSuccessful or code() itself.
     */
    @POST
    fun postLoginDetails(
        @Header("auth") auth: String,
        @Url url: String,
        @Body payload: LoginPayload
    ): i_2<t_2<SocialLoginResponse?>>

    @POST
    fun postEmailVerificationDataToServer(
        @Header("auth") auth: String,
        @Url url: String,
        @Body payload: VerificationEmailPayload
    ): i_2<t_2<SocialLoginResponse?>>

    @POST
    fun postMobileLogin(
        @Header("auth") auth: String,
        @Url url: String,
        @Body payload: MobileLoginPayload
    ): i_2<t_2<SocialLoginResponse?>>

    @POST
    fun postRegisterUserProfiledetails(
        @Header("auth") auth: String,
        @Url url: String,
        @Body payload: RegisterPayload
    ): i_2<t_2<UpdateProfileResponse?>>

    /**
     * Unlike the login calls above, this one is not wrapped in Response, so an HTTP error status
     * arrives through onError.
     */
    @POST
    fun postForgotPassword(
        @Header("auth") auth: String,
        @Url url: String,
        @Body payload: ForgotPasswordPayload
    ): i_2<SocialLoginResponse>

    /**
     * Only the status of the Response matters to the type here; its body is declared as Any.
     */
    @POST
    fun postReportComment(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: ReportPayload
    ): i_2<t_2<Any>>

    /**
     * Reuses LoginPayload as the request body for a profile update, so the same payload class has
     * to carry the fields both endpoints read.
     */
    @POST
    fun postUserProfiledetails(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: LoginPayload
    ): i_2<UpdateProfileResponse>

    @POST
    fun postUserChangePassword(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: ChangePasswordPayload
    ): i_2<SocialLoginResponse>

    @GET
    fun getUserProfileData(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<UserProfileResponse>

    @POST
    fun editDeleteComment(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: EditDeleteCommentPayload
    ): i_2<CommentsResponse>

    /**
     * The reply is expected to be a JSON array at the top level, decoded into a list with one
     * ImagePostResponse per element.
     */
    @POST
    fun postUserImage(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: ImagePayload
    ): i_2<List<ImagePostResponse>>

    @GET
    fun getAssetCommentsList(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<CommentsResponse>

    @POST
    fun postTermsAndConditionData(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: TermsAndConditionsPayload
    ): i_2<SocialLoginResponse>

    @GET
    fun getMembershipInfo(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<MembershipResponse>

    @POST
    fun postMembershipForm(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: MembershipFormPayload
    ): i_2<MembershipFormResponse>

    @GET
    fun getStateData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<StateResponse>

    @GET
    fun getCitiesData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<CityResponse>

    /**
     * Returns the imported squads SquadResponse, not the squad package type used by getSquadData.
     */
    @GET
    fun getSquad(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<SquadResponse>

    @GET
    fun getGifList(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<GifListingResponse>

    @GET
    fun getMiGifList(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<GifListingResponse>

    /**
     * The static Content-Type header overrides whatever media type the caller gave the
     * RequestBody, so the raw body is sent labelled as JSON. No "auth" header is sent on this
     * call.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun postMembershipShareData(
        @Url url: String,
        @Body payload: RequestBody
    ): i_2<MembershipCardResponse>

    @POST
    fun deletePreviewGif(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: DeletePreviewGifPayload
    ): i_2<GifPreviewDeleteResponseModel>

    /**
     * Each element of parts becomes one multipart section as built by the caller, and each partMap
     * entry becomes a further section named by its key. Both headers are required strings.
     */
    @Multipart
    @POST
    fun postUploadGif(
        @Header("user_guid") userguid: String, @Header("auth") auth: String,
        @Url url: String, @Part parts: List<MultipartBody.Part>,
        @PartMap partMap: HashMap<String, RequestBody>
    ): i_2<GalbeDexResponse>

    /**
     * The only request sent without any "auth" or "user_guid" header, so the URL alone selects the
     * frame list.
     */
    @GET
    fun getFramesList(@Url url: String): i_2<GifFramesResponse>

    @GET
    fun getNotificationListData(
        @Header("auth") auth: String, @Url url: String
    ): i_2<MiNotificationResponse>

    /**
     * The reply body is decoded as a String rather than a model, so callers receive its content as
     * text.
     */
    @POST
    fun postNotificationDetails(
        @Header("auth") auth: String, @Header("user_guid") userguid: String,
        @Url url: String, @Body payload: NotificationPayload
    ): i_2<String>

    @POST
    fun postBlueMembershipDataToServer(
        @Header("auth") auth: String, @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<Any>

    @POST
    fun postResendEmail(
        @Header("auth") auth: String, @Url url: String,
        @Body payload: ResendEmailPayload
    ): i_2<ResendEmailResponse>

    @POST
    fun postOtpData(
        @Header("auth") auth: String, @Header("user_guid") userguid: String,
        @Url url: String, @Body payload: SendOtpPayload
    ): i_2<OtpResponse>

    @POST
    fun postVerifyOtpData(
        @Header("auth") auth: String, @Header("user_guid") userguid: String,
        @Url url: String, @Body payload: VerifyOtpPayload
    ): i_2<OtpResponse>

    @POST
    fun postChangeContactInfoData(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String, @Url url: String,
        @Body payload: ChangeContactInfoPayload
    ): i_2<ChangeContactInfoResponse>

    /**
     * Each map entry is appended to the URL as a query parameter rather than written into the
     * body, even though the header declares a form-encoded content type. No "auth" header is sent.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    fun verifyRecaptchaWithGoogle(
        @Url googleUrl: String, @QueryMap fields: MutableMap<String, String>
    ): i_2<SiteVerifyResponse>

    /**
     * Shares OtpResponse with the OTP calls, so the same model has to carry the existence result.
     */
    @GET
    fun checkIfUserEmailExistsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<OtpResponse>

    @GET
    fun checkIfUserMobileNumberExistsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<OtpResponse>

    @GET
    fun checkIfPincodeExistsData(
        @Header("auth") auth: String,
        @Url url: String
    ): i_2<PincodeResponse>

    @POST
    fun eraseProfileDetails(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: EraseProfilePayload
    ): i_2<EraseProfileResponse>

    /**
     * Sends a LoginPayload like postUserProfiledetails, and the reply is decoded as a
     * SocialLoginResponse, the same model returned by the unwrapped login-related calls.
     */
    @POST
    fun restoreErasedUserDetails(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String,
        @Body payload: LoginPayload
    ): i_2<SocialLoginResponse>

    /**
     * Sends only "user_guid", with no "auth" header, as a GET.
     */
    @GET
    fun logoutSocialUser(
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<SocialLogoutResponse>

    @POST
    fun getShipmentDetails(
        @Header("auth") auth: String,
        @Header("user_guid") userguid: String,
        @Url url: String
    ): i_2<ShipmentDetailsResponse>

}
