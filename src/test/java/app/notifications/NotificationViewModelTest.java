/*
 * Checks NotificationViewModel without a page. It seeds a fan comment and another user's reply
 * through ClubBackend's repository, builds the view model with a NotificationListHandler over the
 * same repository, and polls its live data until a non-empty list arrives. The first row must be
 * the "NEW" header and the second the reply.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.login.ClubBackend;

import com.telvora.repository.models.mapped.Notification;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/** The signed-in user's notifications list: a reply to their comment shows up as new. */
@RunWith(RobolectricTestRunner.class)
public class NotificationViewModelTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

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
    public void aReplyToMyCommentIsListed() {
        String me = backend.repository.getUserGuid();
        // The backend issues guids prefixed "user-", which tells the fan apart from the literal
        // "fan-2" replier.
        assertTrue(me.startsWith("user-"));
        post(me, "Best catch of the season", null);
        post("fan-2", "Unreal", "1");

        NotificationViewModel notifications = new NotificationViewModel(backend.repository, new AppSchedulerProvider(),
                new NotificationListHandler(backend.repository, new AppSchedulerProvider()));
        // The empty forever-observer keeps the live data active, so getValue can be filled while
        // the test polls.
        notifications.getNotificationLiveData().observeForever(list -> { });
        notifications.loadNotifications();
        ClubBackend.await(() -> notifications.getNotificationLiveData().getValue() != null
                && !((List<?>) notifications.getNotificationLiveData().getValue()).isEmpty());

        List<?> rows = (List<?>) notifications.getNotificationLiveData().getValue();
        assertEquals("NEW", ((Notification) rows.get(0)).getHeaderTitle());
        String text = ((Notification) rows.get(1)).getExtraText();
        // Passing text as the failure message shows the actual string. For example, "fan-2 replied
        // to your comment" passes both checks.
        assertTrue(text, text.startsWith("fan-2") && text.endsWith("replied to your comment"));
    }
}
