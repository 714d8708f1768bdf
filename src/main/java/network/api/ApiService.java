/*
 * Declares the app's HTTP calls as a Retrofit interface whose methods each return an RxJava
 * Observable. Every method takes its address through @Url, so the caller supplies the full or
 * relative URL per call and one interface serves many endpoints. Most calls carry an auth header,
 * and user-specific ones add a user_guid header. Bodies are payload objects serialized by the
 * Retrofit instance's converter. Methods wrapped in Response<T> expose the HTTP status and
 * headers, while the others emit only the decoded body.
 */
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

import retrofit2.Response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Url;
import retrofit2.http.Headers;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Body;

/**
 * With Retrofit's RxJava adapter each Observable is cold: every subscription sends a new request,
 * and a non-2xx status reaches the subscriber as an error unless Response<T> is the emitted type.
 */
public interface ApiService {
    /**
     * The device-mapping request is wrapped in AuthBaseRequest, the same wrapper postNotification
     * uses.
     */
    @POST
    Observable<NotificationResponse> mapNotificationUserDevice(
            @Header("auth") String authHeader,
            @Url String fileUrl,
            @Body AuthBaseRequest<NotificationMapUserDeviceRequest> body);

    @GET
    Observable<OtpResponse> getOtp(
            @Header("auth") String authHeader,

            @Url String fileUrl);

    /**
     * The body is left untyped as Object, decoded by whichever converter the Retrofit instance
     * uses, for callers that inspect its structure themselves.
     */
    @GET
    Observable<Object> getUnparsed(@Header("auth") String header,
                                   @Url String url);

    /**
     * Takes a terms-and-conditions payload; loginSocial reaches the same response type with a
     * LoginPayload instead.
     */
    @POST
    Observable<SocialLoginResponse> socialLogin(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl,
            @Body TermsAndConditionsPayload body);

