/*
 * Runs the vertical post screen end to end under Robolectric against a local SdkServer, signed in
 * as vertical7. It covers posting, the required category, a deleted clip, saving and restoring a
 * draft, and tagging people. Each test reaches the screen through postScreenWithAClip: gallery
 * pick, fake media track, trimmer, then the post form. It then reads what the server received
 * through server.creator() and server.media(). setUp installs a dynamic proxy as the analytics
 * callback, and the proxy appends every AnalyticsEvents it is passed to events. tearDown signs
 * out, clears PostContentDataHolder and stops the server, in that order.
 */
package com.miriria.creator.ui.vertical

import analytics.AnalyticsEvents
import analytics.events.CompositeEventListener
import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import app.binding4.FormBinding
import app.analytics2.prefixWithPackage
import app.creator.timer.TrimVideoFragment
import app.feed3.AdMixedPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.miriria.feed.vertical.VerticalFeedFragment
import com.miriria.hashtag.ui.HashtagDetailActivity
import com.miriria.home.HomeActivity
import hashtags.HashtagAdapter
import app.session.SessionConfig
import app.usecase.profile.ProfileDraftVideoUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.google.android.material.chip.Chip
import com.miriria.creator.base.CameraPermissions
import com.miriria.creator.ui.CreatorActivity
import com.telvora.R
import helper.PostContentDataHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import popup.ConfirmationPopup
import androidx.recyclerview.widget.RecyclerView
import auth.request.SignUpRequest
import org.robolectric.shadows.ShadowDialog
import v2.SignUpUseCase
import sdkserver.SdkServer
import testsupport.SdkSession
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The vertical post screen on a vertical project: a clip picked on the vertical camera and trimmed reaches it; with a
 * title, a caption and a category it is posted (the clip to its signed address on the backend stand-in, then the
 * post); a post kept as a draft comes back into the screen from the drafts link and, once posted, leaves the drafts.
 */
