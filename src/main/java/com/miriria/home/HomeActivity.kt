/*
 * Hosts the home navigation graph and a bottom bar of up to five slots, built from a configured
 * menu map and re-routed on every tap. setupNavMenu fills navMenuItems and stamps each slot's
 * views with a menu key as their tag. A tap goes through updateNavSelection, which picks the
 * destination from that tag, moves the highlight, and counts taps toward an interstitial load.
 * Incoming links from the "deeplink" extra or from onNewIntent are either parsed locally by
 * openDeeplinkTarget or first resolved as Firebase dynamic links. The binding must be inflated
 * before any menu or click setup, and navController is only assigned inside navigateToDeeplink.
 */
package com.miriria.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.miriria.base.presentation.customView.ObvaToRegularTextView
import com.miriria.presentation.activities.PermissionActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.miriria.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.base2.BaseActivity
import base.PermissionHelper
import app.base2.ToastHelper
import listener.NavigationListener
import analytics.events.CompositeEventListener as AnalyticsCallback
import app.menu.MenuItemType as NavItemType
import app.menu.MenuItem as NavMenuItem
import app.ugc.UgcLayoutType as NavMenuMode
import session.AccountProvider
import session.UserSession
import util.PasswordValidator
import util.creatorBackgroundColor
import util.navIconTint
import databinding.ActivityHomeBinding
import flags.FeatureFlags
import app.session.SessionConfig
import app.launch.LaunchType
import model.MediaType
import viewmodel.RequestUseCase
import device.DeviceInfo
import ads.AdsRepository
import request.RequestParams
import result.TokenResult
import common.ColorScheme
import utils.buildDeepLink as deepLinkFor
import com.facebook.soloader.SoLoader
import app.logging.Logger
import app.home.ads.HomeAdCallback as InterstitialLoadCallback
import di.ModuleHolder
import modules.ModuleFactory
import background.syncAppConfig
import background.syncUserConfig
import background.syncUserData
import background.trackScreen
import java.util.LinkedHashMap

class HomeActivity : BaseActivity(), NavigationListener, LifecycleObserver, profile.MyProfileClickListener {

    /**
     * First-visit flags for the notification and profile tabs. While false, a tap navigates by
     * deep link and flips the flag to true. After that, taps pop back to the existing fragment and
     * only navigate again when it is no longer on the back stack.
     */
    private var notificationPrompted: Boolean = false
    private var profilePrompted: Boolean = false

    /**
     * While false, the next navigateToFeed navigates by deep link and sets it to true. While true,
     * navigateToFeed only pops back to the feed fragment, and only if navController has been
     * assigned. It starts as true.
     */
    private var feedLoaded: Boolean = true
    /**
     * Supplies userInfo, which the menu, the profile tab, the notification tab and the creator tab
     * read to check login state, user id and profile image.
     */
    internal val userRepository: UserSession by inject()

    /**
     * Resolved through Koin's viewModel delegate, so the instance is tied to this activity's
     * ViewModel store and used only by createRequestFlow.
     */
    private val requestUseCase: RequestUseCase by viewModel()

    /**
     * Lazy Koin lookup under the "config_module" qualifier. Each configHolder.value read goes
     * through the same Lazy, so the lookup runs only on first access. It supplies configModel
     * (menu, launch type, creator switch, app context) and the FCM token.
     */
    private val configHolder: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    /**
     * Its appSettings drive the interstitial ad rules and, together with configModel, the nav menu
     * mode.
     */
    private val appConfig: AccountProvider by inject()

    internal val adsRepository: AdsRepository by inject()

    /**
     * Insertion-ordered map from menu type name to menu item. setupNavMenu assigns entries to
     * slots by iteration index, so this order is the on-screen order. Its keys are the strings
     * later compared against view tags.
     */
    private val navMenuItems = LinkedHashMap<String, NavMenuItem>()

    /**
     * Set to true in onCreate and in loadInterstitialAd when no ad is held. In this class it is
     * only ever set, never reset.
     */
    internal var adRequested = false
    /**
     * Counts nav taps toward the interstitial trigger. It resets to 0 only when it equals the
     * configured value while screenSwitch is on. With screenSwitch off it keeps growing, and a
     * configured value of 0 or below is never matched.
     */
    private var clickCount = 0

    /**
     * Shown by loadInterstitialAd when non-null. The full-screen callback set there clears it
     * after dismissal or a failed show, so one loaded ad is shown at most once. Nothing in this
     * class assigns a loaded ad to it.
     */
    internal var interstitialAd: InterstitialAd? = null
    /**
     * Separator between key and value in the part of a link after the data marker, used by
     * openDeeplinkTarget.
     */
    val param = "="

    /**
     * Taken from configModel in onCreate. It is null until then.
     */
    internal var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Set only when configModel returns a non-null callback, so it stays null otherwise.
     */
    internal var analyticsCallback: AnalyticsCallback? = null

    private lateinit var binding: ActivityHomeBinding

    /**
     * Lazy Koin lookup under the "device_information" qualifier. Its deviceId goes into every
     * token request built by createRequestFlow.
     */
    internal val deviceInfo: Lazy<DeviceInfo> =
        KoinJavaComponent.inject(DeviceInfo::class.java, named("device_information"))
    /**
     * Assigned only by navigateToDeeplink, because onCreate works with a local variable of the
     * same name. Reading it earlier throws UninitializedPropertyAccessException. The notification
     * and profile pop paths avoid this because they run only after a first-visit navigation.
     * navigateToFeed checks isInitialized instead.
     */
    private lateinit var navController: NavController

    init {
        // Runs during construction, before onCreate. The by inject and viewModel delegates resolve
        // lazily, so these module definitions are in place by the time any of them is first read.
        loadKoinModules(ModuleHolder.module + ModuleFactory.module)
    }

    /**
     * Binds each of the five slot containers to its handler. It reads binding, so it must run
     * after onCreate has inflated it.
     */
    private fun setupNavClickListeners() = binding.navView.run {
        firstItem.setOnClickListener(::onFirstItemClick)
        secondItem.setOnClickListener(::onSecondItemClick)
        thirdItem.setOnClickListener(::onThirdItemClick)
        fourItem.setOnClickListener(::onFourthItemClick)
        fiveItem.setOnClickListener(::onFifthItemClick)
    }

    /**
     * Goes to the profile tab. The Boolean that navigateToProfile returns is discarded here.
     */
    override fun onMyProfileRequested() {
        navigateToProfile()
    }