    @GET
    Observable<WriteUpResponse> getWriteUp(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<EmojisResponse> getEmojis(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @POST
    Observable<UpdateProfileResponse> updateProfile(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl, @Body LoginPayload body);

    @GET
    Observable<VideoResponse> getVideo(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * Form-encoded: each map entry becomes one url-encoded field, and the fixed header states a
     * utf-8 charset. No auth or user_guid header is sent.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<SiteVerifyResponse> verifySiteCaptcha(@Url String url,
                                                     @FieldMap Map<String, String> paramsMap);

    /**
     * A POST with no body parameter, for which Retrofit sends an empty body, so the action is
     * carried wholly by the URL and the two headers.
     */
    @POST
    Observable<Object> submitUserAction(@Header("auth") String header,
                                        @Header("user_guid") String userGuid,
                                        @Url String url);

    @GET
    Observable<MembershipResponse> getMembership(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<OtpResponse> getOtpStatus(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * One of the few calls without an auth header; the request is the URL alone.
     */
    @GET
    Observable<CustomSquadResponse> getCustomSquad(
            @Url String fileUrl);

    @GET
    Observable<FixturesData> getFixtures(
            @Header("auth") String authHeader,
            @Url String url);

    @POST
    Observable<SocialLoginResponse> loginSocial(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl, @Body LoginPayload body);

    @GET
    Observable<SquadsDetailsResponse> getSquadsDetails(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<PhotosGalleryData> getPhotosGallery(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<VideosData> getVideos(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * Wrapping in Response lets the caller read the status code and error body instead of
     * receiving an error for a non-2xx reply.
     */
    @POST
    Observable<Response<SocialLoginResponse>> socialLoginResult(
            @Header("auth") String authHeader,
            @Url String fileUrl, @Body LoginPayload body);

    @GET
    Observable<GifListingResponse> getGifListingByUser(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String url);

    @GET
    Observable<SquadResponse> getSquad(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @POST
    Observable<SocialLoginResponse> forgotPassword(
            @Header("auth") String authHeader,
            @Url String fileUrl, @Body ForgotPasswordPayload body);

    /**
     * Besides auth, sends a token in a header named JWT alongside the mobile login payload.
     */
    @POST
    Observable<Response<SocialLoginResponse>> mobileLogin(
            @Header("auth") String auth,
            @Header("JWT") String header,
            @Url String url, @Body MobileLoginPayload payload);

    @GET
    Observable<StatsResponse> getStats(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<PincodeResponse> getPincode(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * Comments are read with user_guid here, while getCommentList fetches by URL with auth only.
     */
    @GET
    Observable<CommentsResponse> getComments(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String url);

    /**
     * Multipart upload: the list supplies ready-built parts, and each map entry becomes a further
     * part named by its key. Here user_guid comes before auth in the parameter order.
     */
    @POST
    @Multipart
    Observable<GalbeDexResponse> uploadGif(@Header("user_guid") String userGuid,
                                            @Header("auth") String authHeader,
                                            @Url String fileUrl,
                                            @Part List<MultipartBody.Part> parts,
                                            @PartMap HashMap<String, RequestBody> body);

    /**
     * Takes a raw RequestBody, so the caller serializes the card payload itself while the fixed
     * header declares it JSON; no auth header is sent.
     */
    @POST
    @Headers("Content-Type: application/json")
    Observable<MembershipCardResponse> postMembershipCard(@Url String url, @Body RequestBody cardPayload);

    /**
     * Fetches frames by URL alone, with no headers at all.
     */
    @GET
    Observable<GifFramesResponse> getGifFrames(@Url String url);

    /**
     * Posting a comment replies with CommentsResponse, the same model the comment reads return.
     */
    @POST
    Observable<CommentsResponse> postComment(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url,
            @Body CommentPayload payload);

    @GET
    Observable<GifListingResponse> getGifs(@Header("auth") String authHeader,
                                           @Url String url);

    @POST
    Observable<ChangeContactInfoResponse> updateContactInfo(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl, @Body ChangeContactInfoPayload body);

    @POST
    Observable<EraseProfileResponse> eraseProfile(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl, @Body EraseProfilePayload body);

    @GET
    Observable<StandingsResponse> getStandings(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * Response<Object> keeps the status while leaving the body untyped, since the reply to a
     * report payload has no mapped model here.
     */
    @POST
    Observable<Response<Object>> submitCustomPayload(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String url,
            @Body CommentReportPayload payload);

    /**
     * sendOtp and verifyOtp reply with OtpResponse, as do getOtp and getOtpStatus, so one model
     * covers the whole OTP flow.
     */
    @POST
    Observable<OtpResponse> sendOtp(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl, @Body SendOtpPayload body);

    /**
     * The reply is decoded as a JSON list of ImagePostResponse items rather than a single object.
     */
    @POST
    Observable<List<ImagePostResponse>> uploadImagePost(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url, @Body ImagePayload payload);

    @GET
    Observable<CommentsResponse> getCommentList(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * Edit and delete share this one signature, both sending an EditDeleteCommentPayload body.
     */
    @POST
    Observable<CommentsResponse> editDeleteComment(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url, @Body EditDeleteCommentPayload payload);

    @GET
    Observable<CityResponse> getCities(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<UserProfileResponse> getUserProfile(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl);

    /**
     * Like mapNotificationUserDevice it wraps the request in AuthBaseRequest, but it also sends
     * user_guid.
     */
    @POST
    Observable<NotificationResponse> postNotification(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String fileUrl, @Body AuthBaseRequest<NotificationRequest> body);

    /**
     * Declared as POST yet sends no body; Retrofit supplies an empty one, so only the URL and
     * headers shape the request.
     */
    @POST
    Observable<ShipmentDetailsResponse> getShipmentDetails(
            @Header("auth") String authHeader,
            @Header("user_guid") String userGuidHeader,
            @Url String url);


    @GET
    Observable<PhotosData> getPhotos(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * Response exposes the status of the verification call directly to the caller.
     */
    @POST
    Observable<Response<SocialLoginResponse>> verifyEmail(
            @Header("auth") String authHeader,
            @Url String url,
            @Body VerificationEmailPayload payload);

    /**
     * Same auth-plus-URL shape as the other lookup lists such as getCities and getPincode.
     */
    @GET
    Observable<StateResponse> getStates(
            @Header("auth") String auth, @Url String fileUrl);

    @GET
    Observable<NewsDetailData> getNewsDetail(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<NewsData> getNews(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    @GET
    Observable<MiNotificationResponse> getMiNotifications(
            @Header("auth") String authHeader,
            @Url String url);

    @POST
    Observable<ResendEmailResponse> resendEmail(
            @Header("auth") String authHeader,
            @Url String fileUrl, @Body ResendEmailPayload body);

    @GET
    Observable<EmojisDetailResponse> getEmojisDetail(
            @Header("auth") String authHeader,
            @Url String fileUrl);

    /**
     * As in uploadGif, user_guid precedes auth; headers are sent by name, so parameter order
     * matters only to callers.
     */
    @POST
    Observable<GifPreviewDeleteResponseModel> deletePreviewGif(@Header("auth") String auth,
                                                               @Header("user_guid") String userGuid,
                                                               @Url String url,
                                                               @Body DeletePreviewGifPayload body);


    @GET
    Observable<CommentsResponse> getUserComments(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url);

    /**
     * A password change replies with SocialLoginResponse, the same model the login calls return.
     */
    @POST
    Observable<SocialLoginResponse> changePassword(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url, @Body ChangePasswordPayload payload);

    @POST
    Observable<OtpResponse> verifyOtp(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url, @Body VerifyOtpPayload payload);

    @POST
    Observable<MembershipFormResponse> submitMembershipForm(
            @Header("auth") String auth,
            @Header("user_guid") String header,
            @Url String url, @Body MembershipFormPayload payload);

    @GET
    Observable<RepliesResponse> getReplies(
            @Header("auth") String auth,
            @Header("user_guid") String userGuid,
            @Url String url);

    /**
     * Registration replies with the profile-update model inside Response, giving access to the
     * status code.
     */
    @POST
    Observable<Response<UpdateProfileResponse>> registerUser(
            @Header("auth") String auth,
            @Url String url, @Body RegisterPayload payload);

    /**
     * Sends user_guid along with auth, like the other per-user reads such as getReplies and
     * getUserComments.
     */
    @GET
    Observable<AssetReactionResponse> getAssetReactions(
            @Header("auth") String auth,
            @Header("user_guid") String userGuid,
            @Url String url);
}
