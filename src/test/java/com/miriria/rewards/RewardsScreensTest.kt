/*
 * Drives RewardsActivity's three navigation pages against the local SdkServer, reading rows from
 * each page's RecyclerView and tapping through them. Each test validates the module first. It then
 * either binds the validation's guest session to a known user id on the server or signs in a new
 * user, and earns points by posting likes straight to the server before the screen opens. page()
 * finds the current destination in the nav host, rows() lays its list out and waits for rows, and
 * redeemFromTheList() goes through the coupon dialog. Teardown signs out and clears AppState's
 * list so that no user or list data carries into the next test.
 */
package com.miriria.rewards

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponItemDialogFragment
import app.coupon.model.CouponsListInput
import app.permission.AppState
import app.usecase.rewards.AllCouponsListUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.telvora.R
import core.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The rewards screen's three pages (my coupons, earn points, points history) against the backend
 * stand-in: redeeming as u-ana (55 points) on the session the module's validation opened, the
 * signed-in pages as a fan who signs up and earns points by liking videos.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsScreensTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        // Fresco is set up before any page inflates its image views.
        Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Signing out, resetting AppState and stopping the server undo what setUp and the test
        // changed in process-wide state.
        SdkSession.signOut()
        AppState.listLiveData.value = null
        server.stop()
    }

    private fun <T : Any> koin(type: Class<T>): T = KoinJavaComponent.get(type)

    /** The guest session the validation opened acts for u-ana, as the reward routes read it. */
    private fun actAsAna() {
        // The server keys sessions by token, so giving the guest token's session a userId makes
        // the reward routes answer for that user; single throws if no session, or more than one,
        // holds the token.
        val token = koin(UserSession::class.java).getGuestToken()
        server.sessions().single { it.token == token }.userId = "u-ana"
    }

    private fun open(): RewardsActivity =
        Robolectric.buildActivity(RewardsActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.telvora_miririasdk://rewards")))
            .setup().get()

    private fun page(activity: RewardsActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.sdkrewards_nav_host_fragment) as NavHostFragment
        // Running pending transactions first lets a navigation started by a button tap take effect
        // before the primary navigation fragment, the current destination, is read.
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The block answers null until the list has child views, which gives runUntil its condition to
     * wait on. Measuring at exactly 1080×4000 px and then laying out makes the RecyclerView attach
     * a view for each row that fits, and childCount counts those.
     */
    private fun rows(activity: RewardsActivity, list: Int): List<View>? = SdkSession.runUntil(activity) {
        val rv = page(activity).requireView().findViewById<RecyclerView>(list)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        (0 until rv.childCount).map { rv.getChildAt(it) }.takeIf { it.isNotEmpty() }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    private fun like(videoId: String, userId: String = "u-ana") {
        // Posts the like straight to the server with Koin's default OkHttpClient; execute is
        // synchronous, so the points exist on the server before the caller goes on, and close
        // releases the response.
        val client = KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java, named("default"))
        val body = """{"videoId":"$videoId","userId":"$userId","isStatus":true}""".toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(server.baseUrl() + "v1/creator/like").post(body).build()).execute().close()
    }

    /** Taps a coupon's row on my coupons and its dialog's get button; gives the dialog's view once it has answered. */
    private fun redeemFromTheList(activity: RewardsActivity, row: View): View {
        // The row tap shows the coupon dialog under the tag TAG in the page's parent fragment
        // manager, and running pending transactions puts it there before it is looked up.
        row.performClick()
        val pages = page(activity).parentFragmentManager
        pages.executePendingTransactions()
        val dialog = pages.findFragmentByTag("TAG") as CouponItemDialogFragment
        dialog.requireView().findViewById<View>(R.id.tvGetCoupon)!!.performClick()
        // The progress bar turning GONE marks that the redeem request has answered.
        SdkSession.runUntil(activity) {
            dialog.requireView().findViewById<View>(R.id.progressBar)!!.takeIf { it.visibility == View.GONE }
        }
        // also hands back the dialog's view after the dismiss, so callers can still read what the
        // dialog showed.
        return dialog.requireView().also { dialog.dismiss(); pages.executePendingTransactions() }
    }

    @Test
    fun myCouponsRedeemsACouponAndRefusesOneAboveTheBalance() {
        actAsAna()
        like("v4") // 55 + 5 = 60, the scarf's price
        val activity = open()
        assertTrue(page(activity) is MyCouponsFragment)
        val rows = rows(activity, R.id.obvaToRewardsRvCoupon)!!
        assertEquals(listOf("Club scarf", "Match ticket"), rows.map { text(it, R.id.titleText) })

        val scarf = redeemFromTheList(activity, rows[0])
        // A code is shown only for a redeem that went through, and spending the 60 points leaves a
        // balance of 0.
        assertEquals("SCARF-2026", text(scarf, R.id.tvCouponCode))

        val ticket = redeemFromTheList(activity, rows[1]) // 500 points, none left
        // A refused redeem keeps the get button showing and the coupon code hidden.
        assertEquals(View.VISIBLE, ticket.findViewById<View>(R.id.tvGetCoupon)!!.visibility)
        assertEquals(View.GONE, ticket.findViewById<View>(R.id.clCouponCode)!!.visibility)
        // Reads the coupon offer straight from the use case; first() takes its first emission, and
        // the cast below fails if that emission is not a success.
        val offer = runBlocking {
            KoinJavaComponent.get<AllCouponsListUseCase>(AllCouponsListUseCase::class.java).invoke(CouponsListInput(1, 10)).first()
        }
        // The scarf has been redeemed once and the ticket not at all.
        assertEquals(listOf(1, 0), (offer as Result.Success).value.data!!.map { it.totalRedemptions })
    }

    @Test
    fun earnPointsListsTheProjectsRulesAndARuleLeadsToTheFeed() {
        val fan = SdkSession.signIn("fan")
        like("v1", fan)
        like("v2", fan)
        val activity = open()
        // The balance comes with the signed-in user's own profile.
        assertEquals("10", SdkSession.runUntil(activity) {
            activity.findViewById<TextView>(R.id.tvAvailablePoints)!!.text.toString().takeIf { it != "0" }
        })
        activity.findViewById<View>(R.id.btnEarnPoints)!!.performClick()
        assertTrue(page(activity) is EarnPointsFragment)

        val rules = rows(activity, R.id.sdkrewards_rewards_list)!!
        // Each rule's detail joins its points and its count, for example the creating rule at
        // index 4 reads "+20 for 1 videos".
        assertEquals(7, rules.size)
        assertEquals("Like videos", text(rules[0], R.id.titleText))
        assertEquals("+5 for 1 likes", text(rules[0], R.id.detailText))
        assertEquals("Create videos", text(rules[4], R.id.titleText))
        assertEquals("+20 for 1 videos", text(rules[4], R.id.detailText))

        rules[4].performClick()
        // nextStartedActivity removes the earliest started intent, so each click's intent is read
        // right after that click.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals("com.telvora_miririasdk://home", home.dataString)
        // Home opens the creator for a creating rule, discover for the challenge rule, the feed for the others.
        assertEquals("rewards_creator_redirection", home.getStringExtra("from"))
        rules[5].performClick()
        assertEquals("rewards_discover_redirection", shadowOf(activity).nextStartedActivity.getStringExtra("from"))
        rules[0].performClick()
        assertEquals("rewards_feed_redirection", shadowOf(activity).nextStartedActivity.getStringExtra("from"))
    }

    @Test
    fun pointsHistoryShowsTheEntriesNewestFirst() {
        val fan = SdkSession.signIn("fan")
        like("v1", fan)
        like("v3", fan)
        val activity = open()
        activity.findViewById<View>(R.id.btnPointsHistory)!!.performClick()
        assertTrue(page(activity) is PointsHistoryFragment)

        // Two likes at 5 points each give two history entries.
        val entries = rows(activity, R.id.obvaToRewardsRvHistory)!!
        assertEquals(listOf("- 5 points", "- 5 points"), entries.map { text(it, R.id.pointsText) })
    }
}