@RunWith(RobolectricTestRunner::class)
class VerticalPostVideoFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer
    /**
     * The intent SdkSession.start returns. The first test reuses it to open HomeActivity on the
     * same session.
     */
    private lateinit var homeIntent: Intent
    /**
     * Filled by the proxy in setUp. The first test polls it for a creator_post event.
     */
    private val events = ArrayList<AnalyticsEvents>()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        homeIntent = SdkSession.start(server)
        SdkSession.signIn("vertical7")
        // The proxy answers every method of CompositeEventListener. It records the first argument
        // only when that argument is an AnalyticsEvents, and it returns null.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompositeEventListener::class.java)) { _, _, args ->
            (args?.firstOrNull() as? AnalyticsEvents)?.let { events.add(it) }
            null
        } as CompositeEventListener
        // Fetches the SessionConfig bound under the config_module qualifier, so the recorder
        // becomes the analytics callback of the session in use.
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel
            .setMiriRiaAnalyticsCallback(recorder)
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        PostContentDataHolder.clear()
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Passes null as the first argument to SdkSession.runUntil. Unlike the discover tests, these
     * waits name no activity.
     */
    private fun <T> until(done: () -> T?): T? = SdkSession.runUntil(null, done)

    private fun CreatorActivity.screen(): Fragment? {
        idle()
        return supportFragmentManager.findFragmentById(R.id.we_creator_content)
    }

    /**
     * The confirmation popup is found by its fragment tag "TAG". The wait returns once it is
     * attached, and the !! fails the test if it never appears.
     */
    private fun CreatorActivity.popup(): ConfirmationPopup =
        until { supportFragmentManager.findFragmentByTag("TAG") as? ConfirmationPopup }!!

    /**
     * Defaults to the creator deep link. The draft test passes in the intent that the drafts row
     * started instead.
     */
    private fun openCreator(intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))) =
        Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()

    /** A 12 s clip from the gallery, kept whole by the vertical trimmer, which opens the vertical post screen. */
    private fun postScreenWithAClip(creator: CreatorActivity): VerticalPostVideoFragment {
        val camera = creator.screen() as VerticalCreatorFragment
        VerticalCreatorFragment.getBinding(camera)!!.galleryButton.performClick()
        val chooser = shadowOf(creator).nextStartedActivity
        val clip = File(app.cacheDir, "terrace.mp4").apply { writeBytes(ByteArray(6000) { it.toByte() }) }
        ShadowMediaExtractor.addTrack(
            DataSource.toDataSource(clip.absolutePath),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240), ByteArray(6000) { it.toByte() }
        )
        shadowOf(creator).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        val trim = until { creator.screen() as? TrimVideoFragment }!!
        val views = TrimVideoFragment.getBinding(trim)
        // The same steps as the camera test: the first idle lets the trimmer start, the player is
        // registered with 12,000 ms and prepared, and the second idle lets the trimmer take the
        // duration before its icon is tapped.
        idle(1100)
        val player = MediaPlayer()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.absolutePath), ShadowMediaPlayer.MediaInfo(12_000, 0))
        player.setDataSource(clip.absolutePath)
        player.prepare()
        shadowOf(views.videoView).onPreparedListener.onPrepared(player)
        idle(1100)
        views.iconView.performClick()
        return until { creator.screen() as? VerticalPostVideoFragment }!!
    }

    /** The screen's post form (creator_post_form): heading is its post button, inputField the title, autoCompleteField the caption. */
    private fun VerticalPostVideoFragment.form(): FormBinding = DataBindingUtil.getBinding(requireView())!!

    /**
     * Categories come from the server after the screen opens, so this waits until a chip with that
     * exact text exists. Every child of the group is cast to Chip.
     */
    private fun VerticalPostVideoFragment.pickCategory(name: String) {
        val chips = form().chipGroup
        val chip = until { (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.firstOrNull { it.text == name } }!!
        chip.performClick()
    }

    @Test
    fun aTrimmedClipIsUploadedToItsSignedAddressAndPostedWithItsCategory() {
        val creator = openCreator()
        val post = postScreenWithAClip(creator)
        // single() also asserts that exactly one item was picked.
        val picked = PostContentDataHolder.contentList.single()
        assertEquals("video", picked.type)
        val views = post.form()
        views.inputField.setText("Terrace choir")
        views.autoCompleteField.setText("Full voice #NorthStand")
        post.pickCategory("Fans")

        views.heading.performClick()
        // popupConfirm is the answer that posts; the draft test uses popupCancel to save instead.
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()

        // Polls the server until it records a post; sent is null if none arrives.
        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the stand-in got no post", sent)
        assertEquals("Terrace choir", sent!!.get("title").asString)
        assertEquals("Full voice #NorthStand", sent.get("description").asString)
        // The server reports the id it holds for the category shown as Fans.
        assertEquals("c-fans", sent.get("categoryId").asString)
        // the clip's bytes went to its signed address
        assertArrayEquals(File(picked.urls[0]).readBytes(), server.media().file(sent.get("videoId").asString))
        // Waits for any toast before asserting its text, so the check does not run before the
        // success message is shown.
        until { ShadowToast.getTextOfLatestToast() }
        assertEquals(creator.getString(R.string.miriria_creator_post_uploaded), ShadowToast.getTextOfLatestToast())
        assertNotNull(until { events.firstOrNull { it.eventName == "creator_post" } })
        assertTrue(creator.isFinishing)
        // After a successful post the activity is closing and the picked content is cleared.
        assertTrue(PostContentDataHolder.contentList.isEmpty())

        // the module's home feed and the page of the caption's hashtag list the post
        val videoId = sent.get("videoId").asString
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        // The home's nav host must hold exactly one fragment, and it must be the vertical feed.
        val feed = host.childFragmentManager.fragments.single() as VerticalFeedFragment
        // The feed loads asynchronously, so the wait polls the pager adapter until an item carries
        // the posted videoId.
        val inFeed = until {
            (feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter as AdMixedPagerAdapter).items
                .firstOrNull { it.videoId == videoId }
        }
        assertNotNull("the feed does not list the post", inFeed)
        assertEquals("vertical7", inFeed!!.user.userName)

        // The hashtag page link is the scheme resource prefixed with the package. Its title extra
        // carries the tag without the leading #, as the caption held #NorthStand.
        val hashtagLink = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.plus_presentation_scheme_hashtag).prefixWithPackage(app)))
            .putExtra("hashtag_title", "NorthStand")
        val page = Robolectric.buildActivity(HashtagDetailActivity::class.java, hashtagLink).setup().get()
        val tagged = until {
            (page.findViewById<RecyclerView>(R.id.videoList)?.adapter as? HashtagAdapter)?.items?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(videoId), tagged?.map { it.videoId })
        assertEquals("Fan vertical7", tagged!![0].user.fullName)
    }

    @Test
    fun aPostWithoutACategoryIsNotSent() {
        val creator = openCreator()
        val post = postScreenWithAClip(creator)
        val views = post.form()
        views.inputField.setText("Corner flag")
        views.autoCompleteField.setText("Close one")
        // Waits for the chips to load, so the post fails only because no chip was picked, not
        // because there were none to pick.
        until { views.chipGroup.childCount.takeIf { it > 0 } }
        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        // Gives the screen time to reject the post and show its toast.
        idle(500)
        assertEquals(creator.getString(R.string.creator_category_required), ShadowToast.getTextOfLatestToast())
        assertTrue(server.creator().posts().isEmpty())
    }

    @Test
    fun withItsOnlyClipDeletedNothingIsPosted() {
        val creator = openCreator()
        val post = postScreenWithAClip(creator)
        val views = post.form()
        views.inputField.setText("Corner flag")
        views.autoCompleteField.setText("Close one #Derby")
        post.pickCategory("Fans")
        // The RecyclerView binds rows only when measured and laid out. The wait repeats both until
        // a holder exists at position 0.
        val row = until {
            views.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            views.list.layout(0, 0, 1080, 400)
            views.list.findViewHolderForAdapterPosition(0) as? app.creator.ui.ContentAdapter3.ItemViewHolder
        }!!
        // secondImage asks to delete the clip, and the popup's confirm removes it from the holder.
        row.binding.secondImage.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        idle()
        assertTrue(PostContentDataHolder.contentList.isEmpty())

        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        idle(500)
        assertTrue(server.creator().posts().isEmpty())
        // With nothing to post the screen stays open and nothing reaches the server.
        assertFalse(creator.isFinishing)
    }

    @Test
    fun aSavedDraftIsRestoredIntoTheScreenAndLeavesTheDraftsOncePosted() {
        val creator = openCreator()
        val post = postScreenWithAClip(creator)
        val views = post.form()
        views.inputField.setText("Away day")
        views.autoCompleteField.setText("Coach ride #OnTour")
        post.pickCategory("Match day")
        views.heading.performClick()
        // "save draft" is the popup's second answer
        creator.popup().requireView().findViewById<View>(R.id.popupCancel)!!.performClick()

        // The same use case the profile's drafts read from, so the saved draft can be checked
        // before it is reopened.
        val drafts = KoinJavaComponent.get<ProfileDraftVideoUseCase>(ProfileDraftVideoUseCase::class.java)
        // Takes the first emission of drafts.execute("") and polls until it holds a draft.
        val draft = until { runBlocking { drafts.execute("").first() }.firstOrNull() }
        assertNotNull("no draft was kept", draft)
        assertEquals("Away day", draft!!.title)
        assertEquals("Coach ride #OnTour", draft.description)
        // The draft keeps the caption's hashtags as a JSON array string.
        assertEquals("[\"#OnTour\"]", draft.hashtagArray)
        assertEquals("Match day", draft.categoryName)
        assertTrue(server.creator().posts().isEmpty())
        // Cleared so the content count checked after restoring comes only from the draft.
        PostContentDataHolder.clear()

        // the own profile's drafts tab opens the draft by the post-video link, with the post screen as source
        val me = KoinJavaComponent.get<session.UserSession>(session.UserSession::class.java).getUser()!!.userId!!
        val profileLink = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("${app.packageName}_" + app.getString(R.string.open_profile_page)))
            .putExtra("USER_ID", me)
        val host = Robolectric.buildActivity(com.miriria.profile.ProfileActivity::class.java, profileLink).setup().get()
        val profile = until {
            host.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<com.miriria.profile.fragment.ProfileViewFragment>()?.singleOrNull()
                ?.takeIf { it.view != null }
        }!!
        val tab = until { profile.requireView().findViewById<View>(R.id.sdkprofile_pv_tab_drafts)?.takeIf { it.visibility == View.VISIBLE } }!!
        val list = profile.requireView().findViewById<RecyclerView>(R.id.sdkprofile_pv_drafts)!!
        // the tab answers once the profile has loaded, as a user taps it once the profile shows
        until { tab.performClick(); list.takeIf { it.visibility == View.VISIBLE } }
        val row = until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }!!
        // Drops activities started earlier, so the next read is the one the drafts row starts.
        shadowOf(app).clearNextStartedActivities()
        (row.itemView.findViewById<View>(R.id.topLayout) ?: row.itemView).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals("post_video", open.getStringExtra("coming_source"))
        // The intent the row started is handed to a new CreatorActivity, which must open straight
        // to the post screen.
        val resumed = openCreator(open)
        val again = until { resumed.screen() as? VerticalPostVideoFragment }!!
        val restored = again.form()
        assertEquals("Away day", restored.inputField.text.toString())
        // trim() keeps surrounding whitespace in the restored caption from affecting the
        // comparison.
        assertEquals("Coach ride #OnTour", restored.autoCompleteField.text.toString().trim())
        assertEquals(1, PostContentDataHolder.contentList.size)
        assertEquals("video", PostContentDataHolder.contentList[0].type)
        // the draft's category comes back checked
        val chips = restored.chipGroup
        // Polls until the group's checked id maps to a chip and reads its text.
        val checked = until { chips.findViewById<Chip>(chips.checkedChipId)?.text?.toString() }
        assertEquals("Match day", checked)

        restored.heading.performClick()
        resumed.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the restored draft was not posted", sent)
        assertEquals("Away day", sent!!.get("title").asString)
        // the posted draft is gone from the drafts
        assertNotNull(until { runBlocking { drafts.execute("").first() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun tagPeopleListsTheAccountsAndATaggedPersonGoesWithThePost() {
        // Registers mate3 through SignUpUseCase first, so the tag list has another account to
        // offer.
        runBlocking {
            KoinJavaComponent.get<SignUpUseCase>(SignUpUseCase::class.java).execute(
                SignUpRequest("pw-mate3", "mate3@fans.example", "Fan mate3", "device-mate3", "android", "free", true, "mate3", "", "")
            ).first()
        }
        val creator = openCreator()
        val post = postScreenWithAClip(creator)
        val views = post.form()
        views.inputField.setText("Training")
        views.autoCompleteField.setText("Warm-up with")
        // Puts the cursor at the end, so the tag picked next is written after "Warm-up with".
        views.autoCompleteField.setSelection(views.autoCompleteField.length())
        post.pickCategory("Skills")
        // "tag people" opens the list of the module's accounts
        views.caption.performClick()
        val list = until { lastTagList() }!!
        val row = until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }!!
        row.itemView.performClick()
        val caption = views.autoCompleteField.text.toString()
        assertTrue(caption, caption.startsWith("Warm-up with @"))
        // The picked account's name is what follows the first @ in the caption.
        val tagged = caption.substringAfter("@")

        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the stand-in got no post", sent)
        // The first tagged user sent with the post must have that user name.
        assertEquals(tagged, sent!!.getAsJsonArray("taggedUsers")[0].asJsonObject.get("userName").asString)
    }

    @Test
    fun tagPeopleLeavesOutAnAccountThatBlockedTheUser() {
        // Three sign-ins in a row: signIn's result for mate6 is kept as the blocker, and
        // vertical7, signed in last, is the user for the rest of the test.
        val blocker = SdkSession.signIn("mate6")
        SdkSession.signIn("mate7")
        SdkSession.signIn("vertical7")
        // The test's checks run inside whileBlockedBy, so the screen is built and read while mate6
        // blocks the signed-in user.
        SdkSession.whileBlockedBy(blocker) {
            val post = postScreenWithAClip(openCreator())
            post.form().caption.performClick()
            val list = until { lastTagList() }!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Reads the texts of the list's rows through ScreenProbe.texts after a 1080x1920
            // layout. The names carry an @ prefix.
            val names = testsupport.ScreenProbe.texts(list)
            assertTrue(names.toString(), "@mate7" in names)
            assertFalse(names.toString(), "@mate6" in names)
        }
    }

    /** The tag-people dialog's list (creator_vertical_tag_people), once it shows accounts. */
    private fun lastTagList(): RecyclerView? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.searchResultsList)
            ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
}
