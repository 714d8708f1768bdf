/*
 * Lets the user pick a reason and report another user. onViewCreated collects the view model's
 * option states, which first show a shimmer and then fill the options list with a
 * ReportOptionAdapter that receives this fragment as its ReportOptionClickListener. The submit
 * button builds a ReportReqDto from the two ids in the arguments and the adapter's selected
 * option. The resulting ReportState then chooses between a success toast with dismissal and a
 * failure toast.
 */
package app.brivobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.codes.ApiErrorCode
import app.base2.ToastHelper
import app.binding.ShimmerListBinding2
import app.dto.ReportReqDto
import app.profile.ui.ReportOptionAdapter
import app.result4.ReportOptionsResult
import app.result4.ReportState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.ReportOptionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.viewmodel.ReportUserOptionViewModel
import res.DialogThemeRes
import res.ResourceIds
import res.StringRes

/**
 * Dialog Fragment for reporting a user :
 * 1. Loads the report options into a list
 * 2. Close button
 * 3. Submit button that sends the report
 */
class ReportUserFragment() : DialogFragment(), ReportOptionClickListener {

    // The ids live in the arguments, so the system can recreate this dialog with the no-arg constructor.
    constructor(userId: String, currentUserId: String) : this() {
        // These keys must match the getters below.
        arguments = bundleOf("userId" to userId, "currentUserId" to currentUserId)
    }

    /**
     * The ids are read on every access. A fragment without arguments makes requireArguments throw,
     * and a missing key fails on the !!.
     */
    private val userId get() = requireArguments().getString("userId")!!
    private val currentUserId get() = requireArguments().getString("currentUserId")!!

    private val viewModel by viewModel<ReportUserOptionViewModel>()
    /**
     * This stays null until the options load successfully, and until then submitReport sends an
     * empty reason.
     */
    private var reasonAdapter : ReportOptionAdapter? = null
    private lateinit var binding: ShimmerListBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding setup
        binding = ShimmerListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        // collectLatest cancels handling of a state when a newer one arrives. The coroutine runs
        // in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            loadReportOptions().collectLatest { state ->
                onReportUserOptionViewState(state)
            }
        }

    }

    /**
     * onClick listener for close button
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * onClick listener for submit button
     */
    private fun onSubmitClicked(view: View) {
        // Each click launches its own collection of a new reportUser flow.
        lifecycleScope.launch {
            submitReport().collectLatest { state ->
                handleReportResult(state)
            }
        }
    }



    /**
     * The reason becomes an empty string when there is no adapter yet or no selected option. The
     * type and event values are fixed for every request.
     */
    private fun submitReport() = viewModel.reportUser(ReportReqDto(
        userId = userId,
        actingUserId = currentUserId,
        type = "user",
        event = "report",
        reason = reasonAdapter?.selectedOption ?: ""
    ))

    private fun loadReportOptions() = viewModel.reportUserOptions

    private fun handleReportResult(state: ReportState) {
        when (state) {
            is ReportState.Success -> {
                // A Success whose status code is not REPORT_CREATED shows nothing and keeps the
                // dialog open.
                if (state.report.statusCode == ApiErrorCode.REPORT_CREATED.code) {
                    ToastHelper.showLongToast(
                        context,
                        resources.getString(StringRes.report_submitted)
                    )
                    dismiss()
                }
            }

            is ReportState.Failure -> {
                ToastHelper.showLongToast(
                    context,
                    resources.getString(StringRes.report_failed)
                )
            }

            is ReportState.Idle -> {
                // do nothing
            }
        }
    }

    private fun onReportUserOptionViewState(state: ReportOptionsResult) {
        when(state) {
            is ReportOptionsResult.Idle -> {
                binding.shimmerProfile.visibility = View.VISIBLE
                binding.shimmerProfile.startShimmer()
            }

            is ReportOptionsResult.Success -> {
                binding.shimmerProfile.stopShimmer()
                binding.shimmerProfile.visibility = View.GONE
                // Each Success builds a new adapter and replaces the field, so submitReport reads
                // the newest adapter's selection.
                reasonAdapter = ReportOptionAdapter(state.reportOptions.data.options, this)
                // The list is found by id on the fragment's view rather than through the binding.
                requireView().findViewById<RecyclerView>(ResourceIds.report_options_list).adapter = reasonAdapter
            }

            is ReportOptionsResult.Failure -> {
                binding.shimmerProfile.stopShimmer()
                binding.shimmerProfile.visibility = View.GONE
                ToastHelper.showLongToast(
                    context,
                    resources.getString(StringRes.report_failed)
                )
            }
        }
    }


    // IMPORTANT : Bind all listeners
    fun bindListeners() {
        // subtitleText acts as the close button and titleText as the submit button.
        binding.subtitleText.setOnClickListener(this::onCloseClicked)
        binding.titleText.setOnClickListener(this::onSubmitClicked)
    }

    /**
     * Enable the submit button
     */
    override fun enableSubmitButton() {
        // The submit button is restored to full opacity and made clickable. This fragment never
        // disables it, so any disabled starting state has to come from elsewhere.
        binding.titleText.isEnabled = true
        binding.titleText.isClickable = true
        binding.titleText.alpha = 1f
    }

    override fun getTheme(): Int {
        return DialogThemeRes.dialog_theme
    }
}
