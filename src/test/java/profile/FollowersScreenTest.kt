/*
 * Drives the followers and following lists of ProfileActivity on Robolectric against one SdkServer
 * shared by the class. Each test signs in several users and makes follows through
 * FollowerViewModel, signs in the viewer last, then opens the screen from an intent. Rows are
 * found by walking every nested fragment down to the list fragment's RecyclerView, and the main
 * looper is idled until the rows arrive. backdrop walks up the view parents to the first
 * ColorDrawable colour or MaterialShapeDrawable fill; if no ancestor has either, firstNotNullOf
 * throws.
 */
package profile

import testsupport.SdkSession
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.google.android.material.shape.MaterialShapeDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.prefixWithPackage
import app.auth.LoginCallback
import app.dto.ProfileParams
import app.dto.UserDataInfo
import app.dto.UserFollowReqDto
import app.miriria.sdk.SdkInitializer
import app.profile.UserListFragment
import app.profile.UserListFragment2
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
import followers.FollowersFollowingInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The colour a view is drawn on: the nearest background colour at or above it. */
private fun backdrop(view: View): Int = generateSequence(view) { it.parent as? View }.firstNotNullOf {
    (it.background as? ColorDrawable)?.color ?: (it.background as? MaterialShapeDrawable)?.fillColor?.defaultColor
}

/** Fails unless [text] reaches 4.5 contrast on what it is drawn on; the settings screen's test uses it too. */
internal fun assertReadable(text: TextView) = assertTrue("'${text.text}' does not stand out from its background",
    ColorUtils.calculateContrast(text.currentTextColor, backdrop(text)) >= 4.5)

/**
 * The followers and following tabs as the profile screen opens them: the profile scheme with
 * my_profile_to "followers_following" reaches ProfileActivity through the manifest, whose graph
 * starts at FollowerFollowingFragment; its lists load page by page from the backend stand-in, and
 * the follow button of a row follows that user.
 */
@RunWith(RobolectricTestRunner::class)
class FollowersScreenTest {

