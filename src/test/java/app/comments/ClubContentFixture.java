package app.comments;

import android.content.Context;

import analytics.CommentHelper;

import app.repository.RemoteRepositoryImpl;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.models.api.comments.CommentsItem;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.mapped.Comments;

import java.util.function.BooleanSupplier;

import network.api.ApiService;

import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;
import testsupport.ClubRemoteConfig;
import testsupport.ClubApi;

/**
 * The club data layer as the content screens get it, against the in-process backend stand-in: the in-app
 * Remote Config defaults with the stand-in's port, and a signed-in fan in the preferences.
 */
public final class ClubContentFixture {
    public final ClubServer server;
    public final RemoteRepositoryImpl repository;
    public final AppPreferences preferences;

    public ClubContentFixture(boolean signedIn) throws Exception {
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig remoteConfig = new LocalRemoteConfig(context);
        ClubRemoteConfig.pointAt(remoteConfig, server);
        ApiService api = ClubApi.create(server, ApiService.class);
        preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        if (signedIn) {
            // What the app stores when a fan signs in (SplashViewModel, ProfileViewModel read and clear it).
            preferences.setFirstLaunch(true);
            preferences.setLoggedIn(true);
            preferences.setUserToken("fan-1");
            preferences.setUserGuid("fan-1");
            preferences.setEmailId("fan-1@example.org");
        }
        repository = new RemoteRepositoryImpl(api, new AppSchedulerProvider(), preferences, remoteConfig);
    }

    /** Runs the main looper until the condition holds (the answers arrive on io threads, then on main). */
    public static void await(BooleanSupplier condition) {
        app.login.ClubBackend.await(condition);
    }

    /** A comment posted on an article through the data layer, as the comment box sends it; the stored comment comes back. */
    public Comments postComment(int assetId, String text) {
        CommentsResponse response = (CommentsResponse) repository.postComment(
                CommentHelper.createCommentPayload(assetId, 1, null, text, null, 4, preferences.getEmail())).blockingFirst();
        CommentsItem stored = response.getContent().getData().get(0).getAssetReactionJson().getComments().get(0);
        Comments comments = new Comments();
        comments.setCommentId(stored.getCommentId());
        comments.setCommentText(stored.getCommentText());
        comments.setAssetId(assetId);
        comments.setAssetTypeId(1);
        return comments;
    }

    public void stop() {
        server.stop();
    }
}
