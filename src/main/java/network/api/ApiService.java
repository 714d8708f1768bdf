package network.api;

import app.report.CommentReportPayload;

import com.telvora.repository.models.api.Emojis.EmojisResponse;
import com.telvora.repository.models.api.ImagePost.ImagePostResponse;
import com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse;
import com.telvora.repository.models.api.NewsDetail.NewsDetailData;
import com.telvora.repository.models.api.Replies.RepliesResponse;
import com.telvora.repository.models.api.assetReactions.AssetReactionResponse;
import com.telvora.repository.models.api.captcha.SiteVerifyResponse;
import com.telvora.repository.models.api.changeContactInfo.ChangeContactInfoResponse;
import com.telvora.repository.models.api.cities.CityResponse;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.customSquad.CustomSquadResponse;
import com.telvora.repository.models.api.emojisdetail.EmojisDetailResponse;
import com.telvora.repository.models.api.fixtures.FixturesData;
import com.telvora.repository.models.api.gifFrames.GifFramesResponse;
import com.telvora.repository.models.api.gifListing.GifListingResponse;
import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteResponseModel;
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse;
import com.telvora.repository.models.api.login.EraseProfile.EraseProfileResponse;
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;
import com.telvora.repository.models.api.membership.MembershipResponse;
import com.telvora.repository.models.api.membershipForm.MembershipFormResponse;
import com.telvora.repository.models.api.miNotification.MiNotificationResponse;
import com.telvora.repository.models.api.news.NewsData;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.api.photodetail.PhotosGalleryData;
import com.telvora.repository.models.api.photos.PhotosData;
import com.telvora.repository.models.api.pincode.PincodeResponse;
import com.telvora.repository.models.api.resendEmail.ResendEmailResponse;
import com.telvora.repository.models.api.shipmentDetails.ShipmentDetailsResponse;
import com.telvora.repository.models.api.squads.SquadResponse;
import com.telvora.repository.models.api.squadsdetails.SquadsDetailsResponse;
import com.telvora.repository.models.api.standings.StandingsResponse;
import com.telvora.repository.models.api.state.StateResponse;
import com.telvora.repository.models.api.stats.StatsResponse;
import com.telvora.repository.models.api.videodetail.VideoResponse;
import com.telvora.repository.models.api.videos.VideosData;
import com.telvora.repository.models.api.writeup.WriteUpResponse;
import com.telvora.repository.models.mapped.payloads.ChangeContactInfoPayload;
import com.telvora.repository.models.mapped.payloads.ChangePasswordPayload;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.DeletePreviewGifPayload;
import com.telvora.repository.models.mapped.payloads.EditDeleteCommentPayload;
import com.telvora.repository.models.mapped.payloads.EraseProfilePayload;
import com.telvora.repository.models.mapped.payloads.ForgotPasswordPayload;
import com.telvora.repository.models.mapped.payloads.ImagePayload;
import com.telvora.repository.models.mapped.payloads.LoginPayload;
import com.telvora.repository.models.mapped.payloads.MembershipFormPayload;
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload;
import com.telvora.repository.models.mapped.payloads.NotificationMapUserDeviceRequest;
import com.telvora.repository.models.mapped.payloads.NotificationRequest;
import com.telvora.repository.models.mapped.payloads.NotificationResponse;
import com.telvora.repository.models.mapped.payloads.RegisterPayload;
import com.telvora.repository.models.mapped.payloads.ResendEmailPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.TermsAndConditionsPayload;
import com.telvora.repository.models.mapped.payloads.VerificationEmailPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import app.di.AuthBaseRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transport.ApiResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import endpoint.DynamicUrl;
import endpoint.FixedHeaders;
import endpoint.FormFieldMap;
import endpoint.FormPart;
import endpoint.FormPartMap;
import endpoint.HeaderValue;
import endpoint.HttpGet;
import endpoint.HttpPost;
import endpoint.MultipartForm;
import endpoint.RequestBodyParam;

public interface ApiService {
    /**
     * The body is wrapped in AuthBaseRequest, as with postNotification. This call sends only the
     * auth header.
     */
    @HttpPost
    Observable<NotificationResponse> mapNotificationUserDevice(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl,
            @RequestBodyParam AuthBaseRequest<NotificationMapUserDeviceRequest> body);

    /**
     * GET with only the auth header. The URL carries whatever the request needs.
     */
    @HttpGet
    Observable<OtpResponse> getOtp(
            @HeaderValue("auth") String authHeader,

            @DynamicUrl String fileUrl);

