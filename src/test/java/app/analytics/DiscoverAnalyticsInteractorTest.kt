/*
 * Before each test, starts an SdkServer on bundled data and an SdkSession against it; after each
 * test, stops the server. Each test calls one send method of DiscoverAnalyticsInteractor inside
 * runBlocking and keeps the event its callback receives. It then checks the event's name and the
 * parameter each argument landed in.
 */
package app.analytics

import analytics.AnalyticsEvents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The discover pages' analytics: each send hands its values to the event's tracker in order, and the
 * callback gets the event even when there is no Firebase instance to log it to.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverAnalyticsInteractorTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSeeAllEventReachesTheCallbackWithItsValuesInTheTrackersOrder() = runBlocking {
        var sent: AnalyticsEvents? = null

        DiscoverAnalyticsInteractor().sendViewMoreEvent(
            null, "link", "trigger", "fan@fans.example", "u-1", "Home", "Discover", "Trending hashtags"
        ) { sent = it }

        // The double-bang fails the test if the callback has not run by the time the send returns.
        val event = sent!!
        assertEquals("discover_seeall", event.eventName)
        assertEquals("link", event.params["source"])
        // The second argument is sent under Journey_entry_point, with a capital J.
        assertEquals("trigger", event.params["Journey_entry_point"])
        assertEquals("fan@fans.example", event.params["user_email"])
        // The fifth argument lands in user_name; the seventh is not checked here.
        assertEquals("u-1", event.params["user_name"])
        assertEquals("Home", event.params["page_name"])
        assertEquals("Trending hashtags", event.params["element"])
        // The tracker adds the device's defaults.
        assertEquals(true, event.params.containsKey("device_ID"))
    }

    @Test
    fun aJoinEventKeepsItsSuccessFlagAsABoolean() = runBlocking {
        var sent: AnalyticsEvents? = null

        DiscoverAnalyticsInteractor().sendJoinChallengeEvent(
            null, "fan@fans.example", "u-1", "Discover", "NA", true, "NA", "rail-challenges", "CTA"
        ) { sent = it }

        assertEquals("challenge_join", sent!!.eventName)
        // The value is compared with a Boolean true, so a text value of "true" would fail.
        assertEquals(true, sent!!.params["success"])
        assertEquals("rail-challenges", sent!!.params["element"])
        assertEquals("CTA", sent!!.params["button_type"])
    }
}
