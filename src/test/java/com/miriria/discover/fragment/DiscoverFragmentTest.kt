/*
 * Opens HomeActivity on a session against a local SdkServer and reaches the discover fragment
 * through the bottom bar. It checks the rails, the see-all pages, search tabs, suggestions, text
 * contrast and how screens rebuild after the activity is recreated. setUp reports a Wi-Fi
 * transport on the active network before the activity is built. openDiscover is the shared entry:
 * it taps the slot tagged DISCOVER and waits until at least five rails are bound. railRow, rows
 * and seeAll lay lists out in oversized bounds so rows are bound, and target resolves an opened
 * intent through the package manager. Many tests read activity starts from the activity shadow or
 * else the application shadow.
 */
package com.miriria.discover.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverTabsFragment
import app.discover.HashtagChallengeFragment
import app.discover.SearchFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.home.HomeActivity
import com.telvora.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.video2.HashtagItem
import android.app.Activity
import android.content.Intent
import com.miriria.discover.activity.AllCategoriesActivity
import com.miriria.discover.activity.ChallengesSeeActivity
import com.miriria.discover.activity.HashtagSeeActivity
import android.os.Looper
import android.widget.FrameLayout
import java.time.Duration
import sdkserver.SdkServer
import testsupport.SdkSession
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import app.discover.HashtagSearchFragment
import app.dto.UserFollowReqDto
import app.result4.UserFollowState
import org.koin.java.KoinJavaComponent
import profile.viewmodel.FollowerViewModel
import app.feed5.DiscoverRequest
import app.state3.DiscoverState

