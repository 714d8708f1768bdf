/*
 * Shows the membership screen: a snapping carousel of plan cards, a vertical list of plan details
 * and a web view whose link clicks are routed into app screens. onCreate subscribes to the view
 * model's events, records the login state and starts loading memberships. onViewCreated then
 * attaches both lists and the web view to the binding. Buy taps are logged to analytics and then
 * either open the membership form (through login when logged out) or show a toast. Phone and email
 * events launch the dialer or an email client, and count events schedule carousel auto-scrolling
 * that shares scrollPosition with the scroll listener.
 */
package membership

import app.ui.adapter.MembershipCardAdapter
import app.ui.adapter.MembershipInformationAdapter
import app.analytics3.BcTracker
import analytics.CardType as BlueCardProduct
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseToolbarFragment
import app.base.MembershipListener
import app.base.MembershipPlanListener
import app.base.UiEvent
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.membership.FillMembershipFormActivity
import com.telvora.ui.profile.ProfileActivity
import com.telvora.utils.PickingLayoutManager
import app.databinding3.MembershipFragmentBinding
import di.ViewModelFactory
import app.home.MainNavigator
import viewmodel.BuyMembershipViewModel
import wv.f_2
import zv.b_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("SpellCheckingInspection")
class BuyMembershipFragment : BaseToolbarFragment<MembershipFragmentBinding, BuyMembershipViewModel>() {

