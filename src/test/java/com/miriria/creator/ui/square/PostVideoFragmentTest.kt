/*
 * Runs the creator activity from a cropped picture, or from the text tab, to the post screen.
 * Against a local SdkServer, it checks what gets posted, what is refused, and what is kept as a
 * draft. setUp starts the server and signs one account in. It replaces the host analytics callback
 * with a proxy that collects every event into events, and grants the camera permissions. Most
 * tests go through postScreenFromCrop, fill the title and caption, press heading, and answer the
 * ConfirmationPopup: popupConfirm sends the post, while popupCancel keeps it as a draft. Results
 * are read back from the server's recorded posts, the latest toast, the recorded events and the
 * draft use cases. tearDown signs out, empties the picked-content holder, deletes every kept draft
 * and stops the server.
 */
package com.miriria.creator.ui.square

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvents
import analytics.events.CompositeEventListener
import app.creator.listeners.MediaTabsFragment
import app.creator.listeners.TextPostFragment
import app.dto.UserDataInfo
import app.session.SessionConfig
import app.usecase.profile.ProfileDraftVideoUseCase
import app.usecase.profile.ProfileRemoveDraftVideoUseCase
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.miriria.creator.base.CameraPermissions
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.CropImageFragment
import com.telvora.R
import core.result.Result
import draft.DraftVideo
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
import org.robolectric.shadows.ShadowToast
import popup.ConfirmationPopup
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import v2.SignUpUseCase
import java.lang.reflect.Proxy

/**
 * The square post screen as the creator reaches it (crop → post): a caption with a hashtag is posted, the picture
 * goes to its signed address on the backend stand-in and the post follows; a post kept as a draft comes back from
 * the profile's drafts link with its texts and, once posted, leaves the drafts.
 */
@RunWith(RobolectricTestRunner::class)
class PostVideoFragmentTest {

    /**
     * A getter, so each access yields the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SdkServer
    /**
     * Filled only by the proxy that setUp installs; a test that clears the callback records
     * nothing here.
     */
    private val events = ArrayList<AnalyticsEvents>()