    /**
     * Declared as Object, so the response body is handed back without being mapped to a model
     * type.
     */
    @HttpGet
    Observable<Object> getUnparsed(@HeaderValue("auth") String header,
                                   @DynamicUrl String url);

    @HttpPost
    Observable<SocialLoginResponse> socialLogin(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl,
            @RequestBodyParam TermsAndConditionsPayload body);

    @HttpGet
    Observable<WriteUpResponse> getWriteUp(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<EmojisResponse> getEmojis(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpPost
    Observable<UpdateProfileResponse> updateProfile(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam LoginPayload body);

    @HttpGet
    Observable<VideoResponse> getVideo(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * The content type is fixed to form-urlencoded, and each map entry becomes one form field.
     * This call sends no auth header.
     */
    @FixedHeaders("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @HttpPost
    Observable<SiteVerifyResponse> verifySiteCaptcha(@DynamicUrl String url,
                                                     @FormFieldMap Map<String, String> paramsMap);

    /**
     * POST with no request body. Everything the call needs goes in the URL and the two headers.
     */
    @HttpPost
    Observable<Object> submitUserAction(@HeaderValue("auth") String header,
                                        @HeaderValue("user_guid") String userGuid,
                                        @DynamicUrl String url);

    @HttpGet
    Observable<MembershipResponse> getMembership(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * Same response type as getOtp and sent the same way. Only the URL differs.
     */
    @HttpGet
    Observable<OtpResponse> getOtpStatus(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * No headers at all, unlike most calls here.
     */
    @HttpGet
    Observable<CustomSquadResponse> getCustomSquad(
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<FixturesData> getFixtures(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String url);

    @HttpPost
    Observable<SocialLoginResponse> loginSocial(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam LoginPayload body);

    @HttpGet
    Observable<SquadsDetailsResponse> getSquadsDetails(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<PhotosGalleryData> getPhotosGallery(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<VideosData> getVideos(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * Same body type as loginSocial, but the result comes wrapped in ApiResponse, and there is no
     * user_guid header.
     */
    @HttpPost
    Observable<ApiResponse<SocialLoginResponse>> socialLoginResult(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam LoginPayload body);

    /**
     * Same response type as getGifs, but this call adds user_guid.
     */
    @HttpGet
    Observable<GifListingResponse> getGifListingByUser(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String url);

    @HttpGet
    Observable<SquadResponse> getSquad(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpPost
    Observable<SocialLoginResponse> forgotPassword(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam ForgotPasswordPayload body);

    /**
     * The only endpoint that sends a JWT header alongside auth.
     */
    @HttpPost
    Observable<ApiResponse<SocialLoginResponse>> mobileLogin(
            @HeaderValue("auth") String auth,
            @HeaderValue("JWT") String header,
            @DynamicUrl String url, @RequestBodyParam MobileLoginPayload payload);

    @HttpGet
    Observable<StatsResponse> getStats(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<PincodeResponse> getPincode(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * Same response type as getCommentList and getUserComments. Only this call and getUserComments
     * add user_guid.
     */
    @HttpGet
    Observable<CommentsResponse> getComments(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String url);

    /**
     * Multipart upload that sends file parts from the list and named text parts from the map in
     * one request.
     */
    @HttpPost
    @MultipartForm
    Observable<GalbeDexResponse> uploadGif(@HeaderValue("user_guid") String userGuid,
                                            @HeaderValue("auth") String authHeader,
                                            @DynamicUrl String fileUrl,
                                            @FormPart List<MultipartBody.Part> parts,
                                            @FormPartMap HashMap<String, RequestBody> body);

    /**
     * The body is a raw RequestBody sent with a fixed JSON content type, so the caller must
     * serialize the payload itself. No auth or user_guid header is sent.
     */
    @HttpPost
    @FixedHeaders("Content-Type: application/json")
    Observable<MembershipCardResponse> postMembershipCard(@DynamicUrl String url, @RequestBodyParam RequestBody cardPayload);

    /**
     * No headers, so the URL alone identifies the frames to fetch.
     */
    @HttpGet
    Observable<GifFramesResponse> getGifFrames(@DynamicUrl String url);

    @HttpPost
    Observable<CommentsResponse> postComment(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url,
            @RequestBodyParam CommentPayload payload);

    @HttpGet
    Observable<GifListingResponse> getGifs(@HeaderValue("auth") String authHeader,
                                           @DynamicUrl String url);

    /**
     * Sends both auth and user_guid along with the new contact details.
     */
    @HttpPost
    Observable<ChangeContactInfoResponse> updateContactInfo(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam ChangeContactInfoPayload body);

    /**
     * The POST body identifies the profile data to erase. Both auth and user_guid are sent.
     */
    @HttpPost
    Observable<EraseProfileResponse> eraseProfile(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam EraseProfilePayload body);

    @HttpGet
    Observable<StandingsResponse> getStandings(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * The result is ApiResponse<Object>, so only the wrapper is typed and its content is left
     * unmapped.
     */
    @HttpPost
    Observable<ApiResponse<Object>> submitCustomPayload(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String url,
            @RequestBodyParam CommentReportPayload payload);

    /**
     * Sends both auth and user_guid headers. verifyOtp then checks the code under the same two
     * headers.
     */
    @HttpPost
    Observable<OtpResponse> sendOtp(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam SendOtpPayload body);

    /**
     * The response is a JSON array, which is mapped to a list of ImagePostResponse.
     */
    @HttpPost
    Observable<List<ImagePostResponse>> uploadImagePost(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url, @RequestBodyParam ImagePayload payload);

    @HttpGet
    Observable<CommentsResponse> getCommentList(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * One endpoint for both edit and delete. The payload decides which action is taken.
     */
    @HttpPost
    Observable<CommentsResponse> editDeleteComment(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url, @RequestBodyParam EditDeleteCommentPayload payload);

    @HttpGet
    Observable<CityResponse> getCities(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * The profile is fetched for the user named in the user_guid header.
     */
    @HttpGet
    Observable<UserProfileResponse> getUserProfile(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl);

    /**
     * Same AuthBaseRequest wrapper as mapNotificationUserDevice, but this one also sends
     * user_guid.
     */
    @HttpPost
    Observable<NotificationResponse> postNotification(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam AuthBaseRequest<NotificationRequest> body);

    /**
     * Sent as a POST with no body, even though the name reads like a fetch.
     */
    @HttpPost
    Observable<ShipmentDetailsResponse> getShipmentDetails(
            @HeaderValue("auth") String authHeader,
            @HeaderValue("user_guid") String userGuidHeader,
            @DynamicUrl String url);


    @HttpGet
    Observable<PhotosData> getPhotos(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * Result wrapped in ApiResponse, with only the auth header sent.
     */
    @HttpPost
    Observable<ApiResponse<SocialLoginResponse>> verifyEmail(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String url,
            @RequestBodyParam VerificationEmailPayload payload);

    @HttpGet
    Observable<StateResponse> getStates(
            @HeaderValue("auth") String auth, @DynamicUrl String fileUrl);

    @HttpGet
    Observable<NewsDetailData> getNewsDetail(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<NewsData> getNews(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    @HttpGet
    Observable<MiNotificationResponse> getMiNotifications(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String url);

    @HttpPost
    Observable<ResendEmailResponse> resendEmail(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl, @RequestBodyParam ResendEmailPayload body);

    @HttpGet
    Observable<EmojisDetailResponse> getEmojisDetail(
            @HeaderValue("auth") String authHeader,
            @DynamicUrl String fileUrl);

    /**
     * Delete is done by POST, with the item named in the body.
     */
    @HttpPost
    Observable<GifPreviewDeleteResponseModel> deletePreviewGif(@HeaderValue("auth") String auth,
                                                               @HeaderValue("user_guid") String userGuid,
                                                               @DynamicUrl String url,
                                                               @RequestBodyParam DeletePreviewGifPayload body);


    @HttpGet
    Observable<CommentsResponse> getUserComments(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url);

    /**
     * Sends auth and user_guid, so the change applies to the user in that header.
     */
    @HttpPost
    Observable<SocialLoginResponse> changePassword(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url, @RequestBodyParam ChangePasswordPayload payload);

    @HttpPost
    Observable<OtpResponse> verifyOtp(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url, @RequestBodyParam VerifyOtpPayload payload);

    @HttpPost
    Observable<MembershipFormResponse> submitMembershipForm(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String header,
            @DynamicUrl String url, @RequestBodyParam MembershipFormPayload payload);

    /**
     * Replies are fetched with both auth and user_guid headers.
     */
    @HttpGet
    Observable<RepliesResponse> getReplies(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String userGuid,
            @DynamicUrl String url);

    /**
     * Sends only the auth header, and the result comes wrapped in ApiResponse.
     */
    @HttpPost
    Observable<ApiResponse<UpdateProfileResponse>> registerUser(
            @HeaderValue("auth") String auth,
            @DynamicUrl String url, @RequestBodyParam RegisterPayload payload);

    /**
     * Sends both auth and user_guid headers.
     */
    @HttpGet
    Observable<AssetReactionResponse> getAssetReactions(
            @HeaderValue("auth") String auth,
            @HeaderValue("user_guid") String userGuid,
            @DynamicUrl String url);
}