    /**
     * The arguments bundle is set but empty, so arguments is non-null yet holds no keys.
     */
    companion object {
        fun newInstance(): BuyMembershipFragment {
            val args = Bundle()
            val fragment = BuyMembershipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onViewCreated from getViewDataBinding and null before that, which is why every view
     * access uses safe calls.
     */
    var binding: MembershipFragmentBinding? = null
        private set
    /**
     * Assigned only in createViewModel; if that has not run yet, the safe calls in onCreate skip
     * the login check and loading without error.
     */
    var viewModel: BuyMembershipViewModel? = null
        private set

    /**
     * Keeps the handle from the latest scheduleScroll call so onDestroy can dispose it.
     */
    private var scrollDisposable: b_2? = null
    /**
     * Index of the next card for auto-scrolling: overwritten by PickingScrollListener, advanced by
     * scrollToPosition, and set back to 0 by resetScrollPosition once it equals the count from
     * countEvent.
     */
    private var scrollPosition = 0

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory<BuyMembershipViewModel>

    @Inject
    lateinit var navigator: MembershipNavigator

    @Inject
    lateinit var membershipInformationAdapter: MembershipInformationAdapter

    @Inject
    lateinit var membershipCardAdapter: MembershipCardAdapter

    @Inject
    lateinit var snapHelper: PagerSnapHelper

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var bcTracking: BcTracker

    /**
     * Passed with the CALL_PHONE request and compared in onRequestPermissionsResult, so only a
     * grant answering that request dials.
     */
    private val permissionRequestCode = 103

    /**
     * Stored by onPhoneNumberChanged so dialPhone still has the number when it runs later from the
     * permission callback.
     */
    private var phoneNumber = ""

    override fun getAnalyticsTag(): String {
        return ""
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Membership", false, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_buy_membership
    }

    override fun getBindingVariable(): Int {
        return 24
    }

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    /**
     * ViewModelProvider scoped to this fragment hands back the same instance across configuration
     * changes; the result is also kept in viewModel for the fragment's own calls.
     */
    override fun createViewModel(): BuyMembershipViewModel {
        viewModel = ViewModelProvider(this, mViewModelFactory).get(BuyMembershipViewModel::class.java)
        return viewModel as BuyMembershipViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered before loadMembership, so the fragment is already subscribed
        // when loading starts.
        observeViewModel()
        // The login state is read once here; openMembershipForm and openProfileOrLogin use this
        // stored value rather than checking again.
        viewModel?.loggedIn?.set(viewModel?.checkLoggedIn())
        viewModel?.loadMembership()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getViewDataBinding()
        setupMembershipInformation()
        setupMembershipCards()
        setupWebView()
    }

    private fun setupMembershipInformation() {
        binding?.membershipInformation?.isNestedScrollingEnabled = false
        binding?.membershipInformation?.adapter = membershipInformationAdapter
        membershipInformationAdapter.setListener(object : MembershipListener {
            override fun onMembershipClick(membershipItem: MembershipItem) {
                val bundle = Bundle()
                bundle.putString("membership_type", membershipItem.membershipCardName)
                screenTracker.logEvent("know_more", bundle)

                navigator.showMembershipProduct(membershipItem.membershipProductId)
            }

            // Only the BLUE_CARD_ID product skips the isMembershipActive check. Any other product
            // with an inactive membership gets a toast built by fillPlanTemplate from the carousel
            // card name (empty when null) and never reaches the form, even when the item itself is
            // enabled.
            override fun onMembershipBuy(item: MembershipItem) {
                val bundle = Bundle()
                bundle.putString("membership_type", item.membershipCardName)
                screenTracker.logEvent("buy_now", bundle)
                if (item.membershipProductId == BlueCardProduct.BLUE_CARD_ID.id) {
                    if (item.isMembershipDisabled) {
                        Toast.makeText(activity, item.membershipDisabledMessage, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        openMembershipForm(item)
                    }
                } else {
                    // With a null viewModel this condition is false, so the item falls through to
                    // the disabled check as if the membership were active.
                    if (viewModel != null && !viewModel!!.isMembershipActive) {
                        Toast.makeText(
                            activity,
                            viewModel?.fillPlanTemplate(item.membershipCarousalCardName ?: ""),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        if (item.isMembershipDisabled) {
                            Toast.makeText(activity, item.membershipDisabledMessage, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            openMembershipForm(item)
                        }
                    }
                }
            }
        })
    }

    private fun setupMembershipCards() {
        binding?.membershipCards?.isNestedScrollingEnabled = false
        val layoutManager = PickingLayoutManager(context, 0, false, 0.75f)
        binding?.membershipCards?.layoutManager = layoutManager
        binding?.membershipCards?.onFlingListener = null
        snapHelper.b(binding?.membershipCards)
        binding?.membershipCards?.adapter = membershipCardAdapter

        membershipCardAdapter.setListener(object : MembershipPlanListener {
            // The target is the details list's y in its parent plus the y of its child at the same
            // index. For example, a list at 600 with that row at 240 gives 840, so tapping card n
            // targets detail row n.
            override fun onPlanSelected(item: MembershipItem, position: Int) {
                binding?.membershipInformation?.let {
                    val yPos = it.y + it.getChildAt(position).y
                    binding?.scrollView?.S(0, yPos.toInt())
                }
            }
        })

        binding?.membershipCards?.l(PickingScrollListener(layoutManager))
    }

    /**
     * On every scroll-state change, the result of manager.V1() replaces scrollPosition unless it
     * is -1. The next automatic scroll then continues from there instead of from the old counter.
     */
    inner class PickingScrollListener(private val manager: PickingLayoutManager) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val position: Int = manager.V1()
            if (position != -1) {
                scrollPosition = position
            }
        }
    }

    /**
     * Runs on every resume, so coming back from the form, login or profile screen logs the screen
     * again.
     */
    override fun onResume() {
        super.onResume()
        bcTracking.logScreen("Membership-List")
    }

    /**
     * JavaScript is enabled for the loaded page. Both shouldOverrideUrlLoading overloads send the
     * URL to openDeepLink and return true, so the web view never navigates to a clicked link
     * itself.
     */
    private fun setupWebView() {
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                openDeepLink(url)
                return true
            }

            // The older overload takes a plain URL string, and this one takes a
            // WebResourceRequest; both take the same route.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                openDeepLink(url)
                return true
            }
        }
        binding?.webView?.loadUrl(viewModel?.savedUserName ?: "")
        binding?.webView?.canGoForward()
    }

    /**
     * The safe call makes this a no-op when no scroll was ever scheduled.
     */
    private fun cancelScheduledScroll() {
        scrollDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelScheduledScroll()
    }

    /**
     * A dial happens only when the first result is granted and the code matches. Every other case
     * shows the toast, including an empty result array or a result for a different request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && requestCode == permissionRequestCode)
        ) {
            dialPhone()
        } else {
            Toast.makeText(context, "Please allow permission to continue.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each observer is bound to the fragment's own lifecycle, and the !! means a null value in any
     * of these events throws NullPointerException.
     */
    private fun observeViewModel() {
        viewModel?.messageEvent?.observe(
            this,
            Observer<UiEvent> { t ->
                handleNavigationEvent(t!!)
            }
        )

        viewModel?.countEvent?.observe(
            this,
            Observer {
                scheduleScroll(it!!)
            }
        )

        viewModel?.emailAddressEvent?.observe(
            this,
            Observer {
                onEmailChanged(it!!)
            }
        )

        viewModel?.mobileNumberEvent?.observe(
            this,
            Observer {
                onPhoneNumberChanged(it!!)
            }
        )
    }

