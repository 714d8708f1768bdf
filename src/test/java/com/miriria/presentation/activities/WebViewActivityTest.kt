package com.miriria.presentation.activities

import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The module's company pages (terms, privacy, about) as the sign-in screens open them: after the
 * module starts, WebViewActivity asks the backend stand-in for the project's page address by the
 * title it is given and loads it.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun pageLoadedFor(title: String?): String? {
        SdkSession.start(server)
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, WebViewActivity::class.java).putExtra("title", title)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(com.telvora.R.id.webContent)
        return SdkSession.runUntil(activity) { shadowOf(webView).lastLoadedUrl }
    }

    @Test
    fun privacyTitleLoadsTheProjectsPrivacyPage() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("https://host.example/privacy", pageLoadedFor(context.getString(com.telvora.R.string.privacy_policy)))
    }

    @Test
    fun anyOtherTitleLoadsTheTerms() {
        assertEquals("https://host.example/terms", pageLoadedFor(null))
    }
}
