/*
 * Drives the profile screen under Robolectric against an SdkServer that each test starts fresh
 * from sdk_data.json. In most tests SdkSession starts the module and signs users in. The test then
 * opens the home's profile tab, or ProfileActivity through the profile scheme, and polls with
 * runUntil until the views show loaded data. It asserts on text, visibility and started intents,
 * and on follow and block results read back through use cases from Koin. The last three tests
 * drive VideoAdapter directly with no server, to check how one reused card holder is rebound from
 * one video to another.
 */
package profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.ImageView
import app.client.model.VideoInfo
import app.listener.VideoItemClickListener
import app.permission.AppState
import app.profile.ui.VideoAdapter
import app.analytics2.prefixWithPackage
import app.auth.LoginCallback
import app.dto.ProfileParams
import app.dto.UserDataInfo
import app.dto.UserFollowReqDto
import app.miriria.sdk.SdkInitializer
import app.result4.UserFollowState
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.facebook.drawee.backends.pipeline.Fresco
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.profile.ProfileActivity
import com.telvora.R
import core.result.Result
import com.facebook.soloader.SoLoader
import com.miriria.home.HomeActivity
import com.miriria.profile.fragment.ProfileViewFragment
import androidx.navigation.fragment.NavHostFragment
import store.HashtagStore
import app.postvideo.PostVideoViewModel
import app.state.UploadVideoState
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import testsupport.SdkSession
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.usecase.profile.UserDetailsUseCase
import org.junit.Assert.assertFalse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.viewmodel.FollowerViewModel
import profile.viewmodel.FollowingViewModel
import sdkserver.SdkServer
import session.UserSession
import uistate.UserFollowingsState
import v2.SignUpUseCase

