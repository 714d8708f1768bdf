/*
 * Fetches Discover rails through a DiscoverViewModel taken from Koin. Before each test an
 * SdkServer serving sdkserver/sdk_data.json is started and SdkSession is pointed at it.
 * fetchCategory returns the rails of a placement, and loadCurationDataById returns one page of a
 * single rail's items. Both expose a state whose value the tests poll with SdkSession.runUntil
 * until a final result appears.
 */
package discover2

import app.video.CategoryParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import state.WidgetResponseState
import state.WidgetState
import testsupport.SdkSession

/**
 * Discover's curated rails (a placement's rails, one rail's items by its id) through DiscoverViewModel from the
 * module's definitions and the code's CurationMapper, against the backend stand-in's community data.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverRailsTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // The server is started before the session, so the session can be pointed at it. tearDown
        // stops it after each test.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each call looks the view model up in Koin again rather than keeping one.
     */
    private fun viewModel() = KoinJavaComponent.get<DiscoverViewModel>(DiscoverViewModel::class.java)

    private fun rail(id: String, limit: Int, page: Int): WidgetState {
        val state = viewModel().loadCurationDataById(CategoryParams(id, limit, page))
        // Polls until the state is Success or Failure and skips the values in between, so a rail
        // that fails is returned to the caller rather than waited out.
        return SdkSession.runUntil(null) { state.value.takeIf { it is WidgetState.Success || it is WidgetState.Failure } }!!
    }

    @Test
    fun aPlacementsRailsComeWithTheirFirstItems() {
        val state = viewModel().fetchCategory("discover")
        val rails = (SdkSession.runUntil(null) { state.value as? WidgetResponseState.Success }!!).widgetResponse
        assertEquals(2001, rails.statusCode)
        assertEquals(listOf("category", "user", "video", "hashtag", "challenge"), rails.data.map { it.contentType })
        val categories = rails.data.first()
        assertEquals(listOf("Goals", "Set pieces", "Fans"), categories.data.map { it.category.categoryName })
        // The counts pair with the names: Goals has 2 videos, while Set pieces and Fans have 1
        // each.
        assertEquals(listOf(2, 1, 1), categories.data.map { it.category.categoryVideoCount })
        // creators and videos come most liked first
        assertEquals(listOf("u-ben", "u-ana", "u-cai", "u-dev"), rails.data[1].data.map { it.profile.userId })
        assertEquals(listOf("v2", "v1", "v3", "v4"), rails.data[2].data.map { it.video.videoId })
        assertEquals("Ben Okafor", rails.data[2].data.first().video.user.fullName)
    }

    @Test
    fun aChallengeRailByIdListsItsChallengesWithTheirVideos() {
        val detail = (rail("rail-challenges", 10, 1) as WidgetState.Success).widgetData
        // total counts the challenges in the rail, one here. videoCount counts the hashtag's
        // videos, three, which matches the three video ids.
        assertEquals(1, detail.total)
        val goal = detail.data.data.single()
        assertEquals("GoalOfTheWeek", goal.hashtag.title)
        assertEquals(3, goal.hashtag.videoCount)
        assertEquals(listOf("v1", "v2", "v3"), goal.challenge.videos.map { it.videoId })
    }

    @Test
    fun aRailIsPagedAndAnUnknownRailFails() {
        // With limit 1, page 2 holds the second hashtag, MatchdayChant, while total stays 2 for
        // the whole rail.
        val second = (rail("rail-hashtags", 1, 2) as WidgetState.Success).widgetData
        assertEquals(2, second.total)
        assertEquals(listOf("MatchdayChant"), second.data.data.map { it.hashtag.title })
        // An id the data does not define ends in Failure, which rail returns instead of waiting.
        assertTrue(rail("rail-nothing", 10, 1) is WidgetState.Failure)
    }
}
