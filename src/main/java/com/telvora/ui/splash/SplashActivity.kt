/*
 * Runs the app's launch screen: it plays a bundled video, requests a push token, checks the app
 * signature and root state, and only then loads remote config before choosing where to send the
 * user. Control passes from onCreate to startAfterRemoteConfig and fetchRemoteConfig, then to
 * readyToStartApp, proceedAfterUpdateCheck and the local proceedToMain, which ends in openMain,
 * startWithBackStack or a membership load. Membership outcomes come back through observeState. The
 * two Disposable fields hold the two subscriptions and are released in onDestroy. onCreate reads
 * splashViewModel right after super.onCreate, so createViewModel must already have assigned it by
 * then.
 */
package com.telvora.ui.splash

import android.annotation.SuppressLint
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.auth.AppIntegrityChecker
import app.auth.DeepLinkResult
import app.auth.DeepLinkRouter
import app.auth.LoginMembershipViewModel
import app.base2.BaseActivity
import app.base2.ScreenEvent as UiEvent
import app.databinding.SplashBinding
import app.notifications.NotificationSettingsSaver
import app.notifications.NotificationType
import analytics.FirebaseAnalyticsTracker
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.ui.gifCreator.GifCreatorActivity
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.main.MainActivity
import com.telvora.ui.membership.FillMembershipFormActivity
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity
import com.telvora.ui.predictor.PredictorActivity
import ed.g_2
import hd.Disposable
import kf.Logger
import oc.SchedulerProvider
import s2.FirebaseAnalyticsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Launch activity typed on SplashBinding and LoginMembershipViewModel; most work happens once in
 * onCreate, and the activity finishes itself whenever it hands off to another screen.
 */
class SplashActivity : BaseActivity<SplashBinding, LoginMembershipViewModel>() {

    /**
     * Holds the subscription that combines the deep-link result with the login state; it is
     * assigned in readyToStartApp and released in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the remote config subscription from startAfterRemoteConfig; it stays null when the
     * integrity checks stop startup.
     */
    private var appStartup: Disposable? = null
    /**
     * Starts as unknown and is overwritten only when a LandingPage result arrives, from its
     * contentType.
     */
    var section = NotificationType.unknown
    /**
     * Inflated on first access, which is setContentView in onCreate; playSplashVideo then reads
     * splashVideoView from this same instance.
     */
    val binding: SplashBinding by lazy {
        SplashBinding.inflate(this.layoutInflater)
    }

    @Inject
    lateinit var appTracking: FirebaseAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var notificationSettingsSaver: NotificationSettingsSaver

    @Inject
    lateinit var routingManager: DeepLinkRouter

    /**
     * Consulted once in onCreate; the value from checkSignature is compared against its
     * failureCode.
     */
    @Inject
    lateinit var appSecurityManager: AppIntegrityChecker

    /**
     * Assigned only in createViewModel, and the same instance is returned to the base class.
     */
    lateinit var splashViewModel: LoginMembershipViewModel

