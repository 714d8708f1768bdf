/*
 * Builds the app's remote data layer from three sources: a wrapped preference store, Firebase
 * Remote Config and ApiService. Network methods read their endpoint URL from a Remote Config key
 * and fill its {{placeholder}} tokens with Kotlin's StringsKt.replace. The auth header they send
 * comes from the Remote Config "auth_key" value, and the user token, GUID or id token comes from
 * preferences, all read at the moment the method runs. Most list endpoints share one RxJava shape:
 * request on the io scheduler, flatten the response's item list, map each item through a
 * mapped-model class, then gather the results with toList. The membership and attached-comment
 * flows instead run a zip inside Observable.create and deliver on the main thread. Config-only
 * helpers parse JSON values with Gson and return plain values or single-item Observables.
 */
package app.repository;

import kotlin.text.StringsKt;

import schedulers.SchedulerProvider;

import app.report.CommentReportPayload;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.local.prefs.AppPreferences2;
import com.telvora.repository.models.MembershipEnabledList;
import com.telvora.repository.models.api.Emojis.Content;
import com.telvora.repository.models.api.Emojis.EmojisResponse;
import com.telvora.repository.models.api.NewsDetail.NewsDetailData;
import com.telvora.repository.models.api.Replies.RepliesResponse;
import com.telvora.repository.models.api.assetReactions.AssetReactionResponse;
import com.telvora.repository.models.api.banners.BannersAndCampaign;
import com.telvora.repository.models.api.captcha.SiteVerifyResponse;
import com.telvora.repository.models.api.cities.CitiesItem;
import com.telvora.repository.models.api.cities.CityResponse;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.customSquad.CustomSquadResponse;
import com.telvora.repository.models.api.customSquad.Ipl;
import com.telvora.repository.models.api.emojisdetail.EmojisDetailResponse;
import com.telvora.repository.models.api.emojisdetail.ItemsItem;
import com.telvora.repository.models.api.fixtures.FixturesData;
import com.telvora.repository.models.api.fixtures.MatchesItem;
import com.telvora.repository.models.api.gifFrames.DataItem;
import com.telvora.repository.models.api.gifFrames.GifFramesResponse;
import com.telvora.repository.models.api.gifListing.GifListingResponse;
import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteResponseModel;
import com.telvora.repository.models.api.jerseySizes.JerseySizeResponse;
import com.telvora.repository.models.api.knowMore.KnowMoreResponse;
import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.repository.models.api.landing.MenuResponse;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;
import com.telvora.repository.models.api.membership.MembershipResponse;
import com.telvora.repository.models.api.miNotification.MiNotificationResponse;
import com.telvora.repository.models.api.news.NewsData;
import com.telvora.repository.models.api.notificationsettings.NotificationSettingsResponse;
import com.telvora.repository.models.api.photodetail.PhotosGalleryData;
import com.telvora.repository.models.api.photos.PhotosContent;
import com.telvora.repository.models.api.photos.PhotosData;
import com.telvora.repository.models.api.photos.PhotosItemsItem;
import com.telvora.repository.models.api.squad.StaffCategory;
import com.telvora.repository.models.api.squad.SupportStaff;
import com.telvora.repository.models.api.squad.SupportStaffResponse;
import com.telvora.repository.models.api.squads.SquadResponse;
import com.telvora.repository.models.api.squads.Squads;
import com.telvora.repository.models.api.squads.TeamItem;
import com.telvora.repository.models.api.squads.Teams;
import com.telvora.repository.models.api.squadsdetails.SquadsDetailsResponse;
import com.telvora.repository.models.api.standings.Entities;
import com.telvora.repository.models.api.standings.EntityItem;
import com.telvora.repository.models.api.standings.GroupItem;
import com.telvora.repository.models.api.standings.StageItem;
import com.telvora.repository.models.api.standings.Stages;
import com.telvora.repository.models.api.standings.Standings;
import com.telvora.repository.models.api.standings.StandingsResponse;
import com.telvora.repository.models.api.state.StateResponse;
import com.telvora.repository.models.api.state.StatesItem;
import com.telvora.repository.models.api.stats.StatsResponse;
import com.telvora.repository.models.api.videodetail.VideoResponse;
import com.telvora.repository.models.api.videos.VideosContent;
import com.telvora.repository.models.api.videos.VideosData;
import com.telvora.repository.models.api.videos.VideosItemsItem;
import com.telvora.repository.models.api.writeup.WriteUpResponse;
import com.telvora.repository.models.mapped.AssetData;
import com.telvora.repository.models.mapped.Cities;
import com.telvora.repository.models.mapped.CommentsList;
import com.telvora.repository.models.mapped.CommentsMapper;
import com.telvora.repository.models.mapped.CustomSquadMapper;
import com.telvora.repository.models.mapped.Emojis;
import com.telvora.repository.models.mapped.EmojisDetail;
import com.telvora.repository.models.mapped.GifFramesItem;
import com.telvora.repository.models.mapped.GifFramesMapper;
import com.telvora.repository.models.mapped.GifListItem;
import com.telvora.repository.models.mapped.HomeMatches;
import com.telvora.repository.models.mapped.JerseySizeMapper;
import com.telvora.repository.models.mapped.KnowMoreMapper;
import com.telvora.repository.models.mapped.KnowMoreProductItem;
import com.telvora.repository.models.mapped.Matches;
import com.telvora.repository.models.mapped.MembershipMapper;
import com.telvora.repository.models.mapped.News;
import com.telvora.repository.models.mapped.NewsDetail;
import com.telvora.repository.models.mapped.NotificationDetails;
import com.telvora.repository.models.mapped.NotificationListMapper;
import com.telvora.repository.models.mapped.NotificationSettingsMapper;
import com.telvora.repository.models.mapped.PhotoCommentsMapper;
import com.telvora.repository.models.mapped.PhotoGallery;
import com.telvora.repository.models.mapped.Photos;
import com.telvora.repository.models.mapped.PlayerStats;
import com.telvora.repository.models.mapped.ReplyList;
import com.telvora.repository.models.mapped.SpecialDiscounts;
import com.telvora.repository.models.mapped.ZenreTro;
import com.telvora.repository.models.mapped.SquadListingMapper;
import com.telvora.repository.models.mapped.States;
import com.telvora.repository.models.mapped.VideoCommentMapper;
import com.telvora.repository.models.mapped.Videos;
import com.telvora.repository.models.mapped.VideosDetail;
import com.telvora.repository.models.mapped.WriteUps;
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
import com.telvora.repository.models.mapped.payloads.RegisterPayload;
import com.telvora.repository.models.mapped.payloads.ResendEmailPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.TermsAndConditionsPayload;
import com.telvora.repository.models.mapped.payloads.VerificationEmailPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import app.di.AuthBaseRequest;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.api.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements AppPreferences2 by forwarding every preference member to the wrapped store, and adds
 * Remote Config lookups and ApiService calls. Endpoint URLs and the auth key header are read from
 * Remote Config on each call, so they follow the currently activated config.
 */
public final class RemoteRepositoryImpl implements AppPreferences2, DataManager {
    /**
     * Backing store for the AppPreferences2 members; request code here also reads the user token,
     * user GUID, id token and login flag from it, so a value set through a setter shapes the next
     * request built.
     */
    private final AppPreferences preferences;
    /**
     * Every HTTP call goes through this service, and each call here hands it a complete URL string
     * built from Remote Config, so this class rather than the service decides which endpoint is
     * hit.
     */
    private final ApiService apiService;
    /**
     * Supplies the io scheduler used by the request pipelines and the mainThread scheduler, which
     * only the zipped membership and attached-comment flows switch to before emitting.
     */
    private final SchedulerProvider schedulerProvider;
    /**
     * Source of endpoint URLs, header keys, feature flags and JSON blobs; no value from it is kept
     * in a field, so each method sees whatever config is active when it runs.
     */
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteRepositoryImpl(
            ApiService apiService,
            SchedulerProvider schedulerProvider,
            AppPreferences sharedPreferences, FirebaseRemoteConfig firebaseRemoteConfig
    ) {
        // All four collaborators are required; each check throws at once on null, so a broken
        // dependency graph fails at construction instead of on the first request.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
        this.preferences = sharedPreferences;
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public boolean isFirstLaunch() {
        // The preference members from here down to setReviewPrompted hand each call straight to
        // the wrapped store; the String and ArrayList parameters are first checked with
        // Intrinsics.checkNotNullParameter, so a null throws here before the store is touched,
        // while boolean and int setters pass through unchecked.
        return preferences.isFirstLaunch();
    }

    @Override
    public void addMatchId(String matchId) {
        // Null is rejected before the store sees the id; duplicates and missing ids are handled,
        // if at all, by the wrapped store's addMatchId and removeMatchId.
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        preferences.addMatchId(matchId);
    }

    @Override
    public void removeMatchId(String matchId) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        preferences.removeMatchId(matchId);
    }

    @Override
    public String getEmailId() {
        return preferences.getEmailId();
    }

    @Override
    public void setNotificationSettings(ArrayList notificationSettings) {
        // The list stored here is read back by fetchNotificationSettings, which passes it to
        // NotificationSettingsMapper as the user's saved choices when mapping the Remote Config
        // settings.
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        preferences.setNotificationSettings(notificationSettings);
    }

    @Override
    public void setFirstLaunch(boolean firstLaunch) {
        preferences.setFirstLaunch(firstLaunch);
    }

    @Override
    public ArrayList getNotificationSettings() {
        // Read at call time by fetchNotificationSettings, so settings saved after an Observable is
        // built are not seen by that Observable's mapping step.
        return preferences.getNotificationSettings();
    }

