/*
 * Shows a paged list of notifications from a view model and, when a row is tapped, marks it read
 * and then opens a screen chosen by the notification's event type. The initializer loads the Koin
 * modules before any of the lazy injected fields is first read. onViewCreated starts collecting
 * the view model's list-state flow and asks for the first page only when the device reports a
 * network. It also gives the adapter this fragment as its click listener. List states go through
 * handleListState, which drives the shimmer, the title count and the empty view. The state of a
 * read request goes through handleItemAction, which navigates only once the request succeeds.
 */
package com.obvato.notification.fragment

import notification.adapter.NotificationAdapter
import analytics.events.CompositeEventListener as AnalyticsCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import common.ContextUtils
import app.session.SessionConfig as ConfigModule
import content.ContentFragment
import notificationbinding.NotificationBinding
import app.analytics2.prefixWithPackage as deepLink
import di.AppModules
import flags.FeatureFlags
import helptip.HelpTipDialogFragment
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.listener.NotificationListener as NotificationItemListener
import listeners.HomeCallbackListener
import app.comment2.NotificationRailItem as NotificationItem
import app.comment2.IsReadNotificationRequest as NotificationRequest
import app.comment2.NotificationRequest as PageRequest
import notification.NotificationType
import notification.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import repository.NotificationRepository
import session.UserSession
import session.updateUserActiveStatus
import app.result3.Result as ItemActionState
import app.result3.NotificationResult as ListState
import timber.log.Timber
import ui.DialogUtils
import app.common.util.isNetworkAvailable
import extensions.hide
import app.notification2.NotificationViewModel

class NotificationFragment : Fragment(), NotificationItemListener
{
    companion object

    //region members
    private val viewModel by viewModel<NotificationViewModel>()
    private val repository by inject<NotificationRepository>()
    private val preferences by inject<UserSession>()
    // Resolved by the qualifier "config_module" on first access; that access happens in onCreate,
    // in onViewCreated and whenever a deep link is built.
    private val configProvider: Lazy<ConfigModule> = KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    // Assigned in onCreateView, so every view access before that point throws because the property
    // is lateinit.
    private lateinit var binding: NotificationBinding
    private lateinit var linerLayoutManager: LinearLayoutManager
    private lateinit var notificationAdapter: NotificationAdapter //recycler view adapter
    private var analyticsCallback: AnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    //endregion members

    init
    {
        // Runs on every construction of the fragment; the viewModel, repository, preferences and
        // configProvider delegates resolve lazily, so they see these modules.
        loadKoinModules(AppModules.all())
    }

    //region Fragment lifecycle

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The getter is read twice; when it returns null the field keeps its null default.
        if (configProvider.value.configModel.getMiriRiaAnalyticsCallback() != null)
        {
            analyticsCallback = configProvider.value.configModel.getMiriRiaAnalyticsCallback()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflate the layout for this fragment
        binding = NotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        ContextUtils.init(requireContext())

        // The empty-state view stays hidden until a Success state arrives whose data is empty.
        binding.obvaToNotificationNoItem.visibility = View.GONE

        firebaseAnalytics = configProvider.value.configModel.firebaseAnalytics

        /** view model listener **/
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle, so it stops when the view is destroyed;
            // every emitted state is handled by handleListState.
            viewModel.getNotificationState().collect { handleListState(it) }
        }

        binding.apply {
            // A null context counts the same as being offline: the error container is shown, the
            // shimmer is hidden and no page is requested.
            if (context?.isNetworkAvailable() == true) {

                val pageRequest = PageRequest(150, 1)

                // The returned flow is not used here; the call only triggers the load, and its
                // states reach the collector started above.
                lifecycleScope.launch {
                    fetchNotifications(pageRequest)
                }
            }
            else {
                errorContainer.visibility = View.VISIBLE
                obvaToNotificationCardShimmerView.hide()
            }
        }

        notificationAdapter = NotificationAdapter(requireContext())
        linerLayoutManager = LinearLayoutManager(context)
        // Taps in the adapter come back to onNotificationItemClick and onRailItemClick.
        notificationAdapter.notificationListener = this

        /** adapter **/
        linerLayoutManager.apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.recyclerView.apply {
            layoutManager = linerLayoutManager
            adapter = notificationAdapter
        }

