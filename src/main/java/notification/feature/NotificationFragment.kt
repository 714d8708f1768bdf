/*
 * Shows the notification list and reacts to user actions on it. onViewCreated builds the views,
 * asks the view model to load notifications and observes notificationLiveData, passing each list
 * back into the view model's setNotifications. Title taps reported by the adapter arrive in
 * onTitle, which starts both a details load and a comment load; the view model then emits UiEvents
 * that handleEvent turns into navigation. The binding and layoutManager must be assigned before
 * setupViews runs, because it reads both.
 */
package notification.feature

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import app.base.TitleListener
import app.base.UiEvent
import app.databinding3.FragmentNotificationBinding
import app.di.providers.LandingPageNavigator
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Notification
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject
import notification.list.NotificationListAdapter

class NotificationFragment : BaseToolbarFragment<FragmentNotificationBinding, NotificationViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, TitleListener {

    companion object {
        fun newInstance(): NotificationFragment {
            val args = Bundle()
            val fragment = NotificationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var notificationAdapter: NotificationListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationViewModel>

    /**
     * createViewModel overwrites this injected instance with the one from ViewModelProvider, so
     * later calls use whichever was assigned last.
     */
    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator

    /**
     * Null until onViewCreated, so the ?. calls on it do nothing before then.
     */
    private var binding: FragmentNotificationBinding? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun createViewModel(): NotificationViewModel {
        // ViewModelProvider keeps one NotificationViewModel per fragment store and returns the
        // same instance when the view is recreated.
        notificationViewModel = ViewModelProvider(this, viewModelFactory)
            .get(NotificationViewModel::class.java)
        return notificationViewModel
    }

    lateinit var layoutManager: LinearLayoutManager

    @Suppress("FunctionName")
    private fun setupClickListeners() {
        binding?.footerView?.setOnClickListener {
            onFooterClicked(it)
        }
    }

    @Suppress("unused_parameter", "unused")
    private fun onFooterClicked(view: View) {
        // A null allNewCommentsId is sent as an empty string.
        notificationViewModel.loadCommentDetails(notificationViewModel.allNewCommentsId ?: "")
    }

    private fun observeEvents() {
        notificationViewModel.messageEvent.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    private fun handleEvent(event: UiEvent) {
        // Other UiEvent types fall through without effect.
        when (event) {
            is UiEvent.LoadingEvent -> {
                notificationViewModel.setLoading(event.isLoading)
            }

            is UiEvent.ShowCommentsEvent -> {
                // A missing title alias becomes "" and missing comments become an empty
                // Comments().
                landingPageNavigator.openRegisterUser(
                    true,
                    R.id.main_fragment_container,
                    notificationViewModel.titleAlias.get() ?: "",
                    notificationViewModel.comments ?: Comments()
                )
            }
        }
    }

    private fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    private fun updateNotificationList(notificationList: List<Notification>) {
        notificationViewModel.setNotifications(notificationList)
    }

    private fun setupViews() {
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.colorAccent,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
        // Orientation is set before the manager is attached to the RecyclerView at the end of
        // setupViews.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()

        binding?.recyclerView?.adapter = notificationAdapter
        // Title taps from the adapter come back to onTitle.
        notificationAdapter.setTitleListener(this)
        binding?.recyclerView?.n0()
        binding?.recyclerView?.layoutManager = layoutManager
    }

    override fun onRefresh() {
        swipeRefreshLayout?.isRefreshing = true
        // The spinner is cleared after a fixed 2000 ms, however far the load has got; Handler()
        // posts to the looper of the calling thread.
        Handler().postDelayed({ stopRefreshing() }, 2000)
        notificationViewModel.loadNotifications()
    }

    override fun onTitle(commentId: String) {
        // The same id serves as the title alias for the details request and as the news id for the
        // comment request; the two run independently.
        notificationViewModel.loadNotificationDetails(commentId)
        notificationViewModel.loadCommentDetails(commentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getViewBinding()
        swipeRefreshLayout = binding?.pullToRefreshLayout
        layoutManager = LinearLayoutManager(requireContext())
        setupViews()
        setupClickListeners()
        notificationViewModel.loadNotifications()
        // LiveData delivers its latest value when this observer becomes active, so a list set
        // before this line still reaches updateNotificationList; viewLifecycleOwner removes the
        // observer along with the view.
        notificationViewModel.notificationLiveData.observe(viewLifecycleOwner) { updateNotificationList(it) }
        observeEvents()
    }

    override fun getBindingVariable(): Int {
        return 28
    }

    override fun getLayoutId(): Int {
        return R.layout.notification_list
    }

    override fun getAnalyticsTag(): String {
        return "Notifications"
    }

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Notifications", false, true)
    }

}
