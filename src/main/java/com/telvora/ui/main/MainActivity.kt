/*
 * Hosts the main screen: a bottom navigation bar, a right-hand drawer menu built from the
 * remote-config "menu" JSON, and a fragment container that MainNavigator switches. Bottom-bar
 * selections and drawer clicks become integer ids on two Rx streams. subscribeMenuClicks merges
 * them, and handleMenuItemClick dispatches them on the main thread, while drawer items that open
 * activities or links are handled before they reach the stream. HomeViewModel LiveData drives
 * campaign dialogs, notification sync, screen events and the membership card icons. onCreate wires
 * the click streams before handleDeepLink, so a deep link that selects a tab already reaches the
 * bottom-bar listener. onResume re-subscribes the double-back-to-exit stream that onPause clears,
 * and onBackPressed chooses between closing the drawer, restarting the activity, normal back and
 * that stream.
 */
package com.telvora.ui.main

import analytics.AppPreferences
import analytics.CardType
import analytics.ChromeLauncher
import analytics.CommentHelper
import analytics.DateUtils
import analytics.FirebaseAnalyticsTracker
import analytics.LoginPromptDialog as LoginPrompt
import analytics.NotificationPermissionKt.checkNotificationPermission
import analytics.EdgeToEdgeKt.applyWindowInsetsListener as observeWindowInsets
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDeepLinkActivity
import app.base2.RetryListener
import app.base2.ScreenEvent
import app.base2.StringActionListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.telvora.R
import com.telvora.repository.models.api.banners.Campaign
import com.telvora.repository.models.api.landing.MenuResponse
import com.telvora.repository.models.api.landing.MenuItem as LandingMenuItem
import com.telvora.repository.models.mapped.DrawerItem
import com.telvora.repository.models.mapped.NotificationSettings
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.gifCreator.GifCreatorActivity
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.notificationsettings.NotificationSettingsActivity
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity
import com.telvora.ui.predictor.PredictorActivity
import com.telvora.ui.profile.ProfileActivity
import app.content.ContentSection
import app.content.NotificationType
import app.content.NotificationSettingsRepository as PushNotificationManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.MainActivityBinding
import ui.drawer.DrawerMenuAdapter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.di.main.BindingAdapters
import app.di.main.HomeViewModel
import app.di.main.MainNavigator
import schedulers.SchedulerProvider
import events.Analytics.AnalyticsFactory as PixelAndLogEventsTracker

/**
 * Acts as RetryListener and StringActionListener for dialogs opened through MainNavigator, and
 * hosts the injector for its fragments. Three disposable groups scope its subscriptions:
 * pauseCompositeDisposable lasts from onResume to onPause, and destoryCompositeDisposable and
 * menuCompositeDisposable last until onDestroy.
 */
@Suppress("NAME_SHADOWING")
class MainActivity : BaseDeepLinkActivity(), RetryListener, StringActionListener, HasAndroidInjector {

    /**
     * Null until onCreate casts viewDataBinding. Every view access goes through ?., so calls made
     * before that do nothing.
     */
    private var binding: MainActivityBinding? = null

    /**
     * Tab id stored by onIntChanged or setSelectedTab. onScreenTagSet pushes it to the landing
     * page and the drawer highlight once the landing page reports its tag.
     */
    private var selectedTab: Int = 0

    /**
     * Set only by openShop, and only ever to true here. While it is true, back from the campaign
     * web view restarts this activity, and GoBackToPreviousScreen takes the onBackPressed path.
     */
    private var restartActivity: Boolean = false
    /**
     * Last title given to applyToolbarProperty. It is stored even for child pages, whose title is
     * not shown.
     */
    private var toolbarTitle: String? = ""
    /**
     * The app bar's top padding before any inset was added, captured on the first
     * applyWindowInsets call.
     */
    private var appBarBaseTopPadding: Int? = null

    /**
     * Ids on the click stream for bottom-bar tabs. handleMenuItemClick compares against these, and
     * treats any other id as a drawer menu id.
     */
    private val homeTabCode = 699
    private val matchCentreTabCode = 799
    private val newsTabCode = 499
    private val shopTabCode = 899
    private val membershipTabCode = 399
    private val otherTabCode = 999
    /**
     * Milliseconds allowed between two debounced back presses for the second one to finish the
     * activity.
     */
    private val recentClickThreshold = 2000

    /**
     * onPause clears this group rather than disposing it, so onResume can add the back-press
     * subscription again. onDestroy disposes all three groups.
     */
    private val pauseCompositeDisposable = CompositeDisposable()
    private val destoryCompositeDisposable = CompositeDisposable()
    private val menuCompositeDisposable = CompositeDisposable()


    /**
     * Only the "landing_page" tag acts. Other tags leave the tab and the drawer highlight as they
     * are.
     */
    override fun onScreenTagSet(tag: String) {
        //set the selected tab based on the screen they are in
        if (tag == "landing_page") {
            mainNavigator.setLandingPageTab(selectedTab)

            //drawer item selected based on tab selection
            drawerAdapter.highlightMenuItem(selectedTab)
        }
    }

    /**
     * Storing the id lets a later onScreenTagSet restore the same tab on the landing page.
     */
    override fun onIntChanged(id: Int) {
        selectedTab = id

        //drawer item selected based on tab selection
        drawerAdapter.highlightMenuItem(id)
    }

