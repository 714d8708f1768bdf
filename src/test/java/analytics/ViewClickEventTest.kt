package analytics

import analytics.events.ViewClickEvent
import org.robolectric.RuntimeEnvironment
import android.content.Context
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** An analytics event carries its own fields plus the device id and platform from the Koin-bound DeviceInfo. */
@RunWith(RobolectricTestRunner::class)
class ViewClickEventTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Whether this test started Koin: the module's Koin, when another test started it, is kept (the module holds on to it). */
    private var started = false

    @Before
    fun koin() {
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(module { single(named("device_information")) { DeviceInfo(context) } }) }
            started = true
        }
    }

    @After
    fun stop() {
        if (started) stopKoin()
    }

    @Test
    fun viewClickEventGetsDefaultFields() {
        val event = runBlocking {
            ViewClickEvent().track("a@b.c", "fan", "feed", "for_you", "42", "creator", "#goal", "video")
        }
        assertEquals("view_click", event.eventName)
        assertEquals("feed", event.params["page_name"])
        assertEquals("#goal", event.params["hashtag"])
        assertEquals("android", event.params["platform_name"])
        assertNotNull(event.params["device_ID"])
        assertEquals(DeviceInfo(context).deviceId, event.params["device_ID"])
    }
}