    // The server is started once for the class, and each test uses user names that no other test
    // uses.
    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    // Every callback does nothing; the SDK config is given this object as its login callback.
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Fresco is set up only once per process; later setUps skip it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkInitializer.initialize(app)
        // Points the SDK at the shared server; the base URL is assigned as a builder property
        // inside apply.
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
    }

    @After
    fun signOut() {
        // Signing out after each test leaves the next test to choose who is signed in.
        SdkSession.signOut()
    }

    // Reified, so a call names only the type, as in koin<FollowerViewModel>().
    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    // Idles the main looper every 10 ms while the flow's value is one of pending, for at most 30
    // seconds, then returns whatever value the flow holds. For example, Idle then Loading then
    // Success returns Success, while a flow stuck at Loading returns Loading after 30 s; the
    // caller asserts on the result.
    private fun <T> await(flow: MutableStateFlow<T>, vararg pending: T): T {
        val end = System.currentTimeMillis() + 30_000
        while (flow.value in pending && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    private fun follow(target: String) {
        // The signed-in user follows target; the wait ends on the first state that is neither Idle
        // nor Loading, and that state must be Success.
        val done = await(koin<FollowerViewModel>().getUserFollow(UserFollowReqDto(1, target)), UserFollowState.Idle, UserFollowState.Loading)
        assertTrue(done is UserFollowState.Success)
    }

    private fun runUntil(done: () -> Boolean) {
        // takeIf maps false to null, so SdkSession.runUntil keeps running until done() returns
        // true.
        SdkSession.runUntil(null) { done().takeIf { it } }
    }

    // Depth first: each fragment comes before its own children.
    private fun Fragment.allChildren(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

    // Returns the list of the first fragment of the given type anywhere in the activity's fragment
    // tree. first throws if there is no such fragment, and !! throws if its view lacks the list.
    private fun FragmentActivity.list(of: Class<out Fragment>): RecyclerView =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }
            .first { of.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.sdkprofile_user_list_recycler)!!

    // Reads only the rows currently attached to the RecyclerView, not every adapter item.
    private fun RecyclerView.names(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.sdkprofile_user_name)!!.text.toString()
    }

    /** The intent the profile screen's follower count opens (ProfileViewFragment.openFollowersList). */
    private fun followersIntent(info: FollowersFollowingInfo) = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_my_profile).prefixWithPackage(app)))
        .putExtra("my_profile_to", "followers_following")
        .putExtra("followers_following_info", info)

    @Test
    fun followersListShowsAUsersFollowersAndFollowsFromARow() {
        // ann is followed by bob and cat, cat also follows bob, and dan signs in last to view
        // ann's followers.
        val ann = SdkSession.signIn("ann5")
        val bob = SdkSession.signIn("bob5")
        follow(ann)
        SdkSession.signIn("cat5")
        follow(ann)
        follow(bob)
        val dan = SdkSession.signIn("dan5")   // dan looks at ann's followers

        val intent = followersIntent(FollowersFollowingInfo(ann, 0, "Fan ann5", 2, 0))
        // Resolving through the package manager checks that the manifest routes the profile URI to
        // ProfileActivity; the launch below names the class directly.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertNotNull("the manifest resolves no screen for ${intent.dataString}", resolved)
        assertEquals(ProfileActivity::class.java.name, resolved!!.activityInfo.name)

        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val followers = activity.list(UserListFragment::class.java)
        // The names are sorted because the test does not check the order of rows from the server.
        runUntil { followers.childCount == 2 }
        assertEquals(listOf("bob5", "cat5"), followers.names().sorted())
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.sdkprofile_ff_tabs)!!
        // The tab title joins the count with its label using two spaces.
        assertEquals("2  Followers", tabs.getTabAt(0)!!.text.toString())
        // the tab titles and the rows read on the screen's background
        (0 until 2).map { tabs.getTabAt(it)!!.view.children.filterIsInstance<TextView>().single() }.forEach { assertReadable(it) }
        listOf(R.id.sdkprofile_user_full_name, R.id.sdkprofile_user_name).forEach { assertReadable(followers.getChildAt(0).findViewById(it)!!) }

        // dan follows bob from bob's row; the row turns to "Following"
        val bobRow = followers.names().indexOf("bob5")
        // Nullable all the way down, so the poll reads null instead of throwing while the row is
        // missing.
        fun followText() = followers.getChildAt(bobRow)?.findViewById<TextView>(R.id.sdkprofile_user_follow)?.text?.toString()
        // Clicking bob's row makes dan follow bob. If bob's row is not shown, indexOf gives -1,
        // getChildAt returns null and the !! throws.
        followers.getChildAt(bobRow).findViewById<View>(R.id.sdkprofile_user_follow)!!.performClick()
        runUntil { followText() == "Following" }
        assertEquals("Following", followText())
        // The follow is also confirmed through FollowingViewModel, not only on screen: dan's list
        // holds only bob.
        val following = await(koin<FollowingViewModel>().getUserFollowings(ProfileParams(dan, 20, 1)),
            UserFollowingsState.Idle, UserFollowingsState.Loading) as UserFollowingsState.Success
        assertEquals(listOf("bob5"), following.userFollowings.listUsers.map { it.userName })
    }

    @Test
    fun followingTabListsWhomTheUserFollows() {
        // fay follows eve, then gus signs in to view fay's following list.
        val eve = SdkSession.signIn("eve5")
        val fay = SdkSession.signIn("fay5")
        follow(eve)
        SdkSession.signIn("gus5")

        val intent = followersIntent(FollowersFollowingInfo(fay, 1, "Fan fay5", 0, 1))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.sdkprofile_ff_tabs)!!
        // The info built for fay opens the screen on the second tab.
        assertEquals(1, tabs.selectedTabPosition)
        val list = activity.list(UserListFragment2::class.java)
        // Exactly one row is expected, for eve.
        runUntil { list.childCount == 1 }
        assertEquals(listOf("eve5"), list.names())
    }
}
