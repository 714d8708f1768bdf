/*
 * Shows hashtag search results for a keyword handed in through newInstance. Once the view exists,
 * it builds a single first-page request, tells DiscoverViewModel to load it, and collects the view
 * model's result flow in lifecycleScope. Each state switches between the result list and the title
 * view. Tapping a hashtag opens the hashtag deep link with the title as an extra. Every other
 * HashtagCallbacks method has an empty body.
 */
package app.discover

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
import app.analytics2.prefixWithPackage
import api.codes.ApiErrorCode
import app.binding2.RecyclerTextBinding
import app.client.model.VideoInfo
import app.curation.SuggestionAdapter
import app.listener.HashtagCallbacks
import app.feed5.DiscoverRequest
import app.session.SessionConfig
import com.miriria.domain.entities.curation.RailItem
import com.miriria.domain.entities.curation.WidgetData
import discover2.DiscoverViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import res.StringRes
import state.HashtagState

class HashtagSearchFragment : Fragment(), HashtagCallbacks {

    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerTextBinding
    private lateinit var hashtagAdapter: SuggestionAdapter
    private val viewModel: DiscoverViewModel by viewModel()
    /**
     * The request always asks for page 1 with 10 items, and nothing here asks for a later page.
     */
    private val pageSize: Int = 10
    private val pageNumber: Int = 1
    /**
     * Given to newInstance and kept in the arguments Bundle, so a recreated fragment reads it back
     * in onViewCreated.
     */
    private lateinit var keyword: String
    /**
     * Resolved lazily from Koin under the "config_module" qualifier, so the lookup happens on
     * first use in onHashtagClick.
     */
    private val configState: Lazy<SessionConfig> = KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without newInstance, because then no "keyword"
        // argument exists.
        keyword = requireArguments().getString("keyword")!!

        hashtagAdapter = SuggestionAdapter(requireContext())
        // Registering this fragment routes the adapter's taps into the HashtagCallbacks overrides
        // below.
        hashtagAdapter.setOnClickAction(this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = hashtagAdapter

        // The second request field is passed as an empty string.
        val discoverRequest = DiscoverRequest(keyword, "", pageSize, pageNumber)
        lifecycleScope.launch {
            // collectLatest cancels rendering of an older state when a newer one arrives.
            requestHashtags(discoverRequest).collectLatest { state ->
                renderState(state)
            }
        }
    }

    companion object {
        fun newInstance(keyword: String): HashtagSearchFragment {
            val fragment = HashtagSearchFragment()
            fragment.arguments = bundleOf("keyword" to keyword)
            return fragment
        }
    }

    private fun renderState(state: HashtagState) {
        when (state) {
            is HashtagState.Success -> {
                val response = state.hashtagInfo
                // A result counts as found only when the status code is DATA_FOUND and the data is
                // non-empty. For example, DATA_FOUND with zero items still shows the title view.
                if (response.statusCode == ApiErrorCode.DATA_FOUND.code && response.data.size > 0) {
                    binding.titleView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // A mutable copy of the data is handed to the adapter.
                    hashtagAdapter.updateItems(response.data.toMutableList())
                } else {
                    binding.titleView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }
            is HashtagState.Failure -> {
                binding.titleView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun requestHashtags(request: DiscoverRequest): Flow<HashtagState> {
        // The load starts before the flow is returned. The caller then collects the view model's
        // hashtagSearchResult rather than a flow tied to this one request.
        viewModel.loadHashtagSearch(request)
        return viewModel.hashtagSearchResult
    }

    /**
     * Hashtag selection has no effect in this screen.
     */
    override fun onHashtagSelected(position: Int, hashtag: String) {

    }

    override fun onHashtagClick(position: Int, hashtag: String) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Builds the same kind of hashtag link as DiscoverItemClickListener. If the context is
        // gone, nothing is started.
        intent.data = Uri.parse(context?.getString(StringRes.hashtagDeepLink)?.let { it.prefixWithPackage(configState?.value?.configModel?.appContext) })
        intent.putExtra("hashtag_title", hashtag)
        context?.startActivity(intent)
    }

    override fun onSuggestionClick(position: Int, data: String) {

    }

    override fun onQueryClick(position: Int, data: String) {

    }

    /**
     * Video, user, page and widget taps are not handled here.
     */
    override fun onItemClick(position: Int, data: VideoInfo, wIndex: Int) {

    }

    override fun onUserClick(position: Int, userId: String) {

    }

    override fun onPageClick(position: Int, data: RailItem, contentType: String, listOfRail: List<RailItem>) {

    }

    override fun onWidgetClick(position: Int, data: WidgetData) {

    }

}
