/*
 * Shows a vertical list of user profiles found for one keyword. A shimmer plays while loading, and
 * a title view replaces the list when nothing comes back. newInstance stores the keyword in the
 * arguments, and onViewCreated reads it, wires ProfileAdapter with this fragment as click handler,
 * asks DiscoverViewModel for the first page and collects profileRailState to switch views. Tapping
 * another user's profile opens a deep link carrying that user's id. Tapping one's own profile only
 * calls hideLoading on the host activity, which must implement MyProfileClickListener.
 */
package app.discover

import app.curation.ProfileAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.codes.ApiErrorCode
import block.BlockedUserStore
import app.listener.HashtagCallbacks
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import app.session.SessionConfig
import app.binding2.DiscoverListBinding
import app.analytics2.prefixWithPackage
import app.discover.analytics.IntentUtils
import kotlinx.coroutines.launch
import app.feed5.DiscoverRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import profile.MyProfileClickListener
import res.R
import session.UserSession as FeedViewModel
import app.state3.DiscoverState
import app.common.util.hideShimmer
import app.common.util.showShimmer
import app.client.model.VideoInfo
import discover2.DiscoverViewModel

class SawDiscoverFragment : Fragment(), HashtagCallbacks {

    /**
     * Set in onAttach only when the context is an Activity; otherwise it stays null and the safe
     * calls in onUserClick do nothing.
     */
    private var listener: MyProfileClickListener? = null
    private lateinit var binding: DiscoverListBinding
    private lateinit var profileAdapter: ProfileAdapter
    /**
     * Assigned in onViewCreated from the arguments, so reading it before then throws.
     */
    private lateinit var keyword: String

    private val viewModel: DiscoverViewModel by viewModel()
    private val pageSize = 10
    private val pageNumber = 1

    private val sessionManager: FeedViewModel by inject()
    /**
     * Both providers are resolved through Koin only on the first read of value; the config uses
     * the qualifier "config_module".
     */
    private val configProvider: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    private val blockedUsersProvider: Lazy<BlockedUserStore> =
        KoinJavaComponent.inject(BlockedUserStore::class.java)

    companion object {
        fun newInstance(
            keyword: String
        ) = SawDiscoverFragment().apply {
            // keyword is kept in the fragment arguments, so a recreated fragment reads it back.
            arguments = bundleOf("keyword" to keyword)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the listener fails here, with a message naming
        // the missing interface.
        if (context is Activity) {
            listener = try {
                context as MyProfileClickListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement MyProfileClickListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was built without newInstance, since the keyword must be in the
        // arguments.
        keyword = requireArguments().getString("keyword")!!
        profileAdapter = ProfileAdapter(requireContext())
        profileAdapter.setOnClickAction(this)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = profileAdapter
        // Only the first page of up to 10 profiles is requested, for the keyword given to
        // newInstance.
        val discoverRequest = DiscoverRequest(keyword, "", pageSize, pageNumber)
        // The load is started inside the coroutine before collection begins, and collect keeps
        // running as long as lifecycleScope is active, so every later state lands in this when.
        lifecycleScope.launch {
            viewModel.loadProfileRail(discoverRequest)
            viewModel.profileRailState.collect {
                when (it) {
                    is DiscoverState.Loading -> {
                        binding.shimmerLayout.showShimmer()
                    }
                    is DiscoverState.Success -> {
                        binding.shimmerLayout.hideShimmer()
                        val discoverInfo = it.discoverInfo
                        // The list is shown only when both checks pass; for example, a DATA_FOUND
                        // status with an empty data list falls to the else branch and shows the
                        // title view.
                        if (discoverInfo.statusCode == ApiErrorCode.DATA_FOUND.getCode()
                            && discoverInfo.data.isNotEmpty()) {
                            binding.titleView.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            // Profiles of blocked users are left out
                            val blockedUserIds = blockedUsersProvider.value.getBlockedUserIds()
                            // If every returned profile is blocked, the adapter gets an empty list
                            // while the recycler stays visible and the title stays hidden.
                            profileAdapter.updateData(discoverInfo.data.toMutableList().filter {
                                (!blockedUserIds.contains(it.userId))
                            }.toMutableList())
                        } else {
                            binding.titleView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        }
                    }
                    is DiscoverState.Failure -> {
                        // A failure is shown the same way as an empty result.
                        binding.shimmerLayout.hideShimmer()
                        binding.titleView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onUserClick(position: Int, userId: String) {
        // With no signed-in user, getUser returns null, the comparison is false, and the profile
        // link opens.
        if (sessionManager.getUser()?.userId == userId) {
            listener?.hideLoading()
        } else {
            val intent = IntentUtils.createIntentWithFlags(
                Intent.ACTION_VIEW,
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // The link is the sauce_uri string passed through prefixWithPackage with the
            // configured app context, and the tapped user travels as the USER_ID extra.
            val url = context?.getString(R.string.sauce_uri)?.prefixWithPackage(
                configProvider.value.configModel?.appContext
            )
            intent.data = Uri.parse(url)
            intent.putExtra("USER_ID", userId)
            // Nothing starts if the fragment has no context at this point.
            context?.startActivity(intent)
        }
    }

    /**
     * This and the remaining HashtagCallbacks methods are empty, so these clicks have no effect on
     * this screen.
     */
    override fun onItemClick(pos: Int, data: VideoInfo, viewType: Int) {

    }

    override fun onPageClick(
        row: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {

    }

    override fun onWidgetClick(pos: Int, data: WidgetData) {

    }

    override fun onSuggestionClick(pos: Int, data: String) {

    }

    override fun onQueryClick(pos: Int, data: String) {

    }

    override fun onHashtagClick(pos: Int, hashtag: String) {

    }

    override fun onHashtagSelected(pos: Int, hashtag: String) {

    }

}
