/*
 * Checks the screen name that EventBus stamps on a TaggedEvent when it is published, using the
 * shared Analytics from AnalyticsFactory and the bus singleton. The first test sets the screen
 * with a PAGEVIEW and shows that a later click event leaves it alone. The second test sets the
 * screen through BcTracker.trackScreen and reads it back both from an event and from Analytics.
 */
package eventbus;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.Analytics;
import analytics.AnalyticsFactory;

/** A PAGEVIEW sets the current screen; every event published on the bus afterwards carries it. */
@RunWith(RobolectricTestRunner.class)
public class PageViewStampTest {
    @Test
    public void eventsCarryTheScreenOfTheLastPageView() {
        Analytics analytics = AnalyticsFactory.getInstance(RuntimeEnvironment.getApplication());
        Map<String, String> page = new LinkedHashMap<>();
        page.put("screenName", "Membership-Form");
        // The screen is taken from the screenName entry of the PAGEVIEW's map.
        analytics.pushEvent("PAGEVIEW", page, null);

        TaggedEvent knowMore = new TaggedEvent("#know_more");
        EventBus.getInstance().publish(knowMore);
        // publish sets the screen on the event object itself, so it is read back from the same
        // instance.
        assertEquals("Membership-Form", knowMore.getScreenName());

        // Only a PAGEVIEW moves the screen; other events keep it.
        Map<String, String> click = new LinkedHashMap<>();
        click.put("screenName", "Elsewhere");
        analytics.pushEvent("click", click, null);
        TaggedEvent buy = new TaggedEvent("#Buy Now");
        EventBus.getInstance().publish(buy);
        assertEquals("Membership-Form", buy.getScreenName());
    }

    @Test
    public void clubScreensReportThroughBcTracker() {
        // trackScreen changes the same screen name that Analytics reports, as the last assertion
        // shows.
        new app.analytics3.BcTracker(RuntimeEnvironment.getApplication()).trackScreen("Fixtures");
        TaggedEvent event = new TaggedEvent("#download_pdf");
        EventBus.getInstance().publish(event);
        assertEquals("Fixtures", event.getScreenName());
        assertEquals("Fixtures", AnalyticsFactory.getInstance(RuntimeEnvironment.getApplication()).getScreenName());
    }
}
