/*
 * Each test starts a fresh SdkServer and SdkSession and assigns the guest token's server session
 * to a user. It then works through Koin-provided objects: likes are posted on the "default"
 * OkHttpClient, coupons are redeemed through RedeemViewModel, and balances and coupons are read
 * via the points history, MyCouponsUseCase and AllCouponsListUseCase. The server keeps history
 * entries and redemptions across calls within a test, so the assertions rely on call order, such
 * as liking before redeeming.
 */
package app.rewards

import app.coupon.model.CouponsListInput
import app.coupon.state.MyCouponsPageState
import app.result4.CouponCodeResult
import app.rewards.viewmodel.PointsHistoryViewModel
import app.rewards.viewmodel.RedeemViewModel
import app.usecase.rewards.AllCouponsListUseCase
import app.usecase.rewards.MyCouponsUseCase
import com.miriria.data.network.response.HttpException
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
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * Points, coupons and redeeming against the backend stand-in, for a user signed in on the session
 * the module's validation opened (the sign-in itself is another screen's job: the stand-in's
 * session is given the user here).
 */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        // A fresh server per test means redemption counts and history start from the data file
        // every time.
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        // single throws unless exactly one session carries the guest token, and the user id set
        // here is what ties points and coupons to that user.
        server.sessions().single { it.token == token }.userId = "u-ana"
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Generic lookup in the default Koin graph, so the helpers need no wrapper per type.
     */
    private fun <T : Any> koin(type: Class<T>): T = KoinJavaComponent.get(type)

    private fun history(): MyCouponsPageState.Success {
        val state = koin(PointsHistoryViewModel::class.java).getPointHistory(CouponsListInput(1, 10))
        return SdkSession.runUntil(null) { state.value as? MyCouponsPageState.Success }!!
    }

    private fun redeem(couponId: String): CouponCodeResult {
        val state = koin(RedeemViewModel::class.java).redeemCoupon(couponId)
        // Intermediate states are skipped, and polling stops only on Success or Failure.
        return SdkSession.runUntil(null) {
            state.value.takeIf { it is CouponCodeResult.Success || it is CouponCodeResult.Failure }
        }!!
    }

    /** A like sent on the module's own API client (the feed screen's action). */
    private fun like(videoId: String) {
        // The qualifier selects the client registered as "default" in the module's graph rather
        // than a new bare OkHttpClient.
        val client = KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java, named("default"))
        val body = """{"videoId":"$videoId","userId":"u-ana","isStatus":true}""".toRequestBody("application/json".toMediaType())
        // use closes the response, so the connection is released even when the status assertion
        // fails.
        client.newCall(Request.Builder().url(server.baseUrl() + "v1/creator/like").post(body).build()).execute().use {
            assertEquals(200, it.code)
        }
    }

    @Test
    fun pointsEarnedByALikeShowInTheHistory() {
        assertEquals(2, history().myCoupons.total)

        like("v4")

        val page = history().myCoupons
        assertEquals(3, page.total)
        val newest = page.data!!.first()
        assertEquals("LIKE_VIEWER", newest.status)
        assertEquals(5, newest.points)
    }

    @Test
    fun aRedeemedCouponMovesToMyCouponsAndCannotBeRedeemedTwice() {
        like("v4") // 40 + 15 + 5 = 60 points, the scarf's price

        val first = redeem("c-scarf")
        assertTrue("$first", first is CouponCodeResult.Success)
        assertEquals("SCARF-2026", (first as CouponCodeResult.Success).getCouponCode.data.couponId)

        val mine = runBlocking { koin(MyCouponsUseCase::class.java).invoke(CouponsListInput(1, 10)).first() }
        val coupons = (mine as Result.Success).value.data!!
        // Compared in order: the coupon just redeemed first, then the one already held.
        assertEquals(listOf("c-scarf", "c-ticket"), coupons.map { it.couponsDetails.id })
        // The redeemed coupon records -60, the price deducted, while the other held coupon carries
        // 0.
        assertEquals(listOf(-60, 0), coupons.map { it.points })
        // The 60 points earned and the -60 spent net to zero across the history entries.
        assertEquals(0, history().myCoupons.data!!.sumOf { it.points })

        val second = redeem("c-scarf")
        // Redeeming the same coupon again is refused with HTTP 409, and the cast fails the test if
        // it succeeded.
        assertEquals(409, ((second as CouponCodeResult.Failure).throwable as HttpException).statusCode)
    }

    @Test
    fun theCouponsOnOfferCountTheirRedemptions() {
        like("v4")
        redeem("c-scarf")

        val offer = runBlocking { koin(AllCouponsListUseCase::class.java).invoke(CouponsListInput(1, 10)).first() }
        val coupons = (offer as Result.Success).value.data!!
        assertEquals(listOf("c-scarf", "c-ticket"), coupons.map { it.id })
        // Only this test's single redemption is counted, since the server was started fresh.
        assertEquals(listOf(1, 0), coupons.map { it.totalRedemptions })
        assertEquals(listOf(60, 500), coupons.map { it.redemptionPoints })
    }

    @Test
    fun aCouponAboveTheBalanceIsRefused() {
        // With no like sent, the balance stays below the ticket's 500-point price, so the server
        // answers 400.
        val result = redeem("c-ticket")
        assertEquals(400, ((result as CouponCodeResult.Failure).throwable as HttpException).statusCode)
        val mine = runBlocking { koin(MyCouponsUseCase::class.java).invoke(CouponsListInput(1, 10)).first() }
        // After a refusal both held coupons still show 0 points, so no deduction was recorded.
        assertEquals(listOf(0, 0), (mine as Result.Success).value.data!!.map { it.points })
    }
}