    @Override
    public void setEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        preferences.setEmail(value);
    }

    @Override
    public void setEpochTimeStamp(String epochTimeStamp) {
        Intrinsics.checkNotNullParameter(epochTimeStamp, "epochTimeStamp");
        preferences.setEpochTimeStamp(epochTimeStamp);
    }

    @Override
    public void setCartCount(int cartCount) {
        preferences.setCartCount(cartCount);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // fetchMembershipListing reads isLoggedIn once when it builds its Observable, choosing the
        // signed-in or guest pipeline from the value stored by this setter.
        preferences.setLoggedIn(loggedIn);
    }

    @Override
    public String getUserGuid() {
        // The GUID fills the {{user_guid}} slot of notification and membership-card URLs, the
        // {{token}} slot of the filtered GIF listing, the {{auth_token}} slot of the profile URL,
        // and the GUID field of notification request bodies.
        return preferences.getUserGuid();
    }

    @Override
    public boolean containsMatchId(String matchId) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        return preferences.containsMatchId(matchId);
    }

    @Override
    public void setInSeason(boolean inSeason) {
        // Also written as a side effect by loadSeasonBanners, which stores true only when the
        // parsed banner config reports in_season equal to 1.
        preferences.setInSeason(inSeason);
    }

    @Override
    public void setSyncEnabled(boolean syncEnabled) {
        preferences.setSyncEnabled(syncEnabled);
    }

    @Override
    public void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        preferences.setToken(token);
    }

    @Override
    public String getUserName() {
        return preferences.getUserName();
    }

    @Override
    public void setJwtToken(String jwtToken) {
        Intrinsics.checkNotNullParameter(jwtToken, "jwtToken");
        preferences.setJwtToken(jwtToken);
    }

    @Override
    public void setUserToken(String userToken) {
        Intrinsics.checkNotNullParameter(userToken, "userToken");
        preferences.setUserToken(userToken);
    }

    @Override
    public void setUserName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        preferences.setUserName(name);
    }

    @Override
    public String getEmail() {
        return preferences.getEmail();
    }

    @Override
    public void setLocationEnabled(boolean locationEnabled) {
        preferences.setLocationEnabled(locationEnabled);
    }

    @Override
    public boolean isAuthenticated() {
        return preferences.isAuthenticated();
    }

    @Override
    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        preferences.setAnalyticsEnabled(analyticsEnabled);
    }

    @Override
    public void setCampaignShown(boolean campaignShown) {
        // Also written by loadSeasonBanners on every call, so fetchBanners and fetchCampaign
        // overwrite any value set here with the flag from the current config.
        preferences.setCampaignShown(campaignShown);
    }

    @Override
    public String getPhone() {
        return preferences.getPhone();
    }

    @Override
    public String getUserToken() {
        // Sent as the second header on the authenticated calls here, and also placed into the
        // {{user_guid}} slot of the comments and replies URLs.
        return preferences.getUserToken();
    }

    @Override
    public String getAuthToken() {
        // Read from the preference store; the auth header on requests built in this class comes
        // from getAuthKey, which reads Remote Config, so the two values are separate.
        return preferences.getAuthToken();
    }

    @Override
    public void setPushEnabled(boolean pushEnabled) {
        preferences.setPushEnabled(pushEnabled);
    }

    @Override
    public boolean isSyncEnabled() {
        return preferences.isSyncEnabled();
    }

    @Override
    public void setWafUserGuid(String wafUserGuid) {
        Intrinsics.checkNotNullParameter(wafUserGuid, "wafUserGuid");
        preferences.setWafUserGuid(wafUserGuid);
    }

    @Override
    public void setBiometricEnabled(boolean biometricEnabled) {
        preferences.setBiometricEnabled(biometricEnabled);
    }

    @Override
    public String getAddress() {
        return preferences.getAddress();
    }

    @Override
    public int getCartCount() {
        return preferences.getCartCount();
    }

    @Override
    public void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        preferences.setTime(time);
    }

    @Override
    public String getDeviceToken() {
        return preferences.getDeviceToken();
    }

    /**
     * Used as the second header of signInWithMobileOtp and as the device token field in the bodies
     * sent by mapUserDevice and postNotificationRequest.
     */
    @Override
    public String getUserIdToken() {
        return preferences.getUserIdToken();
    }

    @Override
    public boolean isLocationEnabled() {
        return preferences.isLocationEnabled();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return preferences.isAnalyticsEnabled();
    }

    @Override
    public boolean isPushEnabled() {
        return preferences.isPushEnabled();
    }

    @Override
    public void setTutorialShown(boolean tutorialShown) {
        preferences.setTutorialShown(tutorialShown);
    }

    @Override
    public boolean isLoggedIn() {
        // Read once by fetchMembershipListing to pick between the zip that includes the user
        // profile and the guest zip that substitutes an empty profile.
        return preferences.isLoggedIn();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return preferences.isNotificationsEnabled();
    }

    @Override
    public boolean isBiometricEnabled() {
        return preferences.isBiometricEnabled();
    }

    @Override
    public void setPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        preferences.setPhone(phone);
    }

    @Override
    public boolean isReviewPrompted() {
        return preferences.isReviewPrompted();
    }

    @Override
    public String getCityName() {
        return preferences.getCityName();
    }

    @Override
    public void setEmailId(String emailId) {
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        preferences.setEmailId(emailId);
    }

    @Override
    public void setUserGuid(String userGuid) {
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        preferences.setUserGuid(userGuid);
    }

    @Override
    public void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        preferences.setImageUrl(imageUrl);
    }

    @Override
    public void setReviewPrompted(boolean reviewPrompted) {
        preferences.setReviewPrompted(reviewPrompted);
    }

    public final MenuResponse loadMenu() {
        // Parses the "menu" JSON into a MenuResponse and returns null on any exception, including
        // malformed JSON, with nothing logged; callers must null-check, and unlike fetchMenu no
        // visibility filtering is applied.
        Gson gson = new Gson();
        MenuResponse menu;
        try {
            String menuString = remoteConfig.getString("menu");
            Intrinsics.checkNotNullExpressionValue(menuString, "getString(...)");
            menu = gson.fromJson(menuString, MenuResponse.class);
        } catch (Exception e) {
            menu = null;
        }
        return menu;
    }

    public final SpecialDiscounts loadSpecialDiscounts() {
        // Same parse-or-null pattern as loadMenu but prints the stack trace on failure; the
        // result, possibly null, is handed to MembershipMapper by fetchMembershipListing.
        SpecialDiscounts specialDiscounts;
        try {
            Gson gson = new Gson();
            String discounts = remoteConfig.getString("special_discount");
            Intrinsics.checkNotNullExpressionValue(discounts, "getString(...)");
            specialDiscounts = gson.fromJson(discounts, SpecialDiscounts.class);
        } catch (Exception e) {
            e.printStackTrace();
            specialDiscounts = null;
        }
        return specialDiscounts;
    }

    public final BannersAndCampaign loadSeasonBanners() {
        // Parsing here is not guarded, so malformed JSON throws Gson's exception to the caller; a
        // null model is tolerated by the flag checks below.
        String value = remoteConfig.getString("season_change_home_topview_banner");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        BannersAndCampaign model = new Gson().fromJson(value, BannersAndCampaign.class);
        // Each flag is true only for the exact value 1 and only when a model was parsed:
        // is_campaign_show of 1 stores true, while 0, 2 or a null model stores false, and both
        // preferences are rewritten on every call.
        setCampaignShown(model != null && model.is_campaign_show() == 1);
        setInSeason(model != null && model.getIn_season() == 1);
        return model;
    }

    public final boolean isBuyNowEnabled() {
        // Read by fetchMembershipListing and passed to MembershipMapper; Remote Config's
        // getBoolean interprets the stored string for this key.
        return remoteConfig.getBoolean("is_buy_now_enabled");
    }

    public final boolean isDiscountEnabled() {
        // Read together with loadSpecialDiscounts by fetchMembershipListing, which forwards both
        // to MembershipMapper.
        return remoteConfig.getBoolean("is_discount_enable");
    }

    public final String getSizeChartUrl() {
        // Each String getter from here returns the named Remote Config value unchanged; the
        // expression check throws only if getString itself returns null.
        String value = remoteConfig.getString("size_chart_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getShopMembershipUrl() {
        String value = remoteConfig.getString("shop_membership_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getShopUrl() {
        String value = remoteConfig.getString("shop_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getMembershipClosedText() {
        String value = remoteConfig.getString("membership_closed_text");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getMembershipAlertMessage() {
        String value = remoteConfig.getString("membership_alert_message");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getMiReplicaJuniorPerText() {
        String value = remoteConfig.getString("mi_replica_junior_per_text");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getMembershipKitMessage() {
        String value = remoteConfig.getString("membership_kit_message");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getMembershipComparisonUrl() {
        String value = remoteConfig.getString("membership_comparison_and_faq_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getPaymentGatewayRedirectUrl() {
        String value = remoteConfig.getString("payment_gateway_redirect_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getMiReplicaJuniorText() {
        String value = remoteConfig.getString("mi_replica_junior_text");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getUnifiedLoginUrl() {
        String value = remoteConfig.getString("unified_login_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getTemplateUrl() {
        String value = remoteConfig.getString("template_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getPlayerOfWeekUrl() {
        String value = remoteConfig.getString("player_of_week_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getPlayerOfWeekTitle() {
        String value = remoteConfig.getString("player_of_week_title");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getTalriViaUrl() {
        // The method name and the Remote Config key it reads differ; callers receive whatever
        // value is stored under the key read on this line.
        String value = remoteConfig.getString("paltan_play_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getTalriViaTitle() {
        String value = remoteConfig.getString("paltan_play_title");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final boolean isTalriViaPopupShown() {
        // Reads the boolean stored under the key shown, whose wording differs from the method
        // name, in the same way as the URL and title getters above.
        return remoteConfig.getBoolean("is_show_paltan_play_popup");
    }

    public final String getPlayerEmojiEntityId() {
        // The player, staff and other entity id getters return raw Remote Config strings with no
        // parsing or defaulting.
        String value = remoteConfig.getString("player_emoji_entity_id");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getStaffEmojiEntityId() {
        String value = remoteConfig.getString("staff_emoji_entity_id");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getOtherEmojiEntityId() {
        String value = remoteConfig.getString("other_emoji_entity_id");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getDeleteAccountTerms() {
        String value = remoteConfig.getString("delete_account_terms_and_condition_text");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getDeleteAccountPopupTitle() {
        String value = remoteConfig.getString("delete_account_pop_up_title");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getRestoreAccountPopupTitle() {
        String value = remoteConfig.getString("restore_account_pop_up_title");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getFixtureDownloadUrl() {
        String value = remoteConfig.getString("fixture_download_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getWomenFixtureDownloadUrl() {
        String value = remoteConfig.getString("women_fixture_download_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final MembershipEnabledList loadMembershipEnabledList() {
        // Uses Gson with a TypeToken built from the plain class, which yields the same Type as the
        // class itself; any exception during the read or parse is swallowed and null is returned,
        // and that value is passed on to MembershipMapper.
        Gson gson = new Gson();
        MembershipEnabledList data;
        try {
            String json = remoteConfig.getString("enabled_membership_list");
            Type type = TypeToken.get(MembershipEnabledList.class).getType();
            data = (MembershipEnabledList) gson.fromJson(json, type);
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    public final long getRefreshInterval() {
        // The value must be a whole decimal number: "30" returns 30, while "12.5" or "abc" makes
        // parseLong throw and the catch returns the fallback of 20.
        String value = remoteConfig.getString("refresh_interval");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 20L;
        }
    }

    public final long getNotificationBadgeInterval() {
        // Same parse-with-fallback rule as getRefreshInterval but with 120: "60" returns 60, and a
        // value parseLong rejects returns 120.
        String value = remoteConfig.getString("notification_badge_refresh_interval");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 120;
        }
    }

    public final String getContactUsEmail() {
        String value = remoteConfig.getString("contact_us_email");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getContactUsMobile() {
        String value = remoteConfig.getString("contact_us_mobile");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getContactUsWhatsapp() {
        String value = remoteConfig.getString("contact_us_whatsapp");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getDisabledSocialLoginNote() {
        String value = remoteConfig.getString("disabled_social_login_note");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getCustomerCareProfileNote() {
        String value = remoteConfig.getString("customercare_note_profile");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getCustomerCareMembershipNote() {
        String value = remoteConfig.getString("customercare_note_membership");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getResendEmailNote() {
        String value = remoteConfig.getString("resend_email_note");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getEraseProfileText() {
        String value = remoteConfig.getString("erase_profile_data_text");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getNotificationSettingText() {
        String value = remoteConfig.getString("notification_setting_text");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getTeamIdFilter(boolean isWomen) {
        // Chooses the women's or men's filter key; fetchFixturesHome and fetchLiveFixtures pass
        // the result to HomeMatches to decide which matches are kept.
        String value;
        if (isWomen) {
            value = remoteConfig.getString("women_team_id_filter");
        } else {
            value = remoteConfig.getString("team_id_filter");
        }
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getAuthKey() {
        // First header on the authenticated requests here; because it is read from Remote Config
        // on each call, a newly activated config changes the header of the next request built.
        String value = remoteConfig.getString("auth_key");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final boolean shouldShowOnlyPostponed() {
        // Same key that the fixture methods read directly with getBoolean, so both paths see one
        // value.
        return remoteConfig.getBoolean("show_only_postpond");
    }

    public final boolean isWplDefaultSelected() {
        return remoteConfig.getBoolean("default_select_wpl");
    }

    public final String getShareLinkPayloadUrl() {
        String value = remoteConfig.getString("share_link_payload_url");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final String getShareLinkPayloadBucket() {
        String value = remoteConfig.getString("share_link_payload_bucket");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final List getSquadPlayersOrder() {
        // Splits on every comma with no limit and no trimming: "a,b,c" gives [a, b, c], and "a, b"
        // gives ["a", " b"], keeping the leading space.
        String value = remoteConfig.getString("squad_players_order");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return StringsKt.split(value, new String[]{","}, false, 0);
    }

    public final List getSquadStaffOrder() {
        // Same comma split as getSquadPlayersOrder, over the staff-order key.
        String value = remoteConfig.getString("squad_staff_order");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return StringsKt.split(value, new String[]{","}, false, 0);
    }

    public final List getWomenSquadPlayersOrder() {
        // Same comma split over the women's player-order key.
        String value = remoteConfig.getString("women_squad_players_order");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return StringsKt.split(value, new String[]{","}, false, 0);
    }

    public final List getWomenSquadStaffOrder() {
        // Same comma split over the women's staff-order key.
        String value = remoteConfig.getString("women_squad_staff_order");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return StringsKt.split(value, new String[]{","}, false, 0);
    }

    public final String isMiriRiaEnabled() {
        // Returns the raw config string rather than a boolean, so callers compare its text
        // themselves.
        String value = remoteConfig.getString("miriria_enabled");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    public final int getAllowedAge() {
        // Integer.parseInt is not guarded here, so a value such as "18" returns 18 while a
        // non-numeric value throws NumberFormatException to the caller.
        String value = remoteConfig.getString("allowed_age");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value);
    }

    public final boolean isCustomPlayerWriteupShown() {
        return remoteConfig.getBoolean("show_custom_player_writeup");
    }

    public final HashMap fetchJerseySizes(int pid) {
        // Runs synchronously at call time; the JSON parse is not guarded, and JerseySizeMapper
        // builds the returned map for the given product id.
        String value = remoteConfig.getString("jersey_size_dropdown");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        JerseySizeResponse response = new Gson().fromJson(value, JerseySizeResponse.class);
        return new JerseySizeMapper(pid).mapFrom(response);
    }

    // region Banners

    public final Observable fetchBanners() {
        // loadSeasonBanners runs at call time, not at subscription, so each call re-parses the
        // config and rewrites the campaign and in-season preferences before the Observable exists.
        BannersAndCampaign banner = loadSeasonBanners();
        Observable just = Observable.just(banner != null ? banner.getBanners() : null);
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        return just;
    }

    public final Observable fetchCampaign() {
        // Shares loadSeasonBanners with fetchBanners, so calling both parses the banner JSON twice
        // and writes the two preference flags twice.
        BannersAndCampaign banner = loadSeasonBanners();
        Observable just = Observable.just(banner != null ? banner.getCampaign() : null);
        Intrinsics.checkNotNullExpressionValue(just, "just(...)");
        return just;
    }

    // endregion

    public final Observable fetchBlueMembership() {
        // Sends the auth key and user token headers to the URL stored under the blue membership
        // key, with no request body.
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String blueMembership = "blue_membership_api";
        String baseUrl = remoteConfig.getString(blueMembership);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.submitUserAction(headerResp, headerUser, baseUrl);
    }

    public final Observable updateProfile(LoginPayload loginPayload) {
        // The payload is checked for null, then sent with both headers to the URL under
        // "update_profile_api".
        Intrinsics.checkNotNullParameter(loginPayload, "loginPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String profileApi = "update_profile_api";
        String baseUrl = remoteConfig.getString(profileApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.updateProfile(headerResp, headerUser, baseUrl, loginPayload);
    }

    public final Observable verifyCaptcha(String secret, String responseToken) {
        Intrinsics.checkNotNullParameter(secret, "token");
        Intrinsics.checkNotNullParameter(responseToken, "response");
        // The captcha check sends no auth or user header; it posts only the response token and
        // secret to the configured verification URL.
        String verifyUrl = remoteConfig.getString("captcha_verification_url");
        Intrinsics.checkNotNullExpressionValue(verifyUrl, "getString(...)");
        // Both values travel in the map given to verifySiteCaptcha, keyed "response" and "secret";
        // how the map is encoded is decided by that service method.
        Map<String, String> params = new HashMap<>();
        params.put("response", responseToken);
        params.put("secret", secret);
        Observable observable = apiService.verifySiteCaptcha(verifyUrl, params)
                .observeOn(schedulerProvider.io()).map(item -> {
                    SiteVerifyResponse it = item;
                    Boolean isSuccess;
                    try {
                        isSuccess = it.getSuccess();
                        return isSuccess != null ? isSuccess : false;
                    } catch (Exception e) { return false; }
                });
        Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
        return observable;
    }

    public final Observable deleteProfile(EraseProfilePayload eraseProfilePayload) {
        // Sends both headers and the erase payload to the URL under "delete_profile_api".
        Intrinsics.checkNotNullParameter(eraseProfilePayload, "eraseProfilePayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String profileApi = "delete_profile_api";
        String baseUrl = remoteConfig.getString(profileApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.eraseProfile(headerResp, headerUser, baseUrl, eraseProfilePayload);
    }

    public final Observable resendEmail(ResendEmailPayload formResendEmailPayLoad) {
        // Sends only the auth key header, with no user token, along with the resend payload.
        Intrinsics.checkNotNullParameter(formResendEmailPayLoad, "formResendEmailPayLoad");
        String headerResp = getAuthKey();
        String resendEmail = "resend_email_api";
        String baseUrl = remoteConfig.getString(resendEmail);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.resendEmail(headerResp, baseUrl, formResendEmailPayLoad);
    }

    public final Observable verifyEmail(VerificationEmailPayload verificationEmailPayload) {
        // Like resendEmail, this call carries only the auth key header.
        Intrinsics.checkNotNullParameter(verificationEmailPayload, "verificationEmailPayload");
        String headerResp = getAuthKey();
        String verificationApi = "email_verification_api";
        String baseUrl = remoteConfig.getString(verificationApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.verifyEmail(headerResp, baseUrl, verificationEmailPayload);
    }

    public final Observable verifyOtp(VerifyOtpPayload verifyOtpPayload) {
        // Sends the OTP payload with both the auth key and the user token headers to the
        // configured verify endpoint.
        Intrinsics.checkNotNullParameter(verifyOtpPayload, "verifyOtpPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String verifyApi = "post_verify_otp_api";
        String endpointUrl = remoteConfig.getString(verifyApi);
        Intrinsics.checkNotNullExpressionValue(endpointUrl, "getString(...)");
        return apiService.verifyOtp(headerResp, headerUser, endpointUrl, verifyOtpPayload);
    }

    public final Observable sendOtp(SendOtpPayload sendOtpPayload) {
        // The variable named baseUrl holds the config key, and endpointUrl holds the URL read
        // under it.
        Intrinsics.checkNotNullParameter(sendOtpPayload, "sendOtpPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String baseUrl = "post_send_otp_api";
        String endpointUrl = remoteConfig.getString(baseUrl);
        Intrinsics.checkNotNullExpressionValue(endpointUrl, "getString(...)");
        return apiService.sendOtp(headerResp, headerUser, endpointUrl, sendOtpPayload);
    }

    public final Observable deleteGifPreview(DeletePreviewGifPayload deletePreviewGifPayload) {
        // Unlike most pipelines here, only observeOn(io) is applied, so the subscription itself
        // runs on whatever thread the subscriber uses unless the service method sets its own
        // scheduler.
        Intrinsics.checkNotNullParameter(deletePreviewGifPayload, "deletePreviewGifPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String deleteGifUrl = "delete_gif_api";
        String baseUrl = remoteConfig.getString(deleteGifUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        Observable<GifPreviewDeleteResponseModel> gifPreviewResponseModel = apiService.deletePreviewGif(headerResp, headerUser, baseUrl, deletePreviewGifPayload)
                .observeOn(schedulerProvider.io());
        Intrinsics.checkNotNullExpressionValue(gifPreviewResponseModel, "observeOn(...)");
        return gifPreviewResponseModel;
    }

    public final Observable updateCommentStatus(CommentReportPayload commentReportPayload) {
        // Posts the report payload through the service's generic submitCustomPayload method to the
        // URL under "update_comment_status_api".
        Intrinsics.checkNotNullParameter(commentReportPayload, "commentReportPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String updateStatusUrl = "update_comment_status_api";
        String baseUrl = remoteConfig.getString(updateStatusUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.submitCustomPayload(headerResp, headerUser, baseUrl, commentReportPayload);
    }

    public final Observable editOrDeleteComment(EditDeleteCommentPayload commentPayload) {
        // One endpoint serves both edit and delete; what the server does is carried in the
        // payload.
        Intrinsics.checkNotNullParameter(commentPayload, "commentPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String editDeleteApi = "edit_delete_api";
        String baseUrl = remoteConfig.getString(editDeleteApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.editDeleteComment(headerResp, headerUser, baseUrl, commentPayload);
    }

    public final Observable postComment(CommentPayload commentPayload) {
        // Sends both headers and the comment payload to the URL under "comment_post_api".
        Intrinsics.checkNotNullParameter(commentPayload, "commentPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String postCommentApi = "comment_post_api";
        String baseUrl = remoteConfig.getString(postCommentApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.postComment(headerResp, headerUser, baseUrl, commentPayload);
    }

    public final Observable changePassword(ChangePasswordPayload passwordPayload) {
        // Sends both headers and the password payload to the URL under "change_password_api".
        Intrinsics.checkNotNullParameter(passwordPayload, "passwordPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String changePasswordApi = "change_password_api";
        String baseUrl = remoteConfig.getString(changePasswordApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.changePassword(headerResp, headerUser, baseUrl, passwordPayload);
    }

    public final Observable changeContactInfo(ChangeContactInfoPayload contactInfoPayload) {
        // Sends both headers and the contact payload to the URL under "change_contact_info".
        Intrinsics.checkNotNullParameter(contactInfoPayload, "contactInfoPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String endpointUrl = "change_contact_info";
        String baseUrl = remoteConfig.getString(endpointUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.updateContactInfo(headerResp, headerUser, baseUrl, contactInfoPayload);
    }

    public final Observable registerProfile(RegisterPayload loginPayload) {
        // Only the auth key header is passed to registerUser along with the payload.
        Intrinsics.checkNotNullParameter(loginPayload, "loginPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String profileApi = "register_user_profile_api";
        String baseUrl = remoteConfig.getString(profileApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.registerUser(headerResp, baseUrl, loginPayload);
    }

    public final Observable signInWithMobileOtp(MobileLoginPayload mobileLoginPayload) {
        Intrinsics.checkNotNullParameter(mobileLoginPayload, "mobileLoginPayload");
        // This call takes the id token from preferences as its second header, where most other
        // authenticated calls use the user token.
        String headerResp = getAuthKey();
        String headerUser = getUserIdToken();
        String endpointUrl = "signin_mobile_otp_api";
        String baseUrl = remoteConfig.getString(endpointUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.mobileLogin(headerResp, headerUser, baseUrl, mobileLoginPayload);
    }

    public final Observable restoreDeletedProfile(LoginPayload restoreUserDetailsPayload) {
        // Restores a deleted profile by sending the payload through the service's loginSocial
        // method, with both headers, to the restore URL.
        Intrinsics.checkNotNullParameter(restoreUserDetailsPayload, "restoreUserDetailsPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String profileApi = "restore_deleted_profile_api_url";
        String finalUrl = remoteConfig.getString(profileApi);
        Intrinsics.checkNotNullExpressionValue(finalUrl, "getString(...)");
        return apiService.loginSocial(headerResp, headerUser, finalUrl, restoreUserDetailsPayload);
    }

    public final Observable socialLogin(LoginPayload loginPayload) {
        // Only the auth key header is sent, and socialLoginResult receives the payload at the URL
        // under "social_login_api".
        Intrinsics.checkNotNullParameter(loginPayload, "loginPayload");
        String headerResp = getAuthKey();
        String profileApi = "social_login_api";
        String baseUrl = remoteConfig.getString(profileApi);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.socialLoginResult(headerResp, baseUrl, loginPayload);
    }

    public final Observable updateTermsAndConditions(TermsAndConditionsPayload termsAndConditionsPayload) {
        // Sends the terms payload through the service's socialLogin method with both headers.
        Intrinsics.checkNotNullParameter(termsAndConditionsPayload, "termsAndConditionsPayload");
        String headerResp = getAuthKey();
        String headerUser = getUserToken();
        String endpointUrl = "update_terms_conditions_api";
        String baseUrl = remoteConfig.getString(endpointUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.socialLogin(headerResp, headerUser, baseUrl, termsAndConditionsPayload);
    }

    public final Observable checkPincodeExists(String pincode) {
        // Every {{pincode}} token in the template is replaced: a template "check?p={{pincode}}"
        // with pincode "400001" becomes "check?p=400001".
        Intrinsics.checkNotNullParameter(pincode, "pincode");
        String responseApiToken = getAuthKey();
        String endpointUrl = "check_if_pincode_exist";
        String baseUrl = remoteConfig.getString(endpointUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{pincode}}", pincode, false);
        return apiService.getPincode(responseApiToken, finalUrl);
    }

    public final Observable checkEmailExists(String emailId) {
        // The address replaces {{email_id}} exactly as given, with no encoding applied here, and
        // only the auth key header is sent.
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        String guid = getAuthKey();
        String endpointUrl = "check_if_user_email_exists_api";
        String baseUrl = remoteConfig.getString(endpointUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{email_id}}", emailId, false);
        return apiService.getOtpStatus(guid, finalUrl);
    }

    public final Observable checkMobileExists(String mobileNumber) {
        // The number replaces {{mobile_no}} as given; the request goes through the service's
        // getOtp method with only the auth key header.
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        String responseApiToken = getAuthKey();
        String endpointUrl = "check_if_user_mobile_number_exists_api";
        String baseUrl = remoteConfig.getString(endpointUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{mobile_no}}", mobileNumber, false);
        return apiService.getOtp(responseApiToken, finalUrl);
    }

    public final Observable forgotPassword(ForgotPasswordPayload forgotPasswordPayload) {
        // Sends only the auth key header with the forgot-password payload.
        Intrinsics.checkNotNullParameter(forgotPasswordPayload, "forgotPasswordPayload");
        String headerResp = getAuthKey();
        String forgotPassword = "forget_password_profile_api";
        String baseUrl = remoteConfig.getString(forgotPassword);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.forgotPassword(headerResp, baseUrl, forgotPasswordPayload);
    }

    public final Observable mapUserDevice(boolean logoutAccount) {
        // The first header here is the separate "notification_auth_key" value, not getAuthKey.
        String headerResp = remoteConfig.getString("notification_auth_key");
        Intrinsics.checkNotNullExpressionValue(headerResp, "getString(...)");
        String headerUser = getUserToken();
        // true selects the remove-device URL key and false the map-device key; the rest of the
        // call is the same for both.
        String mappedUserDevice = logoutAccount ? "notification_mapped_remove_user_device" : "notification_mapped_user_device";
        String requestUrl = remoteConfig.getString(mappedUserDevice);
        Intrinsics.checkNotNullExpressionValue(requestUrl, "getString(...)");
        // The id token and user GUID are read from preferences now; the other constructor
        // arguments are fixed as written, and the request is wrapped in AuthBaseRequest before
        // sending.
        NotificationMapUserDeviceRequest pushRequest = new NotificationMapUserDeviceRequest(null, null, getUserIdToken(), null,
                getUserGuid(), 11, null);
        return apiService.mapNotificationUserDevice(headerResp, requestUrl, new AuthBaseRequest<>(pushRequest));
    }

    public final Observable postNotificationRequest(List notification) {
        Intrinsics.checkNotNullParameter(notification, "pref");
        // Despite its name, this variable holds the notification auth key, which is sent as the
        // first header; the URL is the next value read.
        String endpointUrl = remoteConfig.getString("notification_auth_key");
        Intrinsics.checkNotNullExpressionValue(endpointUrl, "getString(...)");
        String headerUser = getUserToken();
        String requestPostUrl = remoteConfig.getString("notification_post_url");
        Intrinsics.checkNotNullExpressionValue(requestPostUrl, "getString(...)");
        // The device (push) token and user GUID are read from preferences at call time. Like
        // mapUserDevice, the request is wrapped in AuthBaseRequest.
        NotificationRequest pushRequest = new NotificationRequest("mi01", getUserIdToken(), "android", notification, getUserGuid());
        return apiService.postNotification(endpointUrl, headerUser, requestPostUrl, new AuthBaseRequest<>(pushRequest));
    }

    public final String buildMembershipCardUrl(String timeStamp) {
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        // Both placeholders are replaced in turn: a template
        // "card?u={{user_guid}}&t={{timestamp}}" with GUID "g1" and timestamp "1700" becomes
        // "card?u=g1&t=1700".
        String membershipCardUrl = remoteConfig.getString("membership_card_generation_url");
        Intrinsics.checkNotNullExpressionValue(membershipCardUrl, "getString(...)");
        return StringsKt.replace(StringsKt.replace(membershipCardUrl, "{{user_guid}}", getUserGuid(), false),
                "{{timestamp}}", timeStamp, false);
    }

    // <editor-fold defaultstate="collapsed" desc="Gif Listing">
    public final Observable fetchGifListing(String pageNumber) {
        // The page number is inserted as text into {{page_no}}; only the auth key header is sent.
        Intrinsics.checkNotNullParameter(pageNumber, "pageNumber");
        String guid = getAuthKey();
        String getGifs = "get_mi_gif_listing_api";
        String baseUrl = remoteConfig.getString(getGifs);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{page_no}}", pageNumber, false);
        // The request is subscribed and observed on io, then each item of the response's content
        // list is emitted separately; a null content or item list is returned as null to
        // flatMapIterable, which RxJava reports as onError.
        Observable iterableObservable = apiService.getGifs(guid, finalUrl)
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io()).flatMapIterable(item -> gifListingItemsEntry(item));
        // Each raw item is mapped through GifListItem, then toList gathers them into one list
        // emitted once on completion, an empty list when there were no items.
        Observable listObservable = iterableObservable.map(item -> toGifListItemEntry(
                (com.telvora.repository.models.api.gifListing.ItemsItem) item));
        Observable data = listObservable.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(data, "toObservable(...)");
        return data;
    }

    public final Observable fetchGifListingFiltered(String galleryType, String pageNumber, String status) {
        // All three string arguments are required; the user token is sent as the second header.
        Intrinsics.checkNotNullParameter(galleryType, "galleryType");
        Intrinsics.checkNotNullParameter(pageNumber, "pageNumber");
        Intrinsics.checkNotNullParameter(status, "status");
        String guid = getAuthKey();
        String headerUser = getUserToken();
        String userGuid = getUserGuid();
        String baseUrl = "get_gif_listing_api";
        String finalUrl = remoteConfig.getString(baseUrl);
        Intrinsics.checkNotNullExpressionValue(finalUrl, "getString(...)");
        // Four placeholders are filled in order, with {{token}} taking the user GUID: galleryType
        // "user", page "2", status "1" turn
        // "g={{gallery_type}}&p={{page_no}}&s={{status}}&t={{token}}" into "g=user&p=2&s=1&t="
        // followed by the GUID.
        String requestUrl = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(finalUrl, "{{gallery_type}}", galleryType, false),
                "{{page_no}}", pageNumber, false),
                "{{status}}", status, false), "{{token}}", userGuid, false);
        // Same flatten, map and collect shape as fetchGifListing, here with the user-specific
        // listing service method.
        Observable iterableObservable = apiService.getGifListingByUser(guid, headerUser, requestUrl)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> gifItemsOfEntry(item));
        Observable listObservable = iterableObservable.map(item -> toGifListItemAltEntry(
                (com.telvora.repository.models.api.gifListing.ItemsItem) item));
        Observable data = listObservable.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(data, "toObservable(...)");
        return data;
    }
    // </editor-fold>

    private JSONObject getPlayerSkillsetJson() {
        // Returns null for any parse failure; mapSquadListingEntry calls this per team item, so
        // the config value is parsed again for each team.
        try {
            return new JSONObject(remoteConfig.getString("player_skillset"));
        } catch (Exception e) {
            return null;
        }
    }

    public final Observable fetchNotificationList() {
        // Only the auth key header is sent; the user is identified through the {{user_guid}} slot
        // of the URL.
        String requestHeader = getAuthKey();
        String notificationListUrl = "notification_list_url";
        String baseUrl = remoteConfig.getString(notificationListUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String requestUrl = StringsKt.replace(baseUrl, "{{user_guid}}", getUserGuid(), false);
        // The thumbnail base path is read now and captured by the mapping lambda, so a config
        // change after this call does not affect this Observable.
        String thumbnailPath = remoteConfig.getString("thumbnail_image_path");
        Intrinsics.checkNotNullExpressionValue(thumbnailPath, "getString(...)");
        // The whole response content is mapped once by NotificationListMapper; nothing is
        // flattened or collected here.
        Observable notificationList = apiService.getMiNotifications(requestHeader, requestUrl)
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .map(item -> notificationListFromEntry(thumbnailPath, item));
        Intrinsics.checkNotNullExpressionValue(notificationList, "map(...)");
        return notificationList;
    }

    public final Observable fetchNotificationDetails(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // Reuses the notification list URL key and additionally fills {{comment_id}}, so the
        // template must contain that token for the detail URL to differ from the list URL.
        String requestHeader = getAuthKey();
        String notificationListUrl = "notification_list_url";
        String baseUrl = remoteConfig.getString(notificationListUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String requestUrl = StringsKt.replace(StringsKt.replace(baseUrl, "{{user_guid}}", getUserGuid(), false),
                "{{comment_id}}", commentId, false);
        // The response is a comment listing; notificationDetailsEntry maps its data, or null when
        // content is missing, through NotificationDetails.
        Observable notificationDetails = apiService.getCommentList(requestHeader, requestUrl)
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .map(item -> notificationDetailsEntry(item));
        Intrinsics.checkNotNullExpressionValue(notificationDetails, "map(...)");
        return notificationDetails;
    }

    public final Observable markNotificationRead(String commentId) {
        // Marks a notification read by sending the built URL through the service's getNews method
        // with the auth key header.
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        String headerResp = getAuthKey();
        String readNotificationUrl = "notification_read_url";
        String baseUrl = remoteConfig.getString(readNotificationUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String requestUrl = StringsKt.replace(baseUrl, "{{comment_id}}", commentId, false);
        return apiService.getNews(headerResp, requestUrl);
    }

    public final Observable fetchMenu() {
        // The config JSON is parsed when this method is called, not when subscribed, so a parse
        // failure throws to the caller rather than arriving as onError.
        String menuString = remoteConfig.getString("menu");
        Intrinsics.checkNotNullExpressionValue(menuString, "getString(...)");
        Observable data = Observable.just(new Gson().fromJson(menuString, MenuResponse.class).getMenu());
        // The identity steps only restate the element types; flatMapIterable then emits each menu
        // item separately.
        Observable menuObservable = data.map(item -> identityMenuListEntry((List) item));
        Observable flatMapData = menuObservable.flatMapIterable(item -> listIterableEntry((List) item));
        Observable filterData = flatMapData.map(item -> identityMenuItemEntry((MenuItem) item));
        // Keeps only items whose visible and showInHome flags are both true and gathers them into
        // one list emitted on completion.
        Observable finalData = filterData.filter(item -> isMenuItemVisibleInHomeEntry((MenuItem) item)).toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(finalData, "toObservable(...)");
        return finalData;
    }

    // <editor-fold defaultstate="collapsed" desc="Membership">
    public final Observable fetchMembershipListing() {
        // Login state and every config input are read now and captured by the lambdas; only the
        // network requests wait until subscription.
        boolean loggedIn = isLoggedIn();
        String thumbnailPath = remoteConfig.getString("thumbnail_image_path");
        Intrinsics.checkNotNullExpressionValue(thumbnailPath, "getString(...)");
        boolean buyNowEnabled = isBuyNowEnabled();
        MembershipEnabledList membershipEnabledList = loadMembershipEnabledList();
        boolean discountEnabled = isDiscountEnabled();
        SpecialDiscounts specialDiscounts = loadSpecialDiscounts();
        Observable membershipObservable;
        // Signed-in users get the three-way zip with their profile; guests get the two-way zip,
        // which never calls the profile endpoint.
        if (loggedIn) {
            membershipObservable = Observable.create(emitter ->
                    fetchMembershipAsync(this, thumbnailPath, loggedIn, buyNowEnabled, discountEnabled, membershipEnabledList, specialDiscounts, emitter));
        } else {
            membershipObservable = Observable.create(emitter ->
                    fetchRecentMembershipAsync(this, thumbnailPath, loggedIn, buyNowEnabled, discountEnabled, membershipEnabledList, specialDiscounts, emitter));
        }
        Intrinsics.checkNotNullExpressionValue(membershipObservable, "create(...)");
        return membershipObservable;
    }

    // Zips memberships, the signed-in user's profile and the "know more" details
    private static void fetchMembershipAsync(RemoteRepositoryImpl repository, String thumbnailPath, boolean loggedIn,
                                             boolean buyNowEnabled, boolean discountEnabled, MembershipEnabledList membershipEnabledList,
                                             SpecialDiscounts specialDiscounts, ObservableEmitter emitter) {
        // Each of the three sources is subscribed on io and zip waits for one item from each; an
        // error from any source ends the stream with that error, and results are delivered on the
        // main thread.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Observable observable = Observable.zip(
                repository.fetchMembershipListingRaw().subscribeOn(repository.schedulerProvider.io()),
                repository.fetchProfile().subscribeOn(repository.schedulerProvider.io()),
                repository.fetchKnowMoreDetails().subscribeOn(repository.schedulerProvider.io()),
                (membershipResponse, profileResponse, knowMoreResponse) -> {
                            Intrinsics.checkNotNullParameter(membershipResponse, "membershipResponse");
                            Intrinsics.checkNotNullParameter(profileResponse, "userProfileResponse");
                            Intrinsics.checkNotNullParameter(knowMoreResponse, "knowMoreResponse");

                            // The mapper combines the thumbnail path, profile, popup details,
                            // login flag, both feature flags, the enabled list and discounts, any
                            // of the last two possibly null, to map the membership response.
                            MembershipMapper membershipMapper = new MembershipMapper(
                                    thumbnailPath,
                                    (UserProfileResponse) profileResponse,
                                    (KnowMoreResponse) knowMoreResponse,
                                    loggedIn,
                                    buyNowEnabled,
                                    discountEnabled,
                                    membershipEnabledList,
                                    specialDiscounts);

                            return membershipMapper.mapFrom((MembershipResponse) membershipResponse);
                        }
        ).observeOn(repository.schedulerProvider.mainThread());

        // Forwards the zipped stream's items, error and completion to the outer emitter, and
        // setDisposable lets disposing the outer Observable cancel the inner subscription.
        emitter.setDisposable(observable.subscribe(item -> emitter.onNext(item), error -> emitter.onError((Throwable) error),
                () -> emitter.onComplete()));
    }

    // Same as fetchMembershipAsync, with an empty profile for guests
    private static void fetchRecentMembershipAsync(RemoteRepositoryImpl repository, String thumbnailPath, boolean loggedIn,
                                                   boolean buyNowEnabled, boolean discountEnabled, MembershipEnabledList membershipEnabledList,
                                                   SpecialDiscounts specialDiscounts, ObservableEmitter emitter) {
        // Mirrors the signed-in zip but pairs only the membership listing and popup details.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Observable observable = Observable.zip(
                repository.fetchMembershipListingRaw().subscribeOn(repository.schedulerProvider.io()),
                repository.fetchKnowMoreDetails().subscribeOn(repository.schedulerProvider.io()),
                ((membershipResponse, knowMoreResponse) -> {
                    Intrinsics.checkNotNullParameter(membershipResponse, "membershipResponse");
                    Intrinsics.checkNotNullParameter(knowMoreResponse, "knowMoreResponse");

                    // A freshly constructed UserProfileResponse stands in for the profile so the
                    // same mapper serves guests.
                    MembershipMapper membershipMapper = new MembershipMapper(
                            thumbnailPath,
                            new UserProfileResponse(),
                            (KnowMoreResponse) knowMoreResponse,
                            loggedIn,
                            buyNowEnabled,
                            discountEnabled,
                            membershipEnabledList,
                            specialDiscounts);

                    return membershipMapper.mapFrom((MembershipResponse) membershipResponse);
                })
        ).observeOn(repository.schedulerProvider.mainThread());

        // Same forwarding and disposal linkage as the signed-in flow.
        emitter.setDisposable(observable.subscribe(item -> emitter.onNext(item), error -> emitter.onError((Throwable) error),
                () -> emitter.onComplete()));
    }

    public final Observable fetchMembershipListingRaw() {
        // Returns the service Observable with no scheduler applied; the membership zips add
        // subscribeOn(io) themselves.
        String guid = getAuthKey();
        String receiveMembership = "get_membership_listing_api";
        String baseUrl = remoteConfig.getString(receiveMembership);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.getMembership(guid, baseUrl);
    }

    public final Observable fetchKnowMoreDetails() {
        // Wrapping in create defers the config read and parse until each subscription, and an
        // exception thrown while parsing is delivered as onError by RxJava's create.
        Observable knowMoreResponse = Observable.create(emitter -> fetchKnowMorePopup(this, emitter));
        Intrinsics.checkNotNullExpressionValue(knowMoreResponse, "create(...)");
        return knowMoreResponse;
    }

    private static void fetchKnowMorePopup(RemoteRepositoryImpl repository, ObservableEmitter emitter) {
        // Emits exactly one parsed KnowMoreResponse and completes; the zip pairs it with one
        // membership response.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String knowMoreDetails = "know_more_popup_details";
        String data = repository.remoteConfig.getString(knowMoreDetails);
        Intrinsics.checkNotNullExpressionValue(data, "getString(...)");
        emitter.onNext(new Gson().fromJson(data, KnowMoreResponse.class));
        emitter.onComplete();
    }

    public final Observable fetchProfile() {
        // Sends the auth key and user token headers; the user GUID fills the {{auth_token}} slot
        // of the profile URL.
        String guid = getAuthKey();
        String userToken = getUserToken();
        String userGuid = getUserGuid();
        String sendReceiveProfile = "get_profile_api";
        String baseUrl = remoteConfig.getString(sendReceiveProfile);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{auth_token}}", userGuid, false);
        return apiService.getUserProfile(guid, userToken, finalUrl);
    }
    // </editor-fold>

    public final Observable fetchFixturesHome(boolean isWomen) {
        // isWomen picks the fixtures URL key and, through getTeamIdFilter, the team filter.
        String homeFixtures;
        if (isWomen) {
            homeFixtures = "women_fixtures";
        } else {
            homeFixtures = "fixtures";
        }
        String baseUrl = remoteConfig.getString(homeFixtures);
        // Same null check as the expression checks elsewhere, without the message argument.
        Intrinsics.checkNotNull(baseUrl);
        String teamLogo = remoteConfig.getString("team_logo");
        Intrinsics.checkNotNullExpressionValue(teamLogo, "getString(...)");
        String teamIdFilter = getTeamIdFilter(isWomen);
        String homeVenueId = remoteConfig.getString("home_venue_id");
        Intrinsics.checkNotNullExpressionValue(homeVenueId, "getString(...)");
        String matchCentre = remoteConfig.getString("match_centre");
        Intrinsics.checkNotNullExpressionValue(matchCentre, "getString(...)");
        // All captured values, this flag included, are read now and fixed for this Observable's
        // lifetime.
        boolean showOnlyPostponed = remoteConfig.getBoolean("show_only_postpond");
        String authKey = getAuthKey();
        Observable fixtures = apiService.getFixtures(authKey, baseUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // The whole matches list is passed at once to HomeMatches, which applies the team filter
        // and postponed flag, so a single mapped list is emitted.
        Observable homeMatches = fixtures.map(item -> homeMatchesEntry(teamLogo, homeVenueId, matchCentre, teamIdFilter,
                showOnlyPostponed, (FixturesData) item));
        Intrinsics.checkNotNullExpressionValue(homeMatches, "map(...)");
        return homeMatches;
    }

    public final Observable fetchFixtures(boolean isWomen) {
        // isWomen changes only the URL key here; the logo, venue, match centre and tickets values
        // are the same for both.
        String baseUrl;
        if (isWomen) {
            baseUrl = "women_fixtures";
        } else {
            baseUrl = "fixtures";
        }
        String finalUrl = remoteConfig.getString(baseUrl);
        Intrinsics.checkNotNull(finalUrl);
        String tourIdFilter = "tour_id_filter";
        String tourFilter = remoteConfig.getString(tourIdFilter);
        Intrinsics.checkNotNullExpressionValue(tourFilter, "getString(...)");
        String teamLogo = remoteConfig.getString("team_logo");
        Intrinsics.checkNotNullExpressionValue(teamLogo, "getString(...)");
        String homeVenueId = remoteConfig.getString("home_venue_id");
        Intrinsics.checkNotNullExpressionValue(homeVenueId, "getString(...)");
        String matchCentre = remoteConfig.getString("match_centre");
        Intrinsics.checkNotNullExpressionValue(matchCentre, "getString(...)");
        String buyTicketsUrl = remoteConfig.getString("buy_tickets_url");
        Intrinsics.checkNotNullExpressionValue(buyTicketsUrl, "getString(...)");
        boolean showOnlyPostponed = remoteConfig.getBoolean("show_only_postpond");
        String authKey = getAuthKey();
        Observable fixtures = apiService.getFixtures(authKey, finalUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // Unlike the home variant, each match is emitted separately and mapped through Matches
        // with the buy-tickets URL, then gathered into one list.
        Observable flatIterable = fixtures.flatMapIterable(item -> fixtureMatchesIterableEntry((FixturesData) item));
        Observable mapped = flatIterable.map(item -> mapMatchesItemEntry(teamLogo, homeVenueId, matchCentre, buyTicketsUrl,
                showOnlyPostponed, (MatchesItem) item));
        final Observable fixtureList = mapped.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(fixtureList, "toObservable(...)");
        return fixtureList;
    }

    public final Observable fetchLiveFixtures(boolean isWomen) {
        // The live URL key is the same for both values of isWomen; isWomen changes only the team
        // filter passed to HomeMatches.
        String finalUrl = remoteConfig.getString("live_fixtures");
        Intrinsics.checkNotNullExpressionValue(finalUrl, "getString(...)");
        String teamLogo = remoteConfig.getString("team_logo");
        Intrinsics.checkNotNullExpressionValue(teamLogo, "getString(...)");
        String homeVenueId = remoteConfig.getString("home_venue_id");
        Intrinsics.checkNotNullExpressionValue(homeVenueId, "getString(...)");
        String teamIdFilter = getTeamIdFilter(isWomen);
        String matchCentre = remoteConfig.getString("match_centre");
        Intrinsics.checkNotNullExpressionValue(matchCentre, "getString(...)");
        boolean postponed = remoteConfig.getBoolean("show_only_postpond");
        String authKey = getAuthKey();
        Observable fixturesObservable = apiService.getFixtures(authKey, finalUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // The whole matches list goes to HomeMatches at once, as in fetchFixturesHome.
        Observable observable = fixturesObservable.map(item -> homeMatchesListEntry(teamLogo, homeVenueId, matchCentre,
                teamIdFilter, postponed, (FixturesData) item));
        Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
        return observable;
    }

    public final Observable fetchLiveMatches() {
        // Same live URL as fetchLiveFixtures, but mapped per match through Matches with the
        // buy-tickets URL and without a team filter.
        String finalUrl = remoteConfig.getString("live_fixtures");
        Intrinsics.checkNotNullExpressionValue(finalUrl, "getString(...)");
        String teamLogo = remoteConfig.getString("team_logo");
        Intrinsics.checkNotNullExpressionValue(teamLogo, "getString(...)");
        String homeVenueId = remoteConfig.getString("home_venue_id");
        Intrinsics.checkNotNullExpressionValue(homeVenueId, "getString(...)");
        String matchCentre = remoteConfig.getString("match_centre");
        Intrinsics.checkNotNullExpressionValue(matchCentre, "getString(...)");
        String buyTicketsUrl = remoteConfig.getString("buy_tickets_url");
        Intrinsics.checkNotNullExpressionValue(buyTicketsUrl, "getString(...)");
        boolean postponed = remoteConfig.getBoolean("show_only_postpond");
        String authKey = getAuthKey();
        Observable fixtures = apiService.getFixtures(authKey, finalUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // Each live match is emitted separately, mapped, and gathered by toList into one list.
        Observable flatIterable = fixtures.flatMapIterable(item -> liveFixtureMatchesEntry((FixturesData) item));
        Observable mapped = flatIterable.map(item -> mapLiveMatchesItemEntry(teamLogo, homeVenueId, matchCentre, buyTicketsUrl,
                postponed, (MatchesItem) item));
        Observable liveMatches = mapped.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(liveMatches, "toObservable(...)");
        return liveMatches;
    }

    public final Observable fetchBuyTickets() {
        // The buy-tickets URL doubles as the request URL; the unparsed response is passed through
        // unchanged by the identity map.
        String buyTicketsUrl = remoteConfig.getString("buy_tickets_url");
        Intrinsics.checkNotNullExpressionValue(buyTicketsUrl, "getString(...)");
        String authKey = getAuthKey();
        Observable tickets = apiService.getUnparsed(authKey, buyTicketsUrl).observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io()).map(item -> identityEntry(item));
        Intrinsics.checkNotNullExpressionValue(tickets, "map(...)");
        return tickets;
    }

    // region Emojis

    public final Observable fetchEmojis(String entityIdentifier) {
        // The entity id replaces {{entity_id}}; the thumbnail path is read now and captured for
        // mapping each emoji.
        Intrinsics.checkNotNullParameter(entityIdentifier, "entityId");
        String emojisResponse = getAuthKey();
        String emojiListUrl = "emoji_listing_api";
        String baseUrl = remoteConfig.getString(emojiListUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String path = StringsKt.replace(baseUrl, "{{entity_id}}", entityIdentifier, false);
        String getDataPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(getDataPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        // Each item of the response's data list is emitted, mapped through Emojis with the
        // thumbnail path, and collected into one list; a null content ends the stream with an
        // error from flatMapIterable.
        Observable emojisObservable = apiService.getEmojis(emojisResponse, path).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> emojiItemsOfEntry(item));
        Observable emojiListObservable = emojisObservable.map(item -> mapEmojiDataItemEntry(emojisList,
                (com.telvora.repository.models.api.Emojis.DataItem) item));
        Observable emojisReturn = emojiListObservable.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(emojisReturn, "toObservable(...)");
        return emojisReturn;
    }

    public final Observable fetchEmojiDetail(String emojiIdentifier) {
        // Builds the detail URL from the same {{entity_id}} token as fetchEmojis, but against the
        // emoji detail key.
        Intrinsics.checkNotNullParameter(emojiIdentifier, "entityId");
        String emojiDetailsResponse = getAuthKey();
        String emojisDetailUrl = "emoji_detail_api";
        String baseUrl = remoteConfig.getString(emojisDetailUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String path = StringsKt.replace(baseUrl, "{{entity_id}}", emojiIdentifier, false);
        String getDataPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(getDataPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        Observable emojisObservable = apiService.getEmojisDetail(emojiDetailsResponse, path)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // Only the first data entry's items are mapped, as emojiDetailItemsEntry shows.
        Observable emojisDetail = emojisObservable.map(item -> emojiDetailItemsEntry(emojisList, (EmojisDetailResponse) item));
        Intrinsics.checkNotNullExpressionValue(emojisDetail, "map(...)");
        return emojisDetail;
    }
    // endregion

    // region Photos

    public final Observable fetchPhotosListing(int nextCursor, int previousCursor) {
        // Only nextCursor reaches the URL: nextCursor 3 turns "{{page_no}}" into "3".
        String photosListing = "photos_listing";
        String baseUrl = remoteConfig.getString(photosListing);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{page_no}}", String.valueOf(nextCursor), false);
        String thumbnailPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(thumbnailPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        String responseApiToken = getAuthKey();
        // Each photo item is emitted, mapped through Photos with the thumbnail path, and collected
        // into one list.
        Observable photosObservable = apiService.getPhotos(responseApiToken, finalUrl)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> photosItemsOfEntry(item));
        Observable photosFromData = photosObservable.map(item -> photosItemFromEntry(emojisList, (PhotosItemsItem) item));
        Observable photoList = photosFromData.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(photoList, "toObservable(...)");
        return photoList;
    }

    public final Observable fetchPhotoDetail(String titleAlias) {
        // The alias is inserted as given into {{title_alias}}; the sharing URL is read now and
        // passed to PhotoGallery.
        Intrinsics.checkNotNullParameter(titleAlias, "strTitleAlias");
        String photoDetailsUrl = "photos_detail";
        String baseUrl = remoteConfig.getString(photoDetailsUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{title_alias}}", titleAlias, false);
        String thumbnailPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(thumbnailPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        String sharingUrl = "photos_sharing_url";
        String photosSharing = remoteConfig.getString(sharingUrl);
        Intrinsics.checkNotNullExpressionValue(photosSharing, "getString(...)");
        String requestApiToken = getAuthKey();
        Observable photosObservable = apiService.getPhotosGallery(requestApiToken, finalUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // One gallery response maps to one ArrayList emitted as a single item.
        Observable photoGallery = photosObservable.map(item -> mapPhotoGalleryEntry(emojisList, photosSharing, (PhotosGalleryData) item));
        Intrinsics.checkNotNullExpressionValue(photoGallery, "map(...)");
        return photoGallery;
    }

    public final Observable fetchPhotoComments(String assetIds, String assetTypes, ArrayList newsList) {
        // The auth key and user token are read now, while the comments URL itself is built later
        // when the Observable is subscribed.
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        Intrinsics.checkNotNullParameter(assetTypes, "AssetTypes");
        Intrinsics.checkNotNullParameter(newsList, "newsList");
        String authKey = getAuthKey();
        String userToken = getUserToken();
        Observable commentsObservable = Observable.create(emitter ->
                fetchPhotoCommentsAsync(this, assetIds, assetTypes, authKey, userToken, newsList, emitter));
        Intrinsics.checkNotNullExpressionValue(commentsObservable, "create(...)");
        return commentsObservable;
    }
    // endregion

    // region Videos

    public final Observable fetchVideosListing(int nextCursor, int previousCursor) {
        // Same page-number rule as the photo listing: nextCursor 3 fills {{page_no}} with "3".
        String guid = getAuthKey();
        String videosListing = "videos_listing";
        String baseUrl = remoteConfig.getString(videosListing);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{page_no}}", String.valueOf(nextCursor), false);
        String thumbnailPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(thumbnailPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        // Each video item is emitted, mapped through Videos, and collected into one list.
        Observable videoObservable = apiService.getVideos(guid, finalUrl)
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> videoItemsOfEntry(item));
        Observable videoList = videoObservable.map(item -> mapVideoEntry(emojisList, (VideosItemsItem) item));
        Observable videos = videoList.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(videos, "toObservable(...)");
        return videos;
    }

    public final Observable fetchVideoDetail(String titleAlias) {
        // The alias is used twice: in the URL and as an argument to VideosDetail, along with the
        // configured video path.
        Intrinsics.checkNotNullParameter(titleAlias, "titleAlias");
        String responseApiToken = getAuthKey();
        String videoDetail = "videos_detail";
        String baseUrl = remoteConfig.getString(videoDetail);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{title_alias}}", titleAlias, false);
        String thumbnailPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(thumbnailPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        String vimeoPath = "vimeo_video_path";
        String videoPath = remoteConfig.getString(vimeoPath);
        Intrinsics.checkNotNullExpressionValue(videoPath, "getString(...)");
        Observable videoResponse = apiService.getVideo(responseApiToken, finalUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable videoDetails = videoResponse.map(item -> videoDetailFromEntry(emojisList, videoPath, titleAlias, (VideoResponse) item));
        Intrinsics.checkNotNullExpressionValue(videoDetails, "map(...)");
        return videoDetails;
    }

    public final Observable fetchVideoComments(String assetIds, String assetTypes, ArrayList newsList) {
        // Same deferred pattern as fetchPhotoComments, mapped through VideoCommentMapper.
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        Intrinsics.checkNotNullParameter(assetTypes, "AssetTypes");
        Intrinsics.checkNotNullParameter(newsList, "newsList");
        String authKey = getAuthKey();
        String userToken = getUserToken();
        Observable commentsObservable = Observable.create(emitter ->
                fetchVideoCommentsAsync(this, assetIds, assetTypes, authKey, userToken, newsList, emitter));
        Intrinsics.checkNotNullExpressionValue(commentsObservable, "create(...)");
        return commentsObservable;
    }
    // endregion

    // region NEWS and WRITEUPS
    public final Observable fetchNewsListing(int nextCursor, int previousCursor) {
        // Same page-number rule as the other listings, with only the auth key header.
        String newsListingUrl = "news_listing";
        String baseUrl = remoteConfig.getString(newsListingUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalPathUrl = StringsKt.replace(baseUrl, "{{page_no}}", String.valueOf(nextCursor), false);
        String thumbnailPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(thumbnailPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        String emojisResponse = getAuthKey();
        // Each news item is emitted, mapped through News with the thumbnail path, and collected
        // into one list.
        Observable newsObservable = apiService.getNews(emojisResponse, finalPathUrl)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> newsItemsOfEntry(item));
        Observable newsList = newsObservable.map(item -> mapNewsEntry(emojisList,
                (com.telvora.repository.models.api.news.ItemsItem) item));
        Observable news = newsList.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(news, "toObservable(...)");
        return news;
    }

    public final Observable fetchNewsDetail(String titleAlias) {
        // The alias fills {{title_alias}}; the news sharing URL is read now and passed to
        // NewsDetail with the thumbnail path.
        Intrinsics.checkNotNullParameter(titleAlias, "titleAlias");
        String responseApiToken = getAuthKey();
        String newsDetailUrl = "news_detail";
        String baseUrl = remoteConfig.getString(newsDetailUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalPathUrl = StringsKt.replace(baseUrl, "{{title_alias}}", titleAlias, false);
        String thumbnailPath = "thumbnail_image_path";
        String emojisList = remoteConfig.getString(thumbnailPath);
        Intrinsics.checkNotNullExpressionValue(emojisList, "getString(...)");
        String megNewsUrl = "news_sharing_url";
        String shareUrl = remoteConfig.getString(megNewsUrl);
        Intrinsics.checkNotNullExpressionValue(shareUrl, "getString(...)");
        Observable newsObservable = apiService.getNewsDetail(responseApiToken, finalPathUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable newsDetailFromResp = newsObservable.map(item -> newsDetailFromEntry(emojisList, shareUrl, (NewsDetailData) item));
        Intrinsics.checkNotNullExpressionValue(newsDetailFromResp, "map(...)");
        return newsDetailFromResp;
    }

    public final Observable fetchNewsComments(String assetIds, String assetTypes, ArrayList newsList) {
        // Same deferred pattern as fetchPhotoComments, mapped through CommentsMapper.
        Intrinsics.checkNotNullParameter(assetIds, "assetIds");
        Intrinsics.checkNotNullParameter(assetTypes, "AssetTypes");
        Intrinsics.checkNotNullParameter(newsList, "newsList");
        String authKey = getAuthKey();
        String userToken = getUserToken();
        Observable commentsObservable = Observable.create(emitter ->
                fetchNewsCommentsAsync(this, assetIds, assetTypes, authKey, userToken, newsList, emitter));
        Intrinsics.checkNotNullExpressionValue(commentsObservable, "create(...)");
        return commentsObservable;
    }

    public final Observable fetchPlayerBio(String playerIdentifier) {
        // The player id fills {{player_id}}; the single write-up response is mapped through
        // WriteUps.
        Intrinsics.checkNotNullParameter(playerIdentifier, "playerId");
        String guid = getAuthKey();
        String playerWriteup = "player_bio";
        String baseUrl = remoteConfig.getString(playerWriteup);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalPathUrl = StringsKt.replace(baseUrl, "{{player_id}}", playerIdentifier, false);
        Observable writeUpResponse = apiService.getWriteUp(guid, finalPathUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable writeUpsList = writeUpResponse.map(item -> mapWriteUpsEntry((WriteUpResponse) item));
        Intrinsics.checkNotNullExpressionValue(writeUpsList, "map(...)");
        return writeUpsList;
    }
    // endregion

    public final Observable fetchCities(Integer stateId) {
        // String.valueOf turns the Integer into text, so 12 fills {{state_id}} with "12" and a
        // null stateId inserts the text "null".
        String guid = getAuthKey();
        String cityListUrl = "city_list";
        String baseUrl = remoteConfig.getString(cityListUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalPathUrl = StringsKt.replace(baseUrl, "{{state_id}}", String.valueOf(stateId), false);
        // Each city is emitted, mapped through Cities, and collected into one list; a null content
        // ends the stream with an error.
        Observable cityObservable = apiService.getCities(guid, finalPathUrl)
                .observeOn(schedulerProvider.io())
                .subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> citiesOfEntry(item));
        Observable citiesData = cityObservable.map(item -> mapCitiesItemEntry((CitiesItem) item));
        Observable listData = citiesData.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(listData, "toObservable(...)");
        return listData;
    }

    public final Observable fetchStates(int countryId) {
        // The country id fills {{country_id}}; each state is then mapped through States and
        // collected.
        String guid = getAuthKey();
        String stateListUrl = "state_list";
        String baseUrl = remoteConfig.getString(stateListUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalPathUrl = StringsKt.replace(baseUrl, "{{country_id}}", String.valueOf(countryId), false);
        Observable stateObservable = apiService.getStates(guid, finalPathUrl)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io())
                .flatMapIterable(item -> statesOfEntry(item));
        Observable statesObservable = stateObservable.map(item -> mapStatesItemEntry((StatesItem) item));
        Observable listData = statesObservable.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(listData, "toObservable(...)");
        return listData;
    }

    public final Observable fetchAssetData(boolean getData, int assetIdentifier, int assetTypeIdentifier, int fetchId) {
        // The auth key and user token are sent as headers on both branches below.
        String guid = getAuthKey();
        String userToken = getUserToken();
        String singleAssetUrl = "";
        // true selects the comment-aware template and fills three tokens: asset 42, type 3 and
        // fetchId 7 fill {{asset_id}}, {{asset_type_id}} and {{comment_id}} with "42", "3" and
        // "7"; false fills only the first two in the plain asset template.
        if (getData) {
            String baseDetailsUrl = "get_asset_data_for_comment_url";
            String baseUrl = remoteConfig.getString(baseDetailsUrl);
            Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
            String finalUrl = StringsKt.replace(baseUrl, "{{asset_id}}", String.valueOf(assetIdentifier), false);
            String assetTypeId = "{{asset_type_id}}";
            String finalAssetTypeUrl = StringsKt.replace(finalUrl, assetTypeId, String.valueOf(assetTypeIdentifier), false);
            String commentUrl = "{{comment_id}}";
            singleAssetUrl = StringsKt.replace(finalAssetTypeUrl, commentUrl, String.valueOf(fetchId), false);
        } else {
            String commentUrl = "get_asset_data_url";
            String baseUrl = remoteConfig.getString(commentUrl);
            Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
            String finalUrl = StringsKt.replace(baseUrl, "{{asset_id}}", String.valueOf(assetIdentifier), false);
            String assetTypeId = "{{asset_type_id}}";
            singleAssetUrl = StringsKt.replace(finalUrl, assetTypeId, String.valueOf(assetTypeIdentifier), false);
        }
        // The reaction response is mapped through AssetData, with null passed when content is
        // missing.
        Observable assetReactionData = apiService.getAssetReactions(guid, userToken, singleAssetUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable assetDetails = assetReactionData.map(item -> mapAssetReactionEntry((AssetReactionResponse) item));
        Intrinsics.checkNotNullExpressionValue(assetDetails, "map(...)");
        return assetDetails;
    }

    public final Observable fetchNotificationSettings() {
        // Parsing is eager and not guarded, and the saved settings list is read now and captured
        // by the mapping lambda.
        String notificationSettings = "notification_settings";
        String stringNotifications = remoteConfig.getString(notificationSettings);
        Intrinsics.checkNotNullExpressionValue(stringNotifications, "getString(...)");
        NotificationSettingsResponse settingsResponse = new Gson().fromJson(stringNotifications, NotificationSettingsResponse.class);
        ArrayList notificationSettingsField = getNotificationSettings();
        // Only subscribeOn(io) is applied, so the mapped list is delivered on the io thread.
        Observable finalNotificationSettings = Observable.just(settingsResponse.getNotificationSettings()).subscribeOn(schedulerProvider.io());
        Observable notificationMapped = finalNotificationSettings.map(item -> notificationSettingsEntry(notificationSettingsField, (List) item));
        Intrinsics.checkNotNullExpressionValue(notificationMapped, "map(...)");
        return notificationMapped;
    }

    public final Observable fetchPlayerProfile(String playerId, boolean isWomen) {
        // The player id fills {{player_id}}; isWomen chooses which profile image key is read and
        // is also passed to ZenreTro.
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        String guid = getAuthKey();
        String baseDetailsUrl = "player_profile";
        String baseUrl = remoteConfig.getString(baseDetailsUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String finalUrl = StringsKt.replace(baseUrl, "{{player_id}}", playerId, false);
        String fetchImageUrl = "player_profile_image";
        if (isWomen) {
            fetchImageUrl = "women_player_profile_image";
        }
        String playerProfileImage = remoteConfig.getString(fetchImageUrl);
        Intrinsics.checkNotNull(playerProfileImage);
        // The stats season value is read here and handed to ZenreTro with the image base and the
        // isWomen flag.
        String remoteStatsBaseUrl = "player_stats_season";
        String statSeason = remoteConfig.getString(remoteStatsBaseUrl);
        Intrinsics.checkNotNullExpressionValue(statSeason, "getString(...)");
        Observable detailsResponse = apiService.getSquadsDetails(guid, finalUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable zenreTroObservable = detailsResponse.map(item -> zenreTroEntry(playerProfileImage, statSeason, isWomen, (SquadsDetailsResponse) item));
        Intrinsics.checkNotNullExpressionValue(zenreTroObservable, "map(...)");
        return zenreTroObservable;
    }

    public final Observable fetchSquad() {
        // Men's squad entry point; the only difference from fetchWomenSquad is the flag passed.
        return fetchSquadHome(false);
    }

    public final Observable fetchWomenSquad() {
        // Women's squad entry point using the same shared pipeline.
        return fetchSquadHome(true);
    }

    private Observable fetchSquadHome(boolean isWomen) {
        // isWomen switches three keys in step: the squad URL, the player image base and the staff
        // image base.
        String guid = getAuthKey();
        String thisSquad = "squad";
        if (isWomen) {
            thisSquad = "women_squad";
        }
        String womenSquadUrl = remoteConfig.getString(thisSquad);
        Intrinsics.checkNotNullExpressionValue(womenSquadUrl, "getString(...)");
        String fetchPlayerImage = "player_image";
        if (isWomen) {
            fetchPlayerImage = "women_player_image";
        }
        String menSquadUrl = remoteConfig.getString(fetchPlayerImage);
        Intrinsics.checkNotNullExpressionValue(menSquadUrl, "getString(...)");
        String fecthStaffImage = "staff_image";
        if (isWomen) {
            fecthStaffImage = "women_staff_image";
        }
        String getStaffImage = remoteConfig.getString(fecthStaffImage);
        Intrinsics.checkNotNullExpressionValue(getStaffImage, "getString(...)");
        // Emits one mapped ArrayList per team item with no toList step, so subscribers receive
        // several emissions when the response holds several teams.
        Observable squadResponse = apiService.getSquad(guid, womenSquadUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable squadResponseFlat = squadResponse.flatMapIterable(item -> squadTeamsIterableEntry((SquadResponse) item));
        Observable squadList = squadResponseFlat.map(item -> mapSquadListingEntry(this, menSquadUrl, getStaffImage, isWomen, (TeamItem) item));
        Intrinsics.checkNotNullExpressionValue(squadList, "map(...)");
        return squadList;
    }

    public final Observable fetchCustomSquad() {
        String customTranslationUrl = "custom_translations";
        // This key's value is both the request URL and the input to the WPL check in
        // customSquadFromEntry; no auth header is sent.
        String customUrl = remoteConfig.getString(customTranslationUrl);
        Intrinsics.checkNotNullExpressionValue(customUrl, "getString(...)");
        Observable squadResponse = apiService.getCustomSquad(customUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable zenreTroObservable = squadResponse.map(item -> customSquadFromEntry(customUrl, (CustomSquadResponse) item));
        Intrinsics.checkNotNullExpressionValue(zenreTroObservable, "map(...)");
        return zenreTroObservable;
    }

    public final Observable fetchGifFrames() {
        String getFrames = "get_frames_api_listing";
        // The frames request carries no auth header; each frame item is mapped through
        // GifFramesMapper and collected.
        String frameBase = remoteConfig.getString(getFrames);
        Intrinsics.checkNotNullExpressionValue(frameBase, "getString(...)");
        // subscribeOn comes before observeOn here, the reverse of most pipelines, but both use io,
        // so threading is the same.
        Observable dataObservable = apiService.getGifFrames(frameBase).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.io())
                .flatMapIterable(item -> gifFramesOfEntry(item));
        Observable finalFrame = dataObservable.map(item -> mapGifFrameItemEntry((DataItem) item));
        Observable frameList = finalFrame.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(frameList, "toObservable(...)");
        return frameList;
    }

    public final Observable fetchStandings(boolean isWomen) {
        // isWomen picks the standings URL key; the team logo base is shared by both.
        String standingsUrl = "standings";
        if (isWomen) {
            standingsUrl = "women_standings";
        }
        String menStandingUrl = remoteConfig.getString(standingsUrl);
        Intrinsics.checkNotNull(menStandingUrl);
        String getStandingsUrl = "team_logo";
        String standingsList = remoteConfig.getString(getStandingsUrl);
        Intrinsics.checkNotNullExpressionValue(standingsList, "getString(...)");
        String authKey = getAuthKey();
        Observable standingsObservable = apiService.getStandings(authKey, menStandingUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // Only the entities of the first stage's first group are emitted, each mapped to a
        // Standings model and collected into one list.
        Observable entityItems = standingsObservable.flatMapIterable(item -> standingsEntitiesOfEntry((StandingsResponse) item));
        Observable standings = entityItems.map(item -> mapEntityToStandingsEntry(standingsList, (EntityItem) item));
        Observable teamStandings = standings.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(teamStandings, "toObservable(...)");
        return teamStandings;
    }

    public final Observable fetchSupportStaff() {
        // The staff order is read from config JSON at call time with no network request and no
        // parse guard.
        String remoteStaffUrl = "custom_support_staff_order";
        String staffUrl = remoteConfig.getString(remoteStaffUrl);
        Intrinsics.checkNotNullExpressionValue(staffUrl, "getString(...)");
        SupportStaffResponse staffResponse = new Gson().fromJson(staffUrl, SupportStaffResponse.class);
        Observable squadList = Observable.just(staffResponse.getSupportStaff());
        // The two categories are emitted in a fixed order, dressing room first and additional
        // support staff second, then gathered back into one list.
        Observable squadCategory = squadList.map(item -> keepStaffCategoryListEntry((SupportStaff) item));
        Observable categoryRep = squadCategory.flatMapIterable(item -> identityIterableEntry((List) item));
        Observable standingsItemsCategory = categoryRep.map(item -> keepStaffCategoryEntry((StaffCategory) item));
        Observable finalStaff = standingsItemsCategory.toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(finalStaff, "toObservable(...)");
        return finalStaff;
    }

    public final Observable fetchPlayerStats(boolean isWomen) {
        // isWomen picks the stats URL key; the whole response maps to one list through
        // PlayerStats.
        String playerStatsUrl = "player_stats_api";
        if (isWomen) {
            playerStatsUrl = "women_player_stats_api";
        }
        String womenPlayerStatsUrl = remoteConfig.getString(playerStatsUrl);
        Intrinsics.checkNotNull(womenPlayerStatsUrl);
        String authKey = getAuthKey();
        Observable stats = apiService.getStats(authKey, womenPlayerStatsUrl).observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        Observable finalStats = stats.map(item -> mapPlayerStatsEntry((StatsResponse) item));
        Intrinsics.checkNotNullExpressionValue(finalStats, "map(...)");
        return finalStats;
    }

    public final Observable fetchKnowMore(int pid) {
        // Parsing is eager and outside the chain, so onErrorReturn covers only failures in the
        // mapping step, which then emit an empty KnowMoreProductItem instead of an error.
        String knowMorePopupDetails = "know_more_popup_details";
        String knowMoreData = remoteConfig.getString(knowMorePopupDetails);
        Intrinsics.checkNotNullExpressionValue(knowMoreData, "getString(...)");
        KnowMoreResponse knowMoreResponse = new Gson().fromJson(knowMoreData, KnowMoreResponse.class);
        Observable knowMore = Observable.just(knowMoreResponse)
                .map(item -> mapKnowMoreEntry(pid, item))
                .onErrorReturn(error -> emptyKnowMoreItemEntry(error));
        Intrinsics.checkNotNullExpressionValue(knowMore, "onErrorReturn(...)");
        return knowMore;
    }

    public final Observable fetchComments(String assetId, String assetTypeId, int pastId, int nextId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(assetTypeId, "assetTypeId");
        // The user token is used twice: as the second header and in place of {{user_guid}} in the
        // URL.
        String authKey = getAuthKey();
        String guid = getUserToken();
        String userComments = "comments_api";
        String baseUrl = remoteConfig.getString(userComments);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        // Five tokens are filled in sequence with is_detail fixed to "1" and the page from nextId:
        // asset "10", type "2", nextId 1 give "u={{user_guid}}&a=10&t=2&d=1&p=1" with the user
        // token in the first slot.
        String momentPathReplacement = StringsKt.replace(baseUrl, "{{user_guid}}", getUserToken(), false);
        String idPathReplacement = StringsKt.replace(momentPathReplacement, "{{asset_id}}", assetId, false);
        String typePathReplacement = StringsKt.replace(idPathReplacement, "{{asset_type_id}}", assetTypeId, false);
        String detailsPathReplacement = StringsKt.replace(typePathReplacement, "{{is_detail}}", "1", false);
        String pathReplacementUrl = StringsKt.replace(detailsPathReplacement, "{{page_no}}", String.valueOf(nextId), false);
        // The app marker is appended as text after every replacement, so it is added even when the
        // template already ends with other parameters.
        String appIdApp = "&is_app=1";
        String commentsUrl = pathReplacementUrl + appIdApp;
        Observable response = apiService.getUserComments(authKey, guid, commentsUrl)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // pastId is not used in the URL; it is passed to CommentsList for mapping.
        Observable finalComments = response.map(item -> mapCommentsListEntry(pastId, (CommentsResponse) item));
        Intrinsics.checkNotNullExpressionValue(finalComments, "map(...)");
        return finalComments;
    }

    public final Observable fetchReplies(String assetId, String assetTypeId, String parentCommentId) {
        // Replies are always fetched from page "1" with is_detail "0", and the parent comment id
        // fills {{comment_id}}.
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(assetTypeId, "assetTypeId");
        Intrinsics.checkNotNullParameter(parentCommentId, "parentCommentId");
        String authKey = getAuthKey();
        String guid = getUserToken();
        String userReplies = "replies_api";
        String baseUrl = remoteConfig.getString(userReplies);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String momentPathReplacement = StringsKt.replace(baseUrl, "{{user_guid}}", getUserToken(), false);
        String commentIdPathReplacement = StringsKt.replace(momentPathReplacement, "{{comment_id}}", parentCommentId, false);
        String idPathReplacement = StringsKt.replace(commentIdPathReplacement, "{{asset_id}}", assetId, false);
        String pathReplacement = StringsKt.replace(idPathReplacement, "{{asset_type_id}}", assetTypeId, false);
        String detailsPathReplacement = StringsKt.replace(pathReplacement, "{{is_detail}}", "0", false);
        String pathReplacementUrl = StringsKt.replace(detailsPathReplacement, "{{page_no}}", "1", false);
        Observable response = apiService.getReplies(authKey, guid, pathReplacementUrl)
                .observeOn(schedulerProvider.io()).subscribeOn(schedulerProvider.io());
        // The replies list, or null when content is missing, is mapped through ReplyList into one
        // ArrayList.
        Observable finalReplies = response.map(item -> mapRepliesEntry((RepliesResponse) item));
        Intrinsics.checkNotNullExpressionValue(finalReplies, "map(...)");
        return finalReplies;
    }

    public final Observable postImageGenerator(String share) {
        // The share string becomes a text/plain request body; no auth or user header is sent.
        Intrinsics.checkNotNullParameter(share, "shareLinkPayload");
        String convertImageToIdUrl = "post_image_generator_api";
        String baseUrl = remoteConfig.getString(convertImageToIdUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        RequestBody body = RequestBody.Companion.create(share, MediaType.Companion.parse("text/plain"));
        return apiService.postMembershipCard(baseUrl, body);
    }

    public final Observable getShipmentDetail() {
        // Sends the auth key and user token headers to the shipment URL with no body.
        String authKey = getAuthKey();
        String userToken = getUserToken();
        String shipmentDetails = "get_shipment_detail";
        String baseUrl = remoteConfig.getString(shipmentDetails);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return apiService.getShipmentDetails(authKey, userToken, baseUrl);
    }

    public final Observable uploadProfileImage(ImagePayload imagePayload) {
        // Sends both headers and the image payload to the configured upload URL.
        Intrinsics.checkNotNullParameter(imagePayload, "imagePayload");
        String authKey = getAuthKey();
        String userToken = getUserToken();
        String imagePostBase = "profile_image_post_api";
        String imagePostUrl = remoteConfig.getString(imagePostBase);
        Intrinsics.checkNotNullExpressionValue(imagePostUrl, "getString(...)");
        return apiService.uploadImagePost(authKey, userToken, imagePostUrl, imagePayload);
    }

    public final Observable uploadGifVideos(List files, HashMap partMap) {
        // The files list and part map are passed through unchanged to the service's uploadGif
        // method along with the two header values.
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(partMap, "partMap");
        String userToken = getUserToken();
        String headerUser = getAuthKey();
        String uploadVideoBase = "upload_gif_videos_api";
        String uploadGifVideosUrl = remoteConfig.getString(uploadVideoBase);
        Intrinsics.checkNotNullExpressionValue(uploadGifVideosUrl, "getString(...)");
        return apiService.uploadGif(userToken, headerUser, uploadGifVideosUrl, files, partMap);
    }

    public final Observable postMembershipForm(MembershipFormPayload membershipFormPayload) {
        Intrinsics.checkNotNullParameter(membershipFormPayload, "membershipFormPayload");
        // Sends the auth key and user token headers with the membership form payload.
        String headerResp = getAuthKey();
        String mapMembershipUrl = "post_membership_form_api";
        String baseUrl = remoteConfig.getString(mapMembershipUrl);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        String headerUser = getUserToken();
        return apiService.submitMembershipForm(headerResp, headerUser, baseUrl, membershipFormPayload);
    }

    // region Comment listings zipped with the originating list

    private static String buildListCommentsUrl(RemoteRepositoryImpl repository, String assetIds, String assetTypes) {
        // Builds the listing URL shared by the photo, video and news comment flows, with is_detail
        // "0" and page "1"; assetIds "5,6" and types "1" fill those slots as given, and the
        // callers append the app marker afterwards.
        String baseUrl = repository.remoteConfig.getString("comments_api");
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getString(...)");
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(baseUrl,
                "{{user_guid}}", repository.getUserToken(), false), "{{asset_id}}", assetIds, false),
                "{{asset_type_id}}", assetTypes, false), "{{is_detail}}", "0", false), "{{page_no}}", "1", false);
    }

    private static void fetchPhotoCommentsAsync(RemoteRepositoryImpl repository, String assetIds, String assetTypes,
                                                String authKey, String userToken, ArrayList newsList, ObservableEmitter emitter) {
        // Runs when the outer Observable is subscribed, so the URL uses the user token current at
        // that moment while the headers were captured earlier.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String commentsUrl = buildListCommentsUrl(repository, assetIds, assetTypes);
        // The list is wrapped in a one-element array so fromArray emits it once; zip pairs it with
        // the single comments response, maps the pair, and completes, delivering on the main
        // thread.
        Observable observable = Observable.zip(repository.apiService.getComments(authKey, userToken, commentsUrl + "&is_app=1"),
                Observable.fromArray(new ArrayList[]{newsList}),
                (response, list) -> mapPhotoCommentsEntry(assetTypes, response, (List) list))
                .subscribeOn(repository.schedulerProvider.io()).observeOn(repository.schedulerProvider.mainThread());
        // Forwards the zipped result to the outer emitter and ties disposal of the outer
        // Observable to this inner subscription.
        emitter.setDisposable(observable.subscribe(item -> emitter.onNext(item), error -> emitter.onError((Throwable) error),
                () -> emitter.onComplete()));
    }

    private static void fetchVideoCommentsAsync(RemoteRepositoryImpl repository, String assetIds, String assetTypes,
                                                String authKey, String userToken, ArrayList newsList, ObservableEmitter emitter) {
        // Same zip shape as fetchPhotoCommentsAsync, differing only in the mapping function.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String commentsUrl = buildListCommentsUrl(repository, assetIds, assetTypes);
        Observable observable = Observable.zip(repository.apiService.getComments(authKey, userToken, commentsUrl + "&is_app=1"),
                Observable.fromArray(new ArrayList[]{newsList}),
                (response, list) -> mapVideoCommentsEntry(assetTypes, response, (List) list))
                .subscribeOn(repository.schedulerProvider.io()).observeOn(repository.schedulerProvider.mainThread());
        // Same forwarding and disposal linkage as the photo flow.
        emitter.setDisposable(observable.subscribe(item -> emitter.onNext(item), error -> emitter.onError((Throwable) error),
                () -> emitter.onComplete()));
    }

    private static void fetchNewsCommentsAsync(RemoteRepositoryImpl repository, String assetIds, String assetTypes,
                                               String authKey, String userToken, ArrayList newsList, ObservableEmitter emitter) {
        // Same zip shape again, mapped through CommentsMapper.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String commentsUrl = buildListCommentsUrl(repository, assetIds, assetTypes);
        Observable observable = Observable.zip(repository.apiService.getComments(authKey, userToken, commentsUrl + "&is_app=1"),
                Observable.fromArray(new ArrayList[]{newsList}),
                (response, list) -> mapNewsCommentsEntry(assetTypes, response, (List) list))
                .subscribeOn(repository.schedulerProvider.io()).observeOn(repository.schedulerProvider.mainThread());
        // Same forwarding and disposal linkage as the other comment flows.
        emitter.setDisposable(observable.subscribe(item -> emitter.onNext(item), error -> emitter.onError((Throwable) error),
                () -> emitter.onComplete()));
    }

    private static List mapPhotoCommentsEntry(String assetTypes, CommentsResponse commentsResponse, List originalNewsList) {
        // The mapper receives the original list and asset types so it can merge comment data into
        // those items; a response without content passes null to mapFrom.
        PhotoCommentsMapper mapper = new PhotoCommentsMapper(originalNewsList, assetTypes);
        com.telvora.repository.models.api.comments.Content content = commentsResponse.getContent();
        return mapper.mapFrom(content != null ? content.getData() : null);
    }

    private static List mapVideoCommentsEntry(String assetTypes, CommentsResponse commentsResponse, List originalNewsList) {
        // Video counterpart of mapPhotoCommentsEntry using VideoCommentMapper.
        VideoCommentMapper mapper = new VideoCommentMapper(originalNewsList, assetTypes);
        com.telvora.repository.models.api.comments.Content content = commentsResponse.getContent();
        return mapper.mapFrom(content != null ? content.getData() : null);
    }

    private static List mapNewsCommentsEntry(String assetTypes, CommentsResponse commentsResponse, List originalNewsList) {
        // News counterpart using CommentsMapper, with the same null handling for missing content.
        CommentsMapper mapper = new CommentsMapper(originalNewsList, assetTypes);
        com.telvora.repository.models.api.comments.Content content = commentsResponse.getContent();
        return mapper.mapFrom(content != null ? content.getData() : null);
    }

    // endregion

    // region Mapping functions

    private static Iterable gifFramesOfEntry(GifFramesResponse it) {
        // Returns null when content is missing; flatMapIterable reports a null Iterable as
        // onError, so the frames stream then ends with an error.
        com.telvora.repository.models.api.gifFrames.Content content = it.getContent();
        return content != null ? content.getData() : null;
    }

    private static GifFramesItem mapGifFrameItemEntry(DataItem it) {
        // A new mapper is created for each frame item.
        return new GifFramesMapper().mapFrom(it);
    }

    private static Iterable gifListingItemsEntry(GifListingResponse it) {
        // Extracts the listing items for fetchGifListing, with the same null-to-error behaviour in
        // flatMapIterable.
        com.telvora.repository.models.api.gifListing.Content content = it.getContent();
        return content != null ? content.getItems() : null;
    }

    private static GifListItem toGifListItemEntry(com.telvora.repository.models.api.gifListing.ItemsItem it) {
        // Each raw listing item is mapped through a fresh GifListItem.
        return new GifListItem().mapFrom(it);
    }

    private static Iterable gifItemsOfEntry(GifListingResponse it) {
        // Same extraction as gifListingItemsEntry, used by the filtered listing.
        com.telvora.repository.models.api.gifListing.Content content = it.getContent();
        return content != null ? content.getItems() : null;
    }

    private static GifListItem toGifListItemAltEntry(com.telvora.repository.models.api.gifListing.ItemsItem it) {
        // Same mapping as toGifListItemEntry, used by the filtered listing.
        return new GifListItem().mapFrom(it);
    }

    private static NotificationListMapper notificationListFromEntry(String thumbnailPath, MiNotificationResponse it) {
        // Maps the whole notification content at once with the captured thumbnail base path.
        return new NotificationListMapper(thumbnailPath).mapFrom(it.getContent());
    }

    private static NotificationDetails notificationDetailsEntry(CommentsResponse it) {
        // A missing content maps from null rather than failing here.
        NotificationDetails details = new NotificationDetails();
        com.telvora.repository.models.api.comments.Content content = it.getContent();
        return details.mapFrom(content != null ? content.getData() : null);
    }

    private static List identityMenuListEntry(List it) {
        // Identity steps that restate element types for the menu pipeline; they change no data.
        return it;
    }

    private static Iterable listIterableEntry(List it) {
        // Returns the same list so flatMapIterable can emit each menu item separately.
        return it;
    }

    private static MenuItem identityMenuItemEntry(MenuItem it) {
        // Identity step on each menu item.
        return it;
    }

    private static boolean isMenuItemVisibleInHomeEntry(MenuItem it) {
        // Both flags must be non-null; a null flag throws from checkNotNull, which ends the
        // filtered stream with an error.
        Boolean visible = it.getVisible();
        Intrinsics.checkNotNull(visible);
        // true only when visible and showInHome are both true: visible true with showInHome false
        // returns false.
        if (visible) {
            Boolean showInHome = it.getShowInHome();
            Intrinsics.checkNotNull(showInHome);
            if (showInHome) {
                return true;
            }
        }
        return false;
    }

    private static List homeMatchesEntry(String teamLogo, String homeVenueId, String matchCentre, String teamIdFilter,
                                         boolean showOnlyPostponed, FixturesData it) {
        // Maps the full matches list with the home-screen settings and team filter.
        return new HomeMatches(teamLogo, homeVenueId, matchCentre, teamIdFilter, showOnlyPostponed).mapFrom(it.getMatches());
    }

    private static List homeMatchesListEntry(String teamLogo, String homeVenueId, String matchCentre, String teamIdFilter,
                                             boolean showOnlyPostponed, FixturesData it) {
        // Same mapping as homeMatchesEntry, used by the live fixtures path.
        return new HomeMatches(teamLogo, homeVenueId, matchCentre, teamIdFilter, showOnlyPostponed).mapFrom(it.getMatches());
    }

    private static Iterable fixtureMatchesIterableEntry(FixturesData res) {
        // Supplies the matches list for per-match mapping in fetchFixtures.
        return res.getMatches();
    }

    private static Matches mapMatchesItemEntry(String teamLogo, String homeVenueId, String matchCentre, String buyTicketsUrl,
                                               boolean showOnlyPostponed, MatchesItem it) {
        // A new Matches mapper is built for each match with the shared settings.
        return new Matches(teamLogo, homeVenueId, matchCentre, buyTicketsUrl, showOnlyPostponed).mapFrom(it);
    }

    private static Iterable liveFixtureMatchesEntry(FixturesData it) {
        // Supplies the live matches list for fetchLiveMatches.
        return it.getMatches();
    }

    private static Matches mapLiveMatchesItemEntry(String teamLogo, String homeVenueId, String matchCentre, String buyTicketsUrl,
                                                   boolean showOnlyPostponed, MatchesItem it) {
        // Same per-match mapping as mapMatchesItemEntry.
        return new Matches(teamLogo, homeVenueId, matchCentre, buyTicketsUrl, showOnlyPostponed).mapFrom(it);
    }

    private static Object identityEntry(Object it) {
        // Passes the unparsed tickets response through unchanged.
        return it;
    }

    private static Iterable emojiItemsOfEntry(EmojisResponse it) {
        // Returns the emoji data list, or null when content is missing.
        Content content = it.getContent();
        return content != null ? content.getData() : null;
    }

    private static Emojis mapEmojiDataItemEntry(String thumbnailPath, com.telvora.repository.models.api.Emojis.DataItem it) {
        // Maps one emoji with the thumbnail base path.
        return new Emojis(thumbnailPath).mapFrom(it);
    }

    private static List emojiDetailItemsEntry(String thumbnailPath, EmojisDetailResponse it) {
        EmojisDetail detail = new EmojisDetail(thumbnailPath);
        com.telvora.repository.models.api.emojisdetail.Content content = it.getContent();
        List data;
        com.telvora.repository.models.api.emojisdetail.DataItem item;
        List<ItemsItem> items;
        // Only the first data entry's items are used: data [d0, d1] maps d0's items, while null
        // content, a null or empty data list, or a null first entry maps null.
        if (content != null && (data = content.getData()) != null && !data.isEmpty()
                && (item = (com.telvora.repository.models.api.emojisdetail.DataItem) data.get(0)) != null) {
            items = item.getItems();
        } else {
            items = null;
        }
        return detail.mapFrom(items);
    }

    private static Iterable photosItemsOfEntry(PhotosData it) {
        // Returns the photo items, or null when content is missing.
        PhotosContent content = it.getContent();
        return content != null ? content.getItems() : null;
    }

    private static Photos photosItemFromEntry(String thumbnailPath, PhotosItemsItem it) {
        // Maps one photo with the thumbnail base path.
        return new Photos(thumbnailPath).mapFrom(it);
    }

    private static ArrayList mapPhotoGalleryEntry(String thumbnailPath, String sharingUrl, PhotosGalleryData it) {
        // Maps the gallery response with the thumbnail path and sharing URL into one list.
        return new PhotoGallery(thumbnailPath, sharingUrl).mapFrom(it);
    }

    private static Iterable videoItemsOfEntry(VideosData it) {
        // Returns the video items, or null when content is missing.
        VideosContent content = it.getContent();
        return content != null ? content.getItems() : null;
    }

    private static Videos mapVideoEntry(String thumbnailPath, VideosItemsItem it) {
        // Maps one video with the thumbnail base path.
        return new Videos(thumbnailPath).mapFrom(it);
    }

    private static VideosDetail videoDetailFromEntry(String thumbnailPath, String videoPath, String titleAlias, VideoResponse it) {
        // Passes the thumbnail path, video path and title alias to VideosDetail for the single
        // response.
        return new VideosDetail(thumbnailPath, videoPath, titleAlias).mapFrom(it);
    }

    private static Iterable newsItemsOfEntry(NewsData it) {
        // Returns the news items, or null when content is missing.
        com.telvora.repository.models.api.news.Content content = it.getContent();
        return content != null ? content.getItems() : null;
    }

    private static News mapNewsEntry(String thumbnailPath, com.telvora.repository.models.api.news.ItemsItem it) {
        // Maps one news item with the thumbnail base path.
        return new News(thumbnailPath).mapFrom(it);
    }

    private static NewsDetail newsDetailFromEntry(String thumbnailPath, String shareUrl, NewsDetailData it) {
        // Maps the detail response with the thumbnail path and share URL.
        return new NewsDetail(thumbnailPath, shareUrl).mapFrom(it);
    }

    private static WriteUps mapWriteUpsEntry(WriteUpResponse it) {
        // Maps the whole write-up response in one step.
        return new WriteUps().mapFrom(it);
    }

    private static Iterable citiesOfEntry(CityResponse it) {
        // Returns the cities list, or null when content is missing.
        com.telvora.repository.models.api.cities.Content content = it.getContent();
        return content != null ? content.getCities() : null;
    }

    private static Cities mapCitiesItemEntry(CitiesItem it) {
        // Maps one city item.
        return new Cities().mapFrom(it);
    }

    private static Iterable statesOfEntry(StateResponse it) {
        // Returns the states list, or null when content is missing.
        com.telvora.repository.models.api.state.Content content = it.getContent();
        return content != null ? content.getStates() : null;
    }

    private static States mapStatesItemEntry(StatesItem it) {
        // Maps one state item.
        return new States().mapFrom(it);
    }

    private static AssetData mapAssetReactionEntry(AssetReactionResponse it) {
        // A response without content maps from null.
        AssetData data = new AssetData();
        com.telvora.repository.models.api.assetReactions.Content content = it.getContent();
        return data.mapFrom(content != null ? content.getData() : null);
    }

    private static List notificationSettingsEntry(ArrayList savedSettings, List it) {
        // The saved preference list lets the mapper combine stored choices with the config-defined
        // settings.
        return new NotificationSettingsMapper(savedSettings).mapFrom(it);
    }

    private static ZenreTro zenreTroEntry(String playerProfileImage, String statSeason, boolean isWomen, SquadsDetailsResponse it) {
        // Maps the player detail response with the image base, stats season and the isWomen flag.
        return new ZenreTro(playerProfileImage, statSeason, isWomen).mapFrom(it);
    }

    private static Iterable squadTeamsIterableEntry(SquadResponse it) {
        // Walks squads, then teams, then the team list; a null at any level returns null, which
        // flatMapIterable turns into onError.
        Squads squads = it.getSquads();
        if (squads != null) {
            Teams teams = squads.getTeams();
            if (teams != null) {
                return teams.getTeam();
            }
        }
        return null;
    }

    private static ArrayList mapSquadListingEntry(RemoteRepositoryImpl repository, String playerImage, String staffImage,
                                                  boolean isWomen, TeamItem it) {
        // Parses the skillset config again for each team and hands it, possibly null, to
        // SquadListingMapper with both image bases.
        return new SquadListingMapper(repository.getPlayerSkillsetJson(), playerImage, staffImage, isWomen).mapFrom(it);
    }

    // Merges IPL and WPL players into one squad, keeping the IPL support staff
    private static ArrayList customSquadFromEntry(String customUrl, CustomSquadResponse customSquadResponse) {
        // The check is case-sensitive: a URL containing "wpl" sets true, one containing only "WPL"
        // sets false.
        boolean isWpl = StringsKt.contains(customUrl, "wpl", false);
        Ipl ipl = customSquadResponse.getIpl();
        List players;
        // A missing Ipl block or player list becomes an empty list so the concatenation below
        // never sees null.
        if (ipl == null || (players = ipl.getPlayers()) == null) {
            players = CollectionsKt.emptyList();
        }
        Ipl wpl = customSquadResponse.getWpl();
        List wplPlayers;
        if (wpl == null || (wplPlayers = wpl.getPlayers()) == null) {
            wplPlayers = CollectionsKt.emptyList();
        }
        // Players are concatenated in order, first then second: [a, b] plus [c] gives [a, b, c];
        // support staff comes only from the first block, or an empty list when absent.
        List allPlayers = CollectionsKt.plus(players, wplPlayers);
        Ipl merged = new Ipl(allPlayers, ipl != null && ipl.getSupportStaff() != null ? ipl.getSupportStaff() : CollectionsKt.emptyList());
        return new CustomSquadMapper(isWpl).mapFrom(merged);
    }

    private static Iterable standingsEntitiesOfEntry(StandingsResponse it) {
        // Follows standings, stages, the stage list, its first item, that item's group list, its
        // first group and its entities; a null at any checked level returns null.
        Standings standings = it.getStandings();
        if (standings != null) {
            Stages stages = standings.getStages();
            if (stages != null) {
                List stage = stages.getStage();
                if (stage != null) {
                    // Only index 0 of the stage list is read, so later stages are not emitted.
                    StageItem item = (StageItem) stage.get(0);
                    if (item != null) {
                        List group = item.getGroup();
                        if (group != null) {
                            // Likewise only the first group of that stage is used.
                            GroupItem groupItem = (GroupItem) group.get(0);
                            if (groupItem != null) {
                                Entities entities = groupItem.getEntities();
                                if (entities != null) {
                                    return entities.getEntity();
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static com.telvora.repository.models.mapped.Standings mapEntityToStandingsEntry(String teamLogo, EntityItem it) {
        // Maps one entity with the team logo base path.
        return new com.telvora.repository.models.mapped.Standings(teamLogo).mapFrom(it);
    }

    private static List keepStaffCategoryListEntry(SupportStaff it) {
        // Builds a two-element list in fixed order, dressing room then additional support staff.
        return CollectionsKt.listOf(it.getDressingRoom(), it.getAdditionalSupportStaff());
    }

    private static Iterable identityIterableEntry(List it) {
        // Identity step that lets flatMapIterable emit each category.
        return it;
    }

    private static StaffCategory keepStaffCategoryEntry(StaffCategory it) {
        // Identity step on each category before collection.
        return it;
    }

    private static List mapPlayerStatsEntry(StatsResponse it) {
        // Maps the whole stats response into one list.
        return new PlayerStats().mapFrom(it);
    }

    private static KnowMoreProductItem mapKnowMoreEntry(int pid, KnowMoreResponse it) {
        // Selects and maps the popup details for the given product id.
        return new KnowMoreMapper(pid).mapFrom(it);
    }

    private static KnowMoreProductItem emptyKnowMoreItemEntry(Throwable it) {
        // Fallback used by onErrorReturn in fetchKnowMore; the error itself is discarded.
        return new KnowMoreProductItem();
    }

    private static CommentsList mapCommentsListEntry(int pastId, CommentsResponse it) {
        // pastId goes into CommentsList for mapping; a response without content maps from null.
        CommentsList list = new CommentsList(pastId);
        com.telvora.repository.models.api.comments.Content content = it.getContent();
        return list.mapFrom(content != null ? content.getData() : null);
    }

    private static ArrayList mapRepliesEntry(RepliesResponse it) {
        // Maps the replies list, or null when content is missing, into one ArrayList.
        ReplyList list = new ReplyList();
        com.telvora.repository.models.api.Replies.Content content = it.getContent();
        return list.mapFrom(content != null ? content.getReplies() : null);
    }

    // endregion

}
