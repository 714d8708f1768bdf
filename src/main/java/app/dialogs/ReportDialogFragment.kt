package app.dialogs

import ads.ReportOptionAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.codes.ApiErrorCode
import app.base2.ToastHelper
import app.dto.ReportReqDto
import app.result4.ReportOptionsResult
import app.result4.ReportState
import app.sheets.AnalyticsCallback
import app.sheets.ViewIds
import app.ui.binding.ShimmerListBinding
import feed.viewmodel.ReportCommentOptionViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.SheetThemeRes
import permission.StringRes

/**
 * Lists report options. Submitting one reports the targetId kept in the arguments, and onReported
 * runs only when the response carries the REPORT_CREATED status code. The system makes the dialog
 * again through the no-argument constructor (all defaults): the ids come back with the arguments,
 * and onReported is then empty.
 */
class ReportDialogFragment(
    targetId: String = "",
    targetType: String = "",
    sourceId: String = "",
    private val onReported: () -> Unit = {} // Callback to be triggered after reporting
) : DialogFragment(), AnalyticsCallback {

    init {
        arguments = bundleOf("targetId" to targetId, "targetType" to targetType, "sourceId" to sourceId)
    }

    private lateinit var binding: ShimmerListBinding
    private var adapter: ReportOptionAdapter? = null
    private val viewModel: ReportCommentOptionViewModel by viewModel()

    // Set up click listeners for the views in the dialog
    private fun setUpClickListeners() {
        // Closing from the header does not call onReported.
        binding.headerText.setOnClickListener {
            dismiss() // Dismiss the dialog when the header text is clicked
        }
    }

    // Collect the report options of the ViewModel and render them accordingly
    private suspend fun collectState() {
        // collect suspends until the flow completes, so the coroutine launched in onViewCreated
        // stays active while options keep arriving.
        viewModel.getReportUserOptions().collect { state ->
            renderState(state) // Render the state in the dialog
        }
    }

    // Handle the report event, such as success or failure
    private fun handleReportEvent(event: ReportState) {
        when(event) {
            is ReportState.Idle -> {
                // Nothing to do
            }
            is ReportState.Success -> {
                // A Success with any other status code neither notifies, dismisses, nor shows a
                // toast.
                if (event.report.statusCode == ApiErrorCode.REPORT_CREATED.code) {
                    onReported() // Notify the caller
                    dismiss() // Dismiss the dialog
                }
            }
            is ReportState.Failure -> {
                // Show an error message if reporting failed
                ToastHelper.showLongToast(
                    context,
                    resources.getString(StringRes.reportFailed)
                )
            }
            else -> {
            }
        }
    }

    // Render the state (Idle, Success, or Failure) in the dialog
    private fun renderState(state: ReportOptionsResult) {
        when (state) {
            is ReportOptionsResult.Idle -> {
                // Show shimmer effect while loading
                binding.shimmerLayout.apply {
                    visibility = View.VISIBLE // Show shimmer layout
                    startShimmer() // Start shimmer animation
                }
            }

            is ReportOptionsResult.Success -> {
                // Stop shimmering and show the data
                binding.shimmerLayout.apply {
                    stopShimmer() // Stop shimmer animation
                    visibility = View.GONE // Hide shimmer layout
                }

                // Set up the adapter with the loaded data
                adapter = ReportOptionAdapter(state.reportOptions.data.commentReportsOption, this)

                // Set the adapter to the RecyclerView using requireView()
                requireView().requireViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
            }

            is ReportOptionsResult.Failure -> {
                binding.shimmerLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                ToastHelper.showLongToast(
                    context,
                    resources.getString(StringRes.reportFailed)
                )
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        binding = ShimmerListBinding.inflate(inflater, container, false) // Inflate the layout
        return binding.root // Return the root view
    }

    override fun onStart() {
        super.onStart()
        // Full width, with height wrapping the content so the dialog grows with the option list.
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        ) // Adjust dialog size
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpClickListeners() // Set up click listeners for the views

        // Collect the report options from the ViewModel
        lifecycleScope.launch { collectState() }
    }

    override fun getTheme(): Int {
        return SheetThemeRes.dialogTheme // Custom theme for the dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * optionId and reportSource are fixed here and position is not sent. Reports from this dialog
     * differ only by the comment text. Each call starts its own request and collector.
     */
    override fun onCommentSubmitted(position: Int, comment: String) {
        lifecycleScope.launch {
            viewModel.reportUser(
                ReportReqDto(
                    userId = requireArguments().getString("targetId")!!,
                    actingUserId = requireArguments().getString("targetType")!!,
                    reason = comment,
                    event = "report",
                    type = "comment",
                    postId = requireArguments().getString("sourceId")!!
                )
            ).collect { event ->
                handleReportEvent(event) // Handle the report event (e.g., show toast)
            }
        }
    }
}
