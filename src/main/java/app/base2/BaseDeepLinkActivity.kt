/*
 * Base activity for screens that turn a deep link or an in-app click into navigation, and that
 * share setup. In onCreate it injects dependencies, then binds the layout to the subclass's view
 * model, then optionally pads the root view for the system bars. An in-app click reaches
 * matches(), which copies its key-value pairs into an Intent for loadRoutes(). loadRoutes()
 * resolves the Intent through routManager, and handleRoute() logs an analytics event and opens
 * MainActivity or a feature screen. Every navigation path finishes this activity, and
 * routeDisposable ties the pending resolution to the activity's lifetime.
 */
package app.base2

import analytics.ActivityUrlCallback
import analytics.FirebaseAnalyticsTracker
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.content.NotificationType
import app.filter.ItemMatcher
import app.inapp2.ClickData
import app.repository.RemoteRepositoryImpl
import io.github.inflationx.viewpump.ViewPumpContextWrapper as InflateContextWrapper
import app.base2.BaseActivity
import actions.NavigationAction
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.gifCreator.GifCreatorActivity
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.main.MainActivity
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity
import com.telvora.ui.predictor.PredictorActivity
import com.telvora.ui.splash.DeepLinkResolver
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.AboutMiLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.AuctionLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.EsaLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.GenericLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.GifCreatorLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.LandingPageLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.MatchCentreLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.MembershipLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.MembershipPageLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.MyoJerseyLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.PartnersLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.PlayerOfWeekLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.PredictorLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.SelectorLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.ShopLink
import com.telvora.ui.splash.DeepLinkResolver.DeepLink.WebViewLink
import app.injection.AndroidInjection
import inapp.InAppHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import logging.Logger
import schedulers.SchedulerProvider

abstract class BaseDeepLinkActivity : BaseActivity(), ItemMatcher {
    /**
     * Set only by initDataBinding() during onCreate; reading viewDataBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewDataBinding: ViewDataBinding
    private lateinit var bindingModel: BaseViewModel
    private var routeDisposable: Disposable? = null
    /**
     * Holds the last LandingPageLink content type resolved by handleRoute(); stays unknown until
     * such a link arrives.
     */
    private var deepLinkType: NotificationType = NotificationType.unknown

    /**
     * These lateinit fields must be filled by injectDependencies() before any deep-link or login
     * check runs.
     */
    lateinit var baseDataManager: RemoteRepositoryImpl
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var appdataTracking: FirebaseAnalyticsTracker
    lateinit var routManager: DeepLinkResolver

    /**
     * Bound into the layout under variableId, so the layout must declare a variable with that id.
     */
    abstract val viewModel: BaseViewModel

    abstract val layoutId: Int

    abstract val variableId: Int

    open val screenName: String
        get() = ""

    open val urlCallback: ActivityUrlCallback?
        get() = null

    open fun onScreenTagSet(tag: String) {}

    open fun onIntChanged(i: Int) {}

    /**
     * Must run before super.onCreate, as onCreate does, so the injected fields exist before the
     * activity starts using them.
     */
    fun injectDependencies() {
        AndroidInjection.inject(this)
    }

