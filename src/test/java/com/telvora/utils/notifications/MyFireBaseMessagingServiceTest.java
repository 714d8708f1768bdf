/*
 * Feeds hand-built FCM RemoteMessages to MyFireBaseMessagingService and inspects what the
 * NotificationManager shadow then holds. message fills the data bundle with the fields the service
 * reads, and leaves alert out when given null. posted returns every notification posted so far, so
 * results from earlier calls in the same test stay in the list. The tests check the notification
 * text, whether anything is posted at all, and the intent stack behind a tap.
 */
package com.telvora.utils.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.telvora.ui.splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message as FCM delivers it: the notification it posts and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class MyFireBaseMessagingServiceTest {

    private static RemoteMessage message(String alert) {
        Bundle data = new Bundle();
        if (alert != null) {
            data.putString("alert", alert);
        }
        // Every field but alert is fixed, so the tests vary only the alert: JSON, plain text or
        // absent.
        data.putString("description", "Full report inside");
        data.putString("title", "Match report");
        // EventId and storyurl reappear on the tap intent as asset_type and asset_url.
        data.putString("EventId", "25");
        data.putString("storyurl", "news/4711");
        data.putString("contentType", "news");
        data.putString("thumbnailImage", "na");
        return new RemoteMessage(data);
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushPostsANotificationThatOpensSplashAsADeepLink() {
        // create() attaches the service to the Robolectric application, so it can reach the
        // notification system.
        MyFireBaseMessagingService service = Robolectric.buildService(MyFireBaseMessagingService.class).create().get();
        service.onMessageReceived(message("{\"text\":\"x\"}"));

        List<Notification> notifications = posted();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Match report", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        // A JSON alert takes its body from "description".
        assertEquals("Full report inside", notification.extras.getString(NotificationCompat.EXTRA_TEXT));

        // The content PendingIntent can hold a back stack of intents. The last saved intent is the
        // one a tap opens.
        List<Intent> stack = shadowOf(notification.contentIntent).getSavedIntents() == null ? null
                : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        Intent tap = stack.get(stack.size() - 1);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The deep_link flag goes with the same asset_type and asset_url keys that the pushes in
        // DeepLinkResolverTest carry.
        assertTrue(tap.getBooleanExtra("deep_link", false));
        assertEquals("25", tap.getStringExtra("asset_type"));
        assertEquals("news/4711", tap.getStringExtra("asset_url"));
    }

    @Test
    public void plainAlertIsTheBodyAndMissingAlertPostsNothing() {
        MyFireBaseMessagingService service = Robolectric.buildService(MyFireBaseMessagingService.class).create().get();
        // A message with no alert posts nothing. This also leaves index 0 free for the
        // notification read below.
        service.onMessageReceived(message(null));
        assertEquals(0, posted().size());

        service.onMessageReceived(message("Kick-off in ten minutes"));
        // A plain-text alert becomes the body as it is, unlike the JSON alert, whose body came
        // from description.
        assertEquals("Kick-off in ten minutes", posted().get(0).extras.getString(NotificationCompat.EXTRA_TEXT));
    }
}