    /**
     * Resolves an unqualified Koin binding by the reified class of T.
     */
    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_square_data.json").start()
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        SdkSession.start(server)
        SdkSession.signIn("poster9")
        // the host's analytics callback (the post screen reports a finished post to it)
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompositeEventListener::class.java)) { _, _, args ->
            (args?.firstOrNull() as? AnalyticsEvents)?.let { events.add(it) }
            // The proxy records the first argument of every call when that argument is an
            // AnalyticsEvents, and returns null for every call.
            null
        } as CompositeEventListener
        // The recorder goes into the config model bound under the config_module qualifier; the
        // contrast test also reads that model for the theme colours.
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel
            .setMiriRiaAnalyticsCallback(recorder)
        // Grants every permission CameraPermissions lists, so the creator finds them already held
        // when it opens.
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
    }

    @After
    fun tearDown() {
        SdkSession.signOut()
        PostContentDataHolder.clear()
        // the drafts live for the process: a draft kept here is not another test's
        runBlocking { koin<ProfileDraftVideoUseCase>().execute("").first().forEach { koin<ProfileRemoveDraftVideoUseCase>().execute(it.id) } }
        server.stop()
    }

    private fun <T> until(done: () -> T?): T? = SdkSession.runUntil(null, done)

    /**
     * Idles the main looper first, so a fragment replacement that was just committed is what the
     * container returns.
     */
    private fun CreatorActivity.screen(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.we_creator_content)
    }

    /**
     * Waits for the confirmation popup under the tag "TAG"; if it never shows, the !! throws and
     * the test fails there.
     */
    private fun CreatorActivity.popup(): ConfirmationPopup =
        until { supportFragmentManager.findFragmentByTag("TAG") as? ConfirmationPopup }!!

    /** A picked picture, cropped: the crop screen hands it to the square post screen. */
    private fun postScreenFromCrop(creator: CreatorActivity, hashtag: String): PostVideoFragment {
        // The 40x30 PNG is rewritten under the same name for each call, and the hashtag argument
        // becomes the caption's starting text, as the draft test checks.
        val picture = java.io.File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        creator.loadFragment(CropImageFragment.newInstance(Uri.fromFile(picture).toString(), hashtag))
        val crop = creator.screen() as CropImageFragment
        // The continue click comes only once the crop view has decoded the picture.
        until { crop.binding.cropView.imageBitmap }
        crop.binding.subtitleText.performClick()
        // subtitleText continues from the crop screen, and the wait ends once the post screen has
        // replaced it.
        return until { creator.screen() as? PostVideoFragment }!!
    }

    @Test
    fun aCroppedPictureWithAHashtagCaptionIsUploadedToItsSignedAddressAndPosted() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val post = postScreenFromCrop(creator, "")
        val views = post.binding!!
        // single() also checks that the crop screen handed over exactly one content item.
        val picked = PostContentDataHolder.contentList.single()
        assertEquals("image", picked.type)
        // nothing to post yet: the post button waits for a title and a caption
        assertFalse(views.heading.isEnabled)
        // Title first and caption second, so the button is shown to need both before it becomes
        // enabled.
        views.inputField.setText("Derby warm-up")
        views.autoCompleteField.setText("Before kick-off #DerbyDay")
        assertTrue(views.heading.isEnabled)

        // heading is the post button; it asks for confirmation before anything is sent.
        views.heading.performClick()
        val ask = creator.popup()
        ask.requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()

        // firstOrNull returns null until the server has recorded a post, which keeps the wait
        // going.
        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the stand-in got no post", sent)
        assertEquals("Before kick-off #DerbyDay", sent!!.get("description").asString)
        assertEquals("Derby warm-up", sent.get("title").asString)
        // The caption's hashtag is sent as an id in hashtagIds, not as the caption text.
        assertEquals("h-derbyday", sent.getAsJsonArray("hashtagIds")[0].asString)
        // the picture's bytes went to its signed address
        assertArrayEquals(java.io.File(picked.urls[0]).readBytes(), server.media().file(sent.get("videoId").asString))
        // Waits for a toast to exist before comparing its text, since it appears only after the
        // upload finishes.
        until { ShadowToast.getTextOfLatestToast() }
        assertEquals(creator.getString(R.string.miriria_creator_post_uploaded), ShadowToast.getTextOfLatestToast())
        // single fails both when no creator_post event was reported and when more than one was.
        val reported = events.single { it.eventName == "creator_post" }
        // The analytics event carries the tag as typed, with its '#', not the id that was sent to
        // the server.
        assertEquals("#DerbyDay", reported.params["hashtags"])
        // A finished post closes the activity and clears the picked content.
        assertTrue(creator.isFinishing)
        assertTrue(PostContentDataHolder.contentList.isEmpty())
    }

    @Test
    fun theTypedTitleAndCaptionAndTheReadyPostButtonsWordRead() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val views = postScreenFromCrop(creator, "").binding!!
        views.inputField.setText("Derby warm-up")
        views.autoCompleteField.setText("Before kick-off #DerbyDay")
        // The same check applies to the title field and the caption field.
        for (field in listOf(views.inputField, views.autoCompleteField)) {
            // Each field's text must reach a 4.5:1 contrast against its own background, and that
            // background must be a ColorDrawable for the cast to succeed.
            assertTrue(ColorUtils.calculateContrast(field.currentTextColor, (field.background as ColorDrawable).color) >= 4.5)
        }
        // the ready button is tinted with the theme's tab-bar colour
        assertTrue(views.heading.isEnabled)
        // The theme's tabBarColor string is parsed into a colour int, and the button text is held
        // to the same 4.5:1 ratio against it.
        val button = Color.parseColor(KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel.themeConfig!!.appColor!!.tabBarColor)
        assertTrue(ColorUtils.calculateContrast(views.heading.currentTextColor, button) >= 4.5)
        // the share-to icons say where they share
        assertEquals("Facebook", views.firstIcon.contentDescription)
        // Both share-to icons must carry a content description naming their target.
        assertEquals("Instagram", views.rightIcon.contentDescription)
        // the Facebook login behind the icon is the code's helper, not a button of the form
        assertEquals(View.GONE, views.loginButton.visibility)
    }

    @Test
    fun withoutAHostAnalyticsCallbackTwoPostsEndWithoutACrash() {
        // the host example supplies no analytics callback
        com.app.usecase.config.ConfigModel::class.java.getDeclaredField("miriRiaAnalyticsCallback").apply { isAccessible = true }
            .set(KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel, null)
        // Before this loop, the host analytics callback field is set to null by reflection. Each
        // round then uses a fresh activity, so the second post also runs after a first post that
        // had no callback.
        for (title in listOf("First half", "Second half")) {
            val creator = Robolectric.buildActivity(
                CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
            ).setup().get()
            val views = postScreenFromCrop(creator, "").binding!!
            views.inputField.setText(title)
            views.autoCompleteField.setText("Scarves up #DerbyDay")
            views.heading.performClick()
            creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
            // A finished post shows as the activity finishing, and the wait returns the activity
            // once that is true.
            assertNotNull("the post did not end", until { creator.takeIf { it.isFinishing } })
        }
        // Both posts reach the server, in the order they were sent.
        assertEquals(listOf("First half", "Second half"), server.creator().posts().map { it.get("title").asString })
    }

    @Test
    fun aTitleOverEightyCharactersIsRefusedAndNothingIsSent() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val views = postScreenFromCrop(creator, "").binding!!
        // 81 characters, one over the eighty the title allows.
        views.inputField.setText("x".repeat(81))
        views.autoCompleteField.setText("Before kick-off #DerbyDay")
        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        // A single idle is enough here, because the refusal happens without any request reaching
        // the server.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(creator.getString(R.string.miriria_creator_title_too_long), ShadowToast.getTextOfLatestToast())
        assertTrue(server.creator().posts().isEmpty())
        // The activity stays open, so the title can still be corrected.
        assertFalse(creator.isFinishing)
    }

    @Test
    fun withItsOnlyItemRemovedThePostCannotBeSent() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val views = postScreenFromCrop(creator, "").binding!!
        views.inputField.setText("Derby warm-up")
        views.autoCompleteField.setText("Before kick-off #DerbyDay")
        assertTrue(views.heading.isEnabled)
        // the item's remove mark asks first; once it is gone the post has no media
        val row = until {
            // Measures and lays out the list at a fixed 1080x400 on every pass, so the
            // RecyclerView binds its first holder without a window.
            views.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            views.list.layout(0, 0, 1080, 400)
            views.list.findViewHolderForAdapterPosition(0) as? app.creator.ui.ContentAdapter3.ItemViewHolder
        }!!
        // secondImage is the item's remove mark, and clicking it opens the confirmation popup.
        row.binding.secondImage.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirming the removal empties the shared content list, and the post button becomes both
        // disabled and unclickable.
        assertTrue(PostContentDataHolder.contentList.isEmpty())
        assertFalse(views.heading.isEnabled)
        assertFalse(views.heading.isClickable)
        assertTrue(server.creator().posts().isEmpty())
    }

    @Test
    fun aTextPostsCaptionStopsAtFiveHundredCharacters() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val tabs = creator.screen() as MediaTabsFragment
        // Page index 2 of the tabs pager holds the text-post tab.
        tabs.binding!!.pager.setCurrentItem(2, false)
        // Waits until the pager has created the TextPostFragment and that fragment has a view.
        val textTab = until { tabs.childFragmentManager.fragments.filterIsInstance<TextPostFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        // The tab's view is bound as ProfileItemBinding, and postTextButton opens the post screen.
        androidx.databinding.DataBindingUtil.getBinding<app.binding4.ProfileItemBinding>(textTab.requireView())!!.postTextButton.performClick()
        val views = until { creator.screen() as? PostVideoFragment }!!.binding!!

        // "#Chant " is 7 characters and 300 copies of "la" make 600, so 607 characters are typed
        // and the field keeps 500.
        views.autoCompleteField.setText("#Chant " + "la".repeat(300))
        assertEquals(500, views.autoCompleteField.text.length)
        // The counter reads as the current length over the text post's limit.
        assertEquals("500/500", views.subtitleText.text.toString())
        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()

        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the stand-in got no post", sent)
        // The sent description is the same 500 characters: 7 for "#Chant " plus the first 493 of
        // the repeated text.
        assertEquals("#Chant " + "la".repeat(300).take(493), sent!!.get("description").asString)
    }

    @Test
    fun aPostKeptAsADraftComesBackFromTheDraftsLinkAndLeavesTheDraftsOncePosted() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        // "#Matchday" passes through the crop screen and becomes the caption's starting text.
        val post = postScreenFromCrop(creator, "#Matchday")
        val views = post.binding!!
        assertEquals("#Matchday", views.autoCompleteField.text.toString())
        views.inputField.setText("Half time")
        // append keeps the prefilled hashtag and adds the words after it.
        views.autoCompleteField.append(" scarves up")
        views.heading.performClick()
        // popupCancel keeps the post as a draft instead of sending it.
        creator.popup().requireView().findViewById<View>(R.id.popupCancel)!!.performClick()

        val drafts = koin<ProfileDraftVideoUseCase>()
        // The draft list is read again on each pass until it holds an entry.
        val draft = until { runBlocking { drafts.execute("").first() }.firstOrNull() }
        assertNotNull("no draft was kept", draft)
        assertEquals("Half time", draft!!.title)
        assertEquals("#Matchday scarves up", draft.description)
        // hashtagArray is stored as a JSON array string of the caption's hashtags.
        assertEquals("[\"#Matchday\"]", draft.hashtagArray)
        // Keeping a draft also sets the session's shouldOpenDrafts flag.
        assertTrue(koin<UserSession>().shouldOpenDrafts())
        assertTrue(server.creator().posts().isEmpty())
        // Cleared so that the content on the restored screen can only come from the draft.
        PostContentDataHolder.clear()

        // the drafts tab opens a draft by the post-video link, with the draft and the post screen as source
        val link = app.getString(R.string.plus_saw_presentation_scheme_post_video).let { "${app.packageName}_$it" }
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .putExtra("draft_data", draft).putExtra("coming_source", "post_video")
        // The resolved entry may be an activity alias, so targetActivity is preferred when present
        // and name is used otherwise.
        val resolved = app.packageManager.resolveActivity(open, 0)
        assertEquals(CreatorActivity::class.java.name, resolved?.activityInfo?.targetActivity ?: resolved?.activityInfo?.name)
        val resumed = Robolectric.buildActivity(CreatorActivity::class.java, open).setup().get()
        val again = until { resumed.screen() as? PostVideoFragment }!!
        val restored = again.binding!!
        assertEquals("Half time", restored.inputField.text.toString())
        assertEquals("#Matchday scarves up", restored.autoCompleteField.text.toString())
        // Restoring the draft puts its single content item back into the shared holder.
        assertEquals(1, PostContentDataHolder.contentList.size)
        assertTrue(restored.heading.isEnabled)

        restored.heading.performClick()
        resumed.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        val sent = until { server.creator().posts().firstOrNull() }
        assertEquals("#Matchday scarves up", sent!!.get("description").asString)
        // the posted draft is gone from the drafts
        assertNotNull(until { runBlocking { drafts.execute("").first() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun theTextTabOpensTheTextPostScreenWhosePostIsSentAsText() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val tabs = creator.screen() as MediaTabsFragment
        tabs.binding!!.pager.setCurrentItem(2, false)
        val textTab = until { tabs.childFragmentManager.fragments.filterIsInstance<TextPostFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tab = androidx.databinding.DataBindingUtil.getBinding<app.binding4.ProfileItemBinding>(textTab.requireView())!!
        // Before anything is typed, the counter reads 0 over the text post's max-length string.
        assertEquals("0/" + creator.getString(R.string.sdkcreator_text_post_max_length), tab.limitText.text.toString())
        // the tab's heading and hint read on its page
        val page = (tab.root.background as ColorDrawable).color
        // Both text views of the tab must reach 4.5:1 contrast against the root's ColorDrawable
        // colour.
        for (line in listOf(tab.itemCircleImage, tab.itemProfileName)) {
            assertTrue(ColorUtils.calculateContrast(line.currentTextColor, page) >= 4.5)
        }
        tab.postTextButton.performClick()

        val post = until { creator.screen() as? PostVideoFragment }!!
        // The post screen learns that it is a text post from its contentType argument.
        assertEquals("text", post.requireArguments().getString("contentType"))
        val views = post.binding!!
        // the text post has no title, cover or content list, and counts up to its own limit
        assertEquals(View.GONE, views.inputField.visibility)
        assertEquals(View.GONE, views.list.visibility)
        // With an empty caption, the post button stays disabled.
        assertFalse(views.heading.isEnabled)
        views.autoCompleteField.setText("What a finish #LastMinute")
        // "What a finish #LastMinute" is 25 characters, counted against the 500 limit.
        assertEquals("25/500", views.subtitleText.text.toString())
        assertTrue(views.heading.isEnabled)
        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()

        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the stand-in got no post", sent)
        // The text post is sent with contentType "text" and the caption as its description.
        assertEquals("text", sent!!.get("contentType").asString)
        assertEquals("What a finish #LastMinute", sent.get("description").asString)
    }

    @Test
    fun tagPeopleLeavesOutAnAccountThatBlockedTheUser() {
        // The account that blocks is the value signIn returns for it; the posting account signs in
        // last, after the other two.
        val blocker = SdkSession.signIn("mate1")
        SdkSession.signIn("mate2")
        SdkSession.signIn("poster9")
        // Everything below runs inside SdkSession.whileBlockedBy with that account as the blocker.
        SdkSession.whileBlockedBy(blocker) {
            val creator = Robolectric.buildActivity(
                CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
            ).setup().get()
            val post = postScreenFromCrop(creator, "")
            // caption is the tag-people control, and clicking it opens the dialog holding the
            // results list.
            post.binding!!.caption.performClick()
            until { post.dialog?.takeIf { it.isShowing } }!!
            val list = post.tagUserBinding!!.recyclerResults
            // The list is laid out at 1080x1920 so its rows are bound before their texts are
            // collected.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val names = testsupport.ScreenProbe.texts(list)
            // The account that did not block is listed, and the blocking one is absent.
            assertTrue(names.toString(), "@mate2" in names)
            assertFalse(names.toString(), "@mate1" in names)
        }
    }

    @Test
    fun tagPeopleListsTheAccountsAndATaggedPersonGoesWithThePost() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        // two more accounts of the module (the list's first page starts after the first account)
        runBlocking {
            // SignUpUseCase runs for each extra account, and first() waits for its first emission
            // inside runBlocking.
            for (mate in listOf("mate1", "mate2")) koin<SignUpUseCase>().execute(
                SignUpRequest("pw-$mate", "$mate@fans.example", "Fan $mate", "device-$mate", "android", "free", true, mate, "", "")
            ).first()
        }
        val post = postScreenFromCrop(creator, "")
        val views = post.binding!!
        views.inputField.setText("Training")
        views.autoCompleteField.setText("Warm-up with")
        // The cursor is placed at the end so the picked tag is written after the existing text.
        views.autoCompleteField.setSelection(views.autoCompleteField.length())
        // "tag people" opens the list of the module's accounts
        views.caption.performClick()
        // Clicking caption opens the dialog; the wait returns it once it is showing.
        val dialog = until { post.dialog?.takeIf { it.isShowing } }!!
        val list = post.tagUserBinding!!.recyclerResults
        // The adapter already has rows before the list is first laid out.
        assertTrue(list.adapter!!.itemCount > 0)
        val row = until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }!!
        // Picking a row closes the dialog and adds the person to taggedUsers.
        row.itemView.performClick()
        assertFalse(dialog.isShowing)
        // single checks that exactly one person was tagged, and the caption gains a space, '@' and
        // that person's userName.
        val tagged = post.taggedUsers.single()
        assertEquals("Warm-up with @" + tagged.userName, views.autoCompleteField.text.toString())

        views.heading.performClick()
        creator.popup().requireView().findViewById<View>(R.id.popupConfirm)!!.performClick()
        val sent = until { server.creator().posts().firstOrNull() }
        assertNotNull("the stand-in got no post", sent)
        // The sent post lists the tagged person by userId in taggedUsers.
        val sentTags = sent!!.getAsJsonArray("taggedUsers")
        assertEquals(tagged.userId, sentTags[0].asJsonObject.get("userId").asString)
    }

    @Test
    fun theProfilesDraftsTabOpensAKeptDraftOnThePostScreen() {
        val creator = Robolectric.buildActivity(
            CreatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://creator"))
        ).setup().get()
        val views = postScreenFromCrop(creator, "").binding!!
        views.inputField.setText("Away end")
        views.autoCompleteField.setText("Noise #Travelling")
        views.heading.performClick()
        // Cancelling in the popup keeps the post as a draft, so a draft exists for the profile to
        // show.
        creator.popup().requireView().findViewById<View>(R.id.popupCancel)!!.performClick()
        val drafts = koin<ProfileDraftVideoUseCase>()
        assertNotNull(until { runBlocking { drafts.execute("").first() }.firstOrNull() })
        // Cleared so the reopened screen can only take its content from the draft.
        PostContentDataHolder.clear()

        // the own profile (opened by the profile link with the signed-in user's id) → drafts tab → the draft
        val me = koin<UserSession>().getUser()!!.userId!!
        val profileLink = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("${app.packageName}_" + app.getString(R.string.open_profile_page)))
            .putExtra("USER_ID", me)
        val host = Robolectric.buildActivity(com.miriria.profile.ProfileActivity::class.java, profileLink).setup().get()
        // ProfileViewFragment sits inside the activity's NavHostFragment, and the wait ends once
        // it has a view.
        val profile = until {
            host.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<com.miriria.profile.fragment.ProfileViewFragment>()?.singleOrNull()
                ?.takeIf { it.view != null }
        }!!
        // The drafts tab is waited for until it becomes visible.
        val tab = until { profile.requireView().findViewById<View>(R.id.sdkprofile_pv_tab_drafts)?.takeIf { it.visibility == View.VISIBLE } }!!
        val list = profile.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sdkprofile_pv_drafts)!!
        // the tab answers once the profile has loaded, as a user taps it once the profile shows
        until { tab.performClick(); list.takeIf { it.visibility == View.VISIBLE } }
        // The tab is clicked again on each pass until the drafts list becomes visible; then the
        // list is laid out at 1080x1920 until its first row is bound.
        val row = until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)
        }!!
        (row.itemView.findViewById<View>(R.id.topLayout) ?: row.itemView).performClick()
        // The row is clicked on its topLayout when it has one, or as a whole otherwise.
        // Robolectric records the started activity instead of launching it, and that intent must
        // carry the DraftVideo as draft_data.
        val open = shadowOf(app).nextStartedActivity
        assertNotNull(open.getParcelableExtra("draft_data", DraftVideo::class.java))
        val resolved = app.packageManager.resolveActivity(open, 0)!!.activityInfo
        assertEquals(CreatorActivity::class.java.name, resolved.targetActivity ?: resolved.name)

        // The recorded intent is launched here, to check that the draft's title and caption come
        // back on the post screen.
        val resumed = Robolectric.buildActivity(CreatorActivity::class.java, open).setup().get()
        val again = until { resumed.screen() as? PostVideoFragment }!!
        assertEquals("Away end", again.binding!!.inputField.text.toString())
        assertEquals("Noise #Travelling", again.binding!!.autoCompleteField.text.toString())
    }
}