    // Routes the launch intent to the screen to open
    @SuppressLint("CheckResult")
    private fun readyToStartApp() {

        // Pairs the routing result for the launch intent with the login state; the lambda never
        // navigates directly but hands proceedToMain to the update check, so a blocking update
        // dialog can hold navigation back.
        disposable = g_2.W(
            routingManager.resolve(intent)
                .O(scheduler.io())
                .D(scheduler.ui()),
            splashViewModel.loginState().O(scheduler.io()).D(scheduler.ui())
        ) { result, isLoggedIn ->

            fun proceedToMain() {
                // Most branches log a "notification" event with a source label and open
                // MainActivity with a deep_link_type extra, plus deep_link_url when the result has
                // a url; for example, MatchCentre with url u yields deep_link_type
                // "match_centre_fragment" and deep_link_url u.
                when (result) {
                    is DeepLinkResult.MatchCentre -> {
                        trackNotification("notification", "general")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "match_centre_fragment"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.LandingPage -> {
                        // Only allNews, allPhotos and allVideos map to a deep link; any other
                        // content type falls to the else branch, which opens MainActivity with no
                        // extras and logs no event.
                        section = NotificationType.fromValue(result.contentType)
                        when (section) {
                            NotificationType.allNews -> {
                                trackNotification("notification", "news")
                                val bundle =
                                    Bundle().apply {
                                        putString(
                                            "deep_link_type",
                                            "news_fragment"
                                        )
                                        putString("deep_link_url", result.url)
                                    }
                                openMain(bundle)
                            }
                            NotificationType.allPhotos -> {
                                trackNotification("notification", "photo")
                                val bundle =
                                    Bundle().apply {
                                        putString(
                                            "deep_link_type",
                                            "photos_fragment"
                                        )
                                        putString("deep_link_url", result.url)
                                    }
                                openMain(bundle)
                            }
                            NotificationType.allVideos -> {
                                trackNotification("notification", "video")
                                val bundle =
                                    Bundle().apply {
                                        putString(
                                            "deep_link_type",
                                            "videos_fragment"
                                        )
                                        putString("deep_link_url", result.url)
                                    }
                                openMain(bundle)
                            }
                            else -> {
                                openMain(Bundle.EMPTY)
                            }
                        }
                    }
                    is DeepLinkResult.Membership -> {
                        trackNotification("notification", "verify email")
                        // This branch starts no activity; the next screen is chosen when
                        // observeState receives GoBackToNextScreen or MembershipDeepLinkSuccess.
                        splashViewModel.loadMembership(result.verifyString, result.productId)
                    }
                    is DeepLinkResult.SettingsLink -> {
                        // Opens the membership section of MainActivity without a url extra, though
                        // the analytics label is "membership" rather than anything about settings.
                        trackNotification("notification", "membership")
                        val bundle = Bundle().apply {
                            putString("deep_link_type", "membership_fragment")
                        }
                        openMain(bundle)

                    }
                    is DeepLinkResult.ProfileLink -> {
                        trackNotification("notification", "paltan page")
                        // ProfileLink, ShopLink and ScheduleLink go through startWithBackStack, so
                        // MainActivity sits beneath the opened screen; their source labels differ
                        // from the result type names and are the values reports will show.
                        openPredictor()
                    }
                    is DeepLinkResult.ShopLink -> {
                        trackNotification("notification", "gif cordon")
                        openGifCreator()
                    }
                    is DeepLinkResult.ShopNotification -> {

                        trackNotification("notification", "shopping")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "general_webview_shop"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.ScheduleLink -> {
                        trackNotification("notification", "player of week")
                        openPlayerOfWeek()
                    }
                    is DeepLinkResult.AuctionPage -> {
                        trackNotification("notification", "auction")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "auction_page"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }

                    is DeepLinkResult.EsaPage -> {
                        trackNotification("notification", "Esa")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "esa_page"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.MyojerseyPage -> {
                        trackNotification("notification", "myojersey")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "myo_jersey_page"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.PartnersAndSponsorsPage -> {
                        trackNotification("notification", "partnersandsponsors")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "partners_sponsors_page"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.AboutMiPage -> {
                        trackNotification("notification", "aboutmi")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "about_mi_page"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.GeneralWebView -> {
                        trackNotification("notification", "general")
                        val bundle =
                            Bundle().apply {
                                putString(
                                    "deep_link_type",
                                    "general_web_view"
                                )
                                putString("deep_link_url", result.url)
                            }
                        openMain(bundle)
                    }
                    is DeepLinkResult.HomeLink -> {
                        trackNotification("notification", "generic")
                        // HomeLink logs "generic"; the following else covers any other result and
                        // opens MainActivity with no extras and no analytics event.
                        openMain(Bundle.EMPTY)
                    }
                    else -> openMain(Bundle.EMPTY)
                }
            } // end proceedToMain

            // 1) If an in-app update is available, show a dialog to update. Don't
            // proceed until user chooses any option.
            // 2) Else continue.
            proceedAfterUpdateCheck(object : ProceedCallback {
                // This is the only place proceedToMain is invoked, wrapped so the update dialog's
                // skip button can call it later.
                override fun proceed() = proceedToMain()
            })
        }
            .F {
                // An error from either combined source is logged and the splash finishes without
                // opening any other screen.
                Logger.logError(it)
                finish()
            }
            .J()
    }

    /**
     * Registered first in onCreate so membership outcomes are not missed; GoBackToNextScreen opens
     * MainActivity with no extras, MembershipDeepLinkSuccess opens the form, and any other event
     * type is ignored by the when.
     */
    private fun observeState() {
        splashViewModel.uiEvents().h(this) {

            when (it) {
                is UiEvent.GoBackToNextScreen -> {
                    openMain(Bundle.EMPTY)
                }
                is UiEvent.MembershipDeepLinkSuccess -> openMembershipForm(it.membershipItem)
            }
        }

    }

    private fun isUpdatePopupEnabled(): Boolean {
        // The popup is enabled only for types "1" and "2"; any other value disables it.
        return remoteConfig.getString("update_popup_type").let { return@let it == "1" || it == "2" }
    }

    private fun isUpdateAvailable(): Boolean {
        // The remote version string is parsed as an Int and compared against 89: a remote "90"
        // gives true, while "89" or "88" gives false.
        val serverVersionCode = remoteConfig.getString("android_live_app_version").toInt()
        // 89 is the installed version code
        return 89 < serverVersionCode
    }

    private fun proceedAfterUpdateCheck(proceed: ProceedCallback) {
        // The version check runs first; the popup settings are read only when both checks pass,
        // otherwise navigation continues at once.
        if (isUpdateAvailable() && isUpdatePopupEnabled()) {
            val updatePopupType: String = remoteConfig.getString("update_popup_type")
            val updatePopupText = remoteConfig.getString("update_popup_text")
            val updatePositiveAction = remoteConfig.getString("update_popup_yes")
            val updateNegativeAction = remoteConfig.getString("update_popup_no")
            val updatePopupTitle = remoteConfig.getString("update_popup_title")
            // Type "1" adds a skip button that continues navigation; type "2" passes false, so the
            // dialog offers only the store button and proceedToMain is never reached from it.
            val isValidUpdatePopUpType = updatePopupType == "1"
            showUpdateDialog(
                updatePopupTitle,
                updatePopupText,
                isValidUpdatePopUpType,
                updateNegativeAction,
                updatePositiveAction,
                proceed
            )
        } else {
            proceed.proceed()
        }

    }

    private fun showUpdateDialog(
        title: String, msg: String, isValidUpdatePopUpType: Boolean,
        updateNegativeAction: String, updatePositiveAction: String, proceedCallback: ProceedCallback?
    ) {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)

        // The positive listener dismisses the dialog and opens the store without calling proceed,
        // so the splash stays behind the store.
        alertDialogBuilder.l(title).g(msg)
            .j(updatePositiveAction) { dialog, _ ->
                dialog.dismiss()
                openPlayStore()
            }
        // Only this listener calls proceedCallback; with a null callback it just dismisses the
        // dialog.
        if (isValidUpdatePopUpType) {
            alertDialogBuilder.h(updateNegativeAction) { dialog, _ ->
                dialog.dismiss()
                proceedCallback?.proceed()
            }

        }
        alertDialogBuilder.d(false)
        alertDialogBuilder.m()
    }

    /**
     * Opens the store link from remote config with ACTION_VIEW; if starting it throws, for example
     * when no app can handle the URI, the splash finishes instead.
     */
    private fun openPlayStore() {
        val playstoreUrl =
            remoteConfig.getString("android_play_store_url")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playstoreUrl)))
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Single-method callback used to defer proceedToMain until the update dialog allows it.
     */
    interface ProceedCallback {
        fun proceed()
    }

    /**
     * Both subscriptions are disposed here; only onCreate starts them.
     */
    override fun onDestroy() {
        // The ?. calls skip a subscription that was never assigned, such as both of them when the
        // integrity checks blocked startup.
        super.onDestroy()
        appStartup?.dispose()
        disposable?.dispose()
    }

    /**
     * ViewModelProvider returns the instance already held for this activity across configuration
     * changes, and the field keeps that same reference.
     */
    override fun createViewModel(): LoginMembershipViewModel {
        splashViewModel = ViewModelProvider(this, viewModelFactory)
            .get(LoginMembershipViewModel::class.java)
        return splashViewModel
    }

    override fun getBindingVariable() = 48

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Order matters: events are observed before any work that can raise them, and remote config
     * loading starts only after the signature and root checks pass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observeState()
        fetchFcmToken()
        playSplashVideo()
        val rootedDevice = appSecurityManager.isDeviceRooted()
        val signatureCode = appSecurityManager.checkSignature()
        // When the view model has no token, the current local time is stored as HH:mm:ss in the
        // default locale, for example 14:05:09.
        if (splashViewModel.token.isEmpty()) {
            val timeStamp = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
            splashViewModel.timestamp = timeStamp
        }

        // For a logged-in user this logs app_download with the platform and a fixed version
        // string, then calls resetFlag.
        if (splashViewModel.isLoggedIn()) {
            FirebaseAnalyticsHelper.create(this).logEvent("app_download", Bundle().apply {
                putString("type", "Android")
                putString("version", "4.44")
            })
            splashViewModel.resetFlag()
        }
        // A failed signature check takes priority over root detection; both branches only show a
        // toast, so startup halts on the splash with no navigation and no subscriptions created.
        if (signatureCode == appSecurityManager.failureCode)
            Toast.makeText(this, "Signature is invalid", Toast.LENGTH_LONG).show()
        else if (rootedDevice)
            Toast.makeText(
                this,
                "This application seems to be running on a rooted device, which could result in user data breach", Toast.LENGTH_LONG
            ).show()
        else {
            startAfterRemoteConfig()
        }

    }

    @SuppressLint("CheckResult")
    private fun startAfterRemoteConfig() {
        // A true value goes on to routing; a false value or an error shows a network toast, and
        // neither path retries, so the user stays on the splash.
        appStartup = fetchRemoteConfig()
            .O(scheduler.io())
            .D(scheduler.io())
            .j(1500L, TimeUnit.MILLISECONDS, scheduler.io())
            .L({
                if (it)
                    readyToStartApp()
                else {
                    // Posting through a Handler on mainLooper shows the toast on the main thread,
                    // whichever thread delivers the value.
                    Handler(mainLooper).post {
                        Toast.makeText(
                            this, "Please check network connection",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }, {
                // The error path posts the same toast with a 10 ms delay and then logs the error.
                Handler(mainLooper).postDelayed({
                    Toast.makeText(this, "Please check network connection", Toast.LENGTH_LONG)
                        .show()
                }, 10)

                Logger.logError(it)
            }

            )
    }

    /**
     * Bundle.EMPTY adds no extras; finish removes the splash so Back does not return to it.
     */
    private fun openMain(bundle: Bundle) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    /**
     *  Fires up request for fetching fcm Token
     *  specific to the this device.
     */
    private fun fetchFcmToken() {
        // When task.p() is false the listener returns and the view model keeps its current token;
        // otherwise the result is cast to String and passed to updateToken.
        FirebaseMessaging.getInstance().o()
            .c { task ->
                if (!task.p()) {
                    return@c
                }
                val token = task.result
                splashViewModel.updateToken(token as String)
            }
    }

    /**
     * Every shown call passes "notification" as the event, and ctype becomes the "source"
     * parameter, e.g. source "news" for allNews.
     */
    private fun trackNotification(event: String, ctype: String) {
        appTracking.logEvent(event, Bundle().also {
            it.putString("source", ctype)
        })

    }

    /**
     * Checks for login session validity and opens player of week
     * or login on the basis of it.
     */
    private fun openPlayerOfWeek() {
        // A valid session opens the page directly; otherwise LoginActivity receives
        // open_player_of_week_page=true so the intended destination travels with the login screen.
        val intent = if (splashViewModel.isSessionValid()) {
            Intent(this, PlayerOfWeekActivity::class.java).also {
                it.putExtra("source", "notification")
            }
        } else
            Intent(this, LoginActivity::class.java).also {
                it.putExtra("open_player_of_week_page", true)
                it.putExtra("source", "notification")
            }
        startWithBackStack(intent)
    }

    /**
     * Performs backStack operation and
     * Redirects the user to Navigated activity.
     */
    private fun startWithBackStack(intent: Intent) {
        // MainActivity is placed first and the target second, so Back from the target lands on
        // MainActivity; the splash then finishes.
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, MainActivity::class.java))
            .addNextIntent(intent).startActivities()
        finish()
    }

    /**
     * Checks for login session validity and opens predictor
     * or login on the basis of it.
     */
    private fun openPredictor() {
        // Same session rule as openPlayerOfWeek, with open_predictor_page as the flag for
        // LoginActivity.
        val intent = if (splashViewModel.isSessionValid()) {
            Intent(this, PredictorActivity::class.java).also {
                it.putExtra("source", "notification")
            }
        } else
            Intent(this, LoginActivity::class.java).also {
                it.putExtra("open_predictor_page", true)
                it.putExtra("source", "notification")
            }
        startWithBackStack(intent)
    }

    /**
     * Redirects the user to Gif cordon
     * after backStackintent(Main) operation.
     */
    private fun openGifCreator() {
        // Unlike the predictor and player-of-week paths, no source extra or session check is
        // applied here.
        val intent = Intent(this, GifCreatorActivity::class.java)
        startWithBackStack(intent)

    }

    /**
     * Opens the membership form for the given membership item.
     */
    private fun openMembershipForm(membershipItem: MembershipItem) {
        val membershipIntent = Intent(this, FillMembershipFormActivity::class.java)
        membershipIntent.putExtra("from_membership", true)
        membershipIntent.putExtra("membership_item", membershipItem)
        // CLEAR_TASK with NEW_TASK clears the existing task, splash included, before the form
        // starts, which is why no finish call follows.
        membershipIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(membershipIntent)
    }

    /**
     * @return emits true when the remote config task succeeds
     * and false when it fails.
     */
    private fun fetchRemoteConfig(): g_2<Boolean> {
        // Both listeners feed the same emitter, so a failed fetch reaches startAfterRemoteConfig
        // as a false value in its first callback rather than in its error callback.
        return g_2.f { emitter ->
            remoteConfig
                .h()
                .g { emitter.b(true) }
                .e { emitter.b(false) }
        }
    }

    private fun playSplashVideo() {
        try {
            // Points at the raw resource named splash inside this app's own package.
            val videoPath = "android.resource://$packageName/raw/splash"
            val videoUri = android.net.Uri.parse(videoPath)
            binding.splashVideoView.apply {
                setVideoURI(videoUri)
                requestFocus()
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the completion listener is not called; navigation does not depend on the
                // video.
                setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
                    Log.d("SplashActivity", "VideoView error what - $what, extra - $extra")
                    true
                })

                setOnCompletionListener(MediaPlayer.OnCompletionListener {
                    // Nothing to do when the video completes
                })

                start()
            }

        } catch (e: Exception) {
            // A failure while setting up the video is printed and startup continues without it.
            e.printStackTrace()
        }
    }

    companion object
}
