/*
 * Shows a dialog that loads report reasons for a user and submits the chosen one. onViewCreated
 * starts collecting the view model's options flow, showing a shimmer while loading and then
 * handing the options to a ReportOptionAdapter that calls back into this fragment. Tapping report
 * builds a ReportReqDto from the argument ids and the adapter's selected option, then collects the
 * view model's report flow, whose states drive toasts and dismissal. Both flows are collected in
 * lifecycleScope, so they stop when the fragment is destroyed.
 */
package app.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ReportOptionAdapter
import api.codes.ApiErrorCode
import app.listener.ReportOptionClickListener
import profilebinding.PlusSawProfileReportUserDialogBinding
import app.dto.ReportReqDto
import app.base2.ToastHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telvora.R
import app.result4.ReportOptionsResult
import app.result4.ReportState
import profile.viewmodel.ReportUserOptionViewModel

class ReportUserFragment() : DialogFragment(), ReportOptionClickListener {

    // The ids live in the arguments, so the system can recreate this dialog with the no-arg constructor.
    constructor(userId: String, currentUserId: String) : this() {
        arguments = bundleOf("userId" to userId, "currentUserId" to currentUserId)
    }

    /**
     * Both getters read the arguments on each access; requireArguments throws when no arguments
     * were set, and the !! throws when a key is missing, as with the bare no-arg constructor.
     */
    private val userId get() = requireArguments().getString("userId")!!
    private val currentUserId get() = requireArguments().getString("currentUserId")!!

    private lateinit var binding: PlusSawProfileReportUserDialogBinding
    /**
     * Stays null until the options load succeeds; until then a submit sends an empty reason.
     */
    private var adapter: ReportOptionAdapter? = null
    private val viewModel: ReportUserOptionViewModel by viewModel()

    private fun onCloseClicked(view: View) = dismiss()

    // ===============================
    // Submit Report Success/Failure
    // ===============================
    private fun handleReportResult(state: ReportState) {
        when (state) {
            is ReportState.Loading -> {}

            is ReportState.Success -> {
                // Only a success whose status code matches REPORT_CREATED shows the confirmation
                // and dismisses; any other code leaves the dialog open with no message.
                val code = state.report.statusCode
                if (code == ApiErrorCode.REPORT_CREATED.code) {
                    ToastHelper.showLongToast(
                        context,
                        resources.getString(R.string.sdkprofile_report_submitted)
                    )
                    dismiss()
                }
            }

            is ReportState.Failure -> {
                ToastHelper.showLongToast(
                    context,
                    resources.getString(R.string.sdkprofile_report_failed)
                )
            }

            else -> {}
        }
    }

    // ===============================
    // Fetch Options
    // ===============================
    private fun onReportUserOptionViewState(viewState: ReportOptionsResult) {
        when (viewState) {
            is ReportOptionsResult.Loading -> {
                with(binding.shimmerProfile) {
                    visibility = View.VISIBLE
                    startShimmer()
                }
            }

            is ReportOptionsResult.Success -> {
                binding.shimmerProfile.stopShimmer()
                binding.shimmerProfile.visibility = View.GONE

                // Each Success builds a new adapter that replaces any earlier one, and passes the
                // fragment as its click listener.
                adapter = ReportOptionAdapter(
                    viewState.reportOptions.data.userReportsOption,
                    this
                )

                // The list is looked up by id through requireView rather than through the binding.
                requireView()
                    .requireViewById<RecyclerView>(R.id.sdkprofile_report_options)
                    .adapter = adapter
            }

            is ReportOptionsResult.Failure -> {
                binding.shimmerProfile.stopShimmer()
                binding.shimmerProfile.visibility = View.GONE
                ToastHelper.showLongToast(
                    context,
                    resources.getString(R.string.sdkprofile_report_failed)
                )
            }

            else -> {}
        }
    }

    // ===============================
    // Report User Button
    // ===============================
    private fun onSubmitClicked(view: View) {
        // Each tap launches its own collection of a new report flow, which runs until that flow
        // completes or the fragment is destroyed.
        lifecycleScope.launch {
            reportUserFlow().collect { handleReportResult(it) }
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.reportButton.setOnClickListener { onSubmitClicked(it) }
    }

    override fun onNoOptionSelected() {
        // Makes the report button tappable and fully opaque.
        with(binding.reportButton) {
            isClickable = true
            isEnabled = true
            alpha = 1f
        }
    }

    /**
     * The reason is the adapter's selectedOption, or an empty string when no adapter exists yet;
     * event and type are fixed to report and user.
     */
    private fun reportUserFlow() =
        viewModel.reportUser(
            input = ReportReqDto(
                userId = userId,
                actingUserId = currentUserId,
                event = "report",
                type = "user",
                reason = adapter?.selectedOption ?: ""
            )
        )

    private fun reportOptionsFlow() =
        viewModel.getReportUserOptions()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlusSawProfileReportUserDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        // After super.onStart, the dialog window is stretched to full screen width and sized to
        // its content height.
        super.onStart()
        // Bottom sheet like width & height
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getTheme(): Int {
        return R.style.Theme_AppCompat_Light_Dialog_Alert
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        lifecycleScope.launch {
            reportOptionsFlow().collect { onReportUserOptionViewState(it) }
        }
    }

}
