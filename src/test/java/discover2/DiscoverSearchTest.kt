/*
 * Runs Discover's search calls on a DiscoverViewModel from Koin, against an SdkServer loaded from
 * sdkserver/sdk_data.json. Each test starts its own server and session. Every call takes a
 * DiscoverRequest that request builds from a keyword alone, and returns a state that the tests
 * poll with SdkSession.runUntil. The tests cover hashtag, profile, challenge and video search, the
 * profile list with no keyword, and searches that find nothing.
 */
package discover2

import app.feed5.DiscoverRequest
import app.state3.DiscoverState
import app.state3.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import state.ChallengesState
import state.HashtagState
import testsupport.SdkSession

/**
 * Discover's search as its screens ask for it (the search rails: hashtags, profiles, challenges,
 * videos), through DiscoverViewModel from the module's definitions, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun viewModel() = KoinJavaComponent.get<DiscoverViewModel>(DiscoverViewModel::class.java)

    /**
     * Only the keyword varies. The second argument is an empty string, and paging is fixed at 10
     * per page, page 1.
     */
    private fun request(keyword: String) = DiscoverRequest(keyword, "", 10, 1)

    private fun hashtags(keyword: String): HashtagState {
        val state = viewModel().loadHashtagSearch(request(keyword))
        // Returns on Success or Failure. A search that finds nothing still comes back as Success,
        // as aSearchThatFindsNothingSaysSo shows.
        return SdkSession.runUntil(null) { state.value.takeIf { it is HashtagState.Success || it is HashtagState.Failure } }!!
    }

    private fun profiles(keyword: String): DiscoverState {
        val state = viewModel().loadProfileRail(request(keyword))
        return SdkSession.runUntil(null) { state.value.takeIf { it is DiscoverState.Success || it is DiscoverState.Failure } }!!
    }

    @Test
    fun searchFindsAHashtagAndAProfile() {
        // The keyword #goal, with its leading #, finds GoalOfTheWeek, and the hashtag lists its
        // three tagged video ids.
        val tags = (hashtags("#goal") as HashtagState.Success).hashtagInfo
        assertEquals(2001, tags.statusCode)
        assertEquals(listOf("GoalOfTheWeek"), tags.data.map { it.title })
        assertEquals(3, tags.data.single().videoCount)
        assertEquals(listOf("v1", "v2", "v3"), tags.data.single().taggedVideos)
        assertTrue(tags.data.single().status)

        val people = (profiles("ben") as DiscoverState.Success).discoverInfo
        assertEquals(2001, people.statusCode)
        assertEquals(listOf("u-ben"), people.data.map { it.userId })
        assertEquals("Ben Okafor", people.data.single().fullName)
        assertEquals("ben", people.data.single().userName)
    }

    @Test
    fun withoutAKeywordTheTopProfilesComeMostLikedFirst() {
        val people = (profiles("") as DiscoverState.Success).discoverInfo
        // An empty keyword lists every profile, in the same most-liked order that the rails test
        // expects for creators.
        assertEquals(listOf("u-ben", "u-ana", "u-cai", "u-dev"), people.data.map { it.userId })
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val tags = (hashtags("offside") as HashtagState.Success).hashtagInfo
        // An empty result is a Success with status 4004 and no data, not a Failure. Callers
        // therefore have to look at the status and the data, not only at the state type.
        assertEquals(4004, tags.statusCode)
        assertTrue(tags.data.isEmpty())
        val people = (profiles("zed") as DiscoverState.Success).discoverInfo
        assertEquals(4004, people.statusCode)
        assertTrue(people.data.isEmpty())
    }

    @Test
    fun onlyChallengeHashtagsAreFoundAsChallengesWithTheirVideos() {
        val vm = viewModel()
        val goal = vm.loadChallengesSearch(request("goal"))
        val found = (SdkSession.runUntil(null) { goal.value as? ChallengesState.Success }!!).challengesInfo
        assertEquals(listOf("GoalOfTheWeek"), found.data.map { it.title })
        // goal matches GoalOfTheWeek as a challenge, with its three videos in order.
        assertEquals(listOf("v1", "v2", "v3"), found.data.single().videos.map { it.videoId })

        // The same view model instance serves both challenge searches.
        val chant = vm.loadChallengesSearch(request("chant"))
        val none = (SdkSession.runUntil(null) { chant.value as? ChallengesState.Success }!!).challengesInfo
        // chant does match the hashtag MatchdayChant in the video search below, yet it yields no
        // challenge here.
        assertTrue(none.data.isEmpty())
    }

    @Test
    fun videosAreFoundByTheirTextOrAHashtag() {
        val vm = viewModel()
        val byText = vm.loadAllVideosRail(request("volley"))
        val text = (SdkSession.runUntil(null) { byText.value as? ViewState.Success }!!).allVideoViewState
        assertEquals(listOf("v1"), text.data.videos.map { it.videoId })
        // The result echoes its keyword. The later waits use it to tell one search's result from
        // another's.
        assertEquals("volley", text.searchKeyword)

        val byTag = vm.loadAllVideosRail(request("chant"))
        // The wait also requires searchKeyword chant, so an earlier volley Success on the same
        // view model is not taken for this search.
        val tag = (SdkSession.runUntil(null) { byTag.value.takeIf { it is ViewState.Success && (it.allVideoViewState.searchKeyword == "chant") } as? ViewState.Success }!!).allVideoViewState
        // Searching by hashtag finds v3 and v4, and also returns the MatchdayChant hashtag itself.
        assertEquals(listOf("v3", "v4"), tag.data.videos.map { it.videoId })
        assertEquals(listOf("MatchdayChant"), tag.data.hashtags.map { it.title })
    }

    @Test
    fun aFoundHashtagKeepsItsBannerImage() {
        val byTag = viewModel().loadAllVideosRail(request("goal"))
        // The keyword check keeps the wait from taking a Success that belongs to another keyword.
        val found = (SdkSession.runUntil(null) { (byTag.value as? ViewState.Success)?.takeIf { it.allVideoViewState.searchKeyword == "goal" } }!!).allVideoViewState
        // A hashtag found through video search keeps its bannerImage value from the data.
        assertEquals("http://127.0.0.1/h-goal-banner.png", found.data.hashtags.single().bannerImage)
    }
}