/**
 * The home's discover slot as the bottom bar opens it: the curated rails from the backend stand-in,
 * a rail's see-all, and a search that opens the search tabs.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {

    /**
     * Started fresh in each setUp and stopped in tearDown.
     */
    private lateinit var server: SdkServer
    /**
     * Reassigned by aRotatedSearchKeepsItsTabsAndTheirSeeAll, so openDiscover and runUntil act on
     * the activity current at the time.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        val homeIntent = SdkSession.start(server)
        SoLoader.setInTestMode()
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // A capabilities object with a Wi-Fi transport, set on the active network, so code that
        // checks connectivity finds Wi-Fi.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        server.stop()
    }

    /** Taps the bottom bar's discover slot and waits for the discover screen's rails. */
    private fun openDiscover(): DiscoverFragment {
        // Looks at all five bottom-bar slots. single fails unless exactly one carries the DISCOVER
        // tag.
        val slot = listOf(R.id.firstItem, R.id.secondItem, R.id.thirdItem, R.id.fourItem, R.id.fiveItem)
            .map { home.findViewById<View>(it)!! }
            .single { it.tag == "DISCOVER" }
        slot.performClick()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val discover = SdkSession.runUntil(home) {
            host.childFragmentManager.fragments.singleOrNull() as? DiscoverFragment
        }
        assertNotNull("the discover slot opened no discover screen", discover)
        // Tests read rail positions 0 to 4, so the wait needs at least five rails bound before
        // returning.
        SdkSession.runUntil(home) { rails(discover!!).adapter?.itemCount?.takeIf { it >= 5 } }
        return discover!!
    }

    private fun rails(discover: DiscoverFragment): RecyclerView =
        discover.requireView().findViewById(R.id.sdkdiscover_rails)!!

    /** Lays the rails out so their rows are bound, and gives the rail row at [position]. */
    private fun railRow(discover: DiscoverFragment, position: Int): View {
        val list = rails(discover)
        // The 8000 px height lays out every rail. findViewHolderForAdapterPosition gives null for
        // rows that are not laid out, and the !! would then fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theDiscoverSlotShowsTheStandInsRails() {
        val discover = openDiscover()

        val names = (0 until 5).map { railRow(discover, it).findViewById<TextView>(R.id.railName)!!.text.toString() }
        // The five rails come back in this order, from the server's data.
        assertEquals(listOf("Categories", "Top creators", "Popular videos", "Trending hashtags", "Trending challenges"), names)
        // The category rail shows the stand-in's categories; the challenge rail its challenge's card.
        val categories = railRow(discover, 0).findViewById<RecyclerView>(R.id.railList)!!
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        categories.layout(0, 0, 1080, 400)
        assertEquals("Goals", categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.categoryTitle)!!.text.toString())
        val challenge = railRow(discover, 4).findViewById<RecyclerView>(R.id.railList)!!
        challenge.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        challenge.layout(0, 0, 1080, 1200)
        assertEquals("#GoalOfTheWeek", challenge.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.challengeTitle)!!.text.toString())
        // Only the hashtag and challenge rails offer a see-all.
        assertEquals(View.GONE, railRow(discover, 0).findViewById<View>(R.id.railSeeAll)!!.visibility)
        assertEquals(View.VISIBLE, railRow(discover, 3).findViewById<View>(R.id.railSeeAll)!!.visibility)
    }

    @Test
    fun theTopCreatorsRailCountsTheFollowers() {
        SdkSession.signIn("fay9")
        // Signs in as fay9 and follows u-ben through the view model, then waits for a Success
        // whose userFollow reports success. This makes sure the follow is recorded before the rail
        // loads.
        val follow = KoinJavaComponent.get<FollowerViewModel>(FollowerViewModel::class.java).getUserFollow(UserFollowReqDto(1, "u-ben"))
        SdkSession.runUntil(home) { (follow.value as? UserFollowState.Success)?.takeIf { it.userFollow.success } }
        val discover = openDiscover()

        // Ben, the most liked creator, comes first, with the one follow
        val creators = railRow(discover, 1).findViewById<RecyclerView>(R.id.railList)!!
        creators.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        creators.layout(0, 0, 1080, 800)
        val ben = creators.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ben Okafor", ben.findViewById<TextView>(R.id.descriptionText)!!.text.toString())
        // The follow made above is the only one counted, so the row reads 1 Followers.
        assertEquals("1 Followers", ben.findViewById<TextView>(R.id.titleText)!!.text.toString())
    }

    @Test
    fun aRailsSeeAllOpensItsPageWithTheRailsId() {
        val discover = openDiscover()

        railRow(discover, 4).findViewById<View>(R.id.railSeeAll)!!.performClick()

        // The start may be recorded on the activity's shadow or the application's, so both are
        // checked.
        val opened = shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://challenges_see_all", opened.dataString)
        // The challenge rail's see-all passes its rail id as the id extra.
        assertEquals("rail-challenges", opened.getStringExtra("id"))
    }

    @Test
    fun aSearchOpensTheSearchTabsWithItsResults() {
        val discover = openDiscover()
        val view = discover.requireView()

        view.findViewById<TextView>(R.id.sdkdiscover_search_input)!!.text = "goal"
        view.findViewById<View>(R.id.sdkdiscover_search)!!.performClick()

        // DiscoverTabsFragment is added under its class name as tag. The wait also needs its view
        // to exist before tabs are read.
        val tabs = SdkSession.runUntil(home) {
            discover.childFragmentManager.findFragmentByTag(DiscoverTabsFragment::class.java.name)?.takeIf { it.view != null }
        }
        assertNotNull("the search opened no search tabs", tabs)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdkdiscover_clear)!!.visibility)
        val tabLayout = tabs!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("All", "Profiles", "Videos", "Hashtags", "Challenges"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        // The first tab lists what the stand-in finds for the search: the challenge #GoalOfTheWeek.
        val all = SdkSession.runUntil(home) {
            tabs.childFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        assertNotNull("the first tab showed nothing", all)
        val found = SdkSession.runUntil(home) {
            all!!.requireView().findViewById<RecyclerView>(R.id.topList)!!.adapter?.itemCount?.takeIf { it > 0 }
        }
        // The first tab's top list holds one result for "goal".
        assertEquals(1, found)
        // The Profiles heading of the first tab turns to the Profiles tab.
        all!!.requireView().findViewById<View>(R.id.bottomTitle)!!.performClick()
        // The Profiles heading moves the pager to page 1, the Profiles tab.
        assertEquals(1, tabs.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem)
    }

    /** The colour a view is drawn on: the nearest background colour at or above it. */
    private fun backdrop(view: View): Int =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }

    /**
     * 4.5:1 is the WCAG AA contrast minimum for normal-size text.
     */
    private fun assertReadable(text: TextView) = assertTrue(
        "'${text.text}' does not stand out from its background",
        ColorUtils.calculateContrast(text.currentTextColor, backdrop(text)) >= 4.5
    )

    @Test
    fun theSearchResultsSectionTitlesAndHashtagRowsReadOnTheirBackground() {
        val discover = openDiscover()
        discover.requireView().findViewById<TextView>(R.id.sdkdiscover_search_input)!!.text = "goal"
        discover.requireView().findViewById<View>(R.id.sdkdiscover_search)!!.performClick()
        val tabs = SdkSession.runUntil(home) {
            discover.childFragmentManager.findFragmentByTag(DiscoverTabsFragment::class.java.name)?.takeIf { it.view != null }
        }!!
        // Waits until the middle list has items, so the section titles checked below are laid out
        // with results.
        val all = SdkSession.runUntil(home) {
            tabs.childFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.view
                ?.takeIf { (it.findViewById<RecyclerView>(R.id.middleList)!!.adapter?.itemCount ?: 0) > 0 }
        }!!
        listOf(R.id.topTitle, R.id.middleTitle, R.id.bottomTitle, R.id.footerTitle, R.id.footerSubtitle, R.id.emptyText)
            .forEach { assertReadable(all.findViewById(it)!!) }

        // Tab index 3 is Hashtags, in the order asserted in the search tabs test.
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(3)!!.select()
        val hashtags = SdkSession.runUntil(home) {
            tabs.childFragmentManager.fragments.filterIsInstance<HashtagSearchFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        hashtags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        hashtags.layout(0, 0, 1080, 2000)
        val row = hashtags.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("#GoalOfTheWeek", row.findViewById<TextView>(R.id.titleView)!!.text.toString())
        listOf(R.id.titleView, R.id.subtitleView, R.id.captionView).forEach { assertReadable(row.findViewById(it)!!) }
    }

    @Test
    fun clearingASearchBringsTheRailsBack() {
        val discover = openDiscover()
        val view = discover.requireView()
        view.findViewById<TextView>(R.id.sdkdiscover_search_input)!!.text = "goal"
        view.findViewById<View>(R.id.sdkdiscover_search)!!.performClick()
        assertNotNull(SdkSession.runUntil(home) {
            discover.childFragmentManager.findFragmentByTag(DiscoverTabsFragment::class.java.name)?.takeIf { it.isResumed }
        })

        view.findViewById<View>(R.id.sdkdiscover_clear)!!.performClick()
        // Runs the pending work from the clear tap, so the removal of the tabs fragment has
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, discover.childFragmentManager.findFragmentByTag(DiscoverTabsFragment::class.java.name))
        assertEquals(View.GONE, view.findViewById<View>(R.id.sdkdiscover_search_container)!!.visibility)
        assertTrue(rails(discover).isShown)
    }

    @Test
    fun typingSuggestsWhatTheStandInFindsAndASuggestedChallengeOpensItsPage() {
        val discover = openDiscover()

        discover.requireView().findViewById<TextView>(R.id.sdkdiscover_search_input)!!.text = "goal"
        // Suggestions are asked for once the typing has paused for half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val suggestions = SdkSession.runUntil(home) {
            discover.autoSuggestionAdapter.getItems().takeIf { items -> items.any { it is HashtagItem } }
        }
        assertNotNull("no suggestions for the typed text", suggestions)
        val challenge = suggestions!!.indexOfFirst { it is HashtagItem && it.title == "GoalOfTheWeek" }
        // isChallenge is an Int here, and 1 marks the suggestion as a challenge.
        assertEquals(1, (suggestions[challenge] as HashtagItem).isChallenge)

        // getView with no recycled view and a bare FrameLayout parent builds the suggestion row,
        // whose click opens the challenge page.
        discover.autoSuggestionAdapter.getView(challenge, null, FrameLayout(home)).performClick()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag_challenge", opened.dataString)
        assertEquals((suggestions[challenge] as HashtagItem).hashtagId, opened.getStringExtra("hashtag_id"))
    }

    /** The see-all of the rail at [position]: the page it opens, as the manifest resolves its link. */
    private fun seeAll(discover: DiscoverFragment, position: Int): Intent {
        railRow(discover, position).findViewById<View>(R.id.railSeeAll)!!.performClick()
        val opened = shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("the see-all opened nothing", opened)
        return opened
    }

    /**
     * Resolves the intent against the manifest with no flags; !! fails if no activity handles it.
     */
    private fun target(intent: Intent): String =
        RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name

    /** Lays a list out and gives the view of each row, once the page's list has [count] rows. */
    private fun rows(page: Activity, listId: Int, count: Int): List<View> {
        val list = SdkSession.runUntil(page) {
            page.findViewById<RecyclerView>(listId)?.takeIf { (it.adapter?.itemCount ?: 0) >= count }
        }
        assertNotNull("the page listed fewer than $count rows", list)
        // Laid out 8000 px tall, so each of the adapter's rows is bound for
        // findViewHolderForAdapterPosition.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun theCategoryRailsSeeAllListsEveryCategoryAndACategoryOpensItsVideos() {
        val discover = openDiscover()

        // The category rail draws no see-all text (RailViewHolder2 shows it on hashtag and challenge rails only), but
        // its see-all view still answers a tap.
        val opened = seeAll(discover, 0)
        assertEquals("com.telvora_miririasdk://all_categories", opened.dataString)
        assertEquals(AllCategoriesActivity::class.java.name, target(opened))
        val page = Robolectric.buildActivity(AllCategoriesActivity::class.java, opened).setup().get()
        // The page asks for the category rail alone and shows it with all its categories.
        val rail = rows(page, R.id.recyclerView, 1).single()
        assertEquals("Categories", rail.findViewById<TextView>(R.id.railName)!!.text.toString())
        val categories = rail.findViewById<RecyclerView>(R.id.railList)!!
        // 4000 px wide, so all three horizontal category cards are laid out at once.
        categories.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        categories.layout(0, 0, 4000, 400)
        assertEquals(listOf("Goals", "Set pieces", "Fans"), (0 until categories.adapter!!.itemCount).map {
            categories.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.categoryTitle)!!.text.toString()
        })

        // On the discover screen a category opens the timeline of its videos.
        val discoverCategories = railRow(discover, 0).findViewById<RecyclerView>(R.id.railList)!!
        discoverCategories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        discoverCategories.layout(0, 0, 1080, 400)
        discoverCategories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val videos = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("category", videos.getStringExtra("from"))
        // The category's videos are opened with from set to category and some category_id.
        assertNotNull(videos.getStringExtra("category_id"))
    }

    @Test
    fun theHashtagRailsSeeAllListsTheHashtagsAndAHashtagOpensItsPage() {
        val discover = openDiscover()

        val opened = seeAll(discover, 3)
        assertEquals(HashtagSeeActivity::class.java.name, target(opened))
        val page = Robolectric.buildActivity(HashtagSeeActivity::class.java, opened).setup().get()
        val hashtags = rows(page, R.id.list, 2)
        assertReadable(page.findViewById(R.id.TITLE_VIEW)!!)
        // Compared as a set, so the check does not depend on the order in which the page lists the
        // two hashtags.
        assertEquals(setOf("#GoalOfTheWeek", "#MatchdayChant"), hashtags.map { it.findViewById<TextView>(R.id.titleView)!!.text.toString() }.toSet())

        val chant = hashtags.single { it.findViewById<TextView>(R.id.titleView)!!.text.toString() == "#MatchdayChant" }
        chant.performClick()
        val hashtagPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag", hashtagPage.dataString)
        assertEquals("MatchdayChant", hashtagPage.getStringExtra("hashtag_title"))
    }

    @Test
    fun theChallengeRailsSeeAllListsTheChallengesAndOneOpensItsPage() {
        val discover = openDiscover()

        val opened = seeAll(discover, 4)
        assertEquals(ChallengesSeeActivity::class.java.name, target(opened))
        val page = Robolectric.buildActivity(ChallengesSeeActivity::class.java, opened).setup().get()
        // Only the hashtags marked as challenges are listed.
        val challenges = rows(page, R.id.recyclerList, 1)
        assertReadable(page.findViewById(R.id.TITLE_VIEW)!!)
        assertEquals(listOf("#GoalOfTheWeek"), challenges.map { it.findViewById<TextView>(R.id.challengeTitle)!!.text.toString() })

        challenges.single().findViewById<View>(R.id.challengeCard)!!.performClick()
        val challengePage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://hashtag_challenge", challengePage.dataString)
        assertNotNull(challengePage.getStringExtra("hashtag_id"))
        // Resolving the challenge link through the manifest must land on this activity class name.
        assertEquals(ChallengesDetailActivityName, target(challengePage))

        // Joining needs a signed-in user: signed in, the join button opens the creator with the challenge's #title.
        SdkSession.signIn("joiner")
        challenges.single().findViewById<View>(R.id.challengeJoin)!!.performClick()
        val creator = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.telvora_miririasdk://creator", creator.dataString)
        assertEquals("#GoalOfTheWeek", creator.getStringExtra("hashtag_title"))
    }

    @Test
    fun theCategorySeeAllPageKeepsItsRailWhenRecreated() {
        // recreate() right after setup(), so the rail must come back from the intent's id extra
        // after the rebuild.
        val categories = Robolectric.buildActivity(AllCategoriesActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            AllCategoriesActivity::class.java).putExtra("id", "rail-categories")).setup().recreate().get()
        assertEquals("Categories", rows(categories, R.id.recyclerView, 1).single().findViewById<TextView>(R.id.railName)!!.text.toString())
    }

    @Test
    fun aRecreatedSearchTabStillSearchesItsKeyword() {
        // A no-op see-all listener is enough, since only the row count of the rebuilt top list is
        // checked.
        assertEquals(1, rowsAfterRecreation(
            SearchFragment.create("goal", object : listener.OnSeeAllClickListener { override fun onSeeAllClick(position: Int) {} }), R.id.topList))
    }

    @Test
    fun aRecreatedChallengesPageStillListsItsRail() {
        assertEquals(1, rowsAfterRecreation(HashtagChallengeFragment.newInstance("rail-challenges"), R.id.recyclerList))
    }

    /** Adds [page] to a home screen, recreates the activity and waits until the recreated page's list [listId] has rows. */
    private inline fun <reified F : Fragment> rowsAfterRecreation(page: F, listId: Int): Int? {
        // Builds a second HomeActivity from the same intent. commitNow attaches the page to
        // android.R.id.content before recreate, and the reified F finds the rebuilt instance
        // afterwards.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val again = controller.recreate().get()
        return SdkSession.runUntil(again) {
            again.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(listId)?.adapter?.itemCount?.takeIf { it > 0 }
        }
    }

    @Test
    fun aRotatedSearchKeepsItsTabsAndTheirSeeAll() {
        // The controller is kept so the same activity can be recreated later, and home points at
        // it so openDiscover taps its bottom bar.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup()
        home = controller.get()
        val discover = openDiscover()
        discover.requireView().findViewById<TextView>(R.id.sdkdiscover_search_input)!!.text = "goal"
        discover.requireView().findViewById<View>(R.id.sdkdiscover_search)!!.performClick()
        SdkSession.runUntil(home) { discover.childFragmentManager.findFragmentByTag(DiscoverTabsFragment::class.java.name)?.view }
        // After recreation the discover fragment is looked up again under the new nav host. The
        // tabs must come back resumed and shown on their own.
        home = controller.recreate().get()
        val tabs = SdkSession.runUntil(home) {
            (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment).childFragmentManager.fragments
                .filterIsInstance<DiscoverFragment>().singleOrNull()?.childFragmentManager?.findFragmentByTag(DiscoverTabsFragment::class.java.name)?.takeIf { it.isResumed }
        }!!
        assertTrue(tabs.requireView().isShown)
        val all = SdkSession.runUntil(home) {
            tabs.childFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.view
                ?.takeIf { (it.findViewById<RecyclerView>(R.id.topList)!!.adapter?.itemCount ?: 0) > 0 }
        }!!
        all.findViewById<View>(R.id.bottomTitle)!!.performClick()
        assertEquals(1, tabs.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem)
    }

    @Test
    fun aSecondProfileAnswerShowsEachProfileOnce() {
        // An empty keyword. The profile rail fills from the first answer, and a second answer is
        // then requested directly.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content,
            SearchFragment.create("", object : listener.OnSeeAllClickListener { override fun onSeeAllClick(position: Int) {} })).commitNow()
        val search = home.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().first()
        val profiles = search.requireView().findViewById<RecyclerView>(R.id.bottomList)!!
        // Reads the laid-out children, not the adapter, so a duplicated profile shows up as an
        // extra visible row.
        fun names(): List<String> {
            profiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            profiles.layout(0, 0, 1080, 2000)
            return (0 until profiles.childCount).map { profiles.getChildAt(it).findViewById<TextView>(R.id.descriptionText)!!.text.toString() }
        }
        assertNotNull(SdkSession.runUntil(home) { profiles.adapter?.itemCount?.takeIf { it > 0 } })
        val shown = names()
        // the same search answered again replaces the rail's rows
        val again = search.searchProfileCategory(DiscoverRequest("", "", 10, 1))
        assertNotNull(SdkSession.runUntil(home) { again.value as? DiscoverState.Success })
        shadowOf(Looper.getMainLooper()).idle()
        // The same names in the same order means the second answer replaced the rows instead of
        // appending to them.
        assertEquals(shown, names())
    }

    private companion object {
        /**
         * A fully qualified class name as a string, compared with the name the package manager
         * resolves.
         */
        const val ChallengesDetailActivityName = "com.miriria.challenges.ui.ChallengesDetailActivity"
    }
}