    /**
     * A null intent, a missing "deeplink" extra or an empty one does nothing. Links containing
     * "data?" or "data/" are parsed directly. Any other link is first resolved through Firebase
     * Dynamic Links, which then calls openDeeplinkTarget with the resolved link.
     */
    fun handleIntentDeeplink(intent: Intent?) {
        intent?.getStringExtra("deeplink")?.let { deeplink ->
            if (deeplink.isNotEmpty()) {

                if (deeplink.contains("data?") || deeplink.contains("data/")) {
                    openDeeplinkTarget(deeplink)
                } else {
                    fetchDynamicLink(deeplink)
                }
            }
        }
    }

    /**
     * The first argument of each kind (container, icon, title, indicator) belongs to the tapped
     * slot, and the other four belong to the remaining slots. The container's tag, a NavItemType
     * name set by setupNavMenu, picks the action. When the highlight moves, the tapped slot gets
     * the active color and a visible indicator, and all others get the inactive color and hidden
     * indicators.
     */
    fun updateNavSelection(
        navLayout: ConstraintLayout?,
        navIcon: SimpleDraweeView,
        navIcon2: SimpleDraweeView,
        navIcon3: SimpleDraweeView,
        navIcon4: SimpleDraweeView,
        navIcon5: SimpleDraweeView,
        navTitle: ObvaToRegularTextView,
        navTitle2: ObvaToRegularTextView,
        navTitle3: ObvaToRegularTextView,
        navTitle4: ObvaToRegularTextView,
        navTitle5: ObvaToRegularTextView,
        navSelect: View,
        navSelect2: View,
        navSelect3: View,
        navSelect4: View,
        navSelect5: View,
    ) {
        // Starts true and is cleared by every branch that leaves the current screen in place:
        // login redirect, creator, custom URL, unknown or null tag. In those cases the highlight
        // stays on the previously selected slot.
        var showBottomAd = true
        clickCount++
        when {
            // A null navLayout makes every comparison false and falls through to the else branch.
            navLayout?.tag == NavItemType.FEED.name -> {
                navigateToFeed()
                // Launched in lifecycleScope, so the tracking call is cancelled if the activity is
                // destroyed before it completes.
                lifecycleScope.launch { trackScreen(this@HomeActivity, "HomeFeed") }
            }
            navLayout?.tag == NavItemType.DISCOVER.name -> {
                navigateToDiscover()
                lifecycleScope.launch { trackScreen(this@HomeActivity, "Discover") }
            }
            navLayout?.tag == NavItemType.NOTIFICATION.name -> {
                if (userRepository.userInfo?.isLoggedIn == true) {
                    // First visit: the flag flips to true before navigating. popBackStack with
                    // inclusive false keeps notification_fragment as the top entry. It returns
                    // false only when that fragment is not on the back stack, and then the deep
                    // link is followed again.
                    if (!notificationPrompted) {
                        notificationPrompted = !notificationPrompted
                        navigateToDeeplink(getString(R.string.plus_presentation_deeplink_notification_internal))
                    } else {

                        if (!navController.popBackStack(R.id.notification_fragment, false)) {
                            navigateToDeeplink(getString(R.string.plus_presentation_deeplink_notification_internal))
                        }
                    }
                    lifecycleScope.launch { trackScreen(this@HomeActivity, "Notification") }
                } else {
                    // Logged-out users are sent to login instead, and showBottomAd is cleared so
                    // the highlight does not move to this tab.
                    PasswordValidator.redirectToLogin(this, configHolder, "Home")
                    showBottomAd = false
                }
            }
            navLayout?.tag == NavItemType.CREATOR.name -> {
                // Creator opens its own flow or screen, so the bar's selection is never moved to
                // it.
                navigateToCreator()
                showBottomAd = false
            }
            navLayout?.tag == NavItemType.PROFILE.name -> {
                // navigateToProfile returns false for a logged-out user after redirecting to
                // login, which keeps the highlight where it was.
                showBottomAd = navigateToProfile()
                lifecycleScope.launch { trackScreen(this@HomeActivity, "Profile") }
            }
            navLayout?.tag == NavItemType.CUSTOMISED.name -> {
                // Same external-URL launch as openCustomisedUrl: the configured uriAction is
                // opened by any app that can view it.
                val urlString = navMenuItems[NavItemType.CUSTOMISED.name]?.uriAction
                val websiteIntent: Intent =
                    Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(urlString))
                // resolveActivity returns null when no installed app can handle the URI. Checking
                // it first avoids the ActivityNotFoundException that startActivity would throw.
                if (packageManager.resolveActivity(websiteIntent, 0) != null) {
                    startActivity(websiteIntent)
                } else {
                    Logger.debug("Not application to handle this URI.")
                }
                showBottomAd = false
            }
            else -> {
                showBottomAd = false
            }
        }
        if (showBottomAd) {
            // tintNavIcons paints the first pair with the active color and the rest with the
            // passed inactive color. Any pair whose tag is CREATOR is skipped.
            tintNavIcons(
                TagView(navLayout?.tag?.toString().orEmpty(), navIcon),
                TagView(navTitle3.tag?.toString().orEmpty(), navIcon2),
                TagView(navTitle2.tag?.toString().orEmpty(), navIcon3),
                TagView(navTitle4.tag?.toString().orEmpty(), navIcon4),
                TagView(navTitle5.tag?.toString().orEmpty(), navIcon5),
                Color.parseColor(ColorScheme.inactiveColor(this))
            )
            // Parsed once here and reused for the four unselected titles.
            val iconColor: Int = Color.parseColor(ColorScheme.inactiveColor(this))
            navTitle.setTextColor(Color.parseColor(ColorScheme.activeColor(this)))
            navTitle2.setTextColor(iconColor)
            navTitle3.setTextColor(iconColor)
            navTitle4.setTextColor(iconColor)
            navTitle5.setTextColor(iconColor)
            // The tapped slot's indicator is colored and shown, and the other four are hidden, so
            // exactly one indicator is visible afterwards.
            navSelect.setBackgroundColor(Color.parseColor(ColorScheme.activeColor(this)))
            navSelect.visibility = View.VISIBLE
            navSelect2.visibility = View.GONE
            navSelect3.visibility = View.GONE
            navSelect4.visibility = View.GONE
            navSelect5.visibility = View.GONE
        }

