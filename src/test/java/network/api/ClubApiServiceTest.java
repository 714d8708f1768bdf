/*
 * Exercises the club ApiService against an in-process ClubServer, using Retrofit with the RxJava2
 * adapter and Gson over an OkHttp client. Each endpoint URL is read from the config map and passed
 * through url(), which swaps the default local port for the running server's port, before
 * placeholders such as {{page_no}} are filled in. Calls expected to succeed block on
 * blockingFirst. Calls expected to fail go through a TestObserver and must end in the
 * interceptor's IOException. Several tests chain calls: one posts comments and reads them back,
 * another issues an OTP whose code is read from the server before it is verified.
 */
package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ServerErrorInterceptor;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.repository.models.api.cities.CitiesItem;
import com.telvora.repository.models.api.cities.CityResponse;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.news.NewsData;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.mapped.Cities;
import com.telvora.repository.models.mapped.Notification;
import com.telvora.repository.models.mapped.NotificationListMapper;
import com.telvora.repository.models.mapped.Squad;
import com.telvora.repository.models.mapped.SquadListingMapper;
import com.telvora.repository.models.mapped.Squads;
import com.telvora.repository.models.api.squads.SquadResponse;
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.EraseProfilePayload;
import com.telvora.repository.models.mapped.payloads.MobileLoginPayload;
import com.telvora.repository.models.mapped.payloads.RegisterPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The club's ApiService, built on Retrofit and OkHttp as the network module builds it, against the
 * in-process backend stand-in (with the module's ServerErrorInterceptor); endpoint URLs and the auth key come from the in-app Remote Config
 * defaults, with the stand-in's port put in place of its default one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubApiServiceTest {
    /**
     * A fresh server is started for each test and stopped after it.
     */
    private ClubServer server;
    private ApiService api;
    /**
     * Defaults read from the app's XML; each value is a template used by url() or the key returned
     * by auth().
     */
    private Map<String, String> config;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, so the configured URLs, which name
        // ClubServer.DEFAULT_PORT, have to be rewritten by url() before use.
        server = ClubServer.start(0);
        config = DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.NONE);
        // Logging at NONE keeps the output quiet, and the ServerErrorInterceptor gives the error
        // cases a single exception that isServerError can match.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new ServerErrorInterceptor())
                .build();
        // The base URL matters little, since every call below is given a full URL; the Rx adapter
        // turns each call into an Observable.
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String url(String key) {
        return config.get(key).replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl());
    }

    /** The network module's ServerErrorInterceptor turns every 4xx/5xx answer into this IOException. */
    private static boolean isServerError(Throwable error) {
        // Matching on the exact message keeps a timeout or connection IOException from passing as
        // a server refusal.
        return error instanceof IOException && "Server Error Occurred".equals(error.getMessage());
    }

    private String auth() {
        // The key each call sends as its first argument; aCallWithoutTheAuthKeyIsRefused shows
        // that any other value is refused.
        return config.get("auth_key");
    }

    @Test
    public void citiesOfTheChosenStateLoadAndMapForTheAddressForm() {
        // The {{state_id}} placeholder is filled after the port rewrite, and blockingFirst waits
        // for the single response.
        CityResponse response = api.getCities(auth(), url("city_list").replace("{{state_id}}", "1")).blockingFirst();

        List<String> names = new ArrayList<>();
        for (CitiesItem item : response.getContent().getCities()) {
            // Each raw item is mapped as the address form uses it, so the mapped state id must
            // equal the one requested.
            Cities city = new Cities().mapFrom(item);
            assertEquals(1, city.getStateId());
            names.add(city.getName());
        }
        // Comparing against an ordered list also checks that the mapping keeps the server's order.
        assertEquals(List.of("Mumbai", "Pune", "Nagpur"), names);
    }

    @Test
    public void newsListingIsPaged() {
        // Two pages of the same listing: the first holds two items and the second holds one, each
        // identified by its title alias.
        NewsData first = api.getNews(auth(), url("news_listing").replace("{{page_no}}", "1")).blockingFirst();
        NewsData second = api.getNews(auth(), url("news_listing").replace("{{page_no}}", "2")).blockingFirst();

        assertEquals(2, first.getContent().getItems().size());
        assertEquals("captain-signs-new-deal", first.getContent().getItems().get(0).getTitleAlias());
        assertEquals(1, second.getContent().getItems().size());
        assertEquals("academy-trials-open", second.getContent().getItems().get(0).getTitleAlias());
    }

    @Test
    public void aPostedCommentAndItsReplyAreReadBack() {
        CommentPayload comment = new CommentPayload();
        comment.setAsset_id(101);
        comment.setAsset_type_id(1);
        comment.setComment_text("What a signing!");
        comment.setUser_guid("fan-1");
        // The post's own response is ignored here; the comment is read back through the comments
        // listing instead.
        api.postComment(auth(), "fan-1", url("comment_post_api"), comment).blockingFirst();

        // All five placeholders are filled and is_app is appended as an extra query parameter, so
        // the same URL serves both reads below.
        String commentsUrl = url("comments_api").replace("{{user_guid}}", "fan-1").replace("{{asset_id}}", "101")
                .replace("{{asset_type_id}}", "1").replace("{{is_detail}}", "1").replace("{{page_no}}", "1") + "&is_app=1";
        CommentsItem posted = api.getUserComments(auth(), "fan-1", commentsUrl).blockingFirst()
                .getContent().getData().get(0).getAssetReactionJson().getComments().get(0);
        assertEquals("What a signing!", posted.getCommentText());

        CommentPayload reply = new CommentPayload();
        reply.setAsset_id(101);
        reply.setAsset_type_id(1);
        reply.setComment_text("Agreed");
        // Setting the parent id to the first comment's id makes this a reply rather than a new
        // top-level comment.
        reply.setParent_comment_id(String.valueOf(posted.getCommentId()));
        reply.setUser_guid("fan-2");
        api.postComment(auth(), "fan-2", url("comment_post_api"), reply).blockingFirst();

        CommentsResponse after = api.getUserComments(auth(), "fan-1", commentsUrl).blockingFirst();
        CommentsItem withReply = after.getContent().getData().get(0).getAssetReactionJson().getComments().get(0);
        // The asset's count now covers the comment and its reply, 1 + 1 = 2. The comment itself
        // reports one reply and carries that reply as its latest.
        assertEquals(Integer.valueOf(2), after.getContent().getData().get(0).getAssetReactionJson().getCommentsCount());
        assertEquals(Integer.valueOf(1), withReply.getTotalReplies());
        assertEquals("Agreed", withReply.getLatestReply().get(0).getCommentText());
    }

    @Test
    public void theSquadLoadsAndIsMappedForTheSquadScreen() throws Exception {
        SquadResponse response = api.getSquad(auth(), url("squad")).blockingFirst();
        // The mapper gets the skill-set JSON from config and both image URL templates after the
        // port rewrite, so the image URLs it builds point at the test server.
        List<Squad> squad = new SquadListingMapper(new JSONObject(config.get("player_skillset")), url("player_image"),
                url("staff_image"), false).mapFrom(response.getSquads().getTeams().getTeam().get(0));

        // The list holds two players and one staff member: first the captain, then the wicket
        // keeper, then the support staff member whose image comes from the staff template.
        assertEquals(3, squad.size());
        Squad captain = squad.get(0);
        assertTrue(captain.getCaptain());
        assertEquals("Arjun", captain.getFirstName());
        assertEquals("Rao Patil", captain.getLastName());
        assertEquals(server.baseUrl() + "images/players/11.png", captain.getPlayerImageUrl());
        assertTrue(squad.get(1).isWicketKeeper());
        assertEquals("Wicket Keeper Batter", squad.get(1).getRole());
        assertTrue(squad.get(2).isSupportStaff());
        assertEquals("Head Coach", squad.get(2).getRole());
        assertEquals(server.baseUrl() + "images/staff/91.png", squad.get(2).getPlayerImageUrl());

        // The women's squad is a separate endpoint, and only its raw response is checked.
        SquadResponse women = api.getSquad(auth(), url("women_squad")).blockingFirst();
        assertEquals("Meera Shah", women.getSquads().getTeams().getTeam().get(0).getPlayers().getPlayer().get(0).getName());
    }

    @Test
    public void aPlayerTheServerMarksAsCaptainIsMappedAsCaptain() throws Exception {
        // Squads maps a single player, where SquadListingMapper maps a whole team.
        SquadResponse response = api.getSquad(auth(), url("squad")).blockingFirst();
        // the server sends is_captain "1" for the captain
        assertTrue(new Squads(url("player_image")).mapFrom(
                response.getSquads().getTeams().getTeam().get(0).getPlayers().getPlayer().get(0)).getCaptain());
    }

    /**
     * Posts a comment on a fixed asset and returns the id of the first comment in the server's
     * response. A null parentCommentId posts a top-level comment; any other value posts a reply to
     * that id.
     */
    private int post(String guid, String text, String parentCommentId) {
        CommentPayload payload = new CommentPayload();
        payload.setAsset_id(202);
        payload.setAsset_type_id(4);
        payload.setComment_text(text);
        payload.setParent_comment_id(parentCommentId);
        payload.setUser_guid(guid);
        return api.postComment(auth(), guid, url("comment_post_api"), payload).blockingFirst()
                .getContent().getData().get(0).getAssetReactionJson().getComments().get(0).getCommentId();
    }

    @Test
    public void repliesToMyCommentShowInMyNotificationsAsNewThenEarlierOnceRead() {
        // fan-1 writes the comment, then fan-2 and fan-3 reply to it, in that order.
        int mine = post("fan-1", "Best catch of the season", null);
        post("fan-2", "Unreal", String.valueOf(mine));
        post("fan-3", "Replay it!", String.valueOf(mine));
        String notificationsUrl = url("notification_list_url").replace("{{user_guid}}", "fan-1");

        NotificationListMapper first = new NotificationListMapper(url("thumbnail_image_path"))
                .mapFrom(api.getMiNotifications(auth(), notificationsUrl).blockingFirst().getContent());
        List<Notification> rows = first.getNotificationList();
        // Two rows: a NEW header, then one row of view type 1 that groups both replies. That row
        // names the latest replier, fan-3, and counts fan-2 as 1 other; the double space is part
        // of the mapped text.
        assertEquals(2, rows.size());
        assertEquals("NEW", rows.get(0).getHeaderTitle());
        assertEquals(1, rows.get(1).getViewType());
        assertEquals(Integer.valueOf(mine), rows.get(1).getCommentId());
        assertEquals("fan-3  and 1 other people have replied to your comment", rows.get(1).getExtraText());
        // One notification is new, so the count is 1.
        assertEquals(1, first.getNotificationCount());
        // getNews serves only as a GET on the read URL, which is filled with the ids of all new
        // comments; its body is not checked.
        api.getNews(auth(), url("notification_read_url").replace("{{comment_id}}", first.getAllNewCommentsId())).blockingFirst();

        List<Notification> again = new NotificationListMapper(url("thumbnail_image_path"))
                .mapFrom(api.getMiNotifications(auth(), notificationsUrl).blockingFirst().getContent())
                .getNotificationList();
        // Once read, the same notification falls under the EARLIER header.
        assertEquals("EARLIER", again.get(0).getHeaderTitle());
        // fan-2 only replied, so fan-2 has no new notifications.
        assertTrue(api.getMiNotifications(auth(), url("notification_list_url").replace("{{user_guid}}", "fan-2"))
                .blockingFirst().getContent().getNew().isEmpty());
    }

    @Test
    public void aWrongOtpReachesTheCallerAsAServerErrorAndTheIssuedOneIsAccepted() {
        SendOtpPayload send = new SendOtpPayload();
        SendOtpPayload.Data sendData = new SendOtpPayload.Data();
        sendData.setMobileNumber("9876543210");
        sendData.setType(1);
        send.setData(sendData);
        // The OTP and login calls pass an empty string as their second argument.
        OtpResponse sent = api.sendOtp(auth(), "", url("post_send_otp_api"), send).blockingFirst();
        assertEquals(Integer.valueOf(200), sent.getStatus());
        // The server keeps the code it issued, so the test reads it straight from there.
        String code = server.sentCode("9876543210");

        VerifyOtpPayload wrong = new VerifyOtpPayload();
        VerifyOtpPayload.Data wrongData = new VerifyOtpPayload.Data();
        wrongData.setMobileNumber("9876543210");
        // Any code other than the issued one is wrong: 000000, or 111111 when the issued code
        // happens to be 000000.
        wrongData.setOtp(code.equals("000000") ? "111111" : "000000");
        wrong.setData(wrongData);
        // test() is used instead of blockingFirst, which would throw on the error; the wait is
        // capped at ten seconds.
        TestObserver<OtpResponse> refused = api.verifyOtp(auth(), "", url("post_verify_otp_api"), wrong).test();
        refused.awaitTerminalEvent(10, TimeUnit.SECONDS);
        refused.assertError(ClubApiServiceTest::isServerError);

        // The same payload now carries the issued code and passes verification.
        wrongData.setOtp(code);
        OtpResponse verified = api.verifyOtp(auth(), "", url("post_verify_otp_api"), wrong).blockingFirst();
        assertEquals("OTP verified", verified.getData().getMessage());
    }

    /**
     * Issues a code for a mobile number and returns the code as the server recorded it; unlike the
     * OTP test, no type is set on the payload.
     */
    private String sendCode(String mobile) {
        SendOtpPayload send = new SendOtpPayload();
        SendOtpPayload.Data sendData = new SendOtpPayload.Data();
        sendData.setMobileNumber(mobile);
        send.setData(sendData);
        api.sendOtp(auth(), "", url("post_send_otp_api"), send).blockingFirst();
        return server.sentCode(mobile);
    }

    @Test
    public void signUpLogInWithAMobileCodeReadTheProfileAndDeleteTheAccount() {
        RegisterPayload register = new RegisterPayload();
        RegisterPayload.Data registerData = new RegisterPayload.Data();
        RegisterPayload.User user = new RegisterPayload.User();
        user.setName("Asha Verma");
        user.setMobile_no("9123456780");
        user.setCity("Pune");
        registerData.setUser(user);
        // Registration is checked with a freshly issued code.
        registerData.setOtp(sendCode("9123456780"));
        register.setData(registerData);
        assertEquals(200, api.registerUser(auth(), url("register_user_profile_api"), register).blockingFirst().code());

        MobileLoginPayload login = new MobileLoginPayload();
        MobileLoginPayload.Data loginData = new MobileLoginPayload.Data();
        loginData.setMobile_no("9123456780");
        // Login asks for a new code rather than reusing the registration one.
        loginData.setOtp(sendCode("9123456780"));
        login.setData(loginData);
        // registerUser and mobileLogin return a full Response, so the HTTP code or the body is
        // read from it.
        SocialLoginResponse signedIn = api.mobileLogin(auth(), "", url("signin_mobile_otp_api"), login).blockingFirst().body();
        String guid = signedIn.getData().getUserGuid();
        assertEquals("Asha Verma", signedIn.getData().getUser().getName());

        // The profile URL takes the user guid in its {{auth_token}} slot.
        String profileUrl = url("get_profile_api").replace("{{auth_token}}", guid);
        assertEquals("Pune", api.getUserProfile(auth(), "", profileUrl).blockingFirst().getData().getUser().getCity());

        EraseProfilePayload erase = new EraseProfilePayload();
        // The erase call passes the guid as its second argument, with an empty payload.
        api.eraseProfile(auth(), guid, url("delete_profile_api"), erase).blockingFirst();
        TestObserver<?> gone = api.getUserProfile(auth(), "", profileUrl).test();
        gone.awaitTerminalEvent(10, TimeUnit.SECONDS);
        // Reading the erased profile now fails as a server error.
        gone.assertError(ClubApiServiceTest::isServerError);
    }

    @Test
    public void aCallWithoutTheAuthKeyIsRefused() {
        // A wrong auth key gets an error answer, so the observer ends in the server error without
        // emitting any response.
        TestObserver<CityResponse> refused = api.getCities("wrong", url("city_list").replace("{{state_id}}", "1")).test();
        refused.awaitTerminalEvent(10, TimeUnit.SECONDS);
        refused.assertError(ClubApiServiceTest::isServerError);
        assertTrue(refused.values().isEmpty());
    }
}
