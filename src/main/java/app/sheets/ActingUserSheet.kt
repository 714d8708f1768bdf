/*
 * A bottom sheet that loads a list of report options from ReportVideoViewModel.getReportData and,
 * when one is picked, posts a report for the given asset. onViewCreated reads the arguments,
 * colours the views and attaches an adapter that reports picks back here. If the user is logged
 * in, it also collects the option list into applyResultState. A pick builds a PostReportRequest
 * from the three ids and the picked value, and its send states go through applyLoadState. Binding,
 * adapter and ids are shared fields, so onCreateView and onViewCreated must run before any pick is
 * handled.
 */
package app.sheets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.RelatedUsersAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import api.codes.ApiErrorCode
import app.common.util.getDefaultColor
import app.common.util.getTextPrimaryColor
import app.permission.AppState
import app.result2.PostVideoReportResult
import app.result2.ReportDataState as RelatedUsersResult
import app.ui.binding.CategoryScreenBinding
import tokenstorage.TokenStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.video.PostReportRequest
import org.koin.java.KoinJavaComponent as DependencyInjector
import feed.viewmodel.ReportVideoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import permission.SheetThemeRes
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ActingUserSheet : BottomSheetDialogFragment(), ItemSelectedListener {

    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CategoryScreenBinding
    /**
     * Created in onViewCreated before the option flow is collected, so setItems in
     * applyResultState reaches it.
     */
    private var adapter: RelatedUsersAdapter? = null

    /**
     * These three ids come only from arguments; onItemSelected sends nothing unless all three are
     * non-null.
     */
    private var actingUserId: String? = null
    private var userId: String? = null
    private var assetId: String? = null
    /**
     * Drawable resource ids, or null when the argument read back as 0.
     */
    private var backgroundDrawable: Int? = null
    private var navDrawable: Int? = null
    private var textColor: Int = 0

    /**
     * Resolved through Koin on first use, which happens on the main thread, so no locking is
     * requested.
     */
    private val viewModel : ReportVideoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ReportVideoViewModel>()
    }
    /**
     * isLoggedIn gates both the option load and the report post.
     */
    private val tokenStorage: TokenStorage by DependencyInjector.inject(TokenStorage::class.java)

    companion object {
        // The reported user (the video's owner) first, then the reporter, as both callers pass them and as
        // the user and comment reports send them (userId the reported user, actingUserId the one reporting).
        fun newInstance(userId: String?, actingUserId:String?, assetId: String?, backgroundDrawable: Int?, navDrawable: Int?, textColor: Int) = ActingUserSheet().apply {
            // The keys here must match the ones read back in onViewCreated.
            arguments = bundleOf("actingUserId" to actingUserId, "userId" to userId, "assetId" to assetId, "backgroundDrawable" to backgroundDrawable, "navDrawable" to navDrawable, "textColor" to textColor)
        }
    }

    /**
     * Each call asks the view model for a fresh flow; onItemSelected collects one per accepted
     * pick.
     */
    private fun loadRelated(request: PostReportRequest): Flow<PostVideoReportResult> = viewModel.postReportVideo(request)

    private fun relatedStateFlow(): Flow<RelatedUsersResult> = viewModel.getReportData()
    /**
     * Idle shows the spinner, which also blocks further picks. Success swaps the list and action
     * text for emptyLayout but keeps the sheet open. Failure closes the sheet. Any other state
     * changes nothing.
     */
    private fun applyLoadState(state: PostVideoReportResult){
        when (state) {
            is PostVideoReportResult.Idle -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is PostVideoReportResult.Success -> {
                binding.progressBar.visibility = View.GONE
                binding.actionText.visibility = View.GONE
                binding.itemsRecyclerView.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.VISIBLE
            }

            is PostVideoReportResult.Failure -> {
                binding.progressBar.visibility = View.GONE
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Only a Success whose statusCode equals DATA_FOUND fills the list; a null listData leaves it
     * unchanged. Any other code shows statusMessage in filterLayout instead.
     */
    private fun applyResultState(result: RelatedUsersResult) {
        when (result) {
            is RelatedUsersResult.Loading -> {
                binding.shimmerLayout.visibility= View.VISIBLE
            }
            is RelatedUsersResult.Success -> {
                // INVISIBLE keeps the shimmer's space in the layout, while the Failure branch uses
                // GONE.
                binding.shimmerLayout.visibility= View.INVISIBLE
                val response = result.reportVideo

                if (ApiErrorCode.DATA_FOUND.code == response.statusCode) {
                    response.listData?.let { adapter?.setItems(it) }
                } else {
                    binding.filterLayout.visibility= View.VISIBLE
                    binding.captionText.text = response.statusMessage
                }
            }
            is RelatedUsersResult.Failure -> {
                binding.shimmerLayout.visibility= View.GONE
                binding.filterLayout.visibility= View.VISIBLE
                // A throwable without a message passes null, which leaves captionText empty.
                binding.captionText.text = result.throwable.message
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CategoryScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onItemSelected(position: Int, value:String) {
        // Ignore selections while a report is being sent
        if (binding.progressBar.visibility==View.VISIBLE) return
        // The picked item's text becomes the reason. The argument order is userId, actingUserId,
        // assetId, value.
        val request = if (userId != null && actingUserId != null && assetId != null) { PostReportRequest(userId!!, actingUserId!!, assetId!!, value) } else null
        if (request != null) {
            // When logged out, a pick is silently ignored.
            if (tokenStorage.isLoggedIn()) {
                lifecycleScope.launch { loadRelated(request).collect { applyLoadState(it) } }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, every id stays null and textColor stays 0.
        arguments?.let {
            actingUserId = it.getString("actingUserId")
            userId = it.getString("userId")
            assetId = it.getString("assetId")
            // getInt returns 0 for a missing or null entry. A 0 is kept as null, so no
            // drawable is looked up when newInstance was given null.
            backgroundDrawable = it.getInt("backgroundDrawable").takeIf { id -> id != 0 }
            navDrawable = it.getInt("navDrawable").takeIf { id -> id != 0 }
            // A missing textColor reads as 0, which is fully transparent.
            textColor = it.getInt("textColor")
        }

        // A null id sets a null background, clearing any background from the layout.
        binding.headerLayout.background = backgroundDrawable?.let { ResourcesCompat.getDrawable(resources, it, null) }
        binding.dividerView.background = navDrawable?.let { ResourcesCompat.getDrawable(resources, it, null) }
        // Only captionText keeps textColor. The other three texts are recoloured right below,
        // depending on AppState.isSyncing.
        binding.captionText.setTextColor(textColor)
        binding.actionText.setTextColor(textColor)
        binding.titleText.setTextColor(textColor)
        binding.subtitleText.setTextColor(textColor)
        if (AppState.isSyncing){
            binding.actionText.setTextColor(Color.parseColor(requireContext().getDefaultColor()))
            binding.subtitleText.setTextColor(Color.parseColor(requireContext().getDefaultColor()))
            binding.titleText.setTextColor(Color.parseColor(activity?.getDefaultColor()))
        }else{
            binding.actionText.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
            binding.subtitleText.setTextColor(Color.parseColor(requireContext().getTextPrimaryColor()))
            binding.titleText.setTextColor(Color.parseColor(activity?.getTextPrimaryColor()))
        }

        // The list items get the same textColor as captionText.
        adapter = RelatedUsersAdapter(requireContext()).apply { setTextColor(textColor) }
        adapter?.setItemSelectedListener(this)
        binding.itemsRecyclerView.adapter = adapter

        // When logged out, no options are loaded, and the views keep their layout-defined state.
        if (tokenStorage.isLoggedIn()) {
            lifecycleScope.launch { relatedStateFlow().collect { applyResultState(it) } }
        }
    }

    override fun getTheme() = SheetThemeRes.sheetTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
