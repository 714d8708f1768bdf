/*
 * Asks the challenge view model, taken from Koin, for one page of a challenge's detail from a
 * local SdkServer loaded with a JSON data file. Each test gets a fresh server and session in
 * setUp, and the server is stopped in tearDown. The detail helper drives the session until the
 * fetch ends, and list unwraps a Success.
 */
package app.challenge

import app.challenge2.ChallengeFetchState
import app.challenge3.ChallengeDetailList
import app.challenge3.ChallengeDetailParams
import com.miriria.data.network.response.HttpException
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
 * A challenge's detail as the challenge page asks for it (page size as limit, the page number as
 * offset), from the backend stand-in in a validated session.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeViewModelTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // The server has to be running before SdkSession.start receives it, so these two lines
        // must keep this order.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun detail(hashtagId: String, limit: Int, page: Int): ChallengeFetchState {
        val state = KoinJavaComponent.get<ChallengeViewModel>(ChallengeViewModel::class.java)
            .getChallengeDetails(ChallengeDetailParams(hashtagId, limit, page))
        // The lambda yields null while the state is neither Success nor Failure, so the session
        // keeps running; the !! makes a null result from runUntil fail at once.
        return SdkSession.runUntil(null) {
            state.value.takeIf { it is ChallengeFetchState.Success || it is ChallengeFetchState.Failure }
        }!!
    }

    private fun list(state: ChallengeFetchState): ChallengeDetailList =
        (state as ChallengeFetchState.Success).challengeDetailList

    @Test
    fun aChallengesVideosComeRankedAndPaged() {
        val first = list(detail("h-goal", 2, 1))
        assertEquals("GoalOfTheWeek", first.challengeDetailInfo.challenge.title)
        assertEquals(3, first.challengeDetailInfo.challenge.videoCount)
        assertEquals(3, first.total)
        // With limit 2 and page 1, the two most-liked videos come first, v2 with 3 likes and then
        // v1 with 2; page 2 holds the remaining v3, so the total of 3 is 2 plus 1.
        assertEquals(listOf("v2", "v1"), first.challengeDetailInfo.videos.map { it.videoId })
        assertEquals(listOf(3, 2), first.challengeDetailInfo.videos.map { it.likeCount })

        val second = list(detail("h-goal", 2, 2))
        assertEquals(listOf("v3"), second.challengeDetailInfo.videos.map { it.videoId })
    }

    @Test
    fun anUnknownChallengeFails() {
        val state = detail("h-none", 10, 1)
        assertTrue("$state", state is ChallengeFetchState.Failure)
        assertEquals(404, ((state as ChallengeFetchState.Failure).throwable as HttpException).statusCode)
    }
}
