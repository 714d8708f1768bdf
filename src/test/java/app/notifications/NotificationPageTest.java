/*
 * Drives the notifications page and the notification-settings page inside a LoginActivity under
 * Robolectric, with the app's remote config singleton pointed at an in-process ClubBackend server.
 * Each test first seeds data through the backend's repository. It then opens a page through
 * MainNavigator into R.id.fragmentContainer and idles the main looper so the fragment transaction
 * commits. ClubBackend.await polls until the asynchronous loads fill the RecyclerView. The first
 * test follows a reply notification into its comment thread, then checks through the repository
 * that the backend no longer lists it as new; findList and hasText walk view trees depth-first to
 * find the list and its text.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.comments.reply.ReplyFragment;
import app.databinding.ListScreenBaseBinding;
import app.di.main.MainNavigator;
import app.login.ClubBackend;
import app.notificationsettings.NotificationSettingsFragment;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.models.mapped.NotificationListMapper;
import com.telvora.repository.models.mapped.payloads.CommentPayload;
import com.telvora.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.ClubRemoteConfig;

/**
 * Jobs 27 and 28 as the app runs them: the club's notifications page and the notification settings
 * page, opened by the app's navigator (the one MainActivity's bell and drawer use) inside a club
 * screen and injected by the application's graph, against the club stand-in. A reply to the signed-in
 * fan's comment is listed under a header row, and opening it shows that comment's post; the settings page lists the
 * stand-in's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPageTest {
    /**
     * Created fresh for each test; it holds both the server and the repository signed in as the
     * fan, so setUp and tearDown bracket its whole lifetime.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        // The config singleton is pointed at this test's server before any activity is built,
        // because the pages read their addresses from it. tearDown resets it so it does not carry
        // into later tests.
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        ClubRemoteConfig.pointAt(appConfig, backend.server);
        // Register, then sign in: the signed-in user's guid is what post uses as the owner of the
        // first comment.
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: first the shared config, then the server.
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /**
     * Posts synchronously through blockingFirst, so the comment is on the server before any page
     * loads. Every comment goes on asset 202 with type 4, so a reply and its parent share one
     * thread. A null parentCommentId makes a top-level comment.
     */
    private void post(String guid, String text, String parentCommentId) {
        CommentPayload payload = new CommentPayload();
        payload.setAsset_id(202);
        payload.setAsset_type_id(4);
        payload.setComment_text(text);
        payload.setParent_comment_id(parentCommentId);
        payload.setUser_guid(guid);
        backend.repository.postComment(payload).blockingFirst();
    }

    @Test
    public void aReplyToTheFansCommentIsListedAndOpeningItShowsItsPostAndMarksItReadAtTheClub() {
        // The fan's own comment comes first, then another user's reply aimed at comment id "1",
        // which the assertions below expect to be the fan's comment.
        post(backend.repository.getUserGuid(), "Best catch of the season", null);
        post("fan-2", "Unreal", "1");

        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // showNotificationPage only queues a fragment transaction; idling the main looper lets it
        // commit before the fragment is looked up by container id.
        new MainNavigator(host.getSupportFragmentManager()).showNotificationPage(true, R.id.fragmentContainer);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationFragment page = (NotificationFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        assertNotNull(page);
        RecyclerView list = findList(page.requireView());
        // The adapter may be attached and filled only after the asynchronous fetch, so the wait
        // checks both that it exists and that it already holds the header and the reply.
        ClubBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // Exactly two rows: one header and one reply notification.
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out at 1080x1920 by hand, so the RecyclerView creates the
        // child views that getChildAt reads below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertTrue(hasText(list.getChildAt(1), "replied to your comment"));
        assertTrue(hasText(list.getChildAt(0), "NEW"));

        // Clicking the reply row replaces the container's fragment asynchronously, hence the wait
        // for a ReplyFragment.
        list.getChildAt(1).performClick();

        // the post view opens on the notification's comment, with its video's alias and the reply under it
        ClubBackend.await(() -> host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ReplyFragment);
        ReplyFragment post = (ReplyFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The alias travels as a fragment argument, so it is read from the arguments rather than
        // from the view.
        assertEquals("match-highlights", post.requireArguments().getString("title_alias"));
        RecyclerView thread = ((ListScreenBaseBinding) post.getBinding()).recyclerView;
        // The thread must hold both the parent comment and the reply before layout, just as the
        // notification list did.
        ClubBackend.await(() -> thread.getAdapter().getItemCount() >= 2);
        thread.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        thread.layout(0, 0, 1080, 1920);
        assertTrue(hasText(thread, "Best catch of the season"));
        assertTrue(hasText(thread, "Unreal"));

        // Opening the notification reaches the backend asynchronously, so the repository is polled
        // until no comment ids are flagged new. The next fetch then finds the row grouped under
        // "EARLIER" rather than "NEW".
        ClubBackend.await(() -> ((NotificationListMapper) backend.repository.fetchNotificationList().blockingFirst())
                .getAllNewCommentsId().isEmpty());
        NotificationListMapper later = (NotificationListMapper) backend.repository.fetchNotificationList().blockingFirst();
        assertEquals("EARLIER", later.getNotificationList().get(0).getHeaderTitle());
    }

    @Test
    public void theSettingsPageListsTheClubsNotificationSettings() {
        // Needs no seeded data: the settings come from the backend itself, so any non-empty
        // adapter passes.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new MainNavigator(host.getSupportFragmentManager()).showNotificationSettingsPage(true, R.id.fragmentContainer);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationSettingsFragment page = (NotificationSettingsFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        assertNotNull(page);
        RecyclerView list = findList(page.requireView());
        ClubBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /**
     * Pre-order search that returns the first RecyclerView found in child order, or null when the
     * tree holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when the view or any descendant is a TextView whose text contains part anywhere. For
     * example, "NEW" matches a header reading "NEW" and would also match a longer text containing
     * it.
     */
    private static boolean hasText(View view, String part) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
