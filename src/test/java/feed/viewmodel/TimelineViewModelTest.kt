package feed.viewmodel

import app.dto.ProfileParams
import app.result2.UserVideoListResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The grid timeline's view model as the module's graph builds it, against the backend stand-in: a
 * user's videos page comes back through its use case and repository, Loading first.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineViewModelTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aUsersVideosPageComesFromTheBackend() {
        val viewModel = KoinJavaComponent.get<TimelineViewModel>(TimelineViewModel::class.java)
        val state = viewModel.getUserVideo(ProfileParams("u-ben", 10, 1))
        assertEquals(UserVideoListResult.Loading, state.value)
        val page = SdkSession.runUntil(null) { (state.value as? UserVideoListResult.Success)?.userVideos }!!
        val videos = page.listUserVideos!!
        assertTrue(videos.isNotEmpty())
        assertTrue(videos.all { it.userId == "u-ben" })
        assertTrue(videos.any { it.videoId == "v2" })
    }
}
