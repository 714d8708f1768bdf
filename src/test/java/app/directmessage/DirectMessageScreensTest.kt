/*
 * Drives the direct-message screens against one SdkServer loaded from sdkserver/sdk_data.json and
 * shared by every test in the class. Before each test the manifest providers run, Fresco and the
 * SDK start, and an SdkConfig points the SDK's base and chat URLs at that server; after each test
 * the session signs out. Tests sign users in through SdkSession, seed messages with
 * deliverDirectMessage, and open ProfileDMActivity from the profile_dm intent or from a profile's
 * message button. Waits go through SdkSession.runUntil, whose null result the tests treat as a
 * failed wait, and what the server stored is read back through use cases fetched from Koin.
 */
package app.directmessage

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.prefixWithPackage
import app.auth.LoginCallback
import app.chat.model.MessageData
import app.directmessage.ui.ChatWindowFragment
import app.directmessage.ui.MessageListFragment
import app.miriria.sdk.SdkInitializer
import chat.DirectMessageRequest
import com.facebook.drawee.backends.pipeline.Fresco
import com.miriria.config.login.MiriRiaSdkException
import com.miriria.profile.activity.ProfileDMActivity
import com.telvora.R
import app.usecase.directmessage.ChatDetailsUseCase
import app.usecase.directmessage.DirectMessageListUseCase
import app.ui.report.DmOptionsBottomSheet
import app.dialog.commonvertical.CommonDialogVerticalButton
import android.widget.EditText
import android.view.View
import ui.databinding.TextWithDividerBinding
import core.result.Result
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
import sdkserver.SdkServer
import testsupport.DeviceStartup
import testsupport.SdkSession

/**
 * Direct messages as a profile's message button opens them (the profile_dm scheme, which the
 * manifest resolves to ProfileDMActivity): the chat list from the backend stand-in, a chat opened
 * from it, a message sent over the chat socket (the stand-in's socket.io endpoint stores it) and
 * one received on it.
 */
