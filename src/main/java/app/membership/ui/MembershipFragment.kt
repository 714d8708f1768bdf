/*
 * Shows membership plans as a horizontal card carousel that advances by itself, above a list of
 * plan details with buy and know-more actions and a web view whose links are routed inside the
 * app. onCreate registers LiveData observers and asks the view model to fetch plans. The item
 * count it later posts starts the carousel timer, and other observed values trigger phone dialing
 * or an email draft. onViewCreated takes the binding and wires the two lists and the web view, all
 * of which read it through null-safe calls. The timer, the scroll listener and the card list share
 * the scrollIndex field, and the membership flag set in onCreate decides whether purchases open
 * the form or the login screen.
 */
package app.membership.ui

import analytics.ActivityUrlCallback
import analytics.CardType
import analytics.FirebaseAnalyticsTracker
import analytics.FirebaseAnalyticsTracker.AnalyticsEvent
import analytics.FirebaseAnalyticsTracker.EventParam
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.base2.BaseBindingFragment
import app.base2.MembershipActionListener
import app.base2.MembershipItemClickListener
import app.base2.ScreenEvent
import app.databinding.MatchDetailBinding3 as MatchDetailBinding
import app.di.main.MainNavigator
import app.membership.adapters.MembershipAdapter
import app.membership.adapters.MembershipCardAdapter
import app.viewmodel.ViewModelFactory
import app.viewmodel2.MembershipPlanViewModel
import com.telvora.R
import tracking.AnalyticsProvider
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.membership.FillMembershipFormActivity
import com.telvora.ui.profile.ProfileActivity
import com.telvora.utils.PickingLayoutManager
import eventbus.EventBus
import eventbus.TaggedEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MembershipFragment : BaseBindingFragment<MatchDetailBinding, MembershipPlanViewModel>() {
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory<*>
    /**
     * Set in onViewCreated from the base class binding; every setup method reads it, so they must
     * run after that assignment.
     */
    private var binding: MatchDetailBinding? = null
    /**
     * Filled by createViewModel; onCreate and the observers reach the view model only through this
     * field.
     */
    private var viewModel: MembershipPlanViewModel? = null

    @Inject
    lateinit var navigator: KnowMorePagerAdapter

    @Inject
    lateinit var membershipInformationAdapter: MembershipAdapter

    @Inject
    lateinit var membershipCardAdapter: MembershipCardAdapter

    override fun getLayoutId(): Int = R.layout.fragment_buy_membership

    @Inject
    lateinit var snapHelper: LinearSnapHelper

    /**
     * The layout manager is kept in a local so the scroll listener can ask it for the centred
     * card. The fling listener is cleared before attaching the snap helper, so the helper can
     * install its own.
     */
    private fun setupCardList() {
        binding?.matchList?.isNestedScrollingEnabled = false
        val layoutManager = PickingLayoutManager(context, RecyclerView.HORIZONTAL, false, .75f)
        binding?.matchList?.layoutManager = layoutManager
        binding?.matchList?.onFlingListener = null
        snapHelper.attachToRecyclerView(binding?.matchList)
        binding?.matchList?.adapter = membershipCardAdapter
        membershipCardAdapter.setViewModel(object : MembershipItemClickListener {
            override fun onItemClick(item: MembershipItem, position: Int) {
                // Scroll to the information row matching the tapped card
                getMembershipBinding()?.commentList?.let {
                    // Adds the information list's offset inside the scroll view to the offset of
                    // the row at the tapped card's index. For example, a list at y 400 and a row
                    // at y 250 give 650, truncated by toInt. This relies on the card and
                    // information lists sharing item order.
                    val yCord = it.y.plus(it.getChildAt(position).y)
                    val yCords = yCord.toInt()
                    getMembershipBinding()?.scrollView?.smoothScrollTo(0, yCords)
                }
            }
        })
        // Lets a card the user settles on by hand become the carousel's next target.
        binding?.matchList?.addOnScrollListener(CardScrollListener(layoutManager,this))
    }

    private fun setupInfoList() {
        binding?.commentList?.isNestedScrollingEnabled = false
        binding?.commentList?.adapter = membershipInformationAdapter

        membershipInformationAdapter.setViewModel(object : MembershipActionListener {

            // Every tap logs a buy_now event with the card name and a button-click event before
            // branching. The blue card only checks its disabled flag; all other cards also publish
            // tagged events on the event bus.
            override fun onBuyClick(item: MembershipItem) {
                val bundle = Bundle()
                bundle.putString("membership_type", item.membershipCardName)
                screenTracker.logEvent("buy_now", bundle)
                val context = requireContext()
                screenTracker.trackMoEngageEvent(
                    context,
                    AnalyticsEvent.BUTTON_CLICKED.eventName,
                    hashMapOf(
                        EventParam.BUTTON_NAME.paramName to "Upgrade",
                        EventParam.SCREEN_NAME.paramName to "Membership Screen",
                        EventParam.PLATFORM.paramName to "Android"
                    )
                )

                // The blue card skips the event bus entirely and either shows its disabled message
                // or goes straight to purchase.
                if (item.membershipProductId == CardType.BLUE_CARD_ID.cardId) {
                    if (item.isMembershipDisabled) {
                        Toast.makeText(
                            activity,
                            item.membershipDisabledMessage,
                            Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        openMembershipItem(item)
                    }

                } else {
                    // buttonText must be non-null here or the !! throws. The tag is lowercased and
                    // spaces become underscores, so "Buy Now" gives "#buy_now", while the per-card
                    // events below keep the raw text.
                    val event = TaggedEvent("#" + item.buttonText!!.lowercase(Locale.getDefault()).replace(" ", "_"))
                    // With the buy button off, the events are still published but the user only
                    // gets a toast built from the carousel card name.
                    if (!item.isBuyNowButtonEnabled) {
                        val cardEvent = TaggedEvent(
                            "#" + item.buttonText,
                            listOf(item.membershipCardName, item.membershipCarousalCardName)
                        )
                        EventBus.getInstance().run {
                            publish(event)
                            publish(cardEvent)
                        }

                        Toast.makeText(
                            activity,
                            viewModel?.formatMembershipPlan(item.membershipCarousalCardName ?: ""),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The button is on but the membership itself is disabled, so the card's
                        // own message is shown instead of a purchase.
                        if (item.isMembershipDisabled) {
                            val cardEvent = TaggedEvent(
                                "#" + item.buttonText,
                                listOf(item.membershipCardName, item.membershipCarousalCardName)
                            )
                            EventBus.getInstance().run {
                                publish(event)
                                publish(cardEvent)
                            }

                            Toast.makeText(
                                activity,
                                item.membershipDisabledMessage,
                                Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            // Only this path publishes the fixed label "Buy Now" with the card
                            // name, then continues to purchase.
                            val cardEvent = TaggedEvent(
                                "#" + item.buttonText,
                                listOf(item.membershipCardName, "Buy Now")
                            )
                            EventBus.getInstance().run {
                                publish(event)
                                publish(cardEvent)
                            }
                            openMembershipItem(item)
                        }
                    }
                }
            }


            // Logs the tap to both trackers and the event bus, once untagged and once with the
            // card name, then opens the dialog for the item's product id.
            override fun onKnowMore(item: MembershipItem) {
                val context = requireContext()
                screenTracker.trackMoEngageEvent(
                    context,
                    AnalyticsEvent.BUTTON_CLICKED.eventName,
                    hashMapOf(
                        EventParam.BUTTON_NAME.paramName to "Know More",
                        EventParam.SCREEN_NAME.paramName to "Membership Screen",
                        EventParam.PLATFORM.paramName to "Android"
                    )
                )
                val event = TaggedEvent("#" + "know_more")
                val cardEvent =
                    TaggedEvent("#" + "know_more", listOf(item.membershipCardName))
                EventBus.getInstance().run {
                    publish(event)
                    publish(cardEvent)
                }
                val bundle = Bundle()
                bundle.putString("membership_type", item.membershipCardName)
                screenTracker.logEvent("know_more", bundle)
                navigator.showKnowMoreDialog(item.membershipProductId)
            }
        })
    }

    private fun setupWebView() {
        binding?.webView?.settings?.javaScriptEnabled = true
        // Both overloads return true after calling openUrl, so the web view never loads a followed
        // link itself and handleUrl decides where each link goes.
        binding?.webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                openUrl(url)
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                openUrl(request?.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        });

        // The page address comes from the view model's getPlanName.
        binding?.webView?.loadUrl(viewModel?.getPlanName() ?: "")
        binding?.webView?.canGoForward()
    }

    override fun getAnalyticsHelper(): ActivityUrlCallback {
        return screenTracker
    }

    /**
     * Safe to call before any timer exists because of the null-safe call.
     */
    private fun disposeTimer() {
        timerSubscription?.dispose()
    }

    // Advances the card carousel every two seconds, wrapping back to the start at itemCount
    private fun startAutoScroll(itemCount: Int) {
        // Ticks every 2000 ms. Before each scroll, map wraps scrollIndex to 0 once it reaches
        // itemCount. With itemCount 3, the ticks scroll to 0, 1 and 2, and the fourth resets and
        // scrolls to 0 again. Errors are only logged, which ends the stream.
        timerSubscription = Flowable.interval(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { resetScrollIndex(itemCount, it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ advanceScroll() }, { logError(it) })
    }

    override fun createViewModel(): MembershipPlanViewModel? {
        val viewModels = ViewModelProvider(this, mViewModelFactory)
            .get(MembershipPlanViewModel::class.java)
        // Kept in the field so the observers and click handlers can reach the same instance the
        // base class uses.
        viewModel = viewModels;
        return viewModels;
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun getToolbarProperty(): ToolbarProperty? {
        return ToolbarProperty("Membership", false, false)
    }

    fun getMembershipBinding(): MatchDetailBinding? {
        return binding
    }

    fun getViewModel(): MembershipPlanViewModel? {
        return viewModel
    }

    /**
     * Observers are attached before fetchPlans so that values posted by the fetch reach the
     * handlers. The membership flag is seeded from hasMembership before any purchase or profile
     * link reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        viewModel?.run {
            getMembership()?.set(hasMembership())
        }
        viewModel?.fetchPlans()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel timer; it is not stopped earlier, such as when the view is destroyed.
        disposeTimer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Dials only when the first result is granted and the code is 103. Any other outcome,
        // including other request codes reaching this fragment, shows the permission toast.
        if (grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && requestCode == permissionRequestCode
        ){
            dialPhone()
        } else {
            Toast.makeText(context,"Please allow permission to continue.",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends a page view each time the fragment resumes, not just on first display.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsProvider.getInstance(activity).run {
            val params: MutableMap<String, String>? =
                java.util.LinkedHashMap<String, String>()
            params?.put("screenName", "Membership-List")
            trackEvent("PAGEVIEW", params, activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: setupInfoList, setupCardList and setupWebView all use this binding. The
        // info list is wired before the card list because card taps scroll to its rows.
        binding = super.getBinding() as MatchDetailBinding;
        setupInfoList()
        setupCardList()
        setupWebView()
        val context = requireContext()
        screenTracker.trackMoEngageEvent(
            context,
            AnalyticsEvent.MEMBERSHIP_PAGE_VIEW.eventName,
            hashMapOf(
                EventParam.SCREEN_NAME.paramName to "Membership Screen",
                EventParam.PLATFORM.paramName to "Android"
            )
        )

    }

    /**
     * Next carousel position to scroll to. It is written by the timer tick, the wrap in
     * resetScrollIndex and the scroll listener.
     */
    private var scrollIndex = 0
    /**
     * Holds the running interval from startAutoScroll so it can be disposed in onDestroy.
     */
    private var timerSubscription: Disposable? = null

    companion object {
        fun newInstance(): MembershipFragment {
            val args = Bundle()
            val fragment = MembershipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * Request code matched in onRequestPermissionsResult to tell the call permission request
     * apart.
     */
    private val permissionRequestCode = 103
    /**
     * Stored before the permission request so the result callback can still dial the number later.
     */
    private var phoneNumber: String = ""

    private class CardScrollListener(
        private val manager: PickingLayoutManager,
        private val fragment: MembershipFragment
    ) : RecyclerView.OnScrollListener() {
        /**
         * Reads the centred card on every state change. A result of -1 means no card is centred
         * and is ignored. The next tick then scrolls to that card before incrementing, so auto
         * scroll resumes from it.
         */
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            val centerPosition = manager.getCenterPosition()
            if (centerPosition != -1) {
                fragment.setScrollIndex(centerPosition)
            }
        }
    }

    private fun openUrl(url: String) {
        handleUrl(url)
    }

    private fun openMembershipItem(item: MembershipItem?) {
        openMembershipForm(item)
    }

    private fun setScrollIndex(index: Int) {
        scrollIndex = index
    }

    /**
     * Scrolls first and increments after, so the index always points one past the card just shown.
     */
    private fun advanceScroll() {
        binding?.matchList?.smoothScrollToPosition(scrollIndex)
        ++scrollIndex
    }

    private fun logError(it: Throwable) {
        Log.d("Error", it.localizedMessage)
    }

    /**
     * Called before every scroll, so the index never goes past itemCount. The tick count it
     * receives is not used.
     */
    private fun resetScrollIndex(itemCount: Int, it: Long) {
        if (scrollIndex == itemCount) {
            scrollIndex = 0
        }
    }

    private fun openProfileOrLogin() {
        // The same membership flag that gates openMembershipForm decides between the profile
        // screen and the login screen.
        if (viewModel?.getMembership()?.get() == true) {
            startActivity(Intent(activity, ProfileActivity::class.java))
        } else {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
    private fun hasCallPermission(): Boolean {
        // Checks context first so requireContext cannot throw when the fragment is detached.
        return context != null && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }
    // Profile links open the profile or login; membership links stay here; anything else opens in a web screen
    private fun handleUrl(url: String) {
        // The profile check runs first, so a URL containing both words opens the profile or login.
        // A URL with "membership" but not "profile" does nothing.
        if (url.contains("profile")) {
            openProfileOrLogin()
        } else if (!url.contains("membership")) {
            // The screen title is the word upper-cased with the default locale.
            mainNavigator.showWebFragment(
                true,
                R.id.fragmentContainer,
                url,
                "membership".uppercase(Locale.getDefault()),
                999
            )
        }
    }
    private fun dialPhone() {
        // ACTION_DIAL only fills the dialer and places no call. It is wrapped in a chooser so the
        // user picks the app.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        startActivity(Intent.createChooser(intent, "Complete action using?"))
    }
    private fun openMembershipForm(item: MembershipItem?) {
        // Members go straight to the form. Everyone else goes to login with the item and flags
        // asking it to return to this flow afterwards.
        if (viewModel?.getMembership()?.get() == true) {
            Intent(activity, FillMembershipFormActivity::class.java).apply {
                putExtra("from_membership", false)
                putExtra("membership_item", item)
                startActivity(this)
            }
        } else {
            Intent(activity, LoginActivity::class.java).apply {
                putExtra(
                    "from_membership",
                    true
                )
                putExtra("membership_item", item)
                putExtra("need_to_go_back", true)
                startActivity(this)
            }
        }
    }
    private fun observeViewModel() {
        // Each value is cast to the type its handler expects, so a view model posting another type
        // would throw here.
        viewModel?.getLiveEvent()?.observe(this) { handleViewEvent(it as ScreenEvent) }
        viewModel?.getItemCount()?.observe(this) { onScrollRequested(it as Int) }
        viewModel?.getMemberIdValue()?.observe(this) { handleDialRequest(it as String) }
        viewModel?.getFirstName()?.observe(this) { handleEmailRequest(it as String) }
    }

    private fun handleViewEvent(event: ScreenEvent) {
        // Only loading and group visibility events are forwarded back to the view model; all other
        // events are ignored.
        when (event) {
            is ScreenEvent.LoadingState -> {
                viewModel?.setLoading(event.state)
            }
            is ScreenEvent.GroupVisibilityState -> {
                viewModel?.onFocusChanged(event.state)
            }
            else -> {}
        }
    }

    private fun onScrollRequested(itemCount: Int) {
        // Each posted item count starts a new interval stored in timerSubscription.
        startAutoScroll(itemCount)
    }

    private fun handleDialRequest(it: String) {
        // An empty string is ignored, so no dial or permission request happens without a number.
        if (it.isNotEmpty()) {
            phoneNumber = it
            if (hasCallPermission()) {
                dialPhone()
            } else {
                // Uses the fragment's own requestPermissions so the result comes back to
                // onRequestPermissionsResult here.
                requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    permissionRequestCode
                )
            }
        }
    }

    private fun handleEmailRequest(it: String) {
        // An empty value is ignored, so no email draft opens without an address.
        if (it.isNotEmpty()) {
            sendEmail(it)
        }
    }

    private fun sendEmail(email: String) {
        try {
            // SENDTO with a bare mailto: limits the choice to email apps. The address goes in
            // EXTRA_EMAIL, and if startActivity throws, the catch shows a toast.
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Request for subscription of Example Club Membership in bulk account"
                )
                startActivity(this)
            }
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "There are no email client installed on your device.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