    @Inject
    lateinit var drawerAdapter: DrawerMenuAdapter


    @Inject
    lateinit var notificationManager: PushNotificationManager

    @Inject
    lateinit var mainNavigator: MainNavigator


    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var appTracking: FirebaseAnalyticsTracker

    @Inject
    lateinit var chromeUtil: ChromeLauncher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * onBackPressed feeds it when a main page is shown. Only the subscription made in onResume
     * consumes it, so presses while paused have no subscriber and are dropped.
     */
    private val backPressSubject = PublishSubject.create<Boolean>()

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    // The screen's fragments (BaseBindingFragment, through AndroidSupportInjection) take their
    // injector from here.
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override val variableId: Int get() = 48

    override val layoutId: Int get() = R.layout.activity_main

    fun isRegisteredForPushSupported(): Boolean {
        return false
    }

    // ViewModelProvider returns the same instance across configuration changes; it is looked up
    // on every read.
    override val viewModel: HomeViewModel
        get() = ViewModelProvider(this, viewModelFactory)
            .get(HomeViewModel::class.java)

    /**
     * The title text changes only for pages that are not child elements. The back-button flag is
     * applied for every page.
     */
    override fun applyToolbarProperty(pageTitleProperties: ToolbarProperty) {
        if (!pageTitleProperties.isChildElement)
            viewModel?.toolbarTitleText?.set(pageTitleProperties.toolbarTitle)
        toolbarTitle = pageTitleProperties.toolbarTitle
        viewModel?.showBackButton?.set(pageTitleProperties.showBackButton)
    }

    // A campaign dialog's in-app link (StringActionListener) opens in the campaign web view.
    override fun onStringAction(url: String) {
        mainNavigator.showCampaignWebView(true, R.id.fragmentContainer, url, "CAMPAIGN URL", 599)
    }

    // The congratulation dialog's upgrade button (RetryListener) opens the membership tab.
    override fun onRetry() {
        binding?.bottomNavigation?.selectedItemId = R.id.membershipFragment
    }

    /**
     * An empty url does nothing. Chrome is tried first, and only when openInChrome returns false
     * is a generic ACTION_VIEW intent started through startActivitySafely.
     */
    private fun openExternalLink(url: String) {
        if (url.isNotEmpty() && !chromeUtil.openInChrome(this, url)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            CommentHelper.startActivitySafely(this, intent, "No Activity Found to Open Link")
        }
    }

    private fun openNotificationSettings() {
        binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
        startActivity(Intent(this, NotificationSettingsActivity::class.java))
    }

    /**
     * Logged-in users go straight to the page. Otherwise LoginActivity is started with the
     * "open_player_of_week_page" flag. Both intents carry source "menu".
     */
    private fun openPlayerOfWeek(drawerItem: DrawerItem?) {
        binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
        val intent: Intent
        if (viewModel?.isLoggedIn() == true) {
            intent = Intent(this, PlayerOfWeekActivity::class.java)
            intent.putExtra("source", "menu")
        } else {
            intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("open_player_of_week_page", true)
            intent.putExtra("source", "menu")
        }
        startActivity(intent)
    }

    private fun openGifCreator() {
        binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
        startActivity(Intent(this, GifCreatorActivity::class.java))
    }


    /**
     * Same flow as openPlayerOfWeek: PredictorActivity when logged in, otherwise LoginActivity
     * with "open_predictor_page".
     */
    private fun openPredictor(drawerItem: DrawerItem?) {
        binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
        val intent: Intent
        if (viewModel?.isLoggedIn() == true) {
            intent = Intent(this, PredictorActivity::class.java)
            intent.putExtra("source", "menu")
        } else {
            intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("open_predictor_page", true)
            intent.putExtra("source", "menu")
        }
        startActivity(intent)
    }

    /**
     * Routes a drawer click. Menu ids 14, 20, 30, 40 and 12 open notification settings, the
     * predictor, the GIF creator, player of the week and the shop. Items with openInBrowser true
     * open their mUrl externally. Anything else is emitted on the menu stream for
     * handleMenuItemClick. Any exception thrown inside is caught and dropped.
     */
    private fun handleDrawerItemClick(
        drawerItem: DrawerItem?,
        emitter: ObservableEmitter<Int>,
        id: Int
    ) {
        try {
            // Each check reads menuId through a null-safe let. A null drawerItem therefore skips
            // every special case and reaches the final emit branch with the raw id.
            if (drawerItem?.let { it.menuId } != null && drawerItem!!.menuId == 14) {
                openNotificationSettings()
            } else if (drawerItem?.let { it.menuId } != null && drawerItem!!.menuId == 20) {
                openPredictor(drawerItem)
            } else if (drawerItem?.let { it.menuId } != null && drawerItem!!.menuId == 30) {
                openGifCreator()
            } else if (drawerItem?.let { it.menuId } != null && drawerItem!!.menuId == 40) {
                openPlayerOfWeek(drawerItem)
            } else if (drawerItem?.let { it.menuId } != null && drawerItem!!.menuId == 12) {
                openShop()
            } else if (drawerItem?.let { it.openInBrowser } != null && drawerItem!!.openInBrowser == true) {

                openExternalLink(drawerItem?.mUrl ?: "")
                // The tracking event is sent only when both moeEventName and moeEventTitle are
                // non-empty. The link opens either way.
                if (drawerItem?.let { it.moeEventName } != null && !drawerItem?.moeEventName?.isEmpty()!!) {
                    if (drawerItem?.let { it.moeEventTitle } != null && !drawerItem?.moeEventTitle?.isEmpty()!!) {
                        trackMoeEvent(
                            drawerItem?.moeEventTitle ?: "",
                            drawerItem?.mUrl ?: "",
                            drawerItem?.moeEventName ?: ""
                        )
                    }
                }
            } else {
                // The emitted value is the drawerId from the adapter click, not a bottom-bar code.
                emitter.onNext(id)
            }
        } catch (e: Exception) {

        }

    }