@RunWith(RobolectricTestRunner::class)
class DirectMessageScreensTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Each test signs in user names no other test uses, so conversations left on the
            // shared server by one test do not appear in another's lists.
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * The config builder takes a LoginCallback; every method here is empty, so login events from
     * the SDK have no effect on the tests.
     */
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    /**
     * Read on each access, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The order matters: providers and Fresco run first, then SdkInitializer.initialize, and
        // the SdkConfig is built only after that.
        DeviceStartup.runManifestProviders()
        Fresco.initialize(app)
        SdkInitializer.initialize(app)
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply {
                // baseUrl and chatUrl are set as properties inside apply, not through builder
                // methods, and send both REST and socket traffic to this class's server.
                baseUrl = server.baseUrl()
                chatUrl = server.chatUrl()
            }
            .build()
    }

    /**
     * Runs after each test, so the next test's signIn calls start from no session.
     */
    @After
    fun signOut() = SdkSession.signOut()

    /** The intent ProfileViewFragment's message button sends, resolved as the system resolves it. */
    private fun profileDmIntent(): Intent {
        // The profile_dm scheme string is prefixed with the package name; resolveActivity must map
        // it to ProfileDMActivity or the assertion fails, and setClassName then makes the intent
        // explicit so Robolectric can build that activity from it.
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.plus_saw_presentation_scheme_profile_dm).prefixWithPackage(app)))
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(ProfileDMActivity::class.java.name, resolved?.activityInfo?.name)
        return intent.setClassName(app, resolved!!.activityInfo.name)
    }

    /**
     * Reads only the laid-out child rows, not adapter items, so callers wait until childCount
     * matches; rows without the given view are dropped, and a null list gives an empty list.
     */
    private fun texts(list: RecyclerView?, id: Int): List<String> =
        (0 until (list?.childCount ?: 0)).mapNotNull { list?.getChildAt(it)?.findViewById<TextView>(id)?.text?.toString() }

    /** The signed-in member's chat list, opened from their profile, once it shows [conversations] rows. */
    private fun openChatList(conversations: Int): Triple<ProfileDMActivity, MessageListFragment, RecyclerView> {
        // With isLoggedByMe set to true the test expects the activity to host exactly one
        // MessageListFragment, which single() enforces.
        val activity = Robolectric.buildActivity(ProfileDMActivity::class.java, profileDmIntent().putExtra("isLoggedByMe", true))
            .setup().get()
        val listFragment = activity.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().single()
        // Waits until both the adapter count and the laid-out child count equal the expected
        // number, since texts() reads children only.
        val rooms = SdkSession.runUntil(activity) {
            listFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.takeIf { it.adapter?.itemCount == conversations && it.childCount == conversations }
        }
        assertNotNull("the conversation list did not load", rooms)
        return Triple(activity, listFragment, rooms!!)
    }

    /** Long-presses [row], picks delete on its options sheet, and gives the confirmation dialog's views. */
    private fun askToDelete(activity: ProfileDMActivity, row: View): TextWithDividerBinding {
        // The long press opens a DmOptionsBottomSheet; its delete view is looked up in the sheet's
        // dialog, and each step idles the looper so the next fragment exists before it is searched
        // for.
        row.findViewById<View>(R.id.itemLayout)!!.performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DmOptionsBottomSheet>().single()
        sheet.dialog!!.findViewById<View>(R.id.dm_section_delete)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogVerticalButton>().single()
        // The confirmation's views are read by reflection from its private field named binding, so
        // renaming that field breaks this helper.
        return CommonDialogVerticalButton::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(confirm) as TextWithDividerBinding
    }

    @Test
    fun chatListOpensAChatThatSendsAndReceivesOverTheSocket() {
        // The second signIn leaves its user as the session user, so the chat list opened next
        // belongs to the receiver of the delivered message.
        val ann = SdkSession.signIn("dmw_ann")
        val bob = SdkSession.signIn("dmw_bob")
        server.deliverDirectMessage(ann, bob, "Match day!")

        // bob opens his own messages from his profile
        val (activity, listFragment, rooms) = openChatList(1)
        assertEquals(listOf("Fan dmw_ann"), texts(rooms, R.id.nameText))
        assertEquals(listOf("Match day!"), texts(rooms, R.id.lastMessageText))
        // the other member's avatar, which opens her profile, is named
        assertEquals("Profile", rooms.getChildAt(0)!!.findViewById<View>(R.id.profileImage)!!.contentDescription)
        // the page's title reads on its toolbar
        val title = listFragment.requireView().run { findViewById(R.id.TITLE_LABEL) ?: findViewById<android.widget.TextView>(R.id.TITLE_VIEW)!! }
        // Checks the title's color against its parent's flat background color at a ratio of at
        // least 4.5 to 1, the WCAG AA level for normal text; a background that is not a
        // ColorDrawable fails the cast.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(title.currentTextColor,
            ((title.parent as View).background as android.graphics.drawable.ColorDrawable).color) >= 4.5)

        // tapping the conversation opens the chat with ann
        rooms.getChildAt(0)!!.findViewById<android.view.View>(R.id.itemLayout)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatWindowFragment>().single()
        // The chat opened from the row is with the other member, the sender of the delivered
        // message.
        assertEquals(ann, chat.userId)
        val messages = SdkSession.runUntil(activity) {
            chat.binding?.recyclerView?.takeIf { it.adapter?.itemCount == 1 && it.childCount == 1 }
        }
        assertNotNull("the chat's messages did not load", messages)
        assertEquals(listOf("Match day!"), texts(messages, R.id.messageText))
        assertEquals("Profile", messages!!.getChildAt(0)!!.findViewById<View>(R.id.profileImage)!!.contentDescription)
        // the server counts the socket before the app's client takes it as connected, and the app sends only then
        assertNotNull("the chat socket did not connect", SdkSession.runUntil(activity) {
            // isActive() is a suspend call, run with runBlocking inside the polling lambda; both
            // the exact socket count of 1 and an active view model must hold at once.
            server.connectedChatSockets(bob).takeIf { it == 1 && runBlocking { chat.chatViewModel.isActive() } }
        })

        // bob answers: the message goes over the socket, shows in the chat and the stand-in stores it
        chat.binding!!.messageInput.setText("See you at the gate")
        chat.binding!!.sendButton.performClick()
        // Polls the stored conversation until it holds two messages; the as? cast lets a
        // non-success result count as not yet done and keep the wait going.
        val stored = SdkSession.runUntil(activity) {
            val details = runBlocking {
                KoinJavaComponent.get<ChatDetailsUseCase>(ChatDetailsUseCase::class.java)
                    .execute(DirectMessageRequest(senderUserId = bob, receiverUserId = ann)).first()
            }
            (details as? Result.Success)?.value?.data?.takeIf { it.size == 2 }
        }
        assertNotNull("the sent message was not stored", stored)
        // Stored messages come back oldest first as text and sender pairs: the delivered one from
        // the other member, then the one sent from the input.
        assertEquals(listOf("Match day!" to ann, "See you at the gate" to bob), stored!!.map { it.message to it.senderUserId })
        // After a send the input is emptied and the chat shows two items.
        assertEquals("", chat.binding!!.messageInput.text.toString())
        assertEquals(2, chat.adapter?.itemCount)

        // ann writes again: bob's open chat receives it over the socket
        server.deliverDirectMessage(ann, bob, "Bring the scarf")
        // The third message is pushed by the server, so the item count reaching 3 shows it arrived
        // over the open socket rather than through a reload.
        val received = SdkSession.runUntil(activity) { chat.adapter?.itemCount?.takeIf { it == 3 } }
        assertNotNull("the message sent to bob did not arrive in his chat", received)
        assertEquals(listOf("Match day!", "See you at the gate", "Bring the scarf"), texts(chat.binding?.recyclerView, R.id.messageText))

        // Finishing and idling tears the activity down before the test ends.
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The signed-in user [me] opens [other]'s profile, taps its message button and sends [texts] in the chat it opens. */
    private fun writeFromTheProfile(me: String, other: String, vararg texts: String) {
        // Opens the other user's profile page through the open_profile_page scheme, with that
        // user's id in the USER_ID extra.
        val profileIntent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(app.getString(R.string.open_profile_page).prefixWithPackage(app))).putExtra("USER_ID", other)
        val profile = Robolectric.buildActivity(com.miriria.profile.ProfileActivity::class.java, profileIntent).setup().get()
        val button = profile.findViewById<View>(R.id.sdkprofile_pv_message)!!
        assertEquals(View.VISIBLE, button.visibility)
        // the button answers once the profile has loaded
        val dm = SdkSession.runUntil(profile) { button.performClick(); shadowOf(app).nextStartedActivity }
        assertNotNull("the message button opened nothing", dm)
        // Robolectric does not launch started activities itself, so the captured intent is
        // resolved to its activity class and built here.
        val activity = Robolectric.buildActivity(ProfileDMActivity::class.java,
            dm!!.setClassName(app, app.packageManager.resolveActivity(dm, 0)!!.activityInfo.name)).setup().get()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatWindowFragment>().single()
        assertEquals(other, chat.userId)
        assertNotNull("the chat socket did not connect", SdkSession.runUntil(activity) {
            // Here at least one connected socket is enough, together with an active chat view
            // model.
            server.connectedChatSockets(me).takeIf { it >= 1 && runBlocking { chat.chatViewModel.isActive() } }
        })
        for (text in texts) {
            chat.binding!!.messageInput.setText(text)
            chat.binding!!.sendButton.performClick()
            // Each text must be stored as sent by the current user before the next is typed, so
            // the messages reach the server in order.
            assertNotNull("not stored: $text", SdkSession.runUntil(activity) { stored(me, other).takeIf { it.contains(text to me) } })
        }
        activity.finish()
        profile.finish()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Reads the conversation between the two users; the plain cast throws if the use case returns
     * anything other than a success.
     */
    private fun stored(me: String, other: String): List<Pair<String, String>> = runBlocking {
        val details = KoinJavaComponent.get<ChatDetailsUseCase>(ChatDetailsUseCase::class.java)
            .execute(DirectMessageRequest(senderUserId = me, receiverUserId = other)).first()
        (details as Result.Success).value.data.map { it.message to it.senderUserId }
    }

    @Test
    fun twoUsersExchangeTwoMessagesEachThroughTheProfilesMessageButton() {
        com.facebook.soloader.SoLoader.setInTestMode()
        SdkSession.start(server)   // the project's settings switch direct messages on
        val ann = SdkSession.signIn("dmp_ann")
        val bob = SdkSession.signIn("dmp_bob")
        writeFromTheProfile(bob, ann, "Hi Ann", "Coming on Saturday?")
        // Signing in again makes the receiver of the first two messages the session user for the
        // replies; the returned id is not needed.
        SdkSession.signIn("dmp_ann")
        writeFromTheProfile(ann, bob, "Hi Bob", "Yes, see you there")
        // The stored list holds all four messages in send order, whichever user sent them.
        assertEquals(listOf("Hi Ann" to bob, "Coming on Saturday?" to bob, "Hi Bob" to ann, "Yes, see you there" to ann), stored(ann, bob))
    }

    @Test
    fun chatListSearchesByTheOtherMembersNameAndDeletesAConversation() {
        val cal = SdkSession.signIn("dmw_cal")
        val dee = SdkSession.signIn("dmw_dee")
        val eve = SdkSession.signIn("dmw_eve")
        server.deliverDirectMessage(cal, eve, "Hi from cal")
        server.deliverDirectMessage(dee, eve, "Hi from dee")

        val (activity, listFragment, rooms) = openChatList(2)
        // newest conversation first
        assertEquals(listOf("Fan dmw_dee", "Fan dmw_cal"), texts(rooms, R.id.nameText))

        // the search matches the other member's name only (eve's own name matches nothing)
        val search = listFragment.view!!.findViewById<EditText>(R.id.searchInput)!!
        // The upper-case query still matches the row named "Fan dmw_cal", so the search ignores
        // case.
        search.setText("CAL")
        SdkSession.runUntil(activity) { rooms.takeIf { it.childCount == 1 } }
        assertEquals(listOf("Fan dmw_cal"), texts(rooms, R.id.nameText))
        search.setText("dmw_eve")
        // Searching for the list owner's own id leaves no rows and no adapter items.
        SdkSession.runUntil(activity) { rooms.takeIf { it.childCount == 0 } }
        assertEquals(0, rooms.adapter?.itemCount)
        // Clearing the query brings both conversations back before the delete.
        search.setText("")
        SdkSession.runUntil(activity) { rooms.takeIf { it.childCount == 2 } }

        // a long press offers delete; confirming it takes dee's conversation out of eve's list
        val binding = askToDelete(activity, rooms.getChildAt(0)!!)
        // the question reads on what it is drawn on
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(binding.thirdText.currentTextColor,
            (binding.thirdText.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
        // secondText is the confirming choice of the dialog; after it the list must hold one row
        // both in the adapter and on screen.
        binding.secondText.performClick()
        assertNotNull("the conversation was not deleted", SdkSession.runUntil(activity) { rooms.takeIf { it.adapter?.itemCount == 1 && it.childCount == 1 } })
        assertEquals(listOf("Fan dmw_cal"), texts(rooms, R.id.nameText))
        val left = runBlocking {
            KoinJavaComponent.get<DirectMessageListUseCase>(DirectMessageListUseCase::class.java)
                .execute(DirectMessageRequest()).first()
        }
        // For each room left on the server, picks the member who is not the list owner; only the
        // first sender's conversation may remain, and first{} throws if a room has no other
        // member.
        assertEquals(listOf(cal), (left as Result.Success).value.data.map { room -> room.members.first { it.userId != eve }.userId })
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aConversationDeletedFromTheSearchResultsLeavesTheOtherListed() {
        val fay = SdkSession.signIn("dms_fay")
        val gus = SdkSession.signIn("dms_gus")
        val hal = SdkSession.signIn("dms_hal")
        server.deliverDirectMessage(fay, hal, "Hi from fay")
        server.deliverDirectMessage(gus, hal, "Hi from gus")
        val (activity, listFragment, rooms) = openChatList(2)
        // fay's conversation, second in the list, is first among the search results and is deleted there
        val search = listFragment.view!!.findViewById<EditText>(R.id.searchInput)!!
        // With two conversations, newest first, the first sender's row is second in the full list
        // but the only row matching "fay", so row 0 of the filtered list is the one deleted.
        search.setText("fay")
        SdkSession.runUntil(activity) { rooms.takeIf { it.childCount == 1 } }
        askToDelete(activity, rooms.getChildAt(0)!!).secondText.performClick()
        // After the delete the filtered list has no items left.
        assertNotNull("the conversation was not deleted", SdkSession.runUntil(activity) { rooms.takeIf { it.adapter?.itemCount == 0 } })

        // the cleared search lists gus's conversation, the one left
        search.setText("")
        // Clearing the search must list only the other conversation, showing the delete removed
        // exactly the row chosen in the filtered view.
        SdkSession.runUntil(activity) { rooms.takeIf { it.childCount == 1 } }
        assertEquals(listOf("Fan dms_gus"), texts(rooms, R.id.nameText))
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aMessageTypedWhileTheChatServerIsUnreachableStaysInTheInput() {
        val fay = SdkSession.signIn("dmw_fay")
        val gus = SdkSession.signIn("dmw_gus")
        // the host points the chat at a port nothing listens on
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply {
                baseUrl = server.baseUrl()
                // Port 1 on the loopback address, while baseUrl stays on the server, so REST calls
                // work and only the chat socket fails; setUp builds the config again before the
                // next test.
                chatUrl = "http://127.0.0.1:1/"
            }
            .build()

        // gus opens a chat with fay from her profile
        val intent = profileDmIntent().putExtra("user_name", "dmw_fay").putExtra("USER_ID", fay).putExtra("user_full_name", "Fan dmw_fay")
        // The user_name, USER_ID and user_full_name extras open the chat with that user directly,
        // without going through the list.
        val activity = Robolectric.buildActivity(ProfileDMActivity::class.java, intent).setup().get()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatWindowFragment>().single()
        assertEquals(fay, chat.userId)
        // the two have not written yet: the chat is empty
        assertNotNull(SdkSession.runUntil(activity) { chat.binding?.emptyView?.takeIf { it.visibility == View.VISIBLE } })

        chat.binding!!.messageInput.setText("Anyone there?")
        chat.binding!!.sendButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // With the socket down, the send keeps the typed text in the input, adds no item to the
        // chat, and the server holds no message for the pair.
        assertEquals("Anyone there?", chat.binding!!.messageInput.text.toString())
        assertEquals(0, chat.adapter?.itemCount)
        val details = runBlocking {
            KoinJavaComponent.get<ChatDetailsUseCase>(ChatDetailsUseCase::class.java)
                .execute(DirectMessageRequest(senderUserId = gus, receiverUserId = fay)).first()
        }
        assertEquals(0, (details as Result.Success).value.data.size)
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun scrollingToTheTopOfAChatLoadsItsOlderMessages() {
        // Twenty-five messages are delivered to the session user, one more page than the first
        // load of twenty.
        val hal = SdkSession.signIn("dmw_hal")
        val ida = SdkSession.signIn("dmw_ida")
        (1..25).forEach { server.deliverDirectMessage(hal, ida, "message $it") }

        val intent = profileDmIntent().putExtra("user_name", "dmw_hal").putExtra("USER_ID", hal).putExtra("user_full_name", "Fan dmw_hal")
        val activity = Robolectric.buildActivity(ProfileDMActivity::class.java, intent).setup().get()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatWindowFragment>().single()
        // the first page is the newest twenty, shown from the bottom
        val list = SdkSession.runUntil(activity) { chat.binding?.recyclerView?.takeIf { it.adapter?.itemCount == 20 && it.childCount > 0 } }
        assertNotNull("the chat's first page did not load", list)
        assertEquals("message 25", texts(list, R.id.messageText).last())

        // scrolling up to the first row asks for the next page, which goes above
        list!!.scrollBy(0, -100_000)
        assertNotNull("the older messages did not load", SdkSession.runUntil(activity) { chat.adapter?.itemCount?.takeIf { it == 25 } })
        // The page counter moves to 2 once the older messages are added.
        assertEquals(2, chat.page)
        // Scrolling to position 0 lays out the oldest row, since texts() reads only laid-out
        // children.
        list.scrollToPosition(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("message 1", texts(list, R.id.messageText).first())
        activity.finish()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
