/*
 * Acts as the app's single data facade. Each remote call reads a URL template from Firebase Remote
 * Config, fills its {{...}} placeholders and sends it through ApiService with the Remote Config
 * auth key and, for user-scoped calls, the stored user guid or token. List endpoints share one
 * RxJava shape: subscribe and observe on the io dispatcher, flatten the response's items, map each
 * one, then collect them into a single List emission. Many members only expose Remote Config
 * strings or flags, and the FeatureFlags overrides forward to the injected preferences store,
 * which also supplies the guid and token used when requests are built. For most methods, config
 * values and stored credentials are read when the method is called, not when its Observable is
 * subscribed.
 */
package app.repository

import preferences.FeatureFlags
import retrofit2.Response as DiscoverCardShimmerBinding
import app.concurrent.dispatchers.Dispatchers
import app.report.ReportPayload
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.telvora.repository.models.api.ImagePost.ImagePostResponse
import com.telvora.repository.models.api.MembershipCardResponse.MembershipCardResponse
import com.telvora.repository.models.api.assetReactions.AssetReactionResponse
import com.telvora.repository.models.api.banners.Banner
import com.telvora.repository.models.api.banners.BannersAndCampaign
import com.telvora.repository.models.api.banners.Campaign
import com.telvora.repository.models.api.changeContactInfo.ChangeContactInfoResponse
import com.telvora.repository.models.api.comments.CommentsResponse
import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteResponseModel
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse
import com.telvora.repository.models.api.jerseySizes.JerseySizeResponse
import com.telvora.repository.models.api.knowMore.KnowMoreResponse
import com.telvora.repository.models.api.landing.MenuItem
import com.telvora.repository.models.api.landing.MenuResponse
import com.telvora.repository.models.api.login.EraseProfile.EraseProfileResponse
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.api.login.updateProfile.UpdateProfileResponse
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse
import com.telvora.repository.models.api.membership.MembershipResponse
import com.telvora.repository.models.api.membershipForm.MembershipFormResponse
import com.telvora.repository.models.api.news.NewsData
import com.telvora.repository.models.api.notificationsettings.NotificationSettingsResponse
import com.telvora.repository.models.api.otp.OtpResponse
import com.telvora.repository.models.api.pincode.PincodeResponse
import com.telvora.repository.models.api.resendEmail.ResendEmailResponse
import com.telvora.repository.models.api.shipmentDetails.ShipmentDetailsResponse
import com.telvora.repository.models.mapped.AssetData
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.CommentsList
import com.telvora.repository.models.mapped.CommentsMapper
import com.telvora.repository.models.mapped.EmojiItem
import com.telvora.repository.models.mapped.Emojis
import com.telvora.repository.models.mapped.EmojisDetail
import com.telvora.repository.models.mapped.GifFramesItem
import com.telvora.repository.models.mapped.GifFramesMapper
import com.telvora.repository.models.mapped.GifListItem
import com.telvora.repository.models.mapped.HomeMatches
import com.telvora.repository.models.mapped.JerseySizeMapper
import com.telvora.repository.models.mapped.KnowMoreMapper
import com.telvora.repository.models.mapped.KnowMoreProductItem
import com.telvora.repository.models.mapped.Matches
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.MembershipMapper
import com.telvora.repository.models.mapped.News
import com.telvora.repository.models.mapped.NewsDetail
import com.telvora.repository.models.mapped.NotificationDetails
import com.telvora.repository.models.mapped.NotificationListMapper
import com.telvora.repository.models.mapped.NotificationSettings
import com.telvora.repository.models.mapped.NotificationSettingsMapper
import com.telvora.repository.models.mapped.PhotoCommentsMapper
import com.telvora.repository.models.mapped.PhotoGallery
import com.telvora.repository.models.mapped.Photos
import com.telvora.repository.models.mapped.PlayerStats
import com.telvora.repository.models.mapped.ReplyList
import com.telvora.repository.models.mapped.SizeItem
import com.telvora.repository.models.mapped.Squad
import com.telvora.repository.models.mapped.ZenreTro
import com.telvora.repository.models.mapped.SquadListingMapper
import com.telvora.repository.models.mapped.Standings
import com.telvora.repository.models.mapped.States
import com.telvora.repository.models.mapped.Stats
import com.telvora.repository.models.mapped.VideoCommentMapper
import com.telvora.repository.models.mapped.Videos
import com.telvora.repository.models.mapped.VideosDetail
import com.telvora.repository.models.mapped.WriteUps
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
import com.telvora.repository.remote.ApiService
import com.telvora.repository.models.MembershipEnabledList
import com.telvora.repository.models.mapped.SpecialDiscounts
import org.json.JSONObject
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own beyond the four injected collaborators. Implementing FeatureFlags lets
 * callers use one object for both network data and stored user flags. The same FeatureFlags store
 * is delegated to and also read internally: getUserGuid and getUserToken come from it whenever
 * URLs and request arguments are built.
 */