/**
 * The profile screen: the signed-in user's own profile as the module's home opens it on its profile
 * tab, and another user's profile as a row of a list opens it by the profile scheme, where the user
 * is followed and then blocked through the screen's more menu and its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    /**
     * Assigned in setUp before each test body, so every test talks to its own freshly started
     * server.
     */
    private lateinit var server: SdkServer
    /**
     * Context for Fresco, views and resource strings; its shadow records the activities the screen
     * starts, which the tests pop with nextStartedActivity.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started first because the test bodies hand this server to SdkSession.start.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SoLoader.setInTestMode()
        // Fresco keeps static state across tests in the same JVM, so the guard keeps it from being
        // initialized a second time.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        // Signs out while the server is still running, and only then stops it.
        SdkSession.signOut()
        server.stop()
    }

    /**
     * Resolves T from the global Koin context by its class, with no qualifier.
     */
    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * takeIf maps false to null and true to true, so SdkSession.runUntil receives a non-null value
     * only once done() holds.
     */
    private fun runUntil(done: () -> Boolean) {
        SdkSession.runUntil(null) { done().takeIf { it } }
    }

    /**
     * Looks for the ProfileViewFragment inside the activity's one NavHostFragment; single() throws
     * if there is no NavHostFragment, or not exactly one profile fragment under it.
     */
    private fun FragmentActivity.profile(): ProfileViewFragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProfileViewFragment>().single()

    /**
     * Reads a TextView of the profile as a String; the !! fails at once if the id is not in the
     * profile's view.
     */
    private fun ProfileViewFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /** One card of the profile's video grid, in the layout AppState.isSyncing picks, bound to each video in turn. */
    private fun cardBoundTo(syncing: Boolean, vararg videos: VideoInfo): View {
        // Keeps the global flag so the finally can restore it, and later tests see the value it
        // had before.
        val before = AppState.isSyncing
        AppState.isSyncing = syncing
        try {
            // The adapter holds all the videos, but only one holder is made with view type 0.
            val adapter = VideoAdapter().apply { addItems(videos.toList()) }
            val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
            // The same holder is bound to each position in order, so it ends up showing the last
            // video. With two videos it is bound to 0 and then to 1, as when a recycled card is
            // reused.
            videos.indices.forEach { adapter.onBindViewHolder(holder, it) }
            return holder.itemView
        } finally {
            // Runs after the return inside try has taken its value, so the flag is restored even
            // when binding throws.
            AppState.isSyncing = before
        }
    }

    @Test
    fun theHomeProfileTabShowsTheSignedInUsersOwnProfile() {
        // Keeps the intent SdkSession.start returns, to build HomeActivity with it later.
        val homeIntent = SdkSession.start(server)
        // signIn returns rob's user id, which the upload uses as its userId.
        val rob = SdkSession.signIn("rob8")
        // rob has posted once (a text post, through the creator)
        val posting = KoinJavaComponent.get<PostVideoViewModel>(PostVideoViewModel::class.java).uploadVideo(
            UploadVideoParams(userId = rob, description = "Matchday thoughts", contentType = "text", visibility = "PUBLIC"))
        // Waits until the upload state is neither Loading nor Empty; the next assertion uses the
        // state's text as its failure message.
        runUntil { posting.value !is UploadVideoState.Loading && posting.value !is UploadVideoState.Empty }
        assertTrue(posting.value.toString(), posting.value is UploadVideoState.Success)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()

        // Returns true with a signed-in user; SettingsScreenTest expects false once the user has
        // logged out.
        assertTrue(home.navigateToProfile())
        // Runs the posted navigation so the profile fragment exists before profile() searches for
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val profile = home.profile()
        runUntil { profile.text(R.id.sdkprofile_pv_full_name) == "Fan rob8" }
        assertEquals("Fan rob8", profile.text(R.id.sdkprofile_pv_full_name))
        assertEquals("rob8", profile.text(R.id.sdkprofile_pv_user_name))
        // Nobody follows rob yet.
        assertEquals("0", profile.text(R.id.sdkprofile_pv_followers_count))
        // the videos tab lists the post
        val videos = profile.requireView().findViewById<RecyclerView>(R.id.sdkprofile_pv_videos)!!
        // The one post uploaded above; the list fills asynchronously.
        runUntil { videos.adapter?.itemCount == 1 }
        assertEquals(1, videos.adapter!!.itemCount)
        // An exact 1080x1920 measure and layout makes the RecyclerView create and bind its rows;
        // without it findViewHolderForAdapterPosition returns null.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        videos.layout(0, 0, 1080, 1920)
        // the module runs the vertical feed, so the list shows its cards in the vertical layout (likes as the title)
        val card = videos.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("0", card.findViewById<TextView>(R.id.sdkprofile_vcard_title)!!.text.toString())
        assertEquals("more", card.findViewById<View>(R.id.sdkprofile_vcard_more)!!.contentDescription)
        // the own profile offers editing, and its drafts tab
        assertEquals("Edit profile", profile.text(R.id.sdkprofile_pv_follow))
        assertEquals(View.VISIBLE, profile.requireView().findViewById<View>(R.id.sdkprofile_pv_tab_drafts)!!.visibility)
        // the project gives rewards: the rewards button of a user with no points yet still shows something named
        val rewards = profile.requireView().findViewById<android.view.ViewGroup>(R.id.sdkprofile_pv_rewards)!!
        assertEquals(View.VISIBLE, rewards.visibility)
        assertTrue((0 until rewards.childCount).map { rewards.getChildAt(it) }
            .any { it.visibility == View.VISIBLE && it.contentDescription == "Rewards" })

        // the edit action and the follower count open ProfileActivity by the profile scheme
        profile.requireView().findViewById<View>(R.id.sdkprofile_pv_follow)!!.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so the followers click
        // below reads its own intent.
        val edit = shadowOf(app).nextStartedActivity
        assertEquals("edit_profile", edit.getStringExtra("my_profile_to"))
        // Resolving through the package manager checks that the intent's data reaches
        // ProfileActivity by the manifest, not by a named component.
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(edit, 0)!!.activityInfo.name)
        profile.requireView().findViewById<View>(R.id.sdkprofile_pv_followers)!!.performClick()
        val followers = shadowOf(app).nextStartedActivity
        assertEquals("followers_following", followers.getStringExtra("my_profile_to"))
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(followers, 0)!!.activityInfo.name)
    }

    @Test
    fun anotherUsersProfileIsFollowedAndThenBlocked() {
        SdkSession.start(server)
        // sam signs in only to get an id; tom signs in after him and is the viewer.
        val sam = SdkSession.signIn("sam8")
        SdkSession.signIn("tom8")    // tom looks at sam's profile
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.open_profile_page).prefixWithPackage(app)))
            .putExtra("USER_ID", sam)
        // The open_profile_page string, prefixed by prefixWithPackage, must resolve to
        // ProfileActivity.
        assertEquals(ProfileActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val profile = activity.profile()
        // the button ignores taps until the profile has loaded, and its text is "Follow" before that too.
        // The screen loads the profile twice (its view and its resume); a load shown after the follow
        // would put back the profile from before it, so every load of the screen's view model is awaited.
        runUntil { profile.profileRepository.viewModelScope.coroutineContext.job.children.none() &&
            profile.text(R.id.sdkprofile_pv_full_name) == "Fan sam8" }
        // Delivers any UI updates still posted to the main looper before the first assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Follow", profile.text(R.id.sdkprofile_pv_follow))
        // The drafts tab shows only on the own profile.
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.sdkprofile_pv_tab_drafts)!!.visibility)

        // follow
        profile.requireView().findViewById<View>(R.id.sdkprofile_pv_follow)!!.performClick()
        runUntil { profile.text(R.id.sdkprofile_pv_follow) == "Following" }
        assertEquals("Following", profile.text(R.id.sdkprofile_pv_follow))
        // The followers count goes from 0 to 1.
        assertEquals("1", profile.text(R.id.sdkprofile_pv_followers_count))
        // Reads sam's details back through the use case's first emission; the cast throws if it is
        // not a Success.
        val followers = runBlocking { koin<app.usecase.profile.UserDetailsUseCase>().execute(sam).first() } as Result.Success
        assertEquals(1, followers.value.userDetails.followersCount)

        // block through the more menu and its confirmation
        profile.requireView().findViewById<View>(R.id.sdkprofile_pv_more)!!.performClick()
        // The last PopupWindow shown, which is checked for null before use.
        val menu = shadowOf(app).latestPopupWindow
        assertNotNull("the more menu did not open", menu)
        menu!!.contentView.findViewById<View>(R.id.tv_block)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is a fragment of the profile's parent fragment manager, and exactly one
        // must be there.
        val confirm = profile.parentFragmentManager.fragments.filterIsInstance<popup.ConfirmationPopup>().single()
        // Only the start of the title, up to its line break, is checked.
        assertTrue(confirm.requireView().findViewById<TextView>(R.id.popupTitle)!!.text.startsWith("Block sam8?\n"))
        confirm.requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        runUntil { profile.text(R.id.sdkprofile_pv_follow) == "Unblock" }
        assertEquals("Unblock", profile.text(R.id.sdkprofile_pv_follow))
        // The store's blockedUserIds is updated asynchronously, so the test waits for it before
        // asserting.
        runUntil { koin<HashtagStore>().blockedUserIds.contains(sam) }
        assertTrue(koin<HashtagStore>().blockedUserIds.contains(sam))
        val blocked = runBlocking { koin<app.usecase.profile.BlockUserDetailUseCase>().execute().first() } as Result.Success
        // The block list read back holds only sam8, compared by user name.
        assertEquals(listOf("sam8"), blocked.value.data.blockedUser.map { it.userName })
    }

    @Test
    fun aCommunityUsersProfileShowsTheirNameAndIsFollowed() {
        SdkSession.start(server)
        SdkSession.signIn("uma8")
        // Ben is a user of the stand-in's community data (his videos are in the feed), not a signed-up account
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.open_profile_page).prefixWithPackage(app)))
            .putExtra("USER_ID", "u-ben")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get().profile()
        runUntil { profile.profileRepository.viewModelScope.coroutineContext.job.children.none() &&
            profile.text(R.id.sdkprofile_pv_full_name) == "Ben Okafor" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ben Okafor", profile.text(R.id.sdkprofile_pv_full_name))
        assertEquals("Follow", profile.text(R.id.sdkprofile_pv_follow))

        profile.requireView().findViewById<View>(R.id.sdkprofile_pv_follow)!!.performClick()
        runUntil { profile.text(R.id.sdkprofile_pv_follow) == "Following" }
        assertEquals("Following", profile.text(R.id.sdkprofile_pv_follow))
        // The followers count goes from 0 to 1, as for a signed-up account.
        assertEquals("1", profile.text(R.id.sdkprofile_pv_followers_count))
    }

    @Test
    fun aGridCardOfAnInactiveVideoReusedForAnActiveOneDropsTheInfoIcon() {
        // Each syncing value is paired with the icon id of the layout it selects: false with the
        // card layout's id, true with the vcard layout's id.
        mapOf(false to R.id.sdkprofile_card_info_inactive, true to R.id.sdkprofile_vcard_info_inactive).forEach { (syncing, icon) ->
            val card = cardBoundTo(syncing, VideoInfo(videoId = "v1", status = "INACTIVE"), VideoInfo(videoId = "v2", status = "ACTIVE"))
            assertEquals(View.GONE, card.findViewById<View>(icon)!!.visibility)
        }
    }

    @Test
    fun aGridCardOfAnUploadingVideoReusedForAnInactiveOneDropsTheUploadText() {
        mapOf(false to R.id.sdkprofile_card_subtitle, true to R.id.sdkprofile_vcard_subtitle).forEach { (syncing, subtitle) ->
            val card = cardBoundTo(syncing, VideoInfo(videoId = "v1", status = "PENDING"), VideoInfo(videoId = "v2", status = "INACTIVE"))
            assertEquals(View.GONE, card.findViewById<View>(subtitle)!!.visibility)
        }
    }

    @Test
    fun aGridCardTappedAfterTheListIsRefilledOpensOnlyTheVideoItNowShows() {
        // Records, in order, the video id of each onItemClick.
        val opened = ArrayList<String>()
        val adapter = VideoAdapter().apply {
            setItemClickListener(object : VideoItemClickListener {
                override fun onItemClick(position: Int, videoInfo: VideoInfo, videoList: List<VideoInfo>) { opened += videoInfo.videoId }
                override fun onInactiveImageClick(anchorView: ImageView, text: Int) {}
                override fun onPendingClick(position: Int, videoInfo: VideoInfo, descText: String) {}
            })
            addItems(listOf(VideoInfo(videoId = "v1", status = "ACTIVE"), VideoInfo(videoId = "v2", status = "ACTIVE")))
        }
        // The layout manager lets the list lay out real rows, so clicks go through bound holders.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        layOut()
        // Keeps the row view bound to v2 before the list is refilled.
        val secondRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        // the profile's refresh empties the list and its first page comes back with one video
        adapter.clearItems()
        adapter.notifyDataSetChanged()
        adapter.addItems(listOf(VideoInfo(videoId = "v3", status = "ACTIVE")))
        // A tap on the stale row must open nothing; the final assertion would show v2 or a second
        // v3 if it did.
        secondRow.performClick()
        // A second layout binds position 0 to v3 before it is tapped.
        layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("v3"), opened)
    }
}
