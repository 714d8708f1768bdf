/*
 * Each test starts an SdkServer from its JSON data and an SdkSession on it, then gives a user id
 * to the server session that the guest token opened. It then sends like and unlike events through
 * the CommentApi from Koin and reads the points history through PointsHistoryViewModel. The
 * assertions count history entries, so they depend on a fresh server per test and on the order of
 * events within the test.
 */
package app.rewards

import app.api.CommentApi
import app.coupon.model.CouponsListInput
import app.coupon.state.MyCouponsPageState
import app.rewards.viewmodel.PointsHistoryViewModel
import app.video.MetakeyData
import app.video.VideoEventByUserReq
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * Points earned by the like the feed and the video page send (the user's "like" event) show in the points
 * history, once per video.
 */
@RunWith(RobolectricTestRunner::class)
class LikeEventRewardTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // A new server per test keeps the history total starting at 2, whatever earlier tests
        // sent.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        // single fails unless exactly one server session holds the guest token, and setting its
        // user id makes later calls count as that user's.
        server.sessions().single { it.token == token }.userId = "u-ana"
    }

    @After
    fun tearDown() = server.stop()

    private fun history(): MyCouponsPageState.Success {
        val state = KoinJavaComponent.get<PointsHistoryViewModel>(PointsHistoryViewModel::class.java)
            .getPointHistory(CouponsListInput(1, 10))
        // runUntil polls until the state is Success, and the !! turns a null outcome into a
        // failure.
        return SdkSession.runUntil(null) { state.value as? MyCouponsPageState.Success }!!
    }

    /**
     * runBlocking makes the suspending call finish before the next assertion reads the history.
     */
    private fun event(name: String, videoId: String) = runBlocking {
        KoinJavaComponent.get<CommentApi>(CommentApi::class.java)
            .videoEventByUser(VideoEventByUserReq(name, videoId, Gson().fromJson("{}", MetakeyData::class.java)))
    }

    @Test
    fun aLikeEventEarnsItsPointsOncePerVideo() {
        assertEquals(2, history().myCoupons.total)
        // Read before any like so the final check expects exactly one more, e.g. 7 becomes 8, not
        // 9.
        val likes = server.feed().likeCount("v4")

        event("like", "v4")
        val page = history().myCoupons
        assertEquals(3, page.total)
        assertEquals("LIKE_VIEWER", page.data!!.first().status)
        assertEquals(5, page.data!!.first().points)

        // taking the like back and liking again earns nothing more
        event("unlike", "v4")
        event("like", "v4")
        assertEquals(3, history().myCoupons.total)
        assertEquals(likes + 1, server.feed().likeCount("v4"))
    }
}
