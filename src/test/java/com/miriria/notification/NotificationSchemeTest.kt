/*
 * Checks that the notification scheme string, after prefixWithPackage is applied as the profile
 * screen applies it, resolves through the manifest to NotificationActivity. Only resolution is
 * checked; no activity is started.
 */
package com.miriria.notification

import android.content.Intent
import android.net.Uri
import app.analytics2.prefixWithPackage
import com.telvora.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's notification button opens the module's notification screen by its scheme. */
@RunWith(RobolectricTestRunner::class)
class NotificationSchemeTest {

    @Test
    fun theNotificationSchemeOpensTheNotificationScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Built as ProfileViewFragment.onNotificationClick builds it.
        val uri = app.getString(R.string.plus_saw_presentation_scheme_notification).prefixWithPackage(app)
        // resolveActivity gives null when no activity handles the URI, and the !! below then fails
        // the test.
        val resolved = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), 0)
        assertEquals(NotificationActivity::class.java.name, resolved!!.activityInfo.name)
    }
}
