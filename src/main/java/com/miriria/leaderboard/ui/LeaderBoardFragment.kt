/*
 * Shows a ranked list of videos for the hashtag named in the host activity's intent, and opens
 * video or user-profile screens through deep links when list items are tapped. onViewCreated reads
 * the "hashtag_id" extra, asks the view model for a flow of result states and collects it in
 * lifecycleScope, passing each state to renderState. renderState toggles the shimmer placeholder,
 * fills the header and hands the videos to the adapter. The fragment registers itself as the
 * adapter's item listener, so onVideoClick and onUserClick are that adapter's callbacks. The
 * binding exists only between onCreateView and onDestroyView, so every view access goes through
 * null-safe calls.
 */
package com.miriria.leaderboard.ui

import session.UserSession
import analytics.events.CompositeEventListener as AnalyticsCallback
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miriria.leaderboard.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.session.SessionConfig as ConfigModule
import utils.buildDeepLink as resolveDeepLink
import flags.FeatureFlags
import app.leaderboard3.LeaderboardParams as HashtagRequest
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import app.leaderboard.LeaderboardAdapter as LeaderBoardAdapter
import leaderboardbinding.LeaderboardFragmentBinding as LeaderBoardBinding
import listeners.LeaderboardItemListener as LeaderBoardListener
import app.result.ResultState as LeaderBoardState
import leaderboard.LeaderBoardViewModel
import app.common.util.getTextPrimaryColor as primaryTextColor
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

internal class LeaderBoardFragment : Fragment(), LeaderBoardListener {
    private var binding: LeaderBoardBinding? = null
    private lateinit var linerLayoutManager: LinearLayoutManager
    private lateinit var adapter: LeaderBoardAdapter
    private lateinit var hashtagId: String
    private var miriRiaAnalyticsCallback: AnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Resolved from Koin under the "config_module" qualifier the first time value is read. It
     * supplies the analytics objects and the app context that deep links are built with.
     */
    private val config: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * Fetched from the fragment's Koin container on first access, at most once, with synchronized
     * initialization.
     */
    private val viewModel: Lazy<LeaderBoardViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LeaderBoardViewModel>(LeaderBoardViewModel::class, null, null)
    }
    private val accountProvider: Lazy<UserSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserSession>(UserSession::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists. The callback field is only assigned when the config returns
        // a non-null callback, so it otherwise stays null.
        firebaseAnalytics = config.value.configModel.firebaseAnalytics
        config.value.configModel.getMiriRiaAnalyticsCallback()?.let {
            miriRiaAnalyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LeaderBoardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter field outlives the view. Detaching it here makes the RecyclerView drop its
        // reference before the binding is released.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The vertical-feed flag picks which deep-link string resource is resolved. Both branches
     * attach the same hashtag id and the tapped index. With no attached context, no activity is
     * started.
     */
    override fun onVideoClick(index: Int, videoId: String) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val isEnabled = FeatureFlags.isVerticalFeed()
        if (isEnabled) {
            intent.data = Uri.parse(context?.getString(R.string.deeplink_video_alternate)?.let {
                resolveDeepLink(it, config.value?.configModel?.appContext)
            })
            intent.putExtra("hashtag_id", hashtagId)
            intent.putExtra("VIDEO_POSITION", index)
            context?.startActivity(intent)
        } else if (!isEnabled) {
            intent.data = Uri.parse(context?.getString(R.string.deeplink_video)?.let {
                resolveDeepLink(it, config.value?.configModel?.appContext)
            })
            intent.putExtra("hashtag_id", hashtagId)
            intent.putExtra("VIDEO_POSITION", index)
            context?.startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading only starts when the intent carries a non-empty "hashtag_id". Otherwise no
        // request is made and hashtagId is never assigned.
        activity?.intent?.getStringExtra("hashtag_id")?.let {
            if (it.isNotEmpty()) {
                activity?.intent?.extras?.let { bundle ->
                    hashtagId = bundle.getString("hashtag_id", "")
                    val hashtagRequest = HashtagRequest(hashtagId)
                    // The fragment's lifecycleScope outlives the view, so states can arrive after
                    // onDestroyView. In that case the null-safe binding calls in renderState do
                    // nothing.
                    lifecycleScope.launch {
                        loadLeaderBoard(hashtagRequest).collect { state -> renderState(state) }
                    }
                }
            }
        }
        adapter = LeaderBoardAdapter()
        adapter.setItemClickListener(this)
        linerLayoutManager = LinearLayoutManager(context)
        linerLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linerLayoutManager
        binding?.recyclerView?.adapter = adapter
        setupBackButton()
        lifecycleScope.launch {
        }
        lifecycleScope.launch {
        }
        setupHeader()
    }

    private fun loadLeaderBoard(request: HashtagRequest) =
        viewModel.value.getLeaderBoard(request)

    /**
     * Loading shows and animates the shimmer, while Success and Failure hide it and stop it. Any
     * other state is ignored.
     */
    private fun renderState(state: LeaderBoardState) {
        when (state) {
            is LeaderBoardState.Loading -> {
                binding?.shimmerLayout?.visibility = View.VISIBLE
                binding?.shimmerLayout?.startShimmer()
            }
            is LeaderBoardState.Success -> {
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.shimmerLayout?.stopShimmer()
                val hashtag = state.leaderBoardList.data.challenge
                // The title is the prefix resource followed directly by the challenge title, with
                // no separator added by the code.
                val title = getString(R.string.leaderboard_title_prefix) + hashtag.title
                binding?.headerTitle?.text = title
                binding?.headerImage?.setImageURI(hashtag.image)
                val leaders = state.leaderBoardList.data.videos
                // The videos from the response become the list rows.
                adapter.addItems(leaders)
            }
            is LeaderBoardState.Failure -> {
                binding?.shimmerLayout?.visibility = View.GONE
                binding?.shimmerLayout?.stopShimmer()
                // UnknownHostException and ConnectException are dropped silently. Any other
                // throwable is logged and surfaced as a toast.
                val error = state.throwable
                // Connectivity failures are not reported to the user.
                if (error !is UnknownHostException && error !is ConnectException) {
                    // Any other error is logged and also shown as a long toast.
                    Timber.e(error)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.leaderboard_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> Unit
        }
    }

    private fun setupBackButton() {
        binding?.backButton?.setOnClickListener { onBackClick(it) }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the string it is given is not a color it
     * recognizes.
     */
    private fun setupHeader() {
        binding?.headerTitle?.setTextColor(
            Color.parseColor(activity?.primaryTextColor())
        )

        // Under the vertical feed, the primary back button is hidden and the secondary one is
        // shown fully opaque with its own listener. Otherwise the listener set in setupBackButton
        // stays in effect.
        if (FeatureFlags.isVerticalFeed()) {
            binding?.let { binding ->
                binding.backButton.visibility = View.GONE
                binding.secondaryBackButton.visibility = View.VISIBLE
                binding.secondaryBackButton.alpha = 1F
                binding.secondaryBackButton.setOnClickListener { onBackClickSecondary(it) }
            }
        }
    }

    /**
     * Both back handlers delegate to the host activity's back handling and do nothing when the
     * fragment is detached.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onBackClickSecondary(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Builds the profile deep link the same way as the video links and passes the tapped user's id
     * under "USER_ID".
     */
    override fun onUserClick(position: Int, userId: String) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse(context?.getString(R.string.deeplink_user_profile)?.let {
            resolveDeepLink(it, config.value?.configModel?.appContext)
        }))
        intent.putExtra("USER_ID", userId)
        context?.startActivity(intent)
    }
}
