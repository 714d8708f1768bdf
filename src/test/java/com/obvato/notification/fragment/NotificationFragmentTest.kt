/*
 * Opens NotificationActivity against the local SdkServer and checks three things: the list
 * NotificationFragment shows, the click on a follow row, and how a reused row rebinds. setUp
 * validates the module and binds the guest session's server entry to a user id, so the
 * notification routes answer for that user. open() waits until the adapter has rows, then lays the
 * list out so that view holders exist for findViewHolderForAdapterPosition. The click test reads
 * the started intent from the application, then reloads notifications through the Koin view model
 * to see the read flag change.
 */
package com.obvato.notification.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.comment2.NotificationRailItem
import app.comment2.NotificationRequest
import app.notification2.NotificationViewModel
import app.result3.NotificationResult
import com.facebook.drawee.backends.pipeline.Fresco
import com.miriria.notification.NotificationActivity
import com.telvora.R
import notification.listener.NotificationListener
import notifications2.NotificationViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The module's notification list (NotificationActivity holding NotificationFragment) for a user
 * signed in on the session the module's validation opened, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        // single throws unless exactly one server session holds the guest token.
        server.sessions().single { it.token == token }.userId = "u-ana"
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): Pair<FragmentActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Waits until the adapter reports at least one item.
        val list = SdkSession.runUntil(activity) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("no notification rows", list)
        // A spec of 0 is UNSPECIFIED; the layout at 1080×4000 then attaches holders for the
        // visible rows.
        list!!.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return activity to list
    }

    /**
     * The cast fails if the position has no attached holder.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position) as NotificationViewHolder

    @Test
    fun theUsersNotificationsAreListedNewestFirstWithTheirCount() {
        val (activity, list) = open()
        assertEquals(2, list.adapter!!.itemCount)
        // The title carries the item count, so 2 rows give "Notifications (2)".
        assertEquals("Notifications (2)", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Cai Wen commented on your video", row(list, 0).binding.titleText.text.toString())
        assertEquals("Ben Okafor started following you", row(list, 1).binding.titleText.text.toString())
        assertEquals(true, row(list, 1).binding.subtitleText.text.toString().endsWith("| 15 Dec"))
    }

    @Test
    fun aFollowNotificationIsMarkedReadAndOpensTheFollowersProfile() {
        val (_, list) = open()
        row(list, 1).binding.cardView.performClick()
        // Passing null waits without an activity; the profile screen is started from the
        // application, so the application's shadow is read.
        val opened = SdkSession.runUntil(null) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertNotNull("nothing opened", opened)
        assertEquals("com.telvora_miririasdk://user_profile", opened!!.dataString)
        assertEquals("u-ben", opened.getStringExtra("USER_ID"))
        val vm = KoinJavaComponent.get<NotificationViewModel>(NotificationViewModel::class.java)
        vm.getNotificationData(NotificationRequest(150, 1))
        val info = SdkSession.runUntil(null) { (vm.getNotificationState().value as? NotificationResult.Success)?.notificationInfo }
        // The follow row is n1, and its isRead reads "1" after the click.
        assertEquals("1", info!!.item.first { it.id == "n1" }.isRead)
    }

    @Test
    fun aRowThatShowedATextNotificationShowsTheAvatarAgainForAFollow() {
        val (_, list) = open()
        val holder = row(list, 1)
        val listener = object : NotificationListener {
            override fun onNotificationItemClick(position: Int) {}
            override fun onRailItemClick(railItem: NotificationRailItem, position: Int) {}
        }
        // Builds a rail item with everything fixed except the type, so only the type changes
        // between the two binds.
        fun item(type: String) = NotificationRailItem("n9", "", type, "FOLLOW", "u-ben", "u-ana",
            "Ben Okafor started following you", "http://127.0.0.1/u-ben.png", "0", "1765789200000", "")
        holder.bindRailItem(item("text"), 1, listener)
        // Binding the user type after the text type on the same holder has to undo the text
        // layout: the avatar is shown again, the inner layout is hidden and the avatar's
        // background is cleared.
        holder.bindRailItem(item("user"), 1, listener)
        assertEquals(View.VISIBLE, holder.binding.imageAvatar.visibility)
        assertEquals(View.GONE, holder.binding.innerLayout.visibility)
        assertNull(holder.binding.imageAvatar.background)
    }
}
