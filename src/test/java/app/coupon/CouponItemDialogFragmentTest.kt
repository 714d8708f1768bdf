/*
 * Drives CouponItemDialogFragment against a local SdkServer, redeeming coupons for the user u-ana.
 * setUp starts the server and the module's session and initialises Fresco. It then assigns the
 * session's guest token to u-ana on the server, so requests made with that token belong to u-ana.
 * The helpers fetch a coupon through AllCouponsListUseCase, add points by posting a like through
 * the default OkHttpClient, open the dialog and click its get button, and list redeemed coupon ids
 * through MyCouponsUseCase. Each test checks the dialog's views after the request, the redeemed
 * list, and the dialog's dismissal callback.
 */
package app.coupon

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.coupon.model.CouponItem
import app.coupon.model.CouponsListInput
import app.usecase.rewards.AllCouponsListUseCase
import app.usecase.rewards.MyCouponsUseCase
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The coupon dialog the rewards list opens, redeeming against the backend stand-in for a user
 * signed in on the session the module's validation opened (u-ana holds 55 points).
 */
@RunWith(RobolectricTestRunner::class)
class CouponItemDialogFragmentTest {

    private lateinit var server: SdkServer
    /**
     * Each entry is the coupon id and the redeemed flag passed to the dialog's dismissal callback;
     * a new test instance starts it empty.
     */
    private val dismissals = mutableListOf<Pair<String, Boolean>>()

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        // single fails the setup unless exactly one server session carries the guest token.
        server.sessions().single { it.token == token }.userId = "u-ana"
    }

    @After
    fun tearDown() = server.stop()

    private fun coupon(id: String): CouponItem {
        val offer = runBlocking {
            // Reads page 1 with up to 10 coupons and keeps only the flow's first emission.
            KoinJavaComponent.get<AllCouponsListUseCase>(AllCouponsListUseCase::class.java).invoke(CouponsListInput(1, 10)).first()
        }
        // The cast fails the test if the use case returned anything but Result.Success, and single
        // requires exactly one coupon with this id.
        return (offer as Result.Success).value.data!!.single { it.id == id }
    }

    private fun like(videoId: String) {
        val client = KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java, named("default"))
        // The like is posted straight to the server with u-ana in the body, outside the dialog.
        val body = """{"videoId":"$videoId","userId":"u-ana","isStatus":true}""".toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(server.baseUrl() + "v1/creator/like").post(body).build()).execute().close()
    }

    /** The coupons the user redeemed, as the rewards screens read them. */
    private fun myCoupons(): List<String> {
        val mine = runBlocking {
            KoinJavaComponent.get<MyCouponsUseCase>(MyCouponsUseCase::class.java).invoke(CouponsListInput(1, 10)).first()
        }
        // Coupons in any other status are dropped before mapping to their ids.
        return (mine as Result.Success).value.data!!.filter { it.status == "REDEEMED" }.map { it.couponsDetails.id }
    }

    private fun openAndRedeem(item: CouponItem): CouponItemDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CouponItemDialogFragment(item) { c, redeemed -> dismissals.add(c.id to redeemed) }
        dialog.show(activity.supportFragmentManager, "TAG")
        // executePendingTransactions makes show take effect now, so requireView works on the next
        // line.
        activity.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<View>(R.id.tvGetCoupon)!!.performClick()
        // The test treats the progress bar reaching GONE as the end of the redeem request, whether
        // it was granted or refused.
        SdkSession.runUntil(activity) {
            dialog.requireView().findViewById<View>(R.id.progressBar)!!.takeIf { it.visibility == View.GONE }
        }
        return dialog
    }

    @Test
    fun aRedeemedCouponShowsItsCodeAndSpendsThePoints() {
        like("v4") // 55 + 5 = 60, the scarf's price
        val dialog = openAndRedeem(coupon("c-scarf"))
        val view = dialog.requireView()

        assertEquals("SCARF-2026", view.findViewById<TextView>(R.id.tvCouponCode)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clCouponCode)!!.visibility)
        // The get button becomes INVISIBLE, not GONE, after a granted redeem.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tvGetCoupon)!!.visibility)
        assertEquals("Redeemed for 60 points", view.findViewById<TextView>(R.id.tvPoints)!!.text.toString())
        assertEquals(listOf("c-scarf"), myCoupons())

        dialog.dismiss()
        // The callback has not run when dismiss returns, so the test waits until the list gets its
        // first entry.
        SdkSession.runUntil(null) { dismissals.firstOrNull() }
        assertEquals(listOf("c-scarf" to true), dismissals)
    }

    @Test
    fun aRefusedRedeemKeepsTheGetButtonAndReportsNoRedemption() {
        val dialog = openAndRedeem(coupon("c-scarf")) // 55 points, the scarf costs 60
        val view = dialog.requireView()

        // With 55 points against the price of 60, the get button stays visible, the code panel
        // stays GONE and the label still shows the price.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvGetCoupon)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.clCouponCode)!!.visibility)
        assertEquals("60 Points", view.findViewById<TextView>(R.id.tvPoints)!!.text.toString())
        assertEquals(emptyList<String>(), myCoupons())

        dialog.dismiss()
        SdkSession.runUntil(null) { dismissals.firstOrNull() }
        // A refused redeem still fires the dismissal callback, with false as its flag.
        assertEquals(listOf("c-scarf" to false), dismissals)
    }
}