    /**
     * Parses the MenuResponse JSON, keeps items whose visible is true, maps each one to a
     * DrawerItem and emits a single list. Example: three items with visible true, false, true give
     * a two-item list in the original order. Observable.just receives an already parsed list, so
     * parsing runs on the caller's thread, and a parse exception reaches the caller, not the
     * subscriber.
     */
    private fun buildDrawerItems(tag: String): Observable<List<DrawerItem>> {
        return Observable.just(
            Gson().fromJson(
                tag,
                MenuResponse::class.java
            ).menu
        )
            .map { menuList -> menuList }
            .flatMapIterable<LandingMenuItem> { menuList -> menuList }
            .map { menu -> menu }
            .filter { drawerItem -> drawerItem.visible!! }
            .map { drawerItem ->
                DrawerItem().mapFrom(
                    drawerItem
                )
            }
            .toList().toObservable()

    }


    private fun configureBottomNavigation() {
        binding?.bottomNavigation?.itemTextAppearanceInactive
    }


    /**
     * Asks Play for a review flow and launches it once the request succeeds. A failed request ends
     * here, with no retry and no message.
     */
    fun requestAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    println("The flow has finished")
                }
            } else {
                val exception = task.exception
                if (exception is ReviewException) {
                    exception.errorCode
                } else if (exception is RuntimeExecutionException) {
                    exception.message
                }
            }
        }
    }

    /**
     * Keeps the drawer locked closed and loads its items from the remote-config "menu" string. A
     * stream error is swallowed, and setMenuItems is then not called.
     */
    private fun loadMenu() {
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        menuCompositeDisposable.add(
            buildDrawerItems(remoteConfig.getString("menu"))
                .observeOn(scheduler.io())
                .subscribeOn(scheduler.io())
                .subscribe(
                    { drawerItems -> storeDrawerItems(drawerItems) },
                    { }
                ))
    }

    /**
     * Hands the items to the view model. The subscription delivers on the io scheduler, so this
     * runs off the main thread.
     */
    private fun storeDrawerItems(drawerItems: List<DrawerItem>) {
        drawerItems.forEachIndexed { index, drawerItem ->
        }
        viewModel?.setMenuItems(drawerItems)
    }

    /**
     * Logged in: opens the shop in the campaign web view with sessionId as its url, sets
     * restartActivity and tracks the MI_SHOP menu item's event. Logged out: sets the shop login
     * flag and starts LoginActivity with deep link type "general_webview_shop", which
     * handleDeepLink routes back to this method. loggedInData must be non-null, or the !! throws.
     */
    fun openShop() {
        //NAVIGATES TO SHOP PAGE
        if (viewModel?.loggedInData!!.get() == true) {
            val extraUrl = viewModel!!.sessionId
            restartActivity = true
            binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            this.mainNavigator.showCampaignWebView(
                true,
                R.id.fragmentContainer,
                extraUrl,
                "SHOP",
                599
            )

            // Tracking uses the title and event name of the MI_SHOP menu item. With no such item
            // nothing is sent, and tracking errors are dropped.
            val data = viewModel?.findMenuItemById(ContentSection.MI_SHOP.id)


            if (data != null) {
                try {
                    val moeEventTitle = data.moeEventTitle ?: ""
                    val moeEventName = data.moeEventName ?: ""
                    this.trackMoeEvent(moeEventTitle, extraUrl, moeEventName)
                } catch (e: Exception) {
                }
            }


        } else {

            // While this flag is non-empty, back on a secondary page restarts this activity in
            // onBackPressed.
            AppPreferences.setShopLoginFlag("YES")

            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("need_to_go_back", true)
            intent.putExtra("deep_link_type", "general_webview_shop")
            startActivity(intent)
        }
    }



    /**
     * Sends title, slug and platform "Android". Any exception from the tracker is caught and
     * ignored.
     */
    private fun trackMoeEvent(title: String, slug: String, event: String) {
        try {
            appTracking.trackMoEngageEvent(
                this, event, hashMapOf<String, Any>(
                    FirebaseAnalyticsTracker.EventParam.TITLE.paramName to title,
                    FirebaseAnalyticsTracker.EventParam.SLUG.paramName to slug,
                    FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Shows only when both the coordinator layout and the bottom bar are bound. The bottom margin
     * becomes the bar's height so the snackbar sits above the bar. Example: a 56px bar gives a
     * 56px bottom margin, and the other margins keep their values.
     */
    private fun showSnackbar(message: String) {
        if (binding?.coordinatorLayout != null && binding?.bottomNavigation != null) {
            val parentLayout: View = binding?.coordinatorLayout!!
            val snack = Snackbar.make(parentLayout, message, Snackbar.LENGTH_SHORT)
            val view = snack.view
            val params = snack.view.layoutParams as CoordinatorLayout.LayoutParams
            val currentLeftMargin = params.leftMargin
            val currentTopMargin = params.topMargin
            val currentRightMargin = params.rightMargin
            val currentBottomMargin = binding?.bottomNavigation?.height
            params.setMargins(
                currentLeftMargin, currentTopMargin,
                currentRightMargin, currentBottomMargin!!
            )

            view.setLayoutParams(params)
            snack.show()
        }
    }


    /**
     * Shows the bottom bar and the four toolbar icons together. hideBottomBar hides the same five
     * views.
     */
    fun showBottomBar() {
        binding?.bottomNavigation?.setVisibility(View.VISIBLE);
        binding?.menuIcon?.setVisibility(View.VISIBLE);
        binding?.searchIcon?.setVisibility(View.VISIBLE);
        binding?.backIcon?.setVisibility(View.VISIBLE);
        binding?.profileIcon?.setVisibility(View.VISIBLE);
    }

    fun hideBottomBar() {
        binding?.bottomNavigation?.setVisibility(View.GONE);
        binding?.menuIcon?.setVisibility(View.GONE);
        binding?.searchIcon?.setVisibility(View.GONE);
        binding?.backIcon?.setVisibility(View.GONE);
        binding?.profileIcon?.setVisibility(View.GONE);
    }

    /**
     * The binding is cast first because every later step uses it. subscribeMenuClicks sets the
     * bottom-bar listener during subscribe, before handleDeepLink may select a tab. Logged-in
     * users fetch their profile instead of handling the deep link here. handleDeepLink also runs
     * each time productIdEvent emits, in updateBlueCardIcon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding as MainActivityBinding?

        observeWindowInsets(this) { insets -> applyWindowInsets(insets as Insets) }
        // The drawer list uses the injected adapter, which createMenuSelectionObservable also uses
        // as its click source.
        binding?.recyclerView?.adapter = drawerAdapter
        // The notification permission check runs only on API level TIRAMISU and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission(this)
        }
        loadMenu()
        configureBottomNavigation()
        subscribeMenuClicks()
        observeViewModel()
        observeCampaign()
        viewModel?.updateOptedIn()
        val endUser = viewModel?.loggedInData
        if (endUser?.get() == true) {
            viewModel?.fetchUserProfile()
        } else {
            handleDeepLink()
        }
        viewModel?.fetchNotifications()

        // The menu icon only closes the drawer. The drawer is opened through the bottom bar's
        // otherTabCode path.
        binding?.menuIcon?.setOnClickListener { closeDrawer() }

        // The review request runs only when DateUtils reports a recent install.
        if (DateUtils.companion.isInstalledRecently(application.packageName, this)) {
            requestAppReview(this)
        }
        // Each tap on the toolbar title advances the shared counter in incrementPromoCounter.
        binding?.toolbarTitle?.setOnClickListener { incrementPromoCounter() }
        viewModel?.fetchBanners()
    }

    /**
     * Disposes all three groups, which stops the menu, click, back-press and notification-sync
     * subscriptions. A disposed group disposes anything added to it later.
     */
    override fun onDestroy() {
        super.onDestroy()
        destoryCompositeDisposable.dispose()
        menuCompositeDisposable.dispose()
        pauseCompositeDisposable.dispose()
    }

    /**
     * clear() keeps the group usable so onResume can add the back-press stream again. The view
     * model's notifications are cleared on every pause.
     */
    override fun onPause() {
        super.onPause()
        pauseCompositeDisposable.clear()
        viewModel?.clearNotifications()
    }

    /**
     * Back-press stream: presses within 100 ms collapse to the last one, each surviving press
     * shows the shortcut snackbar, and timeInterval measures its gap from the previous one.
     * skip(1) drops the first press, whose gap is counted from subscription. Example: presses at 0
     * ms and 1500 ms finish the activity on the second. Presses at 0 ms and 2500 ms do not, but a
     * third press at 3000 ms (gap 500) does.
     */
    override fun onResume() {
        super.onResume()


        showBottomBar()

        // subscriberFlag is only ever set to true here. Any value other than "1" leaves it
        // unchanged.
        if (remoteConfig.getString("miriria_enabled") == "1") {
            viewModel?.subscriberFlag?.set(true)
        }

        // Logged-out users get the plain search icon and hidden notification and profile icons.
        // Logged-in users have their subscription status and avatar refreshed.
        val endUser = viewModel?.loggedInData
        if (endUser?.get() == true) {
            viewModel?.profileVisible?.set(true)
            viewModel?.updateSubscriptionStatus()
            viewModel?.updateAvatarUrl()
        } else {
            binding?.searchIcon?.setImageResource(R.drawable.ic_search)
            viewModel?.notificationIconVisible?.set(false)
            viewModel?.profileVisible?.set(false)
        }

        // a second back press within recentClickThreshold finishes the activity
        pauseCompositeDisposable.add(
            backPressSubject
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(scheduler.mainThread())
                .doOnNext { success -> showToast(success) }
                .timeInterval(TimeUnit.MILLISECONDS)
                .skip(1)
                .filter({ timed ->
                    timed.time() < recentClickThreshold
                }).subscribe { finish() }

        )
        viewModel?.registerNotificationListener()

    }

    /**
     * Picks the remote-config text by flag ("notification_on_text" when true,
     * "notification_off_text" otherwise) and shows it above the bottom bar.
     */
    private fun toggleTokenCopied(isDeviceTokenLoaded: Boolean) {
        if (isDeviceTokenLoaded) {
            val notificationsSubscribedText = remoteConfig.getString("notification_on_text")
            showSnackbar(notificationsSubscribedText)
        } else {
            val notificationsUnSubscribedText = remoteConfig.getString("notification_off_text")
            showSnackbar(notificationsUnSubscribedText)
        }
    }

    /**
     * Reads "deep_link_type" from the launch intent. is_from_payment_page wins over any type and
     * opens membership, and a missing or empty type opens home. Named types are matched in order,
     * and any unmatched type goes to MainNavigator.handleDeepLink with the full extras. Tab
     * selections made here pass through the bottom-bar listener and so reach handleMenuItemClick.
     */
    private fun handleDeepLink() {
        val deepLinkType: String = intent?.extras?.getString("deep_link_type") ?: ""
        if (intent?.getBooleanExtra("is_from_payment_page", false) == true) {

            binding?.bottomNavigation?.selectedItemId = R.id.membershipFragment
        } else if (deepLinkType.isEmpty()) {
            binding?.bottomNavigation?.selectedItemId = R.id.homeFragment
        } else if (deepLinkType == "shop_page")
        {
            mainNavigator.showLandingPageDefault(
                true,
                R.id.fragmentContainer
            )
            // Uses sessionId unless a deep_link_url extra is present. If both are missing, the url
            // is empty and openExternalLink does nothing.
            var shopPageUrl: String = viewModel?.sessionId ?: ""
            intent?.extras?.getString("deep_link_url")?.let { shopPageUrl = it }
            openExternalLink(shopPageUrl)
        } else if (deepLinkType == "membership_fragment") {
            binding?.bottomNavigation?.selectedItemId = R.id.membershipFragment
        } else if (deepLinkType == "general_webview_shop") {
            openShop()
        } else if (deepLinkType == "general_web_view") {
            // The default landing page is shown underneath before the external link opens, and a
            // GENERAL_WEB_VIEW event records the url.
            mainNavigator.showLandingPageDefault(
                true,
                R.id.fragmentContainer
            )

            val generalWebviewUrl: String = intent?.extras?.getString("deep_link_url") ?: ""

            openExternalLink(generalWebviewUrl)
            appTracking.trackMoEngageEvent(
                this,
                FirebaseAnalyticsTracker.AnalyticsEvent.GENERAL_WEB_VIEW.eventName,
                hashMapOf<String, Any>(
                    FirebaseAnalyticsTracker.EventParam.SLUG.paramName to generalWebviewUrl,
                    FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                )
            )

        } else if (deepLinkType == "auction_page") {
            // These page types go through openPage, which only acts when the section exists in the
            // menu.
            openPage(ContentSection.AUCTION.id)
        } else if (deepLinkType == "esa_page") {
            openPage(ContentSection.ESA.id)
        } else if (deepLinkType == "myo_jersey_page") {
            openPage(ContentSection.MAKE_YOUR_OWN_JERSEY.id)
        } else if (deepLinkType == "partners_sponsors_page") {
            openPage(ContentSection.PARTNERS_SPONSORS.id)
        } else if (deepLinkType == "about_mi_page") {
            openPage(ContentSection.ABOUT_MI.id)
        } else if (deepLinkType == "squad_selector_page") {
            openPage(ContentSection.SQUAD_SELECTOR.id)
        } else if (deepLinkType == "login_fragment") {
            // Opens login with need_to_go_back and leaves the current page as it is.
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("need_to_go_back", true)
            startActivity(intent)
        }
        else if (deepLinkType == NotificationType.allNews.typeId) {
            openPage(ContentSection.ALL_NEWS.id)

        }
        else if (deepLinkType == NotificationType.allPhotos.typeId) {
            openPage(ContentSection.ALL_PHOTO.id)

        }
        else if (deepLinkType == NotificationType.allVideos.typeId) {
            openPage(ContentSection.ALL_VIDEOS.id)

        }

        else {
            // Every unmatched type hands the extras to the navigator. Only "match_centre_fragment"
            // with a non-empty deep_link_url is also tracked.
            mainNavigator.handleDeepLink(intent.extras)

            val eventUrl = intent?.extras?.getString("deep_link_url") ?: ""

            if (deepLinkType == "match_centre_fragment" && eventUrl.isNotEmpty()) {
                appTracking.trackMoEngageEvent(
                    this,
                    FirebaseAnalyticsTracker.AnalyticsEvent.MATCH_CENTRE_VIEW.eventName,
                    hashMapOf<String, Any>(
                        FirebaseAnalyticsTracker.EventParam.TITLE.paramName to "Match Centre",
                        FirebaseAnalyticsTracker.EventParam.SLUG.paramName to eventUrl,
                        FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "match_centre",
                        FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                    )
                )
            }

        }
    }

    /**
     * A visible menu item with this id opens as a landing-page section. Otherwise, an item with
     * openBrowser true opens the default landing page plus its url externally and tracks
     * GENERAL_WEB_VIEW. With no item, or one without that flag, nothing happens.
     */
    fun openPage(id: Int) {
        if (viewModel?.findVisibleMenuItem(id) != null) {
            mainNavigator.showLandingPage(true, R.id.fragmentContainer, id)
        } else {
            val item = viewModel?.findMenuItemById(id)
            if (item != null && item.openBrowser == true) {
                mainNavigator.showLandingPageDefault(true, R.id.fragmentContainer)

                openExternalLink(item.url ?: "")
                appTracking.trackMoEngageEvent(
                    this,
                    FirebaseAnalyticsTracker.AnalyticsEvent.GENERAL_WEB_VIEW.eventName,
                    hashMapOf<String, Any>(
                        FirebaseAnalyticsTracker.EventParam.SLUG.paramName to (item.url ?: ""),
                        FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                    )
                )
            }
        }
    }


    /**
     * Called from the drawer-close listener in handleMenuItemClick, where this is the listener
     * object.
     */
    fun setSelectedTab(value: Int) {
        this.selectedTab = value
    }

    /**
     * A null campaign from bannerLiveData shows no dialog.
     */
    private fun showCampaign(campaign: Campaign?) {
        if (campaign != null) {
            mainNavigator.showCampaignDialog(campaign)
        }
    }

    private fun observeCampaign() {
        viewModel?.bannerLiveData?.observe(this) { campaign ->
            showCampaign(campaign as Campaign?)
        }
    }

    /**
     * Connects view-model LiveData to this activity's handlers. The observers are bound to the
     * activity's lifecycle, so values arrive only while it is at least started.
     */
    private fun observeViewModel() {
        viewModel?.notificationToggleEvent?.observe(
            this
        ) { bool -> toggleTokenCopied(bool as Boolean) }
        viewModel?.notificationsLiveData
            ?.observe(this) { list -> updateNotificationSettings(list as List<NotificationSettings?>?) }
        viewModel?.liveEvent?.observe(
            this
        ) { it -> handleNavigationEvent(it as ScreenEvent) }

        viewModel?.productIdEvent?.observe(this) { blueCardIconVisibility ->
            updateBlueCardIcon(blueCardIconVisibility as Int)
        }
    }

    /**
     * The flag is ignored. Every debounced back press on a main page shows the same shortcut text.
     */
    private fun showToast(toastClicked: Boolean) {
        showSnackbar(getResources().getString(R.string.shortcut_toast))
    }


    /**
     * Syncs only when the notification manager reports that a sync is needed. The list is cast to
     * non-null elements, failures are logged, and the subscription lives until onDestroy.
     */
    private fun updateNotificationSettings(list: List<NotificationSettings?>?) {
        if (notificationManager.needsSync()) {

            destoryCompositeDisposable.add(
            notificationManager.syncNotificationSettings(list as List<NotificationSettings>)
                .observeOn(scheduler.mainThread())
                .subscribeOn(scheduler.io())
                .subscribe(
                    { result -> handleNotificationToggleResult(list, result as Int?) },
                    { e -> Log.e("MainActivity", "Notification settings sync failed", e as Throwable?) }))
        }
    }

    /**
     * A result of 1 marks every setting as checked and stores a copy through the data manager. Any
     * other result, including null, changes nothing.
     */
    private fun handleNotificationToggleResult(list: List<NotificationSettings>, it: Int?) {
        if (it == 1) {
            for (notificationSettings in list) {
                notificationSettings.isChecked = true
            }
            viewModel?.dataManager?.setNotificationSettings(ArrayList(list))
        }
    }

    /**
     * Dispatches view-model screen events. Event types not listed here are ignored.
     */
    private fun handleNavigationEvent(it: ScreenEvent) {
        if (it is ScreenEvent.ClickedOnNotificationIcon) {
            // Logged-out users get the login prompt, and the profile icon is hidden.
            if (viewModel?.loggedInData?.get() == true) {
                mainNavigator.showNotificationPage(true, R.id.fragmentContainer)
            } else {
                viewModel?.profileVisible?.set(false)
                LoginPrompt.show(this, mainNavigator, null)
            }
        } else if (it is ScreenEvent.GoBackToPreviousScreen) {
            // After openShop, and on a main page (whose back press asks for a second one to leave),
            // going back takes onBackPressed's path. Otherwise the bottom bar is restored before the navigator pops.
            if (restartActivity || mainNavigator.isLandingPage() || mainNavigator.isFixturesPage() || mainNavigator.isMembershipPage()) {
                onBackPressed();
            } else {
                showBottomBar();
                mainNavigator.popAll();
            }
        } else if (it is ScreenEvent.ClickedOnBuyTickets) {

            // The ticket url comes from remote config. An empty value opens nothing.
            val ticketsPageUrl: String = remoteConfig.getString("buy_tickets_url")

            openExternalLink(ticketsPageUrl)
        } else if (it is ScreenEvent.ClickedOnUserProfile) {
            if (it.loggedIn) {
                startActivity(Intent(this, ProfileActivity::class.java))
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("need_to_go_back", true)
                startActivity(intent)
            }

        } else if (it is ScreenEvent.ClickedOnDeviceToken) {
            copyDeviceToken(it.deviceToken)
        } else if (it is ScreenEvent.LoadingState) {
            viewModel?.setLoading(it.state)
        }
    }

    /**
     * Copies the token to the clipboard as plain text under the label "label" and confirms with a
     * toast.
     */
    private fun copyDeviceToken(deviceToken: String) {
        val clipboard: ClipboardManager =
            this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
        val clip: android.content.ClipData =
            android.content.ClipData.newPlainText("label", deviceToken)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Device Token Copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs handleDeepLink first on every emission, then sets the icons. A known card type clears
     * the membership tab icon and shows that card on the profile icon. Any other value restores
     * the membership selector and clears the profile image with resource 0.
     */
    private fun updateBlueCardIcon(blueCardIconVisibility: Int) {
        handleDeepLink()
        val menuItem = binding?.bottomNavigation?.menu?.findItem(R.id.membershipFragment)
        if (blueCardIconVisibility == CardType.BLUE_CARD_ID.id) {
            menuItem?.setIcon(null)
            binding?.profileIcon?.setImageResource(R.drawable.blue_card_icon)

        } else if (blueCardIconVisibility == CardType.SILVER_CARD_ID.id) {

            menuItem?.setIcon(null)
            binding?.profileIcon?.setImageResource(R.drawable.silver_card_icon)

        } else if (blueCardIconVisibility == CardType.JUNIOR_CARD_ID.id) {
            menuItem?.setIcon(null)
            binding?.profileIcon?.setImageResource(R.drawable.blue_card_junior_icon)

        } else if (blueCardIconVisibility == CardType.GOLD_CARD_ID.id) {
            menuItem?.setIcon(null)
            binding?.profileIcon?.setImageResource(R.drawable.gold_card_icon)

        } else if (blueCardIconVisibility == CardType.DIAMOND_CARD_ID.id) {
            menuItem?.setIcon(null)
            binding?.profileIcon?.setImageResource(R.drawable.diamond_card_icon)

        } else {
            menuItem?.setIcon(R.drawable.membership_selector)
            binding?.profileIcon?.setImageResource(0)
        }
        // The congratulation dialog shows only for the blue card, and only when the view model
        // allows it and no earlier display time is stored. The view-model flag is turned off
        // before the dialog opens.
        if (blueCardIconVisibility == CardType.BLUE_CARD_ID.id) {
            if (viewModel?.shouldShowCardPopup() == true
                && AppPreferences.getCardPopupShownAt().isBlank()
            ) {
                viewModel?.setShowCardPopup(false)
                mainNavigator.showCongratulations(
                    blueCardIconVisibility,
                    viewModel?.cardPopupTitle?.get() as String? ?: "",
                    viewModel?.cardPopupMessage?.get() as String? ?: ""
                )
            }
        }
    }

    /**
     * Merges drawer-click ids and bottom-bar tab codes into one stream handled on the main thread.
     * The drawer listener is installed on the io scheduler, while the bottom-bar listener is
     * installed on the subscribing thread during subscribe.
     */
    private fun subscribeMenuClicks() {
        destoryCompositeDisposable.add(
            createMenuSelectionObservable()
                .subscribeOn(scheduler.io())
                .mergeWith(createBackPressObservable().observeOn(scheduler.io()))
                .observeOn(scheduler.mainThread())
                .subscribe(
                    { id -> handleMenuItemClick(id) },
                    { })
        )
    }

    /**
     * Bottom-bar codes switch the fragment container, and the shop code goes through openShop with
     * its login check. otherTabCode toggles the drawer and logs a "Menu" PAGEVIEW only when
     * opening it.
     */
    private fun handleMenuItemClick(id: Int?) {
        if (id == homeTabCode) {
            binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            mainNavigator.showLandingPageDefault(
                true,
                R.id.fragmentContainer
            )
        } else if (id == matchCentreTabCode) {
            binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            mainNavigator.showFixturesPage(true, R.id.fragmentContainer)
        } else if (id == membershipTabCode) {
            binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            appTracking.logEvent("bottom_bar_membership_click", null)
            mainNavigator.showMembershipPage(true, R.id.fragmentContainer)
        } else if (id == shopTabCode) {
            binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            openShop()
        } else if (id == otherTabCode) {
            val isDrawerOpen = binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT)
            if (isDrawerOpen!!) {
                binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            } else {
                binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
                val params: MutableMap<String, String> = LinkedHashMap()
                params["screenName"] = "Menu"
                PixelAndLogEventsTracker.getInstance(this).logEvent(
                    "PAGEVIEW",
                    params,
                    this
                )

            }
        } else {
            binding?.drawerLayout?.closeDrawer(GravityCompat.END)
            // Unless the landing page is shown the id is not opened directly. The listener below
            // stores it in selectedTab and switches the bottom bar to home. onScreenTagSet then
            // selects that tab once the landing page reports its tag.
            if (mainNavigator.isLandingPage()) {
                mainNavigator.setLandingPageSection(id!!)
            } else {
                // The listener removes itself after the first close, so each such click switches
                // to home only once.
                binding?.drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
                    override fun onDrawerStateChanged(newState: Int) {

                    }

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                    override fun onDrawerOpened(drawerView: View) {}

                    override fun onDrawerClosed(drawerView: View) {
                        getBinding()?.bottomNavigation?.selectedItemId = R.id.homeFragment
                        setSelectedTab(id!!)
                        getBinding()?.drawerLayout?.removeDrawerListener(this)
                    }
                })
            }
        }
    }


    /**
     * Emits a tab code each time the bottom navigation selects an item, including selections set
     * in code through selectedItemId.
     */
    private fun createBackPressObservable(): Observable<Int> {
        return Observable.create { emitter -> bindNavigationListener(this, emitter) }
    }

    /**
     * Installs the drawer click listener when subscribed. Each click resolves the item by its menu
     * id before handleDrawerItemClick decides whether to emit.
     */
    private fun createMenuSelectionObservable(): Observable<Int> {
        return Observable.create { emitter ->
            drawerAdapter.setDrawerClickListener(object : DrawerMenuAdapter.DrawerClickListener {
                override fun onItemClick(drawerId: Int) {


                    Log.e("", "onMenuItemClickedWith: ")
                    val drawerItem = drawerAdapter.getItemByMenuId(drawerId)
                    handleDrawerItemClick(drawerItem, emitter, drawerId)
                }
            })
        }
    }

    /**
     * Every item other than the four known tabs emits otherTabCode. Returning true lets the bar
     * mark the tapped item as selected.
     */
    private fun bindNavigationListener(activity: MainActivity, emitter: ObservableEmitter<Int>) {
        binding?.bottomNavigation?.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.matchCentreFragment -> emitter.onNext(
                    matchCentreTabCode
                )
                R.id.homeFragment -> emitter.onNext(
                    homeTabCode
                )
                R.id.membershipFragment -> emitter.onNext(
                    membershipTabCode
                )
                R.id.shopFragment -> emitter.onNext(
                    shopTabCode
                )
                else -> emitter.onNext(
                    otherTabCode
                )

            }
            true

        }


    }


    /**
     * Lets the anonymous drawer listener, where this refers to the listener, reach the binding.
     */
    fun getBinding(): MainActivityBinding? {
        return binding
    }

    /**
     * Counts toolbar-title taps in BindingAdapters and wraps at 10. From 9, a tap gives 10, which
     * resets to 0, so a count that starts at 0 cycles through 0 to 9.
     */
    fun incrementPromoCounter() {
        BindingAdapters.setSelectedTab(BindingAdapters.getSelectedTab() + 1)
        if (BindingAdapters.getSelectedTab() == 10) {
            BindingAdapters.setSelectedTab(0)
        }
    }


    private fun closeDrawer() {
        binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
    }


    private fun applyWindowInsets(insets: Insets) {
        // Adds the top inset to the app bar's original top padding. Padding 8 with inset 24 becomes
        // 32, and each further call starts again from 8. The root's bottom padding is replaced, not added
        // to.
        val topPadding = binding?.appBar?.let {
            (appBarBaseTopPadding ?: it.paddingTop.also { p -> appBarBaseTopPadding = p }) + insets.top
        } ?: 0
        binding?.appBar?.let {
            it.setPadding(
                it.paddingLeft,
                topPadding,
                it.paddingRight,
                it.paddingBottom,
            )
        }
        binding?.root?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                insets.bottom,
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the login page; they are dropped while it is not shown.
        if (mainNavigator.isLoginPage()) {
            mainNavigator.forwardActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * An open drawer closes and consumes the press. In the campaign web view the press is
     * consumed, and the activity restarts without animation only if openShop set restartActivity.
     * Pages other than login, landing, fixtures and membership restart the activity when the shop
     * login flag is set, and otherwise restore the bottom bar and go back normally. Those four
     * main pages feed backPressSubject for the double-press exit.
     */
    override fun onBackPressed() {
        val isDrawerOpen = binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT)
        if (isDrawerOpen!!) {
            binding?.drawerLayout?.closeDrawer(Gravity.RIGHT)
            return
        }



        if (mainNavigator.isCampaignWebView()) {

            if (restartActivity) {
                // The new instance gets no extras, so its handleDeepLink finds no deep_link_type
                // and selects home.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtras(Bundle.EMPTY)
                overridePendingTransition(0, 0)
                startActivity(intent)
                finish()
            }

            return
        } else if (!mainNavigator.isLoginPage()
            && !mainNavigator.isLandingPage()
            && !mainNavigator.isFixturesPage()
            && !mainNavigator.isMembershipPage()
        ) {

            // A non-empty shop login flag restarts this activity with no extras instead of going
            // back one step.
            if (AppPreferences.getShopLoginFlag().isNotEmpty()) {
                val bundle: Bundle = Bundle()
                bundle.putString("deep_link_type", "")
                bundle.putString("deep_link_url", "")
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtras(Bundle.EMPTY)
                overridePendingTransition(0, 0)
                startActivity(intent)
                finish()
            }
            else{
                showBottomBar()
                super.onBackPressed()
            }

        } else {
            backPressSubject.onNext(true)
        }
    }
}