    /**
     * Only these two event types are handled; with no else branch, any other UiEvent is ignored.
     */
    private fun handleNavigationEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadingEvent -> {
                viewModel?.setLoading(event.value)
            }
            is UiEvent.OpenMembershipEvent -> {
                viewModel?.setEmailMode(event.value)
            }
        }
    }

    /**
     * An empty number is ignored. The number is stored before the permission check so that
     * dialPhone, whether called now or from onRequestPermissionsResult, reads it.
     */
    private fun onPhoneNumberChanged(phone: String) {
        if (phone.isNotEmpty()) {
            phoneNumber = phone
            if (hasCallPermission()) {
                dialPhone()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), permissionRequestCode)
            }
        }
    }

    /**
     * An empty address is ignored, so no email client opens.
     */
    private fun onEmailChanged(email: String) {
        if (email.isNotEmpty()) {
            sendSubscriptionEmail(email)
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI matches only email apps. When none is installed,
     * startActivity throws ActivityNotFoundException, which the catch turns into the toast.
     */
    private fun sendSubscriptionEmail(email: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, "Request for subscription of Example Club Membership in bulk account")
            }
            startActivity(emailIntent)
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "There are no email client installed on your device.",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Returns false when the fragment has no context, which leads onPhoneNumberChanged to request
     * the permission.
     */
    private fun hasCallPermission(): Boolean {
        val context = context
        return (context != null &&
                androidx.core.content.a_2.a(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
    }

    // Moves the card list one step after a delay, starting over once the given position is reached.
    private fun scheduleScroll(position: Int) {
        scrollDisposable = f_2.d(2000L, TimeUnit.MILLISECONDS)
            .e { resetScrollPosition(position, it) }
            .p(rw.a_2.b())
            .f(yv.a_2.a())
            .l(
                {
                    scrollToPosition()
                },
                { logError(it) }
            )
    }

    /**
     * Scroll scheduling errors are only logged at debug level; the user sees nothing.
     */
    private fun logError(t: Throwable) {
        Log.d("Error", t.localizedMessage)
    }

    /**
     * Wraps the counter when it reaches the given count. For example, with 3 cards and
     * scrollPosition at 3, it becomes 0, scrollToPosition shows card 0, and the counter moves on
     * to 1.
     */
    private fun resetScrollPosition(position: Int, value: Long) {
        if (scrollPosition == position) {
            scrollPosition = 0
        }
    }

    /**
     * The card list gets the current index first and the counter is advanced afterwards, so each
     * call targets the card after the previous one.
     */
    private fun scrollToPosition() {
        binding?.membershipCards?.s1(scrollPosition)
        scrollPosition++
    }

    /**
     * Relies on the login flag stored in onCreate, so a login made elsewhere after that still
     * leads to LoginActivity.
     */
    private fun openProfileOrLogin() {
        if (viewModel?.loggedIn?.get() == true) {
            startActivity(Intent(activity, ProfileActivity::class.java))
        } else {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * "profile" is tested first, so a link containing both words goes to profile or login. A link
     * containing only "membership" is dropped. Everything else opens in the web fragment inside
     * main_fragment_container with the title MEMBERSHIP.
     */
    private fun openDeepLink(link: String) {
        if (link.contains("profile")) {
            openProfileOrLogin()
        } else if (link.contains("membership")) {
            return
        } else {
            mainNavigator.showWebFragment(
                true,
                R.id.main_fragment_container,
                link,
                "membership".toUpperCase(),
                999
            )
        }
    }

    /**
     * ACTION_DIAL only fills the number into a dialer and does not place the call; the chooser
     * lets the user pick which app handles it.
     */
    private fun dialPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(Intent.createChooser(intent, "Complete action using?"))
    }

    /**
     * Logged-in users go straight to the form with from_membership false. Others go to
     * LoginActivity with from_membership and need_to_go_back set to true and the same item
     * attached, so the login screen receives the chosen plan.
     */
    private fun openMembershipForm(item: MembershipItem) {
        if (viewModel?.loggedIn?.get() == true) {
            val intent = Intent(activity, FillMembershipFormActivity::class.java)
            intent.putExtra("from_membership", false)
            intent.putExtra("membership_item", item)
            startActivity(intent)
        } else {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("from_membership", true)
            intent.putExtra("membership_item", item)
            intent.putExtra("need_to_go_back", true)
            startActivity(intent)
        }
    }
}