    open fun shouldApplyInsets(): Boolean = true

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with ViewPump so view inflation in this activity passes through
        // ViewPump's interceptors; a null base is passed through unchanged.
        super.attachBaseContext(newBase?.let { InflateContextWrapper.wrap(it) })
    }

    fun applyInsetsListener() {
        // runCatching swallows any failure, such as reading viewDataBinding before it is set, so a
        // missing insets setup never crashes the screen.
        runCatching {
            val v = viewDataBinding.root
            if (v != null) {
                // Pads the root by the system-bar insets, so for example a 24px status bar and a
                // 48px navigation bar give top padding 24 and bottom padding 48, keeping content
                // out from under them.
                ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Apply the insets paddings to the view.
                    view.setPadding(
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                    )
                    // Returning the insets unconsumed lets child views still receive them.
                    insets
                }


                val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
                // Asks for dark status-bar icons, which suit a light background behind the status
                // bar.
                windowInsetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * Order matters: injection precedes super.onCreate, and binding must exist before
     * applyInsetsListener() reads its root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        initDataBinding()
        if (shouldApplyInsets()) {
            applyInsetsListener()
        }
    }

    /**
     * Claims every click: the action must be a NavigationAction or the cast throws
     * ClassCastException, and the result is always true.
     */
    override fun matches(clickData: ClickData): Boolean {
        val it = clickData.action as NavigationAction
        val intent = Intent()
        // Every value is stored as its string form, so a pair "id" to 5 becomes the String extra
        // "id" = "5" for the resolver to read.
        it.keyValuePairs?.forEach { key, value ->
            intent.putExtra(key, value.toString())
        }
        println(clickData.toString())
        loadRoutes(intent)
        return true
    }

    /**
     * openPredictor() and openPlayerOfWeek() use this value from
     * baseDataManager.isAnalyticsEnabled to choose between the feature screen and LoginActivity.
     */
    fun isUserLoggedIn() = baseDataManager.isAnalyticsEnabled

    override fun onResume() {
        super.onResume()
        // Subclasses that override urlCallback report their screenName on each resume; the default
        // null callback skips this.
        urlCallback?.openUrl(this, screenName)
        // showInApp and showInAppWithCallback are also called in onStart, so a normal start
        // followed by resume calls each of them twice.
        InAppHelper.Companion.getInstance().showInApp(this)
        InAppHelper.Companion.getInstance().showInAppWithCallback(this)
    }

    override fun onStart() {
        Log.d(javaClass.simpleName, "onStart")
        InAppHelper.Companion.getInstance().showInApp(this)
        // Only onStart requests a nudge, and it passes no callback.
        InAppHelper.Companion.getInstance().showNudge(this, null)
        InAppHelper.Companion.getInstance().showInAppWithCallback(this)
        super.onStart()
    }

    override fun onDestroy() {
        // Cancels a route resolution still in flight, so handleRoute() cannot start activities
        // from a destroyed activity.
        routeDisposable?.dispose()
        super.onDestroy()
    }

    val viewDataBinding: ViewDataBinding
        get() = mViewDataBinding

    private fun initDataBinding() {
        // setContentView through DataBindingUtil both inflates layoutId and makes it the content
        // view.
        mViewDataBinding = DataBindingUtil.setContentView(this@BaseDeepLinkActivity, layoutId)
        bindingModel = viewModel
        mViewDataBinding.setVariable(variableId, viewModel)
        // Flushes the bindings now so the first frame already shows view-model values.
        mViewDataBinding.executePendingBindings()
    }

    open fun onViewReady() {}


    fun hideKeyboard() {
        val view = this@BaseDeepLinkActivity.currentFocus
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun applyToolbarProperty(pageTitle: ToolbarProperty) {}

    /**
     * Maps each resolved link type to an analytics source label and a destination. Most types open
     * MainActivity with "deep_link_type" and often "deep_link_url" extras, while GifCreator,
     * Predictor and PlayerOfWeek links open their own screens over MainActivity. isLoggedIn is not
     * read here.
     */
    private fun handleRoute(
        activity: BaseDeepLinkActivity,
        it: DeepLinkResolver.DeepLink,
        isLoggedIn: Boolean
    ) {
        when (it) {

            is GenericLink -> {
                activity.trackNotification("notification", "generic")
                activity.openMain(Bundle.EMPTY)
            }
            is GifCreatorLink -> {
                activity.trackNotification("notification", "gif cordon")
                activity.openGifCreator()
            }
            is MembershipPageLink -> {
                activity.trackNotification("notification", "membership")
                activity.openMain((Bundle().apply {
                    putString("deep_link_type", "membership_fragment")
                }))
            }
            is PredictorLink -> {
                activity.trackNotification("notification", "paltan page")
                activity.openPredictor()
            }
            is PlayerOfWeekLink -> {
                activity.trackNotification("notification", "player of week")
                activity.openPlayerOfWeek()
            }
            is LandingPageLink -> {
                // The content type id is converted and stored on the activity before branching, so
                // the list branches can read its type id back.
                activity.deepLinkType = NotificationType.Companion.fromTypeId(it.contentType)
                when (activity.deepLinkType) {
                    // The three list cases pass the content type's own id as "deep_link_type",
                    // while the three detail cases pass a fixed fragment name plus the link URL.
                    // For example, newsDetails with url U gives "news_fragment" and U.
                    NotificationType.allNews -> {
                        activity.trackNotification("notification", "news")
                        activity.openMain(Bundle().apply {
                            putString("deep_link_type", activity.deepLinkType.getTypeId())
                        })
                    }
                    NotificationType.allPhotos -> {
                        activity.trackNotification("notification", "photo")
                        activity.openMain(Bundle().apply {
                            putString("deep_link_type", activity.deepLinkType.getTypeId())
                        })
                    }
                    NotificationType.allVideos -> {
                        activity.trackNotification("notification", "video")
                        activity.openMain(Bundle().apply {
                            putString("deep_link_type", activity.deepLinkType.getTypeId())
                        })
                    }
                    NotificationType.newsDetails -> {
                        activity.trackNotification("notification", "news")
                        activity.openMain(Bundle().apply {
                            putString("deep_link_type", "news_fragment")
                            putString("deep_link_url", it.url)
                        })
                    }
                    NotificationType.photosDetails -> {
                        activity.trackNotification("notification", "photo")
                        activity.openMain(Bundle().apply {
                            putString("deep_link_type", "photos_fragment")
                            putString("deep_link_url", it.url)
                        })
                    }
                    NotificationType.videosDetails -> {
                        activity.trackNotification("notification", "video")
                        activity.openMain(Bundle().apply {
                            putString("deep_link_type", "videos_fragment")
                            putString("deep_link_url", it.url)
                        })
                    }
                    else -> {
                        // Unrecognised content types open MainActivity with no extras and log no
                        // event.
                        activity.openMain((Bundle.EMPTY))
                    }
                }
            }
            is AboutMiLink -> {
                activity.trackNotification("notification", "aboutmi")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "about_mi_page")
                    putString("deep_link_url", it.url)
                })
            }
            is AuctionLink -> {
                activity.trackNotification("notification", "auction")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "auction_page")
                    putString("deep_link_url", it.url)
                })
            }
            is EsaLink -> {
                activity.trackNotification("notification", "Esa")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "esa_page")
                    putString("deep_link_url", it.url)
                })
            }
            is MatchCentreLink -> {
                activity.trackNotification("notification", "general")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "match_centre_fragment")
                    putString("deep_link_url", it.url)
                })
            }
            is MembershipLink -> {
                // Only logs the event; this branch neither starts an activity nor finishes this
                // one.
                activity.trackNotification("notification", "verify email")
            }
            is MyoJerseyLink -> {
                activity.trackNotification("notification", "myojersey")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "myo_jersey_page")
                    putString("deep_link_url", it.url)
                })
            }
            is PartnersLink -> {
                activity.trackNotification("notification", "partnersandsponsors")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "partners_sponsors_page")
                    putString("deep_link_url", it.url)
                })
            }

            is SelectorLink -> {
                activity.trackNotification("notification", "squad_selector")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "squad_selector_page")
                    putString("deep_link_url", it.url)
                })
            }
            is ShopLink -> {
                activity.trackNotification("notification", "shopping")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "general_webview_shop")
                    putString("deep_link_url", it.url)
                })
            }
            is WebViewLink -> {
                activity.trackNotification("notification", "general")
                activity.openMain(Bundle().apply {
                    putString("deep_link_type", "general_web_view")
                    putString("deep_link_url", it.url)
                })
            }
            else -> activity.openMain((Bundle.EMPTY))
        }
    }

    private fun loadRoutes(intent: Intent) {
        // zip pairs the first resolved link with the single true from createTrueObservable(), so
        // handleRoute() runs once, on the UI scheduler, after resolution completes.
        routeDisposable =
            Observable.zip(
                routManager.resolveLink(intent)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()),
                createTrueObservable()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()),
                BiFunction { deepLink: DeepLinkResolver.DeepLink, isLoggedIn: Boolean -> handleRoute(this, deepLink, isLoggedIn) }
            ).onErrorReturn {
                // On a resolution error the failure is logged and this activity closes instead of
                // navigating.
                Logger.logError(it)
                finish()
            }
                .subscribe()
    }

    /**
     * Bundle.EMPTY adds no extras. finish() removes this activity so Back from MainActivity does
     * not return here.
     */
    private fun openMain(bundle: Bundle) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun openGifCreator() {
        // GifCreator needs no login check and always opens over MainActivity.
        startWithBackStack(Intent(this, GifCreatorActivity::class.java))
    }


    private fun openPredictor() {
        // Logged-out users get LoginActivity with a flag naming the page to open after login, and
        // both paths carry source "notification".
        val intent: Intent = if (isUserLoggedIn()) {
            Intent(this, PredictorActivity::class.java).apply {
                putExtra("source", "notification")
            }
        } else {
            Intent(this, LoginActivity::class.java).apply {
                putExtra("open_predictor_page", true)
                putExtra("source", "notification")
            }
        }
        startWithBackStack(intent)
    }

    private fun openPlayerOfWeek() {
        val intent: Intent = if (isUserLoggedIn()) {
            Intent(this, PlayerOfWeekActivity::class.java).apply {
                putExtra("source", "notification")
            }
        } else {
            Intent(this, LoginActivity::class.java).apply {
                putExtra("open_player_of_week_page", true)
                putExtra("source", "notification")
            }
        }
        startWithBackStack(intent)
    }

    // Opens the intent with MainActivity beneath it in the back stack.
    private fun startWithBackStack(intent: Intent) {
        // TaskStackBuilder starts its intents as a new task, so MainActivity becomes the root and
        // Back from the target screen lands on it.
        val taskbuilder = TaskStackBuilder.create(this)

        taskbuilder.addNextIntent(Intent(this, MainActivity::class.java))
        taskbuilder.addNextIntent(intent)
        taskbuilder.startActivities()
        // Closing this activity keeps it out of the new stack.
        finish()
    }

    /**
     * Logs the event name with a bundle whose "source" entry carries the label picked in
     * handleRoute(), such as "notification" with source "news".
     */
    private fun trackNotification(event: String, source: String) {
        appdataTracking.logEvent(
            event, Bundle().apply {
                putString("source", source)
            }
        )
    }

    /**
     * Emits true once and never completes; zip needs only that first value to pair with the
     * resolved link.
     */
    fun createTrueObservable() = Observable.create<Boolean> { emitter ->
        emitter.onNext(true)
    }
}