        // Load an interstitial once the configured number of nav clicks is reached
        if (appConfig.appSettings.ads.interstitialAds.cases.screenSwitch &&
            clickCount == appConfig.appSettings.ads.interstitialAds.cases.value
        ) {
            // Loading starts only when the configured interstitial switch is enabled. The counter
            // below resets either way.
            val adMobAd = appConfig.appSettings.ads.interstitialAds
            if (adMobAd.enabled) {
                val adRequest: AdRequest =
                    AdRequest.Builder().build()
                // The load is asynchronous. Its result goes to InterstitialLoadCallback, which is
                // built with this activity.
                InterstitialAd.load(this, adMobAd.platformConfigurations.adId, adRequest, InterstitialLoadCallback(this))
            }
            // Resetting here restarts the count after each trigger. With a configured value of 4,
            // taps 4, 8, 12 and so on trigger a load.
            clickCount = 0
        }
    }

    /**
     * Passes the first slot's container, icon, title and indicator in the leading positions. The
     * order of the remaining views does not change how they are painted, since all of them get the
     * inactive look.
     */
    fun onFirstItemClick(view: View) {
        updateNavSelection(
            binding.navView.firstItem,
            binding.navView.firstIcon,
            binding.navView.thirdIcon,
            binding.navView.secondIcon,
            binding.navView.fourIcon,
            binding.navView.fiveIcon,
            binding.navView.firstTitle,
            binding.navView.secondTitle,
            binding.navView.thirdTitle,
            binding.navView.fourTitle,
            binding.navView.fiveTitle,
            binding.navView.firstSelected,
            binding.navView.secondSelected,
            binding.navView.thirdSelected,
            binding.navView.fourSelected,
            binding.navView.fiveSelected
        )
    }

    /**
     * Same call pattern as onFirstItemClick, with the second slot's views leading.
     */
    fun onSecondItemClick(view: View) {
        updateNavSelection(
            binding.navView.secondItem,
            binding.navView.secondIcon,
            binding.navView.firstIcon,
            binding.navView.thirdIcon,
            binding.navView.fourIcon,
            binding.navView.fiveIcon,
            binding.navView.secondTitle,
            binding.navView.thirdTitle,
            binding.navView.firstTitle,
            binding.navView.fourTitle,
            binding.navView.fiveTitle,
            binding.navView.secondSelected,
            binding.navView.thirdSelected,
            binding.navView.firstSelected,
            binding.navView.fourSelected,
            binding.navView.fiveSelected
        )
    }

    /**
     * Same call pattern, with the third slot's views leading.
     */
    fun onThirdItemClick(view: View) {
        updateNavSelection(
            binding.navView.thirdItem,
            binding.navView.thirdIcon,
            binding.navView.firstIcon,
            binding.navView.secondIcon,
            binding.navView.fourIcon,
            binding.navView.fiveIcon,
            binding.navView.thirdTitle,
            binding.navView.secondTitle,
            binding.navView.firstTitle,
            binding.navView.fourTitle,
            binding.navView.fiveTitle,
            binding.navView.thirdSelected,
            binding.navView.secondSelected,
            binding.navView.firstSelected,
            binding.navView.fourSelected,
            binding.navView.fiveSelected
        )
    }

    /**
     * Same call pattern, with the fourth slot's views leading.
     */
    fun onFourthItemClick(view: View) {
        updateNavSelection(
            binding.navView.fourItem,
            binding.navView.fourIcon,
            binding.navView.firstIcon,
            binding.navView.secondIcon,
            binding.navView.thirdIcon,
            binding.navView.fiveIcon,
            binding.navView.fourTitle,
            binding.navView.secondTitle,
            binding.navView.firstTitle,
            binding.navView.thirdTitle,
            binding.navView.fiveTitle,
            binding.navView.fourSelected,
            binding.navView.secondSelected,
            binding.navView.firstSelected,
            binding.navView.thirdSelected,
            binding.navView.fiveSelected
        )
    }

    /**
     * Same call pattern, with the fifth slot's views leading.
     */
    fun onFifthItemClick(view: View) {
        updateNavSelection(
            binding.navView.fiveItem,
            binding.navView.fiveIcon,
            binding.navView.firstIcon,
            binding.navView.secondIcon,
            binding.navView.fourIcon,
            binding.navView.thirdIcon,
            binding.navView.fiveTitle,
            binding.navView.secondTitle,
            binding.navView.firstTitle,
            binding.navView.fourTitle,
            binding.navView.thirdTitle,
            binding.navView.fiveSelected,
            binding.navView.secondSelected,
            binding.navView.firstSelected,
            binding.navView.fourSelected,
            binding.navView.thirdSelected
        )
    }

    /**
     * Gives the creator slot its own background drawable, a tint from creatorBackgroundColor and
     * its own icon. setupNavMenu resets the tint and padding of every slot image before deciding
     * whether to call this, so the styling is reapplied on each menu setup.
     */
    fun styleCreatorItem(navLayout: ConstraintLayout, navIcon: SimpleDraweeView) {
        navLayout.setBackgroundResource(R.drawable.nav_creator_background)
        ViewCompat.setBackgroundTintList(
            navLayout,
            ColorStateList.valueOf(Color.parseColor(creatorBackgroundColor(this)))
        )
        // setPadding takes raw pixels, so the inset is 15 px on each side regardless of screen
        // density.
        navLayout.setPadding(15, 15, 15, 15)
        navLayout.invalidate()
        navIcon.setImageResource(R.drawable.nav_creator_icon)
    }

    /**
     * Does nothing when the user has no profile image URL, leaving the menu icon that setupNavMenu
     * set. With a URL and a logged-in user, it loads that image as a bordered circle. With a URL
     * but no login, it shows the configured PROFILE menu icon when that entry exists.
     */
    fun styleProfileItem(navLayout: ConstraintLayout, navIcon: SimpleDraweeView) {
        val url = userRepository.userInfo?.profileImageUrl
        if (!url.isNullOrEmpty()) {
            if (userRepository.userInfo?.isLoggedIn == true) {
                val BORDER_SIZE = 3f
                val RADIUS = 5f
                val color = Color.parseColor(ColorScheme.profileBorderColor(this))
                // setRoundAsCircle(true) below switches the params to circle mode, so the corner
                // radius has no visible effect. The border of width 3 is drawn around the circle.
                val roundingParams: RoundingParams = RoundingParams.fromCornersRadius(RADIUS)
                roundingParams.setBorder(color, BORDER_SIZE)
                roundingParams.setRoundAsCircle(true)
                navIcon.getHierarchy().setRoundingParams(roundingParams)
                navLayout.invalidate()

                // Fresco's SimpleDraweeView loads the image from the URL into the icon.
                navIcon.setImageURI(userRepository.userInfo?.profileImageUrl)
            } else {
                val profileItem = navMenuItems[NavItemType.PROFILE.name]
                if (profileItem != null) {
                    navIcon.setImageResource(profileItem.icon)
                }
            }
        }
    }

    /**
     * Pairs a menu key string with the icon it belongs to, so tintNavIcons can skip the creator
     * icon.
     */
    class TagView (
        val tag: String,
        val imageView : ImageView
    )

    /**
     * The first TagView always gets ColorScheme's active color, and the other four get color. An
     * icon whose tag equals the CREATOR name keeps its own look. DrawableCompat.setTint applies to
     * the icon's current drawable.
     */
    fun tintNavIcons(
        navItem1: TagView,
        navItem2: TagView,
        navItem3: TagView,
        navItem4: TagView,
        navItem5: TagView,
        color: Int
    ) {
        if (NavItemType.CREATOR.name != navItem1.tag) {
            DrawableCompat.setTint(
                navItem1.imageView.drawable,
                Color.parseColor(ColorScheme.activeColor(this))
            )
        }
        if (NavItemType.CREATOR.name != navItem2.tag) {
            DrawableCompat.setTint(navItem2.imageView.drawable, color)
        }
        if (NavItemType.CREATOR.name != navItem3.tag) {
            DrawableCompat.setTint(navItem3.imageView.drawable, color)
        }
        if (NavItemType.CREATOR.name != navItem4.tag) {
            DrawableCompat.setTint(navItem4.imageView.drawable, color)
        }
        if (NavItemType.CREATOR.name != navItem5.tag) {
            DrawableCompat.setTint(navItem5.imageView.drawable, color)
        }
    }


    /**
     * Reassigns the navController field from the nav host on every call. The my-profile link is
     * handled by destination id with a USER_ID argument, which is an empty string when there is no
     * user id. It is skipped when my_profile_fragment is already current. Other links are
     * navigated only when the current destination does not already match them.
     */
    fun navigateToDeeplink(deeplink: String) {
        navController = findNavController(R.id.nav_host_fragment_activity_home)
        val navigationId = navController.currentDestination?.id
        val myProfileFragmentDeepLink =
            deeplink.equals(getString(R.string.plus_presentation_deeplink_my_profile_internal))
        if (myProfileFragmentDeepLink) {
            val args = bundleOf("USER_ID" to (userRepository.userInfo?.userId ?: ""))
            // Prevents stacking a second copy of my_profile_fragment on top of itself.
            if (navigationId == null || navigationId != R.id.my_profile_fragment) {
                navController.navigate(R.id.my_profile_fragment, args)
            }
        } else {
            navController.let {
                // hasDeepLink returning true means the link points at the current destination, so
                // nothing happens. When currentDestination is null, the comparison with false also
                // fails and nothing is navigated.
                if (it.currentDestination
                        ?.hasDeepLink(Uri.parse(deeplink)) == false
                ) {
                    it.navigate(Uri.parse(deeplink))
                }
            }
        }
    }

    /**
     * Returns true when the user is logged in, after navigating or popping back, and false after a
     * login redirect. updateNavSelection uses this result to decide whether to move the highlight.
     */
    fun navigateToProfile(): Boolean {
        if (userRepository.userInfo?.isLoggedIn == true) {
            if (!profilePrompted) {
                profilePrompted = !profilePrompted
                navigateToDeeplink(getString(R.string.plus_presentation_deeplink_my_profile_internal))
            } else {
                // Pops to an existing profile entry and keeps it. It navigates again only when
                // that entry is gone from the back stack.
                if (!navController.popBackStack(R.id.my_profile_fragment, false)) {
                    navigateToDeeplink(getString(R.string.plus_presentation_deeplink_my_profile_internal))
                }
            }
            return true
        }
        PasswordValidator.redirectToLogin(this, configHolder, "Home")
        return false
    }

    /**
     * The feature flag picks between the vertical feed and the regular feed, both for the deep
     * link and for the fragment to pop back to.
     */
    override fun navigateToFeed() {
        if (!feedLoaded) {
            feedLoaded = !feedLoaded
            if (FeatureFlags.isVerticalFeed()) {
                navigateToDeeplink(getString(R.string.plus_presentation_deeplink_vertical_feed_internal))
            } else {
                navigateToDeeplink(getString(R.string.plus_presentation_deeplink_feed_internal))
            }

        } else {

            // Guards against reading navController before navigateToDeeplink has assigned it,
            // which would otherwise throw.
            if (this::navController.isInitialized) {
                if (FeatureFlags.isVerticalFeed()) {
                    navController.popBackStack(R.id.vertical_feed_fragment, false)
                } else {
                    navController.popBackStack(R.id.feed_fragment, false)
                }            }

        }
    }



    override fun navigateToDiscover() {
        // No back-stack reuse here. navigateToDeeplink itself skips navigation when Discover is
        // already the current destination.
        navigateToDeeplink(getString(R.string.plus_presentation_deeplink_discover_internal))
    }

    /**
     * Rebuilds the whole menu for the new session. Then, for a logged-in user with a non-empty FCM
     * token, it launches a config sync carrying that token.
     */
    override fun onUserInfoUpdated(userSession: UserSession?) {
        setupNavMenu(userSession)
        val isLoggedIn = userSession?.userInfo?.isLoggedIn == true
        if (isLoggedIn) {
            val token = configHolder.value.fcmToken
            if (token.isNotEmpty()) {
                lifecycleScope.launch { syncUserConfig(this@HomeActivity, token) }
            }
        }
    }

    /**
     * Logged-in users with the creator feature enabled either get creator_fragment in this graph
     * (SDK launch type) or a PermissionActivity start (any other launch type). Only the
     * non-vertical-feed path calls PermissionHelper.prepare first. The early return means the
     * Creator screen is tracked only on the toast and login-redirect paths.
     */
    fun navigateToCreator() {
        if (userRepository.userInfo?.isLoggedIn == true) {
            if (configHolder.value.configModel.isEnableCreator) {
                if (FeatureFlags.isVerticalFeed()) {
                    if (configHolder.value.configModel.launchType == LaunchType.SDK){
                        findNavController(R.id.nav_host_fragment_activity_home).navigate(R.id.creator_fragment)
                    }else{
                        startActivity(Intent(this, PermissionActivity::class.java))
                    }

                } else {
                    PermissionHelper.prepare()
                    if (configHolder.value.configModel.launchType == LaunchType.SDK){
                        findNavController(R.id.nav_host_fragment_activity_home).navigate(R.id.creator_fragment)
                    }else{
                        startActivity(Intent(this, PermissionActivity::class.java))
                    }
                }
                return
            } else {
                // Logged-in users get a toast when the creator feature is switched off in
                // configModel.
                ToastHelper.showShortToast(this, getString(R.string.creator_not_allowed))
            }
        } else {
            PasswordValidator.redirectToLogin(this, configHolder, "Home")
        }
        lifecycleScope.launch { trackScreen(this@HomeActivity, "Creator") }

    }

    /**
     * Resolves a short or dynamic link asynchronously. Both listeners are bound to this activity,
     * so the Tasks API drops them when the activity stops. On success it prefers the resolved link
     * and falls back to the activity's intent data string. It calls openDeeplinkTarget only when
     * the chosen string is non-empty.
     */
    fun fetchDynamicLink(deeplink: String) {
        Firebase.dynamicLinks.getDynamicLink(Uri.parse(deeplink)).addOnSuccessListener(this) { pendingDynamicLinkData ->
            // Get deep link from result (may be null if no link is found)
            var deepLink: Uri? = null
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.link
            }
            if (deepLink == null) {
                // With no data string this parses an empty string, whose toString is empty, so the
                // check below skips it.
                deepLink = Uri.parse(intent?.dataString ?: "")
            }
            if (deepLink.toString().isNotEmpty()) {
                openDeeplinkTarget(deepLink.toString())
            }
        }
            .addOnFailureListener(this) { e ->
                Logger.error(e, "getDynamicLink:onFailure")
            }
    }

    fun openDeeplinkTarget(urlString: String) {
        var dataIndex = urlString.indexOf("data?", ignoreCase = false)
        if (dataIndex < 0) {
            dataIndex = urlString.indexOf("data/", ignoreCase = false)
        }
        val deeplinkString = urlString.substring(dataIndex + "data?".length, urlString.length)

        // The key ends at the first "=" (param). If there is none, it ends at the first "/". For
        // "hashtag=fun" this gives keyEnd = 7, so deeplinkKey is "hashtag" and the value passed on
        // is "fun". A link with neither carries no value and opens nothing.
        var keyEnd = deeplinkString.indexOf(param, ignoreCase = false)
        if (keyEnd < 0) {
            keyEnd = deeplinkString.indexOf("/", ignoreCase = false)
        }
        if (keyEnd < 0) return
        val deeplinkKey = deeplinkString.substring(0, keyEnd)

        // Video links open a timeline or video-detail screen, chosen by the vertical-feed flag.
        // The URI is built by deepLinkFor from a scheme resource and the configured app context.
        if (deeplinkKey == MediaType.MEDIUM_VIDEO.value || deeplinkKey == MediaType.MEDIUM_CONTENT.value) {
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val deeplink: String
            if (FeatureFlags.isVerticalFeed()) {
                deeplink = getString(R.string.plus_presentation_scheme_timeline_vertical)
                intent.data = Uri.parse(deepLinkFor(deeplink, configHolder.value.configModel.appContext))
                intent.putExtra("from", "DEEPLINK_VIDEO")
            } else {
                deeplink = getString(R.string.plus_presentation_scheme_video_detail)
                intent.data = Uri.parse(deepLinkFor(deeplink, configHolder.value.configModel.appContext))
            }


            // The value is everything after the separator. For "challenge/42/x" that would be
            // "42/x", since only the first separator is split on.
            intent.putExtra("VIDEO_ID", deeplinkString.substring(keyEnd + 1))
            startActivity(intent)
        } else if (deeplinkKey == "hashtag" || deeplinkKey == "hashtag_tite") {
            val intent: Intent =
                Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            deepLinkFor(
                                getString(R.string.plus_presentation_scheme_hashtag),
                                configHolder.value.configModel.appContext
                            )
                        )
                    )
            intent.putExtra("hashtag_title", deeplinkString.substring(keyEnd + 1))
            startActivity(intent)
        } else if (deeplinkKey == "challenge" || deeplinkKey == "hashtag_id") {
            val intent: Intent =
                Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            deepLinkFor(
                                getString(R.string.plus_presentation_scheme_hashtag_challenge),
                                configHolder.value.configModel.appContext
                            )
                        )
                    )
            intent.putExtra("hashtag_id", deeplinkString.substring(keyEnd + 1))
            startActivity(intent)
        }
    }

    /**
     * Opens the configured custom menu URL in whichever app can view it, and only logs when no app
     * resolves the intent.
     */
    override fun openCustomisedUrl() {
        val urlString = navMenuItems[NavItemType.CUSTOMISED.name]?.uriAction
        val websiteIntent: Intent =
            Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(urlString))
        if (packageManager.resolveActivity(websiteIntent, 0) != null) {
            startActivity(websiteIntent)
        } else {
            Logger.debug("Not application to handle this URI.")
        }
    }

    /**
     * Merges the configured menu into navMenuItems, trims it to fit the mode, and maps entries
     * onto slots in iteration order. It then sets the initial highlight. It runs from onCreate and
     * on every session update, so navMenuItems keeps entries from earlier calls.
     */
    fun setupNavMenu(userSession: UserSession?) {
        // toMap with a destination puts every configured entry into navMenuItems. Keys already
        // present keep their position, while keys removed in an earlier call are appended at the
        // end.
        configHolder.value.configModel.customNavigationMenu.toMap(navMenuItems)
        // Six entries cannot fit five slots, so NOTIFICATION is dropped first. The size is counted
        // after the merge.
        if (navMenuItems.size == 6) {
            navMenuItems.remove(NavItemType.NOTIFICATION.name)
        }

        if (configHolder.value.configModel.customNavigationMenu.containsKey(NavItemType.CUSTOMISED.name)) {
            when (PasswordValidator.getNavMenuMode(appConfig.appSettings, configHolder.value.configModel, userSession)) {
                NavMenuMode.FULL_UGC -> {
                    binding.navView.menu.visibility = View.VISIBLE
                    // Removing and then re-putting DISCOVER and PROFILE moves them to the end of
                    // the order. For FEED, DISCOVER, CREATOR, PROFILE, CUSTOMISED this gives FEED,
                    // CREATOR, CUSTOMISED, DISCOVER, PROFILE. PROFILE therefore lands in the last
                    // filled slot.
                    navMenuItems.remove(NavItemType.DISCOVER.name)
                    navMenuItems.remove(NavItemType.PROFILE.name)
                    configHolder.value.configModel.customNavigationMenu[NavItemType.DISCOVER.name]?.let {
                        navMenuItems[NavItemType.DISCOVER.name] = it
                    }
                    configHolder.value.configModel.customNavigationMenu[NavItemType.PROFILE.name]?.let {
                        navMenuItems[NavItemType.PROFILE.name] = it
                    }
                }
                // In top-bar mode nothing is removed. The bar is hidden only with the vertical
                // feed, and otherwise keeps whatever visibility it had before.
                NavMenuMode.TOP_BAR -> {
                    if (FeatureFlags.isVerticalFeed()) {
                        binding.navView.menu.visibility = View.GONE
                    }
                }
                else -> {
                    binding.navView.menu.visibility = View.VISIBLE
                    // Any other mode drops the creator and notification tabs, whether or not they
                    // were configured.
                    navMenuItems.remove(NavItemType.CREATOR.name)
                    navMenuItems.remove(NavItemType.NOTIFICATION.name)
                }
            }
        } else {
            when (PasswordValidator.getNavMenuMode(appConfig.appSettings, configHolder.value.configModel, userSession)) {
                NavMenuMode.FULL_UGC -> {
                    binding.navView.menu.visibility = View.VISIBLE
                    // Without a custom item, only PROFILE is moved to the end of the order.
                    navMenuItems.remove(NavItemType.PROFILE.name)
                    configHolder.value.configModel.customNavigationMenu[NavItemType.PROFILE.name]?.let {
                        navMenuItems[NavItemType.PROFILE.name] = it
                    }
                }
                NavMenuMode.TOP_BAR -> {
                    if (FeatureFlags.isVerticalFeed()) {
                        binding.navView.menu.visibility = View.GONE
                    }
                }
                else -> {
                    binding.navView.menu.visibility = View.VISIBLE
                    navMenuItems.remove(NavItemType.CREATOR.name)
                    navMenuItems.remove(NavItemType.NOTIFICATION.name)
                }
            }
        }

        when {
            // The fourth slot is shown only with at least four entries, and the fifth below only
            // with at least five. Slots one to three are made visible only by the loop when an
            // entry exists for them. Entries past the fifth get no slot.
            navMenuItems.size > 3 -> {
                binding.navView.fourItem.visibility = View.VISIBLE
            }
            else -> {
                binding.navView.fourItem.visibility = View.GONE
            }
        }
        when {
            navMenuItems.size > 4 -> {
                binding.navView.fiveItem.visibility = View.VISIBLE
            }
            else -> {
                binding.navView.fiveItem.visibility = View.GONE
            }
        }
        // Each slot's container, title, icon and indicator all receive the menu key as tag, and
        // updateNavSelection and tintNavIcons read those tags later. The image tint and zero
        // padding are reset before the creator or profile styling is applied, which undoes creator
        // styling left from an earlier call.
        navMenuItems.entries.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    binding.navView.firstItem.tag = item.key
                    binding.navView.firstTitle.tag = item.key
                    binding.navView.firstIcon.tag = item.key
                    binding.navView.firstSelected.tag = item.key
                    binding.navView.firstItem.visibility = View.VISIBLE
                    binding.navView.firstTitle.text = item.value.title
                    binding.navView.firstIcon.setImageResource(item.value.icon)
                    ViewCompat.setBackgroundTintList(
                        binding.navView.firstImg,
                        ColorStateList.valueOf(Color.parseColor(navIconTint(this)))
                    )
                    binding.navView.firstImg.setPadding(0, 0, 0, 0)
                    if (NavItemType.CREATOR.name == item.key) {
                        styleCreatorItem(
                            binding.navView.firstImg,
                            binding.navView.firstIcon
                        )
                    } else if (NavItemType.PROFILE.name == item.key) {
                        styleProfileItem(
                            binding.navView.firstImg,
                            binding.navView.firstIcon
                        )
                    }
                }

                1 -> {
                    binding.navView.secondItem.tag = item.key
                    binding.navView.secondTitle.tag = item.key
                    binding.navView.secondIcon.tag = item.key
                    binding.navView.secondSelected.tag = item.key
                    binding.navView.secondItem.visibility = View.VISIBLE
                    binding.navView.secondTitle.text = item.value.title
                    binding.navView.secondIcon.setImageResource(item.value.icon)
                    ViewCompat.setBackgroundTintList(
                        binding.navView.secondImg,
                        ColorStateList.valueOf(Color.parseColor(navIconTint(this)))
                    )
                    binding.navView.secondImg.setPadding(0, 0, 0, 0)
                    if (NavItemType.CREATOR.name == item.key) {
                        styleCreatorItem(
                            binding.navView.secondImg,
                            binding.navView.secondIcon
                        )
                    } else if (NavItemType.PROFILE.name == item.key) {
                        styleProfileItem(
                            binding.navView.secondImg,
                            binding.navView.secondIcon
                        )
                    }
                }

                2 -> {
                    binding.navView.thirdItem.tag = item.key
                    binding.navView.thirdTitle.tag = item.key
                    binding.navView.thirdIcon.tag = item.key
                    binding.navView.thirdSelected.tag = item.key
                    binding.navView.thirdItem.visibility = View.VISIBLE
                    binding.navView.thirdTitle.text = item.value.title
                    binding.navView.thirdIcon.setImageResource(item.value.icon)
                    ViewCompat.setBackgroundTintList(
                        binding.navView.thirdImg,
                        ColorStateList.valueOf(Color.parseColor(navIconTint(this)))
                    )
                    binding.navView.thirdImg.setPadding(0, 0, 0, 0)
                    if (NavItemType.CREATOR.name == item.key) {
                        styleCreatorItem(
                            binding.navView.thirdImg,
                            binding.navView.thirdIcon
                        )
                    } else if (NavItemType.PROFILE.name == item.key) {
                        styleProfileItem(
                            binding.navView.thirdImg,
                            binding.navView.thirdIcon
                        )
                    }
                }

                3 -> {
                    binding.navView.fourItem.tag = item.key
                    binding.navView.fourIcon.tag = item.key
                    binding.navView.fourTitle.tag = item.key
                    binding.navView.fourSelected.tag = item.key
                    binding.navView.fourItem.visibility = View.VISIBLE
                    binding.navView.fourTitle.text = item.value.title
                    binding.navView.fourIcon.setImageResource(item.value.icon)
                    ViewCompat.setBackgroundTintList(
                        binding.navView.fourImg,
                        ColorStateList.valueOf(Color.parseColor(navIconTint(this)))
                    )
                    binding.navView.fourImg.setPadding(0, 0, 0, 0)

                    if (NavItemType.CREATOR.name == item.key) {
                        styleCreatorItem(
                            binding.navView.fourImg,
                            binding.navView.fourIcon
                        )
                    } else if (NavItemType.PROFILE.name == item.key) {
                        styleProfileItem(
                            binding.navView.fourImg,
                            binding.navView.fourIcon
                        )
                    }
                }

                4 -> {
                    binding.navView.fiveItem.tag = item.key
                    binding.navView.fiveIcon.tag = item.key
                    binding.navView.fiveTitle.tag = item.key
                    binding.navView.fiveSelected.tag = item.key
                    binding.navView.fiveItem.visibility = View.VISIBLE
                    binding.navView.fiveTitle.text = item.value.title
                    binding.navView.fiveIcon.setImageResource(item.value.icon)
                    ViewCompat.setBackgroundTintList(
                        binding.navView.fiveImg,
                        ColorStateList.valueOf(Color.parseColor(navIconTint(this)))
                    )
                    binding.navView.fiveImg.setPadding(0, 0, 0, 0)
                    if (NavItemType.CREATOR.name == item.key) {
                        styleCreatorItem(
                            binding.navView.fiveImg,
                            binding.navView.fiveIcon
                        )
                    } else if (NavItemType.PROFILE.name == item.key) {
                        styleProfileItem(
                            binding.navView.fiveImg,
                            binding.navView.fiveIcon
                        )
                    }
                }
            }
        }

        // With a custom item in the menu, the second slot starts highlighted. Otherwise the first
        // slot does. The first TagView passed to tintNavIcons is the one painted with the active
        // color.
        if (navMenuItems.containsKey(NavItemType.CUSTOMISED.name)) {
            val navItem1 = binding.navView.secondItem.tag?.toString().orEmpty()
            val navItem2 = binding.navView.firstItem.tag?.toString().orEmpty()
            val navItem3 = binding.navView.thirdItem.tag?.toString().orEmpty()
            val navItem4 = binding.navView.fourItem.tag?.toString().orEmpty()
            val navItem5 = binding.navView.fiveItem.tag?.toString().orEmpty()
            tintNavIcons(
                TagView(navItem1, binding.navView.secondIcon),
                TagView(navItem2, binding.navView.firstIcon),
                TagView(navItem3, binding.navView.thirdIcon),
                TagView(navItem4, binding.navView.fourIcon),
                TagView(navItem5, binding.navView.fiveIcon),
                Color.parseColor(ColorScheme.inactiveColor(this))
            )
            val iconColor: Int = Color.parseColor(ColorScheme.inactiveColor(this))
            binding.navView.secondTitle.setTextColor(Color.parseColor(ColorScheme.activeColor(this)))
            binding.navView.firstTitle.setTextColor(iconColor)
            binding.navView.thirdTitle.setTextColor(iconColor)
            binding.navView.fourTitle.setTextColor(iconColor)
            binding.navView.fiveTitle.setTextColor(iconColor)
            binding.navView.secondSelected.setBackgroundColor(Color.parseColor(ColorScheme.activeColor(this)))
            binding.navView.secondSelected.visibility = View.VISIBLE
            binding.navView.firstSelected.visibility = View.GONE
            binding.navView.thirdSelected.visibility = View.GONE
            binding.navView.fourSelected.visibility = View.GONE
            binding.navView.fiveSelected.visibility = View.GONE
        } else {
            val navItem1 = binding.navView.firstItem.tag?.toString().orEmpty()
            val navItem2 = binding.navView.secondItem.tag?.toString().orEmpty()
            val navItem3 = binding.navView.thirdItem.tag?.toString().orEmpty()
            val navItem4 = binding.navView.fourItem.tag?.toString().orEmpty()
            val navItem5 = binding.navView.fiveItem.tag?.toString().orEmpty()
            tintNavIcons(
                TagView(navItem1, binding.navView.firstIcon),
                TagView(navItem2, binding.navView.secondIcon),
                TagView(navItem3, binding.navView.thirdIcon),
                TagView(navItem4, binding.navView.fourIcon),
                TagView(navItem5, binding.navView.fiveIcon),
                Color.parseColor(ColorScheme.inactiveColor(this))
            )
            val iconColor: Int = Color.parseColor(ColorScheme.inactiveColor(this))
            binding.navView.firstTitle.setTextColor(Color.parseColor(ColorScheme.activeColor(this)))
            binding.navView.secondTitle.setTextColor(iconColor)
            binding.navView.thirdTitle.setTextColor(iconColor)
            binding.navView.fourTitle.setTextColor(iconColor)
            binding.navView.fiveTitle.setTextColor(iconColor)
            binding.navView.firstSelected.setBackgroundColor(Color.parseColor(ColorScheme.activeColor(this)))
            binding.navView.firstSelected.visibility = View.VISIBLE
            binding.navView.secondSelected.visibility = View.GONE
            binding.navView.thirdSelected.visibility = View.GONE
            binding.navView.fourSelected.visibility = View.GONE
            binding.navView.fiveSelected.visibility = View.GONE
        }
    }


    /**
     * When an ad is held, it attaches a callback that drops the reference after the ad closes or
     * fails to show, then shows the ad. Without an ad it only marks adRequested. No load is
     * started here.
     */
    fun loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {

                }
            })
            interstitialAd?.show(this)
        } else if (!adRequested && interstitialAd == null) {
            adRequested = true
        }
    }

    /**
     * Registered on ProcessLifecycleOwner in onCreate, so ON_STOP means the whole app went to the
     * background, not just this activity. The body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
    }

    /**
     * Logs when a network becomes available and shows a long toast when it is lost. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.debug("ConnectivityManager -> Internet Available")
        }

        override fun onLost(network: Network) {
            ToastHelper.showLongToast(this@HomeActivity, getString(R.string.no_internet_connection))
            Logger.debug("ConnectivityManager -> Internet Lost")
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An app-launched host whose SDK is not validated closes immediately. Nothing below runs,
        // including the network registration.
        if (configHolder.value.configModel.launchType == LaunchType.APP && !(configHolder.value.configModel.isSDKValidated)){
            Logger.info("SDK is not validated. Please validate the SDK with API and Secret Key")
            finish()
            return
        }
        // Fresco's native code needs SoLoader before any SimpleDraweeView is used. The check
        // avoids a repeat init when the activity is created again in the same process.
        if (!SoLoader.isInitialized()) SoLoader.init(application, false)
        configHolder.value.configModel.getMiriRiaAnalyticsCallback()?.let {

            analyticsCallback = it
        }

        binding = ActivityHomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Needs binding, so it must follow setContentView. The injected session is passed as the
        // initial user state.
        setupNavMenu(userRepository)
        setupNavClickListeners()


        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 24 and above follow the system default network. Older versions register for any
        // network that has the internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback
            )
        }


        // Assumes the container holds a NavHostFragment, since the cast throws otherwise. The
        // start destination is set on the graph before it is assigned, because assigning the graph
        // navigates to its start destination.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        // Inflate your navigation graph
        val navGraph = navInflater.inflate(R.navigation.plus_saw_home_navigation)
        // This local shadows the navController field, which stays unassigned until
        // navigateToDeeplink runs.
        val navController = navHostFragment.navController
        if (FeatureFlags.isVerticalFeed()) {
            navGraph.setStartDestination(R.id.vertical_feed_fragment)
        }else{
            navGraph.setStartDestination(R.id.feed_fragment)
        }

        // Set the updated graph
        navController.graph = navGraph


        val metrics = DisplayMetrics()
        // The screen width in pixels is handed to FeatureFlags for use elsewhere.
        windowManager.defaultDisplay.getMetrics(metrics)
        FeatureFlags.setScreenWidth(metrics.widthPixels)
        // Runs after the graph is installed, because handling a link may navigate or start
        // screens.
        handleIntentDeeplink(intent)

        // The empty completion listener ignores the initialization status. The request
        // configuration below applies to ad requests made after it is set.
        MobileAds.initialize(this) { }
        val testDeviceIds: List<String> = listOf("TEST_DEVICE_ID")
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        if (!adRequested && interstitialAd == null) {
            adRequested = true
        }
        // Adds this activity as a process-level observer. onDestroy removes it so the process
        // owner no longer holds a reference to a destroyed activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        firebaseAnalytics = configHolder.value.configModel.firebaseAnalytics
        // Both syncs run concurrently in lifecycleScope, so neither one's completion order is
        // guaranteed, and both are cancelled on destroy.
        lifecycleScope.launch { syncUserData(this@HomeActivity) }
        lifecycleScope.launch { syncAppConfig(this@HomeActivity) }

    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Informs the configured login callback, if one exists, that the home screen is gone.
        val loginCallback = configHolder.value.configModel.getLoginCallback()
        loginCallback?.onHomeDestroyed()

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // When onCreate finished early, the callback was never registered.
        // unregisterNetworkCallback then throws IllegalArgumentException, which this catch
        // absorbs.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Order of precedence: post_to_feed, then my_profile_fragment, then creator_fragment, then the
     * "from" values, then the data string. Only the first match runs. The activity's intent
     * property, which fetchDynamicLink's fallback reads, is left unchanged here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val postToFeed = intent?.getBooleanExtra("post_to_feed", false) ?: false
        val myProfile = intent?.getBooleanExtra("my_profile_fragment",false) ?: false
        val openCreator = intent?.getBooleanExtra("creator_fragment",false) ?: false
        if (postToFeed) {
            navigateToFeed()
        }else if (myProfile){
            onMyProfileRequested()
        }else if (openCreator){
            navigateToCreator()
        }else if (intent?.getStringExtra("from") == "rewards_discover_redirection") {
            navigateToDeeplink(getString(R.string.plus_presentation_deeplink_discover_internal))
        }else if(intent?.getStringExtra("from") == "rewards_feed_redirection"){
            navigateToFeed()
        }else if(intent?.getStringExtra("from") == "rewards_creator_redirection"){
            navigateToCreator()
        }
        else if (intent?.getStringExtra("from") == "communityAccess") {
            navigateToFeed()
        }
        else {
            // An intent without a data string returns to the feed. Otherwise handleIntentDeeplink
            // runs, which reads the "deeplink" extra rather than the data string.
            if (intent?.dataString.isNullOrEmpty()) {
                navigateToFeed()
            } else {
                handleIntentDeeplink(intent)
            }
        }
    }

    override fun onPause() {

        super.onPause()
    }

    override fun onResume() {

        super.onResume()
    }

    /** Discover search's lists (SearchFragment, SawDiscoverFragment) on a tap on the user's own profile: the home screen shows no loader of its own to hide. */
    override fun hideLoading() {
    }

    /**
     * Despite its name, this only starts an asynchronous load when interstitials are enabled.
     * Displaying a loaded ad happens in loadInterstitialAd.
     */
    override fun showInterstitialAd() {
            val adMobAd = appConfig.appSettings.ads.interstitialAds
                if (adMobAd.enabled) {
                    val adRequest: AdRequest =
                        AdRequest.Builder().build()
                    InterstitialAd.load(this, adMobAd.platformConfigurations.adId, adRequest, InterstitialLoadCallback(this))
                }
    }

    /**
     * Wraps the token, the nonce and this device's id into RequestParams. It returns whatever
     * requestUseCase.updateToken returns.
     */
    internal fun createRequestFlow(
        token: String,
        nonce: String
    ) = requestUseCase.updateToken(
        RequestParams(
            token,
            nonce,
            deviceInfo.value.deviceId
        )
    )

    /**
     * Only Success and Failure are logged. Any other result is ignored.
     */
    internal fun handleFcmTokenUpdate(result: TokenResult) {

        when (result) {

            is TokenResult.Success -> Logger.info("FCM Token updated Success")

            is TokenResult.Failure -> Logger.info("FCM Token updated Failure")

            else -> {}
        }
    }
}