        setupBackButton()
    }

    //endregion Fragment lifecycle

    //region view mode interactions

    private suspend fun markReadRoutine(request : NotificationRequest) = viewModel.checkIsReadNotification(request)

    // Starts the load in the view model, then hands back the same state flow that onViewCreated
    // already collects.
    private fun fetchNotifications(request : PageRequest) : Flow<ListState>
    {
        viewModel.getNotificationData(request)
        return viewModel.getNotificationState()
    }

    // Reacts to the states of a mark-read request. The progress bar shows while the request is
    // loading and hides on success or failure. Navigation happens only on success and only when
    // the event is non-empty; the event string is compared against the NotificationType values to
    // pick a branch.
    private fun handleItemAction(action : ItemActionState , notificationItem: NotificationItem)
    {
        when(action)
        {
            is ItemActionState.Loading ->
            {
                binding.obvaToNotificationProgressbar.visibility = View.VISIBLE
            }
            is ItemActionState.Success ->
            {
                binding.obvaToNotificationProgressbar.visibility = View.GONE

                if (notificationItem.event.isNotEmpty())
                {
                    when (notificationItem.event)
                    {
                        NotificationType.FOLLOW.value ->
                        {
                            notificationItem.actingUserId.length

                            /** on clicking a notification, we need to open the user profile of the person who send notification **/
                            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setData(Uri.parse(this@NotificationFragment.context?.getString(R.string.deepLinkUserProfile)?.deepLink(configProvider.value.configModel.appContext))).putExtra("USER_ID", notificationItem.actingUserId)
                            // The profile deep link carries the acting user's id as USER_ID and
                            // clears activities above the target; when the fragment has no
                            // context, no activity is started.
                            this@NotificationFragment.context?.startActivity(intent)
                        }
                        // The host activity must implement HomeCallbackListener, because the
                        // non-null cast throws otherwise.
                        NotificationType.REJECT.value ->
                        {
                            Toast.makeText(
                                    requireContext(),
                                    resources.getString(R.string.user_rejected_toast_msg),
                                    Toast.LENGTH_LONG
                            ).show()

                            (activity as HomeCallbackListener).onUserRejected()
                        }
                        NotificationType.USER_INACTIVE.value ->
                        {
                            // The launch returns at once, so the deep link and finishAffinity
                            // below run without waiting for the status update and
                            // userInactiveRoutine on Dispatchers.Default.
                            lifecycleScope.launch {
                                withContext(Dispatchers.Default)
                                {
                                    preferences.updateUserActiveStatus(false)

                                    repository.userInactiveRoutine()
                                }
                            }

                            // The activation screen is started in a new task, because the current
                            // task is finished right after.
                            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(this@NotificationFragment.context?.getString(R.string.deepLinkActvateUser)?.deepLink(configProvider.value.configModel.appContext)))

                            this@NotificationFragment.context?.startActivity(intent)

                            // finishAffinity finishes this activity and every activity below it in
                            // the task with the same affinity.
                            activity?.finishAffinity() /* Close the app */
                        }
                        // Shows a single-button help dialog through the activity's fragment
                        // manager; nothing is shown when the fragment has no activity.
                        NotificationType.INACTIVE.value ->
                        {
                            val notificationText = resources.getString(R.string.common_video_unavailable)
                            val helpTipFragment =
                                    HelpTipDialogFragment(navigationText = notificationText,
                                            notificationText = resources.getString(R.string.ok_button_text),
                                            singleButton = true)

                            (activity as FragmentActivity?)?.supportFragmentManager?.let {
                                helpTipFragment.show(it, "TAG")
                            }
                        }
                        else ->
                        {
                            checkNotNull(notificationItem.event)
                            checkNotNull(notificationItem.event)
                            val videoId = notificationItem.assetId
                            val userId = notificationItem.userId
                            val intent = Intent(Intent.ACTION_VIEW)

                            // With the vertical-feed flag on, the timeline link is used and marked
                            // with from=DEEPLINK_VIDEO; otherwise the video-detail link is used.
                            // Both links carry assetId as VIDEO_ID and userId (not actingUserId)
                            // as USER_ID.
                            if (FeatureFlags.isVerticalFeed()) {
                                intent.setData(Uri.parse(getString(R.string.plus_saw_notification_scheme_timeline_vertical).deepLink(configProvider.value.configModel.appContext)))
                                intent.putExtra("from", "DEEPLINK_VIDEO")
                            } else {
                                intent.setData(Uri.parse(getString(R.string.plus_saw_notification_scheme_video_detail).deepLink(configProvider.value.configModel.appContext)))
                            }

                            intent.putExtra("VIDEO_ID", videoId)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("USER_ID", userId)

                            this@NotificationFragment.context?.startActivity(intent)
                        }
                    }
                }
            }
            is ItemActionState.Failure ->
            {
                // A failed read request only hides the progress bar; the row stays marked read in
                // the adapter.
                binding.obvaToNotificationProgressbar.visibility = View.GONE
            }
            else -> {}
        }
    }

    // Loading makes the list INVISIBLE, so it keeps its layout space while the shimmer runs.
    // Success and Failure both end in showContent.
    private fun handleListState(state : ListState)
    {
        when(state)
        {
            is ListState.Loading ->
            {
                binding.obvaToNotificationCardShimmerView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                binding.obvaToNotificationCardShimmerView.startShimmer()
            }
            is ListState.Success ->
            {
                val pageInfo = state.notificationInfo
                val notificationList = pageInfo.item

                // The total is appended after the resource text, e.g. a total of 12 gives "<text>
                // (12)".
                binding.titleText.text = getString(R.string.notification_text) + " (${pageInfo.total})"

                // Emptiness is judged from data while the adapter is fed item; when data is empty,
                // setItems is not called and the adapter keeps the rows it already had.
                if (pageInfo.data.isNotEmpty())
                {
                    binding.obvaToNotificationNoItem.visibility = View.GONE
                    notificationAdapter.setItems(notificationList)
                }
                else
                {
                    binding.obvaToNotificationNoItem.visibility = View.VISIBLE
                }
                showContent()
            }
            is ListState.Failure ->
            {
                val exp = state.throwable

                // Host-lookup and connection failures are only logged; every other throwable shows
                // the broadcast-message dialog.
                if (exp is UnknownHostException || exp is ConnectException)
                {
                    Timber.e(exp)
                }
                else
                {
                    DialogUtils.show(this, getString(R.string.broadcast_message))
                }
                showContent()
            }
            else -> {}
        }
    }

    /**
     * Hides the loading shimmer and shows the list
     */
    fun showContent()
    {
        binding.obvaToNotificationCardShimmerView.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        // stopShimmer is called only when the shimmer is running, because showContent runs after
        // both Success and Failure states.
        if (binding.obvaToNotificationCardShimmerView.isShimmerStarted) binding.obvaToNotificationCardShimmerView.stopShimmer()
    }

    //endregion view mode interactions

    //region local helpers

    fun setupBackButton()
    {
        // Missing arguments or a missing key leave the back button hidden; a tap hands off to the
        // activity's back handling.
        if (arguments?.getBoolean("isShowBackButton", false) == true) {
            binding.toolbarBackImage.visibility = View.VISIBLE
            binding.toolbarBackImage.setOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            binding.toolbarBackImage.visibility = View.GONE
        }
    }

    //endregion local helpers

    //region menu actions

    fun showContentFragment(resId: Int)
    {
        // Adds a new ContentFragment into childContainer, tagged with its class name, and puts it
        // on the back stack so that Back pops it; the container is then made visible.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(binding.childContainer.id, ContentFragment.newInstance(), ContentFragment::class.java.name)

        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

        binding.childContainer.visibility = View.VISIBLE
    }

    // Only the adapter row changes here: no read request is sent and handleItemAction is not
    // reached. The dialog goes through the child fragment manager, whereas the INACTIVE branch
    // uses the activity's manager.
    override fun onNotificationItemClick(position: Int)
    {
        // An inactive row (its video is gone) is only marked read here and says so.
        notificationAdapter.markItemRead(position)
        HelpTipDialogFragment(navigationText = resources.getString(R.string.common_video_unavailable),
                notificationText = resources.getString(R.string.ok_button_text),
                singleButton = true).show(childFragmentManager, "TAG")
    }

    override fun onRailItemClick(notificationItem: NotificationItem, position: Int)
    {
        // The row is marked read before the server request, so the list updates even if the
        // request later fails.
        notificationAdapter.markItemRead(position)

        // The path embeds the item id, e.g. id 42 gives "v1/notification/42".
        val request = NotificationRequest("1", notificationItem.id, "v1/notification/${notificationItem.id}")

        lifecycleScope.launch {
            // Each state of the request is handled with this same item, so navigation uses the
            // item that was tapped.
            markReadRoutine(request).collect { handleItemAction(it, notificationItem) }
        }
    }

    //endregion menu actions
}
