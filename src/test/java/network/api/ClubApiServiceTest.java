package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.repository.models.mapped.payloads.VerifyOtpPayload;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The club's ApiService, built on Retrofit and OkHttp as the network module builds it, against the
 * in-process backend stand-in; endpoint URLs and the auth key come from the in-app Remote Config
 * defaults, with the stand-in's port put in place of its default one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubApiServiceTest {
    private ClubServer server;
    private ApiService api;
    private Map<String, String> config;

    @Before
    public void setUp() throws Exception {
        server = ClubServer.start(0);
        config = DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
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

    private String auth() {
        return config.get("auth_key");
    }

    @Test
    public void citiesOfTheChosenStateLoadAndMapForTheAddressForm() {
        CityResponse response = api.getCities(auth(), url("city_list").replace("{{state_id}}", "1")).blockingFirst();

        List<String> names = new ArrayList<>();
        for (CitiesItem item : response.getContent().getCities()) {
            Cities city = new Cities().mapFrom(item);
            assertEquals(1, city.getStateId());
            names.add(city.getName());
        }
        assertEquals(List.of("Mumbai", "Pune", "Nagpur"), names);
    }

    @Test
    public void newsListingIsPaged() {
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
        api.postComment(auth(), "fan-1", url("comment_post_api"), comment).blockingFirst();

        String commentsUrl = url("comments_api").replace("{{user_guid}}", "fan-1").replace("{{asset_id}}", "101")
                .replace("{{asset_type_id}}", "1").replace("{{is_detail}}", "1").replace("{{page_no}}", "1") + "&is_app=1";
        CommentsItem posted = api.getUserComments(auth(), "fan-1", commentsUrl).blockingFirst()
                .getContent().getData().get(0).getAssetReactionJson().getComments().get(0);
        assertEquals("What a signing!", posted.getCommentText());

        CommentPayload reply = new CommentPayload();
        reply.setAsset_id(101);
        reply.setAsset_type_id(1);
        reply.setComment_text("Agreed");
        reply.setParent_comment_id(String.valueOf(posted.getCommentId()));
        reply.setUser_guid("fan-2");
        api.postComment(auth(), "fan-2", url("comment_post_api"), reply).blockingFirst();

        CommentsResponse after = api.getUserComments(auth(), "fan-1", commentsUrl).blockingFirst();
        CommentsItem withReply = after.getContent().getData().get(0).getAssetReactionJson().getComments().get(0);
        assertEquals(Integer.valueOf(2), after.getContent().getData().get(0).getAssetReactionJson().getCommentsCount());
        assertEquals(Integer.valueOf(1), withReply.getTotalReplies());
        assertEquals("Agreed", withReply.getLatestReply().get(0).getCommentText());
    }

    @Test
    public void aWrongOtpReachesTheCallerAsAnHttpErrorAndTheIssuedOneIsAccepted() {
        SendOtpPayload send = new SendOtpPayload();
        SendOtpPayload.Data sendData = new SendOtpPayload.Data();
        sendData.setMobileNumber("9876543210");
        sendData.setType(1);
        send.setData(sendData);
        OtpResponse sent = api.sendOtp(auth(), "", url("post_send_otp_api"), send).blockingFirst();
        assertEquals(Integer.valueOf(200), sent.getStatus());
        String code = server.sentCode("9876543210");

        VerifyOtpPayload wrong = new VerifyOtpPayload();
        VerifyOtpPayload.Data wrongData = new VerifyOtpPayload.Data();
        wrongData.setMobileNumber("9876543210");
        wrongData.setOtp(code.equals("000000") ? "111111" : "000000");
        wrong.setData(wrongData);
        TestObserver<OtpResponse> refused = api.verifyOtp(auth(), "", url("post_verify_otp_api"), wrong).test();
        refused.awaitTerminalEvent(10, TimeUnit.SECONDS);
        refused.assertError(error -> error instanceof HttpException && ((HttpException) error).code() == 400);

        wrongData.setOtp(code);
        OtpResponse verified = api.verifyOtp(auth(), "", url("post_verify_otp_api"), wrong).blockingFirst();
        assertEquals("OTP verified", verified.getData().getMessage());
    }

    @Test
    public void aCallWithoutTheAuthKeyIsRefused() {
        TestObserver<CityResponse> refused = api.getCities("wrong", url("city_list").replace("{{state_id}}", "1")).test();
        refused.awaitTerminalEvent(10, TimeUnit.SECONDS);
        refused.assertError(error -> error instanceof HttpException && ((HttpException) error).code() == 401);
        assertTrue(refused.values().isEmpty());
    }
}