class AppRepository(
    private val apiService: ApiService,
    private val schedulerProvider: Dispatchers,
    private val sharedPreferences: FeatureFlags,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : FeatureFlags {

    /**
     * This api method is used to get the news Data
     * @return news list
     */
    fun getNews(pageNo: Int, pageSize: Int): Observable<List<News>> {
        // Only {{page_no}} is substituted. For pageNo = 3, a template ending in page={{page_no}}
        // becomes page=3. Kotlin's String.replace changes every occurrence and does no URL
        // encoding.
        val newsUrl = firebaseRemoteConfig.getString("news_listing")
            .replace("{{page_no}}", pageNo.toString())
        val thumbnailImagePath = firebaseRemoteConfig.getString("thumbnail_image_path")
        // flatMapIterable turns the response's items into separate emissions so each can be
        // mapped, and toList gathers them back into one List that is emitted when the single
        // network response completes. If content or items is null, RxJava rejects the null
        // Iterable and the stream ends with onError rather than an empty list.
        return apiService.getNewsData(getAuthKey(), newsUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.items }
            .map {
                // A fresh News mapper is built per item with the thumbnail base path read once at
                // call time, so every item on a page shares the same path.
                News(thumbnailImagePath)
                    .mapFrom(it)
            }
            .toList()
            .toObservable()
    }

    /**
     * Lists the reactions for one entity. entityId fills {{entity_id}} in emoji_listing_api, and
     * each entry of content.data becomes an Emojis built with the shared thumbnail path.
     */
    fun getEmojis(entityId: String): Observable<List<Emojis>> {
        val authKey = getAuthKey()
        val emojiListingPath = firebaseRemoteConfig.getString("emoji_listing_api")
            .replace("{{entity_id}}", entityId)
        val thumbnailImagePath = firebaseRemoteConfig.getString("thumbnail_image_path")
        return apiService.getEmojisData(authKey, emojiListingPath)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.data }
            .map {
                Emojis(thumbnailImagePath)
                    .mapFrom(it)
            }
            .toList()
            .toObservable()
    }

    /**
     * Unlike getEmojis, this does not flatten a list. A single map step hands only the items of
     * the first entry in content.data to EmojisDetail.
     */
    fun getEmojiDetail(entityId: String): Observable<List<EmojiItem>> {
        val authKey = getAuthKey()
        val emojiDetailPath = firebaseRemoteConfig.getString("emoji_detail_api")
            .replace("{{entity_id}}", entityId)
        val thumbnailImagePath = firebaseRemoteConfig.getString("thumbnail_image_path")
        return apiService.getEmojisDetailData(authKey, emojiDetailPath)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map {
                val emojisDetail = EmojisDetail(thumbnailImagePath)
                // get(0) on an empty data list throws IndexOutOfBoundsException inside map, which
                // RxJava delivers as onError. A null content or data instead passes null to
                // mapFrom.
                emojisDetail.mapFrom(
                    it.content?.data?.get(0)?.items
                )
            }
    }

    /**
     * Fills four placeholders in get_gif_listing_api: gallery type, page number, status and the
     * stored user token. The stored guid travels separately as a request argument. All values are
     * inserted verbatim, without URL encoding, so callers must pass text that is already valid in
     * a URL.
     */
    fun getGifList(galleryType: String, pageNumber: String, status: String): Observable<List<GifListItem>> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val userToken = getUserToken()
        val gifListUrl = firebaseRemoteConfig.getString("get_gif_listing_api")
            .replace("{{gallery_type}}", galleryType)
            .replace("{{page_no}}", pageNumber)
            .replace("{{status}}", status)
            .replace("{{token}}", userToken)
        return apiService.getGifList(authKey, userGuid, gifListUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.items }
            .map { GifListItem().mapFrom(it) }
            .toList()
            .toObservable()
    }

    /**
     * Only the page number is substituted, and no user guid or token is sent, so this listing is
     * not tied to the user. It reuses the GifListItem mapping of getGifList.
     */
    fun getGifListing(pageNumber: String): Observable<List<GifListItem>> {
        val authKey = getAuthKey()
        val gifListing = firebaseRemoteConfig.getString("get_mi_gif_listing_api")
            .replace("{{page_no}}", pageNumber)
        return apiService.getMiGifList(authKey, gifListing)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.items }
            .map { GifListItem().mapFrom(it) }
            .toList()
            .toObservable()
    }

    /**
     * No auth key is passed for the frames request, unlike the other listing calls. The template
     * is used as stored, with no placeholders replaced.
     */
    fun getFramesList(): Observable<List<GifFramesItem>> {
        val framesListingUrl = firebaseRemoteConfig.getString("get_frames_api_listing")
        return apiService.getFramesList(framesListingUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.data }
            .map { GifFramesMapper().mapFrom(it) }
            .toList()
            .toObservable()
    }

    /**
     * Follows the getNews pipeline with the videos_listing template and the Videos mapper. Only
     * {{page_no}} is replaced, and a null items list ends the stream with an error.
     */
    fun getVideosPage(pageNo: Int, pageSize: Int): Observable<List<Videos>> {
        val authKey = getAuthKey()
        val videoPageListingUrl = firebaseRemoteConfig.getString("videos_listing")
            .replace("{{page_no}}", pageNo.toString())
        val thumbnailImagePath = firebaseRemoteConfig.getString("thumbnail_image_path")
        return apiService.getVideosData(authKey, videoPageListingUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.items }
            .map {
                Videos(thumbnailImagePath)
                    .mapFrom(it)
            }
            .toList()
            .toObservable()
    }

    /**
     * Photos use the same page pipeline. The thumbnail base path is fixed at call time and given
     * to each Photos mapper.
     */
    fun getPhotos(pageNo: Int, pageSize: Int): Observable<List<Photos>> {
        val authKey = getAuthKey()
        val photosListingUrl = firebaseRemoteConfig.getString("photos_listing")
            .replace("{{page_no}}", pageNo.toString())
        val thumbnailImagePath = firebaseRemoteConfig.getString("thumbnail_image_path")
        return apiService.getPhotosData(authKey, photosListingUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { response -> response.content?.items }
            .map {
                Photos(thumbnailImagePath)
                    .mapFrom(it)
            }
            .toList()
            .toObservable()
    }

    /**
     * Builds the home menu entirely from Remote Config JSON, with no network call.
     */
    fun getMenu2(): Observable<List<MenuItem>> {
        val menuJson = firebaseRemoteConfig.getString("menu")
        // Observable.just takes an already computed value, so the Gson parse runs when getMenu2 is
        // called, and malformed JSON throws straight to the caller instead of reaching onError.
        // The filter keeps an item only when both visible and showInHome are true. Every item must
        // carry both flags, because a null flag fails the !! and errors the stream. Example: items
        // flagged (true,true), (true,false) and (false,true) yield a one-element list.
        return Observable.just(Gson().fromJson(menuJson, MenuResponse::class.java).menu)
            .map { it }
            .flatMapIterable { it }
            .map { it }
            .filter { it.visible!! && it.showInHome!! }
            .toList().toObservable()
    }

    /**
     * titleAlias fills {{title_alias}} in videos_detail and is also passed to VideosDetail. The
     * mapper additionally receives the thumbnail base path and the vimeo_video_path value, both
     * read at call time.
     */
    fun getVideoDetail(titleAlias: String): Observable<VideosDetail> {
        val authKey = getAuthKey()
        val videoDetailUrl = firebaseRemoteConfig.getString("videos_detail")
            .replace("{{title_alias}}", titleAlias)
        val thumbnailPath = firebaseRemoteConfig.getString("thumbnail_image_path")
        val videoPath = firebaseRemoteConfig.getString("vimeo_video_path")
        return apiService.getVideoDetail(authKey, videoDetailUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map {
                val videosDetail =
                    VideosDetail(thumbnailPath, videoPath, titleAlias)
                videosDetail.mapFrom(it)
            }
    }

    /**
     * Read as text and parsed on every access, so Remote Config updates apply without a restart.
     */
    val refreshInterval: Long
        get() {
            val timeInterval = firebaseRemoteConfig.getString("refresh_interval")
            // Any parse failure below keeps this default: "45" gives 45, while "45s" or "4.5" give
            // 20. The empty catch is what makes the fallback work.
            var timeIntervalLong: Long = 20
            try {
                timeIntervalLong = timeInterval.toLong()
            } catch (e: Exception) {
            }
            return timeIntervalLong
        }

    /**
     * Uses the same fallback pattern as refreshInterval, written as a try expression with a
     * default of 120: "60" gives 60 and "abc" gives 120. No range check is applied, so "-5" passes
     * through as -5.
     */
    val notificationBadgeRefreshInterval: Long
        get() {
            val defaultTimeInterval = 120L
            val timeIntervalString = firebaseRemoteConfig.getString("notification_badge_refresh_interval")
            val myInt = try {
                timeIntervalString.toLong()
            } catch (e: Exception) {
                defaultTimeInterval
            }
            return myInt
        }

    /**
     * playerId fills {{player_id}} in the player_bio template, and the WriteUps mapper receives
     * the whole response.
     */
    fun getWriteUps(playerId: String): Observable<WriteUps> {
        val authKey = getAuthKey()
        val player_profile_url = firebaseRemoteConfig.getString("player_bio")
            .replace("{{player_id}}", playerId)
        return apiService.getWriteUpsData(authKey, player_profile_url)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { WriteUps().mapFrom(it) }
    }

    /**
     * Uses the buy_tickets_url value directly as the endpoint and returns the raw body typed as
     * Any. Callers must cast the result themselves.
     */
    fun getTicketData(): Observable<Any> {
        val responselocalUrl = firebaseRemoteConfig.getString("buy_tickets_url")
        return apiService.getTicketData(getAuthKey(), responselocalUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { it }
    }

    /**
     * titleAlias selects the article. The thumbnail path and the news_sharing_url value are
     * captured now and passed to NewsDetail, which maps the whole response.
     */
    fun getNewsDetail(titleAlias: String): Observable<NewsDetail> {
        val authKey = getAuthKey()
        val newsDetailUrl = firebaseRemoteConfig.getString("news_detail")
            .replace("{{title_alias}}", titleAlias)
        val thumbnailPath = firebaseRemoteConfig.getString("thumbnail_image_path")
        val newsSharingUrl = firebaseRemoteConfig.getString("news_sharing_url")
        return apiService.getNewsDetail(authKey, newsDetailUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { newsDetailData -> NewsDetail(thumbnailPath, newsSharingUrl).mapFrom(newsDetailData) }
    }

    /**
     * Builds from the photos_detail template plus the thumbnail and sharing paths. The result is
     * whatever ArrayList of PhotoGallery the mapper produces from the whole response.
     */
    fun getPhotoGallery(strTitleAlias: String): Observable<ArrayList<PhotoGallery>> {
        val photoDetailUrl = firebaseRemoteConfig.getString("photos_detail")
            .replace("{{title_alias}}", strTitleAlias)
        val thumbnailPath = firebaseRemoteConfig.getString("thumbnail_image_path")
        val photoSharingPath = firebaseRemoteConfig.getString("photos_sharing_url")
        return apiService.getPhotoGalleryData(getAuthKey(), photoDetailUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { photoDetailData ->
                PhotoGallery(
                    thumbnailPath,
                    photoSharingPath
                ).mapFrom(photoDetailData)
            }
    }

    /**
     * Every read of this property builds a new request Observable. Nothing is cached, so two reads
     * lead to two network calls once both are subscribed.
     */
    val notificationListUrl: Observable<NotificationListMapper>
        get() {
            val authKey = getAuthKey()
            // The {{user_guid}} placeholder is filled from getUserToken(), not getUserGuid().
            // getNotificationDetails and getMembershipCardUrl make the same substitution, so any
            // change here must keep those in step.
            val notificationUrl =
                firebaseRemoteConfig.getString("notification_list_url")
                    .replace("{{user_guid}}", getUserToken())
            val thumbnailPath = firebaseRemoteConfig.getString("thumbnail_image_path")
            return apiService.getNotificationListData(authKey, notificationUrl)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.ioDispatcher())
                .map { miNotificationResponse ->
                    NotificationListMapper(thumbnailPath)
                        .mapFrom(miNotificationResponse.content)
                }
        }

    /**
     * Returns the ApiService Observable as is, with no schedulers, so the caller decides
     * threading. commentId fills {{comment_id}} in notification_read_url.
     */
    fun getNewsDataById(commentId: String): Observable<NewsData> {
        val authKey = getAuthKey()
        val notificationReadUrl =
            firebaseRemoteConfig.getString("notification_read_url")
                .replace("{{comment_id}}", commentId)
        return apiService.getNewsData(authKey, notificationReadUrl)
    }

    /**
     * Reuses the notification list template and additionally replaces {{comment_id}}. replace
     * leaves the string unchanged when a placeholder is absent.
     */
    fun getNotificationDetails(commentId: String): Observable<NotificationDetails> {
        val authKey = getAuthKey()
        val notificationReadUrl =
            firebaseRemoteConfig.getString("notification_list_url")
                .replace("{{user_guid}}", getUserToken())
                .replace("{{comment_id}}", commentId)
        // filterNotNull drops null entries from content.data before mapping. A null content or
        // data reaches the mapper as null.
        return apiService.getNotificationDetailData(authKey, notificationReadUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { responseBody -> NotificationDetails().mapFrom(responseBody.content?.data?.filterNotNull()) }
    }

    /**
     * Builds the notification settings list from Remote Config JSON together with the user's saved
     * settings. No network call is made.
     */
    fun getNotificationList(): Observable<List<NotificationSettings>> {
        val notificationListDataUrl =
            firebaseRemoteConfig.getString("notification_settings")
        // Parsed eagerly at call time, so malformed JSON throws from this method rather than
        // travelling through the Observable.
        val notificationListData =
            Gson().fromJson(
                notificationListDataUrl,
                NotificationSettingsResponse::class.java
            )
        // Saved settings are read from the preferences store now and given to the mapper, so it
        // sees both the config-defined list and the stored entries.
        val notificationList = getNotificationSettings()
        // subscribeOn moves only the mapping onto the io dispatcher. There is no observeOn, so
        // results are also delivered on that thread.
        return Observable.just(notificationListData.notificationSettings)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .map { NotificationSettingsMapper(notificationList).mapFrom(it) }
    }

    /**
     * Maps the whole fixture list in one HomeMatches step, whereas getFixtures maps each match
     * separately. womenTeam picks both the fixture template and the team id filter, and the final
     * false is passed unchanged to the mapper.
     */
    fun getMatchList(womenTeam: Boolean): Observable<List<HomeMatches>> {
        val fixtureUrl =
            firebaseRemoteConfig.getString(if (womenTeam) "women_fixtures" else "fixtures")
        val imageUrl = firebaseRemoteConfig.getString("team_logo")
        val idFilter = getTeamIdFilter(womenTeam)
        val gsHomeNumber = firebaseRemoteConfig.getString("home_venue_id")
        val matchCentre = firebaseRemoteConfig.getString("match_centre")
        return apiService.getFixturesData(getAuthKey(), fixtureUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { fixturesData ->
                HomeMatches(imageUrl, gsHomeNumber, matchCentre, idFilter, false).mapFrom(fixturesData.matches)
            }
    }

    /**
     * Reads live_fixtures with no team choice, maps each match with logo, venue, match centre and
     * buy-tickets values, and gathers the results into one list.
     */
    fun getLiveMatches(): Observable<List<Matches>> {
        val liveFixturesUrl =
            firebaseRemoteConfig.getString("live_fixtures")
        val imageUrl = firebaseRemoteConfig.getString("team_logo")
        val gsHomeNumber = firebaseRemoteConfig.getString("home_venue_id")
        val matchCentre = firebaseRemoteConfig.getString("match_centre")
        val buyTickets = firebaseRemoteConfig.getString("buy_tickets_url")
        return apiService.getFixturesData(getAuthKey(), liveFixturesUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { it.matches }
            .map {
                Matches(imageUrl, gsHomeNumber, matchCentre, buyTickets, false)
                    .mapFrom(it)
            }
            .toList()
            .toObservable()
    }

    /**
     * Here womenTeam changes only the team id filter given to HomeMatches. The live_fixtures
     * template is the same for both teams, unlike getMatchList, where womenTeam also picks the
     * template.
     */
    fun getLiveMatchList(womenTeam: Boolean): Observable<List<HomeMatches>> {
        val liveFixtureUrl =
            firebaseRemoteConfig.getString("live_fixtures")
        val imageUrl = firebaseRemoteConfig.getString("team_logo")
        val gsHomeNumber = firebaseRemoteConfig.getString("home_venue_id")
        val idFilter = getTeamIdFilter(womenTeam)
        val matchCentre = firebaseRemoteConfig.getString("match_centre")
        return apiService.getFixturesData(getAuthKey(), liveFixtureUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { fixturesData ->
                HomeMatches(imageUrl, gsHomeNumber, matchCentre, idFilter, false)
                    .mapFrom(fixturesData.matches)
            }
    }

    /**
     * true reads women_team_id_filter and false reads team_id_filter. Both match-list methods
     * above build their filter through this.
     */
    fun getTeamIdFilter(isWomen: Boolean): String {
        return firebaseRemoteConfig.getString(if (isWomen) "women_team_id_filter" else "team_id_filter")
    }

    /**
     * Raw listing request with no schedulers. getMembershipList applies its own subscribeOn when
     * it zips this request.
     */
    fun getMembershipListing(): Observable<MembershipResponse> {
        val authKey = getAuthKey()
        val url = firebaseRemoteConfig.getString("get_membership_listing_api")
        return apiService.getMembershipInfo(authKey, url)
    }

    // Combines membership listing, know-more details and, when logged in, the user profile
    fun getMembershipList(): Observable<List<MembershipItem>> {
        // Login state is sampled once, when getMembershipList is called, and chooses between the
        // two zip branches below. Logging in later does not switch an Observable that is already
        // built.
        val loggedIn = isLoggedIn()
        val thumbnailImagePath = firebaseRemoteConfig.getString("thumbnail_image_path")
        val buyNowEnabled = isBuyNowEnabled
        val discountEnabled = isDiscountEnabled()
        // The enabled products and special discounts, from the same Remote Config keys the mapper
        // reads them from in RemoteRepositoryImpl (null when absent or unreadable).
        val enabledMembershipList = runCatching {
            Gson().fromJson(firebaseRemoteConfig.getString("enabled_membership_list"), MembershipEnabledList::class.java)
        }.getOrNull()
        val specialDiscounts = runCatching {
            Gson().fromJson(firebaseRemoteConfig.getString("special_discount"), SpecialDiscounts::class.java)
        }.getOrNull()
        // In the logged-in branch, zip waits for one value from each of the three sources, which
        // run in parallel on the io dispatcher, and combines them only when all have emitted. An
        // error from any source, including the profile call, fails the whole result.
        if (loggedIn) {
            return Observable.create<List<MembershipItem>> { emitter ->
                Observable.zip(
                    getMembershipListing().subscribeOn(schedulerProvider.ioDispatcher()),
                    getUserProfile().subscribeOn(schedulerProvider.ioDispatcher()),
                    getKnowMoreDetails().subscribeOn(schedulerProvider.ioDispatcher())
                ) { membershipResponse, userProfileResponse, knowMoreResponse ->
                    MembershipMapper(
                        thumbnailImagePath, userProfileResponse, knowMoreResponse,
                        loggedIn, buyNowEnabled, discountEnabled, enabledMembershipList, specialDiscounts
                    ).mapFrom(membershipResponse)
                }
                    .observeOn(schedulerProvider.computationDispatcher())
                    .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
            }
        }
        // The logged-out branch skips the profile request and gives the mapper an empty
        // UserProfileResponse, so only the listing and know-more data shape the items. Both
        // branches switch to the computation dispatcher before forwarding to the outer emitter.
        return Observable.create<List<MembershipItem>> { emitter ->
            Observable.zip(
                getMembershipListing().subscribeOn(schedulerProvider.ioDispatcher()),
                getKnowMoreDetails().subscribeOn(schedulerProvider.ioDispatcher())
            ) { membershipResponse, knowMoreResponse ->
                MembershipMapper(
                    thumbnailImagePath, UserProfileResponse(), knowMoreResponse,
                    loggedIn, buyNowEnabled, discountEnabled, enabledMembershipList, specialDiscounts
                ).mapFrom(membershipResponse)
            }
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
        }
    }

    /**
     * Unlike getKnowMoreProduct, the Remote Config read and Gson parse happen inside create, at
     * subscription time. RxJava's create turns an exception thrown there into onError rather than
     * throwing it to the caller.
     */
    fun getKnowMoreDetails(): Observable<KnowMoreResponse> {
        return Observable.create<KnowMoreResponse> { emitter ->
            val knowMoreDetails = firebaseRemoteConfig.getString(KNOW_MORE_POPUP_DETAILS_URL)
            emitter.onNext(Gson().fromJson(knowMoreDetails, KnowMoreResponse::class.java))
            emitter.onComplete()
        }
    }

    /**
     * Picks one product from the know-more config by position. onErrorReturn replaces an error
     * raised by the mapper with an empty KnowMoreProductItem. The Gson parse itself runs eagerly
     * inside Observable.just, outside that guard, so a parse failure throws from this method.
     */
    fun getKnowMoreProduct(position: Int): Observable<KnowMoreProductItem> {
        val knowMoreDetails = firebaseRemoteConfig.getString(KNOW_MORE_POPUP_DETAILS_URL)
        return Observable.just(Gson().fromJson(knowMoreDetails, KnowMoreResponse::class.java))
            .map { KnowMoreMapper(position).mapFrom(it) }
            .onErrorReturn { KnowMoreProductItem() }
    }

    /**
     * The stored user token fills {{auth_token}}, while the guid goes as a separate argument. No
     * schedulers are set, so callers must add them, as getMembershipList does.
     */
    fun getUserProfile(): Observable<UserProfileResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val userToken = getUserToken()
        val url = firebaseRemoteConfig.getString("get_profile_api").replace(
            "{{auth_token}}", userToken
        )
        return apiService.getUserProfileData(authKey, userGuid, url)
    }

    /**
     * The number replaces {{mobile_no}} verbatim, so any format the server expects must already be
     * in mobileNumber. The raw request is returned with no schedulers.
     */
    fun checkMobileNumberExists(mobileNumber: String): Observable<OtpResponse> {
        val authKey = getAuthKey()
        val url = firebaseRemoteConfig.getString("check_if_user_mobile_number_exists_api")
            .replace("{{mobile_no}}", mobileNumber)
        return apiService.checkIfUserMobileNumberExistsData(authKey, url)
    }

    /**
     * The address is inserted without URL encoding, so characters such as + reach the server
     * exactly as written.
     */
    fun checkEmailExists(emailId: String): Observable<OtpResponse> {
        val authKey = getAuthKey()
        val url = firebaseRemoteConfig.getString("check_if_user_email_exists_api")
            .replace("{{email_id}}", emailId)
        return apiService.checkIfUserEmailExistsData(authKey, url)
    }

    /**
     * The return type is retrofit2's Response, imported under the alias
     * DiscoverCardShimmerBinding. Callers can therefore inspect the HTTP status and headers, and
     * the body may be null.
     */
    fun postMobileLogin(mobileLoginPayload: MobileLoginPayload): Observable<DiscoverCardShimmerBinding<SocialLoginResponse?>> {
        val authKey = getAuthKey()
        getUserGuid()
        val url = firebaseRemoteConfig.getString("signin_mobile_otp_api")
        return apiService.postMobileLogin(authKey, url, mobileLoginPayload)
    }

    /**
     * Read on every access. getMembershipList also captures this value at call time and passes it
     * to MembershipMapper.
     */
    val isBuyNowEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean("is_buy_now_enabled")

    val isDefaultSelectWpl: Boolean
        get() = firebaseRemoteConfig.getBoolean("default_select_wpl")

    val contactUsEmail: String
        get() = firebaseRemoteConfig.getString("contact_us_email")

    val contactUsMobile: String
        get() = firebaseRemoteConfig.getString("contact_us_mobile")

    val contactUsWhatsapp: String
        get() = firebaseRemoteConfig.getString("contact_us_whatsapp")

    /**
     * OTP verification attaches the auth key and stored guid and posts the payload unchanged to
     * post_verify_otp_api. No schedulers are set.
     */
    fun postOtpSubmit(verifyOtpPayload: VerifyOtpPayload): Observable<OtpResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val verifyOtpApiUrl = firebaseRemoteConfig.getString("post_verify_otp_api")
        return apiService.postVerifyOtpData(authKey, userGuid, verifyOtpApiUrl, verifyOtpPayload)
    }

    /**
     * Sending an OTP follows the same argument order as verification: auth key, guid, URL,
     * payload.
     */
    fun postOtpSend(sendOtpPayload: SendOtpPayload): Observable<OtpResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val sendOtpApiUrl = firebaseRemoteConfig.getString("post_send_otp_api")
        return apiService.postOtpData(authKey, userGuid, sendOtpApiUrl, sendOtpPayload)
    }

    /**
     * Posts a LoginPayload with the stored guid to update_profile_api. postSocialLogin uses the
     * same payload type but sends no guid.
     */
    fun postUpdateProfile(loginPayload: LoginPayload): Observable<UpdateProfileResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val userProfileApiUrl = firebaseRemoteConfig.getString("update_profile_api")
        return apiService.postUserProfiledetails(
            authKey,
            userGuid, userProfileApiUrl, loginPayload
        )
    }

    /**
     * The image payload goes with the auth key and guid. The response arrives as a list of
     * ImagePostResponse rather than a single object.
     */
    fun postProfileImage(imagePayload: ImagePayload): Observable<List<ImagePostResponse>> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val profileImageApiUrl = firebaseRemoteConfig.getString("profile_image_post_api")
        return apiService.postUserImage(
            authKey,
            userGuid, profileImageApiUrl, imagePayload
        )
    }

    /**
     * No guid is sent. The Response wrapper lets the caller read the HTTP status of the login
     * attempt.
     */
    fun postSocialLogin(loginPayload: LoginPayload): Observable<DiscoverCardShimmerBinding<SocialLoginResponse?>> {
        val authKey = getAuthKey()
        val socialLoginApiUrl = firebaseRemoteConfig.getString("social_login_api")
        return apiService.postLoginDetails(authKey, socialLoginApiUrl, loginPayload)
    }

    /**
     * Posts to restore_deleted_profile_api_url with the stored guid and returns the same response
     * type as the login calls.
     */
    fun postUserRestoreAccount(restoreUserDetailsPayload: LoginPayload): Observable<SocialLoginResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val restoreUserAccountApiUrl =
            firebaseRemoteConfig.getString("restore_deleted_profile_api_url")
        return apiService.restoreErasedUserDetails(
            authKey,
            userGuid, restoreUserAccountApiUrl, restoreUserDetailsPayload
        )
    }

    /**
     * Posts the erase payload with the guid to delete_profile_api. The raw Observable leaves
     * threading to the caller.
     */
    fun postEraseProfile(eraseProfilePayload: EraseProfilePayload): Observable<EraseProfileResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val eraseProfileApiUrl = firebaseRemoteConfig.getString("delete_profile_api")
        return apiService.eraseProfileDetails(
            authKey,
            userGuid, eraseProfileApiUrl, eraseProfilePayload
        )
    }

    /**
     * Terms acceptance is posted with the guid to update_terms_conditions_api.
     */
    fun postTermsConditions(termsAndConditionsPayload: TermsAndConditionsPayload): Observable<SocialLoginResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val termsConditionApiUrl = firebaseRemoteConfig.getString(
            "update_terms_conditions_api"
        )
        return apiService.postTermsAndConditionData(
            authKey,
            userGuid, termsConditionApiUrl, termsAndConditionsPayload
        )
    }

    /**
     * The password change carries the guid and returns the login response type.
     */
    fun postUserChangePassword(passwordPayload: ChangePasswordPayload): Observable<SocialLoginResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val changePasswordApiUrl = firebaseRemoteConfig.getString("change_password_api")
        return apiService.postUserChangePassword(
            authKey,
            userGuid, changePasswordApiUrl, passwordPayload
        )
    }

    /**
     * Sends no guid and returns the Response wrapper, so status codes as well as the body are
     * visible to the caller.
     */
    fun postEmailVerification(verificationEmailPayload: VerificationEmailPayload): Observable<DiscoverCardShimmerBinding<SocialLoginResponse?>> {
        val authKey = getAuthKey()
        val verficationEmailApiUrl = firebaseRemoteConfig.getString("email_verification_api")
        return apiService.postEmailVerificationDataToServer(
            authKey,
            verficationEmailApiUrl, verificationEmailPayload
        )
    }

    /**
     * Sends no guid. Only the auth key and payload go to forget_password_profile_api.
     */
    fun postForgotPassword(forgotPasswordPayload: ForgotPasswordPayload): Observable<SocialLoginResponse> {
        val authKey = getAuthKey()
        val forgotPwdApiUrl = firebaseRemoteConfig.getString("forget_password_profile_api")
        return apiService.postForgotPassword(authKey, forgotPwdApiUrl, forgotPasswordPayload)
    }

    /**
     * Registration returns the Response wrapper around a nullable UpdateProfileResponse. Only the
     * auth key, URL and payload are sent.
     */
    fun postRegisterProfile(loginPayload: RegisterPayload): Observable<DiscoverCardShimmerBinding<UpdateProfileResponse?>> {
        val authKey = getAuthKey()
        getUserGuid()
        val registerProfileApiUrl =
            firebaseRemoteConfig.getString("register_user_profile_api")
        return apiService.postRegisterUserProfiledetails(
            authKey, registerProfileApiUrl, loginPayload
        )
    }

    /**
     * Resends an email with only the auth key and payload. No guid is attached.
     */
    fun postResendEmail(formResendEmailPayLoad: ResendEmailPayload): Observable<ResendEmailResponse> {
        val authKey = getAuthKey()
        val resendEmailApiUrl = firebaseRemoteConfig.getString("resend_email_api")
        return apiService.postResendEmail(authKey, resendEmailApiUrl, formResendEmailPayLoad)
    }

    /**
     * Sends the membership form with the auth key and guid in the same argument order as the other
     * user-scoped posts.
     */
    fun postMembershipForm(membershipFormPayload: MembershipFormPayload): Observable<MembershipFormResponse> {
        val authKey = getAuthKey()
        val membershipFormApiUrl = firebaseRemoteConfig.getString("post_membership_form_api")
        val userGuid = getUserGuid()
        return apiService.postMembershipForm(authKey, userGuid, membershipFormApiUrl, membershipFormPayload)
    }

    /**
     * Like getFramesList and verifyCaptcha, this passes no auth key or guid.
     */
    fun postMembershipShareData(shareLinkPayload: String): Observable<MembershipCardResponse> {
        val imageGeneratorApiUrl = firebaseRemoteConfig.getString("post_image_generator_api")
        // The share link travels as a raw text/plain body rather than as serialized JSON.
        val body = shareLinkPayload.toRequestBody("text/plain".toMediaTypeOrNull())
        return apiService.postMembershipShareData(imageGeneratorApiUrl, body)
    }

    /**
     * Turns the server's reply into a success flag. Only the exact string "-1" means failure: "-1"
     * gives false, while "1" or "ok" give true. The comparison is exact, so " -1" with a leading
     * space also gives true.
     */
    fun postNotification(notificationPayload: NotificationPayload): Observable<Boolean> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val notificationPostUrl = firebaseRemoteConfig.getString("notification_post_url")
        return apiService.postNotificationDetails(authKey, userGuid, notificationPostUrl, notificationPayload)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { value -> "-1" != value }
    }

    /**
     * Multipart upload: files supply the file parts and partMap supplies the named text parts.
     */
    fun postUploadGif(
        files: List<MultipartBody.Part>,
        partMap: HashMap<String, RequestBody>
    ): Observable<GalbeDexResponse> {
        val userGuid = getUserGuid()
        val authKey = getAuthKey()
        val uploadGifApiUrl = firebaseRemoteConfig.getString("upload_gif_videos_api")
        // The guid is passed before the auth key here, the reverse of the other calls. This order
        // must stay aligned with ApiService.postUploadGif's parameters.
        return apiService.postUploadGif(userGuid, authKey, uploadGifApiUrl, files, partMap)
    }

    /**
     * Only observeOn is applied, so the request is made on whatever thread subscribes, and results
     * are then handed to the io dispatcher.
     */
    fun deletePreviewGif(deletePreviewGifPayload: DeletePreviewGifPayload): Observable<GifPreviewDeleteResponseModel> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val deleteGifApiUrl = firebaseRemoteConfig.getString("delete_gif_api")
        return apiService.deletePreviewGif(authKey, userGuid, deleteGifApiUrl, deletePreviewGifPayload)
            .observeOn(schedulerProvider.ioDispatcher())
    }

    /**
     * No auth key or guid is sent, and without subscribeOn the request runs on the subscribing
     * thread.
     */
    fun verifyCaptcha(token: String, response: String): Observable<Boolean> {
        val captchaVerificationApiUrl =
            firebaseRemoteConfig.getString("captcha_verification_url")
        val captchaVerificationPayload =
            HashMap<String, String>()
        // The map carries the user's captcha response under "response" and the token argument
        // under "secret".
        captchaVerificationPayload["response"] = response
        captchaVerificationPayload["secret"] = token
        return apiService.verifyRecaptchaWithGoogle(
            captchaVerificationApiUrl,
            captchaVerificationPayload
        )
            .observeOn(schedulerProvider.ioDispatcher())
            .map { res ->
                try {
                    // A missing success field maps to false, and the try makes any exception while
                    // reading the result yield false instead of an error.
                    res.success ?: false
                } catch (e: Exception) {
                    false
                }
            }
    }

    /**
     * countryId fills {{country_id}}. Each state in content.states is mapped, and the whole set
     * arrives as one list. A null content or states ends the stream with an error.
     */
    fun getStates(countryId: Int): Observable<List<States>> {
        return apiService.getStateData(getAuthKey(),
            firebaseRemoteConfig.getString("state_list")
                .replace("{{country_id}}", countryId.toString())
        )
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { it.content?.states }
            .map { States().mapFrom(it) }
            .toList()
            .toObservable()
    }

    /**
     * cityId fills {{state_id}}. Kotlin's toString on a null Int gives the text null, which is
     * then written into the URL.
     */
    fun getCities(cityId: Int?): Observable<List<Cities>>
    {
        return apiService.getCitiesData(getAuthKey(),
            firebaseRemoteConfig.getString("city_list")
                .replace("{{state_id}}", cityId.toString())
        )
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { it.content?.cities }
            .map { Cities().mapFrom(it) }
            .toList()
            .toObservable()
    }

    /**
     * The pincode is inserted verbatim into check_if_pincode_exist, and the raw response is
     * returned with no schedulers.
     */
    fun getPincode(pincode: String): Observable<PincodeResponse> {
        val authKey = getAuthKey()
        val pincodeCheckUrl = firebaseRemoteConfig.getString("check_if_pincode_exist")
            .replace("{{pincode}}", pincode)
        return apiService.checkIfPincodeExistsData(authKey, pincodeCheckUrl)
    }

    /**
     * Despite the get prefix, this posts the payload with the auth key and guid to
     * change_contact_info. It is a write, and no schedulers are set.
     */
    fun getContactInfo(contactInfoPayload: ChangeContactInfoPayload): Observable<ChangeContactInfoResponse> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val contactInfoApiUrl = firebaseRemoteConfig.getString("change_contact_info")
        return apiService.postChangeContactInfoData(
            authKey,
            userGuid, contactInfoApiUrl, contactInfoPayload
        )
    }

    /**
     * Only the first stage's first group is used: entities from stages.stage[0].group[0] are
     * mapped into Standings with the team logo base path. An empty stage or group list throws
     * IndexOutOfBoundsException, and a null anywhere in the chain hands flatMapIterable a null
     * Iterable. Both cases end the stream with onError.
     */
    fun getStandings(isWoman: Boolean): Observable<List<Standings>> {
        val url =
            if (isWoman) firebaseRemoteConfig.getString("women_standings") else firebaseRemoteConfig.getString("standings")
        val imageUrl =
            firebaseRemoteConfig.getString("team_logo")
        return apiService.getStandingsData(getAuthKey(), url)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { it.standings?.stages?.stage?.get(0)?.group?.get(0)?.entities?.entity }
            .map { Standings(imageUrl).mapFrom(it) }
            .toList()
            .toObservable()
    }

    /**
     * Per-match counterpart of getMatchList. Each match is mapped into Matches with the logo, home
     * venue id, match centre and buy-tickets values, then collected into one list.
     */
    fun getFixtures(womenTeam: Boolean): Observable<List<Matches>> {
        val url =
            if (womenTeam) firebaseRemoteConfig.getString("women_fixtures") else firebaseRemoteConfig.getString("fixtures")
        val ls =
            firebaseRemoteConfig.getString("tour_id_filter")
        val imageUrl = firebaseRemoteConfig.getString("team_logo")
        val gsHomeNumber =
            firebaseRemoteConfig.getString("home_venue_id")
        val matchCentre = firebaseRemoteConfig.getString("match_centre")
        val buyTicketsUrl =
            firebaseRemoteConfig.getString("buy_tickets_url")
        return apiService.getFixturesData(getAuthKey(), url)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .flatMapIterable { it.matches }
            .map {
                Matches(imageUrl, gsHomeNumber, matchCentre, buyTicketsUrl, false)
                    .mapFrom(it)
            }
            .toList()
            .toObservable()
    }

    /**
     * isWomen picks the stats template, and PlayerStats maps the whole response in one step.
     */
    fun getPlayerStats(isWomen: Boolean): Observable<List<Stats>> {
        val url =
            if (isWomen) firebaseRemoteConfig.getString("women_player_stats_api") else firebaseRemoteConfig.getString("player_stats_api")
        return apiService.getStatsData(getAuthKey(), url)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { PlayerStats().mapFrom(it) }
    }

    /**
     * Every request in this class gets its auth key through this read, so a Remote Config change
     * applies to calls built afterwards.
     */
    fun getAuthKey(): String {
        return firebaseRemoteConfig.getString("auth_key")
    }

    /**
     * Plain Remote Config reads for the fixture download links of each team.
     */
    fun getFixtureDownloadUrl(): String {
        return firebaseRemoteConfig.getString("fixture_download_url")
    }

    fun getWomenFixtureDownloadUrl(): String {
        return firebaseRemoteConfig.getString("women_fixture_download_url")
    }

    val templateUrl: String
        get() = firebaseRemoteConfig.getString("template_url")

    /**
     * The comma-separated list is split on every access. Spaces are not trimmed, so "a, b" yields
     * "a" and " b". toTypedArray().asList() wraps the split result without changing its contents.
     */
    val squadPlayersOrder: List<String>
        get() = firebaseRemoteConfig.getString("squad_players_order")
            .split(",".toRegex())
            .toTypedArray().asList()

    val squadStaffOrder: List<String>
        get() = firebaseRemoteConfig.getString("squad_staff_order")
            .split(",".toRegex())
            .toTypedArray().asList()

    val womenSquadPlayersOrder: List<String>
        get() = firebaseRemoteConfig.getString("women_squad_players_order")
            .split(",".toRegex())
            .toTypedArray().asList()

    val womenSquadStaffOrder: List<String>
        get() = firebaseRemoteConfig.getString("women_squad_staff_order")
            .split(",".toRegex())
            .toTypedArray().asList()

    /**
     * Emits one ArrayList<Squad> per team rather than one combined list. flatMapIterable splits
     * the teams and there is no toList, so a response with two teams produces two emissions.
     */
    val squad: Observable<ArrayList<Squad>>
        get() {
            val authKey = getAuthKey()
            val squadUrl = firebaseRemoteConfig.getString("squad")
            val playerImageUrl =
                firebaseRemoteConfig.getString("player_image")
            val staffImageUrl =
                firebaseRemoteConfig.getString("staff_image")
            // playerSkillset() is re-read and re-parsed for each team, and a null result is still
            // passed to the mapper. Apart from the image paths, the false flag is the only mapper
            // argument that differs from womenSquad.
            return apiService.getSquad(authKey, squadUrl)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.ioDispatcher())
                .flatMapIterable { it.squads?.teams?.team }
                .map { SquadListingMapper(playerSkillset(), playerImageUrl, staffImageUrl, false).mapFrom(it) }
        }

    /** The players' skill names (Remote Config player_skillset); null when it is not JSON. */
    private fun playerSkillset(): JSONObject? =
        runCatching { JSONObject(firebaseRemoteConfig.getString("player_skillset")) }.getOrNull()

    /**
     * Same pipeline as squad, but with the women_* templates and image paths and true passed to
     * the mapper.
     */
    val womenSquad: Observable<ArrayList<Squad>>
        get() {
            val authKey = getAuthKey()
            val squadUrl = firebaseRemoteConfig.getString("women_squad")
            val playerImageUrl =
                firebaseRemoteConfig.getString("women_player_image")
            val staffImageUrl =
                firebaseRemoteConfig.getString("women_staff_image")
            return apiService.getSquad(authKey, squadUrl)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.ioDispatcher())
                .flatMapIterable { it.squads?.teams?.team }
                .map { SquadListingMapper(playerSkillset(), playerImageUrl, staffImageUrl, true).mapFrom(it) }
        }

    /**
     * playerId fills the player_profile template. womenTeam chooses which profile image base path
     * is read and is passed on to the mapper together with the player_stats_season value.
     */
    fun getZenreTro(playerId: String, womenTeam: Boolean): Observable<ZenreTro> {
        val authKey = getAuthKey()
        val profileUrl =
            firebaseRemoteConfig.getString("player_profile")
                .replace("{{player_id}}", playerId)
        val playerImageUrl = firebaseRemoteConfig.getString(
            if (womenTeam) "women_player_profile_image" else "player_profile_image"
        )
        val season =
            firebaseRemoteConfig.getString("player_stats_season")
        return apiService.getZenreTroData(authKey, profileUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { ZenreTro(playerImageUrl, season, womenTeam).mapFrom(it) }
    }

    /**
     * The three entity ids are plain Remote Config reads, each fetched again on every access.
     */
    val playerEmojiEntityId: String
        get() = firebaseRemoteConfig.getString("player_emoji_entity_id")

    val staffEmojiEntityId: String
        get() = firebaseRemoteConfig.getString("staff_emoji_entity_id")

    val otherEmojiEntityId: String
        get() = firebaseRemoteConfig.getString("other_emoji_entity_id")

    /**
     * Posts with only the auth key and guid and no body, and returns the raw response typed as
     * Any.
     */
    fun getBlueMembership(): Observable<Any> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val blueMembershipUrl = firebaseRemoteConfig.getString("blue_membership_api")
        return apiService.postBlueMembershipDataToServer(authKey, userGuid, blueMembershipUrl)
    }

    val isShowTalriViaPopup: Boolean
        get() = firebaseRemoteConfig.getBoolean("is_show_paltan_play_popup")

    fun getTalriViaUrl(): String {
        return firebaseRemoteConfig.getString("paltan_play_url")
    }

    fun getTalriViaTitle(): String {
        return firebaseRemoteConfig.getString("paltan_play_title")
    }

    fun getSizeChartUrl(): String {
        return firebaseRemoteConfig.getString("size_chart_url")
    }

    val shopUrl: String
        get() = firebaseRemoteConfig.getString("shop_url")

    val shopMembershipUrl: String
        get() = firebaseRemoteConfig.getString("shop_membership_url")

    fun getCustomerCareMembershipNote(): String {
        return firebaseRemoteConfig.getString("customercare_note_membership")
    }

    fun getCustomerCareProfileNote(): String {
        return firebaseRemoteConfig.getString("customercare_note_profile")
    }

    fun getDeleteAccountPopupTitle(): String {
        return firebaseRemoteConfig.getString("delete_account_pop_up_title")
    }

    fun getRestoreAccountPopupTitle(): String {
        return firebaseRemoteConfig.getString("restore_account_pop_up_title")
    }

    fun getDeleteAccountTermsText(): String {
        return firebaseRemoteConfig.getString("delete_account_terms_and_condition_text")
    }

    fun getEraseProfileText(): String {
        return firebaseRemoteConfig.getString("erase_profile_data_text")
    }

    /**
     * The text and URL values from here to getMembershipKitMessage are each read fresh from Remote
     * Config on every access, and none is cached.
     */
    val resendEmailNote: String
        get() = firebaseRemoteConfig.getString("resend_email_note")

    val shareLinkPayloadBucket: String
        get() = firebaseRemoteConfig.getString("share_link_payload_bucket")

    val shareLinkPayloadUrl: String
        get() = firebaseRemoteConfig.getString("share_link_payload_url")

    val disabledSocialLoginNote: String
        get() = firebaseRemoteConfig.getString("disabled_social_login_note")

    val notificationSettingText: String
        get() = firebaseRemoteConfig.getString("notification_setting_text")

    val unifiedLoginUrl: String
        get() = firebaseRemoteConfig.getString("unified_login_url")

    val paymentGatewayRedirectUrl: String
        get() = firebaseRemoteConfig.getString("payment_gateway_redirect_url")

    val membershipComparisionAndFaqUrl: String
        get() = firebaseRemoteConfig.getString("membership_comparison_and_faq_url")

    fun getMiriRiaEnabled(): String {
        return firebaseRemoteConfig.getString("miriria_enabled")
    }

    val membershipAlertMessage: String
        get() = firebaseRemoteConfig.getString("membership_alert_message")

    fun getMembershipKitMessage(): String {
        return firebaseRemoteConfig.getString("membership_kit_message")
    }

    /**
     * Builds a new shipment request on every property read, with the guid attached and no
     * schedulers applied.
     */
    val shipmentDetails: Observable<ShipmentDetailsResponse>
        get() {
            val authKey = getAuthKey()
            val userGuid = getUserGuid()
            val shipmentDetailsUrl = firebaseRemoteConfig.getString("get_shipment_detail")
            return apiService.getShipmentDetails(authKey, userGuid, shipmentDetailsUrl)
        }

    fun getAndroidNotificationAppId(): String {
        return firebaseRemoteConfig.getString("android_notification_app_id")
    }

    /**
     * getMembershipList also reads this at call time and passes it to MembershipMapper.
     */
    fun isDiscountEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean("is_discount_enable")
    }

    /**
     * The age limit is stored as text and converted on every call. toInt throws
     * NumberFormatException when the value is not a whole number: "18" gives 18, but "18.5"
     * throws.
     */
    fun getAllowedAge(): Int {
        val allowedAge =
            firebaseRemoteConfig.getString("allowed_age")
        return allowedAge.toInt()
    }

    /**
     * Parses the banner JSON and, as a side effect, stores two flags in preferences: campaign
     * shown and in season. Each flag is true only when the parsed object exists and its field
     * equals exactly 1, so an is_campaign_show of 2 or null gives false. Because banners and
     * campaigns both call this, every read of either one rewrites both flags.
     */
    fun getBannersAndCampaign(): BannersAndCampaign? {
        val bannersCampaign =
            firebaseRemoteConfig.getString("season_change_home_topview_banner")
        // A Gson parse failure throws from here, before either flag is written.
        val bannersAndCampaign = Gson().fromJson(bannersCampaign, BannersAndCampaign::class.java)
        setCampaignShow(
            !(bannersAndCampaign == null || bannersAndCampaign.is_campaign_show != 1)
        )
        setInSeason(!(bannersAndCampaign == null || bannersAndCampaign.in_season != 1))
        return bannersAndCampaign
    }

    /**
     * Observable.just evaluates getBannersAndCampaign as soon as the property is read, so the
     * parse and the preference writes happen then, not at subscription. RxJava rejects a null item
     * in just with a NullPointerException, so a missing banner list throws at read time.
     */
    val banners: Observable<List<Banner>>
        get() = Observable.just(getBannersAndCampaign()?.banners)

    /**
     * Same eager evaluation as banners, taking the campaign list from the same parse and repeating
     * the preference writes.
     */
    val campaigns: Observable<List<Campaign>>
        get() = Observable.just(getBannersAndCampaign()?.campaign)

    /**
     * The dropdown JSON is parsed on each call, and malformed JSON throws to the caller. type is
     * handed to JerseySizeMapper, which decides which size lists are returned.
     */
    fun getJerseySizes(type: Int): HashMap<String, ArrayList<SizeItem>> {
        val jerseySizeDropDown =
            firebaseRemoteConfig.getString(JERSEY_SIZE_DROPDOWN)
        val sizeDropDownResponse =
            Gson().fromJson(
                jerseySizeDropDown,
                JerseySizeResponse::class.java
            )
        return JerseySizeMapper(type).mapFrom(sizeDropDownResponse)
    }

    fun getMembershipClosedText(): String {
        return firebaseRemoteConfig.getString("membership_closed_text")
    }

    /**
     * The stored user token fills {{user_guid}} and timeStamp fills {{timestamp}}. Example: with
     * token abc and timeStamp 1700, .../{{user_guid}}/{{timestamp}} becomes .../abc/1700.
     */
    fun getMembershipCardUrl(timeStamp: String): String {
        val membershipCardUrl = firebaseRemoteConfig.getString("membership_card_generation_url")
        return membershipCardUrl.replace("{{user_guid}}", getUserToken()).replace(
            MEMBERSHIP_CARD_TIMESTAMP,
            timeStamp
        )
    }

    // News Comments List
    fun getNewsCommentsList(assetIds: String, AssetTypes: String, newsList: ArrayList<News>): Observable<List<News>> {
        // Decorates an already loaded news page with comment data. The auth key and guid are read
        // now, but the comments URL is built inside create, so its template and the guid in it are
        // read at subscription time.
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        // is_detail and page_no are fixed at 0 and 1 here, while getCommentsPage uses 1 and a
        // chosen page. "&is_app=1" is appended with &, so the template must already contain a
        // query string.
        return Observable.create<List<News>> { emitter ->
            val commentsUrl =
                firebaseRemoteConfig.getString("comments_api")
                    .replace("{{user_guid}}", getUserGuid())
                    .replace("{{asset_id}}", assetIds)
                    .replace("{{asset_type_id}}", AssetTypes)
                    .replace("{{is_detail}}", "0")
                    .replace("{{page_no}}", "1")
            // zip pairs the single comments response with the list passed in, so CommentsMapper
            // sees both the original items and the comment data. The request runs on io, and the
            // mapped list is forwarded from the computation dispatcher.
            Observable.zip(
                apiService.getAssetCommentsList(authKey, userGuid, "$commentsUrl&is_app=1"),
                Observable.just(newsList)
            ) { commentsResponse, originalNewsList ->
                CommentsMapper(originalNewsList, AssetTypes).mapFrom(commentsResponse.content?.data)
            }
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
        }
    }

    // Video Comments List
    fun getVideoComments(
        assetIds: String,
        AssetTypes: String,
        newsList: ArrayList<Videos>
    ): Observable<List<Videos>> {
        // Same flow as getNewsCommentsList for videos: VideoCommentMapper combines the Videos list
        // passed in with the comment data from one request.
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        return Observable.create<List<Videos>> { emitter ->
            val commentsUrl =
                firebaseRemoteConfig.getString("comments_api")
                    .replace("{{user_guid}}", getUserGuid())
                    .replace("{{asset_id}}", assetIds)
                    .replace("{{asset_type_id}}", AssetTypes)
                    .replace("{{is_detail}}", "0")
                    .replace("{{page_no}}", "1")
            Observable.zip(
                apiService.getAssetCommentsList(authKey, userGuid, "$commentsUrl&is_app=1"),
                Observable.just(newsList)
            ) { commentsResponse, originalNewsList ->
                VideoCommentMapper(originalNewsList, AssetTypes).mapFrom(commentsResponse.content?.data)
            }
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
        }
    }

    // Photo Comments List
    fun getPhotoComments(
        assetIds: String,
        AssetTypes: String,
        newsList: ArrayList<Photos>
    ): Observable<List<Photos>> {
        // The photo version of the same flow: PhotoCommentsMapper combines the Photos list with
        // the comment data. The URL is built at subscription time with the same fixed is_detail
        // and page values.
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        return Observable.create<List<Photos>> { emitter ->
            val commentsUrl =
                firebaseRemoteConfig.getString("comments_api")
                    .replace("{{user_guid}}", getUserGuid())
                    .replace("{{asset_id}}", assetIds)
                    .replace("{{asset_type_id}}", AssetTypes)
                    .replace("{{is_detail}}", "0")
                    .replace("{{page_no}}", "1")
            Observable.zip(
                apiService.getAssetCommentsList(authKey, userGuid, "$commentsUrl&is_app=1"),
                Observable.just(newsList)
            ) { commentsResponse, originalNewsList ->
                PhotoCommentsMapper(originalNewsList, AssetTypes).mapFrom(commentsResponse.content?.data)
            }
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
        }
    }

    // Post News Comments
    fun postAssetComment(commentPayload: CommentPayload): Observable<CommentsResponse> {
        // Posts a new comment with the auth key and guid. The raw Observable is returned, so the
        // caller chooses threads.
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val postCommentUrl =
            firebaseRemoteConfig.getString("comment_post_api")
        return apiService.postAssetComment(authKey, userGuid, postCommentUrl, commentPayload)
    }

    // Report a Comment
    fun postReportComment(commentReportPayload: ReportPayload): Observable<DiscoverCardShimmerBinding<Any>> {
        // Returns the Response wrapper with an untyped body, so callers judge a report by its HTTP
        // outcome rather than by a mapped model.
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val reportCommentUrl =
            firebaseRemoteConfig.getString("update_comment_status_api")
        return apiService.postReportComment(
            authKey,
            userGuid, reportCommentUrl, commentReportPayload
        )
    }

    // Comment Edit or Delete
    fun editDeleteComment(commentPayload: EditDeleteCommentPayload): Observable<CommentsResponse> {
        // Edits and deletes share one endpoint and payload type and return the same response type
        // as posting a comment.
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val editDeleteCommentUrl =
            firebaseRemoteConfig.getString("edit_delete_api")
        return apiService.editDeleteComment(
            authKey,
            userGuid, editDeleteCommentUrl, commentPayload
        )
    }

    /**
     * Fetches replies under parentCommentId, with is_detail fixed to 0 and page_no to 1, so only
     * the first page of replies is requested. ReplyList maps content.replies, which may be null.
     */
    fun getCommentReplies(
        assetId: String,
        assetTypeId: String,
        parentCommentId: String
    ): Observable<ArrayList<Comments>> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val repliesUrl =
            firebaseRemoteConfig.getString("replies_api")
                .replace("{{user_guid}}", getUserGuid())
                .replace("{{comment_id}}", parentCommentId)
                .replace("{{asset_id}}", assetId)
                .replace("{{asset_type_id}}", assetTypeId)
                .replace("{{is_detail}}", "0")
                .replace("{{page_no}}", "1")
        return apiService.getRepliesDetail(authKey, userGuid, repliesUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { repliesResponse -> ReplyList().mapFrom(repliesResponse.content?.replies) }
    }

    /**
     * Loads one page of comments for a single asset with is_detail set to 1. pageNo goes into the
     * URL, while pageSize is given only to CommentsList. Example: pageNo 2 replaces {{page_no}}
     * with 2.
     */
    fun getCommentsPage(
        assetId: String,
        assetTypeId: String,
        pageSize: Int,
        pageNo: Int
    ): Observable<CommentsList> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val commentsUrl =
            firebaseRemoteConfig.getString("comments_api")
                .replace("{{user_guid}}", getUserGuid())
                .replace("{{asset_id}}", assetId)
                .replace("{{asset_type_id}}", assetTypeId)
                .replace("{{is_detail}}", "1")
                .replace("{{page_no}}", "$pageNo")
        // "&is_app=1" is appended as in the list calls, and null comment entries are dropped
        // before mapping.
        return apiService.getCommentsDetail(authKey, userGuid, "$commentsUrl&is_app=1")
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { commentsResponse -> CommentsList(pageSize).mapFrom(commentsResponse.content?.data?.filterNotNull()) }
    }

    /**
     * Chooses between two templates. When isComment is true, get_asset_data_for_comment_url also
     * receives commentId. Otherwise get_asset_data_url is used and commentId is ignored. Example:
     * isComment false, assetId 10 and assetTypeId 2 fill only the asset and type slots.
     */
    fun getAssetData(
        isComment: Boolean,
        assetId: Int,
        assetTypeId: Int,
        commentId: Int
    ): Observable<AssetData> {
        val authKey = getAuthKey()
        val userGuid = getUserGuid()
        val assetUrl: String
        if (isComment) {
            assetUrl =
                firebaseRemoteConfig.getString("get_asset_data_for_comment_url")
                    .replace("{{asset_id}}", "$assetId")
                    .replace("{{asset_type_id}}", "$assetTypeId")
                    .replace("{{comment_id}}", "$commentId")
        } else {
            assetUrl =
                firebaseRemoteConfig.getString("get_asset_data_url")
                    .replace("{{asset_id}}", "$assetId")
                    .replace("{{asset_type_id}}", "$assetTypeId")
        }
        return apiService.getAssetData(authKey, userGuid, assetUrl)
            .subscribeOn(schedulerProvider.ioDispatcher())
            .observeOn(schedulerProvider.ioDispatcher())
            .map { assetResponse: AssetReactionResponse ->
                val assetData = AssetData()
                assetData.mapFrom(assetResponse.content?.data)
            }
    }

    fun getPlayerOfWeekUrl(): String {
        return firebaseRemoteConfig.getString("player_of_week_url")
    }

    fun getPlayerOfWeekTitle(): String {
        return firebaseRemoteConfig.getString("player_of_week_title")
    }

    val isShowCustomPlayerWriteup: Boolean
        get() = firebaseRemoteConfig.getBoolean("show_custom_player_writeup")

    /**
     * From here on, each FeatureFlags member forwards to the injected preferences store unchanged.
     * This class adds no caching or checks, so behavior and persistence depend entirely on that
     * store.
     */
    override fun isFirstTimeOnHome(): Boolean {
        return sharedPreferences.isFirstTimeOnHome()
    }

    override fun getPhone(): String {
        return sharedPreferences.getPhone()
    }

    override fun getAppVersionCode(): Int {
        return sharedPreferences.getAppVersionCode()
    }

    override fun setTime(time: String) {
        sharedPreferences.setTime(time)
    }

    override fun isOnBoardingScreenShow(): Boolean {
        return sharedPreferences.isOnBoardingScreenShow()
    }

    override fun isNotificationEnabled(): Boolean {
        return sharedPreferences.isNotificationEnabled()
    }

    override fun setPhone(phone: String) {
        sharedPreferences.setPhone(phone)
    }

    override fun setEmailId(emailId: String) {
        sharedPreferences.setEmailId(emailId)
    }

    override fun setUserGuid(userGuid: String) {
        sharedPreferences.setUserGuid(userGuid)
    }

    override fun setImageUrl(imageUrl: String) {
        sharedPreferences.setImageUrl(imageUrl)
    }

    override fun setLoggedIn(status: Boolean) {
        sharedPreferences.setLoggedIn(status)
    }

    override fun isLandingScreenShow(): Boolean {
        return sharedPreferences.isLandingScreenShow()
    }

    override fun setMatchId(matchId: String) {
        sharedPreferences.setMatchId(matchId)
    }

    override fun getNotificationSettings(): ArrayList<NotificationSettings> {
        return sharedPreferences.getNotificationSettings()
    }

    override fun setAppVersionCode(version: Int) {
        sharedPreferences.setAppVersionCode(version)
    }

    override fun setNotificationEnabled(status: Boolean) {
        sharedPreferences.setNotificationEnabled(status)
    }

    /**
     * getBannersAndCampaign calls this and setCampaignShow whenever banner config is read, so
     * these stored values follow Remote Config.
     */
    override fun setInSeason(status: Boolean) {
        sharedPreferences.setInSeason(status)
    }

    override fun isInSeason(): Boolean {
        return sharedPreferences.isInSeason()
    }

    override fun removeMatchId(matchId: String) {
        sharedPreferences.removeMatchId(matchId)
    }

    override fun setOnboardingTimeOver(status: Boolean) {
        sharedPreferences.setOnboardingTimeOver(status)
    }

    override fun setToken(token: String) {
        sharedPreferences.setToken(token)
    }

    override fun isTicketEnable(): Boolean {
        return sharedPreferences.isTicketEnable()
    }

    override fun setOnBoardingScreenShow(status: Boolean) {
        sharedPreferences.setOnBoardingScreenShow(status)
    }

    override fun setCampaignShow(status: Boolean) {
        sharedPreferences.setCampaignShow(status)
    }

    override fun getEmailId(): String {
        return sharedPreferences.getEmailId()
    }

    /**
     * Supplies the guid request argument and the {{user_guid}} placeholder in the comment and
     * reply URLs.
     */
    override fun getUserGuid(): String {
        return sharedPreferences.getUserGuid()
    }

    override fun getImageUrl(): String {
        return sharedPreferences.getImageUrl()
    }

    override fun setShowPopup(isShow: Boolean) {
        sharedPreferences.setShowPopup(isShow)
    }

    override fun setTicketEnable(isTicketEnable: Boolean) {
        sharedPreferences.setTicketEnable(isTicketEnable)
    }

    override fun getToken(): String {
        return sharedPreferences.getToken()
    }

    override fun isOnboardingTimeOver(): Boolean {
        return sharedPreferences.isOnboardingTimeOver()
    }

    override fun setShowJerseyBanner(status: Boolean) {
        sharedPreferences.setShowJerseyBanner(status)
    }

    /**
     * Read by getMembershipList to choose between its logged-in and logged-out zip branches.
     */
    override fun isLoggedIn(): Boolean {
        return sharedPreferences.isLoggedIn()
    }

    override fun isShowJerseyBanner(): Boolean {
        return sharedPreferences.isShowJerseyBanner()
    }

    override fun isCampaignShow(): Boolean {
        return sharedPreferences.isCampaignShow()
    }

    override fun isWomenApp(): Boolean {
        return sharedPreferences.isWomenApp()
    }

    override fun getName(): String {
        return sharedPreferences.getName()
    }

    override fun saveMatchId(matchId: String) {
        sharedPreferences.saveMatchId(matchId)
    }

    override fun getValue(): String {
        return sharedPreferences.getValue()
    }

    override fun setNotificationSettings(notificationSettings: ArrayList<NotificationSettings>) {
        sharedPreferences.setNotificationSettings(notificationSettings)
    }

    override fun setFirstTimeOnHome(status: Boolean) {
        sharedPreferences.setFirstTimeOnHome(status)
    }

    override fun setValue(value: String) {
        sharedPreferences.setValue(value)
    }

    override fun setEpochTimeStamp(epochTimeStamp: String) {
        sharedPreferences.setEpochTimeStamp(epochTimeStamp)
    }

    /**
     * The token fills {{token}} in getGifList and {{auth_token}} in getUserProfile, and it also
     * fills {{user_guid}} in three places: notificationListUrl, getNotificationDetails and
     * getMembershipCardUrl.
     */
    override fun getUserToken(): String {
        return sharedPreferences.getUserToken()
    }

    override fun containsMatchId(matchId: String): Boolean {
        return sharedPreferences.containsMatchId(matchId)
    }

    override fun getEpochTimeStamp(): String {
        return sharedPreferences.getEpochTimeStamp()
    }

    override fun setUserToken(userToken: String) {
        sharedPreferences.setUserToken(userToken)
    }

    override fun setName(name: String) {
        sharedPreferences.setName(name)
    }

    override fun getTime(): String {
        return sharedPreferences.getTime()
    }

    override fun setLandingScreenShow(status: Boolean) {
        sharedPreferences.setLandingScreenShow(status)
    }

    /**
     * KNOW_MORE_POPUP_DETAILS_URL is a Remote Config key whose value is parsed as JSON by
     * getKnowMoreDetails and getKnowMoreProduct. JERSEY_SIZE_DROPDOWN is read by getJerseySizes.
     */
    companion object {
        private const val KNOW_MORE_POPUP_DETAILS_URL = "know_more_popup_details"
        private const val JERSEY_SIZE_DROPDOWN = "jersey_size_dropdown"
        /**
         * Replaced in getMembershipCardUrl. It must match the template text exactly, braces
         * included, or the timestamp is silently left out.
         */
        private const val MEMBERSHIP_CARD_TIMESTAMP = "{{timestamp}}"
    }
}
