/*
 * Full-screen dialog with a transparent background for reporting a comment. newInstance packs the
 * identifiers and the comment text into an arguments bundle. H2 reads them back into a
 * ReportPayload, adds the user name from the view model, hands the payload over and then starts
 * observing events. A Dismiss event closes the dialog, and it notifies the listener in the
 * companion object only when the report succeeded.
 */
package app.report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.UiEvent
import app.databinding3.ReportDialogBinding
import app.factory.ViewModelFactory
import com.telvora.R
import javax.inject.Inject

class ReportDialogFragment : BaseFragment<ReportDialogBinding, ReportAlertDialogViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReportAlertDialogViewModel>

    /**
     * Filled by injection, then replaced with the provider's instance whenever viewModel is read.
     * H2 and onViewState use whichever instance was assigned last.
     */
    @Inject
    lateinit var reportAlertDialogViewModel: ReportAlertDialogViewModel

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    private var reportPayload: ReportPayload? = null

    override val analyticsTag: String
        get() = ""

    // data binding variable id of the view model
    override val bindingVariable: Int
        get() = 40

    override val layoutId: Int
        get() = R.layout.report_dialog

    override val viewModel: ReportAlertDialogViewModel
        get() = ViewModelProvider(this, viewModelFactory)[ReportAlertDialogViewModel::class.java].also {
            reportAlertDialogViewModel = it
        }

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    private fun observeViewState() {
        reportAlertDialogViewModel.messageEvent.observe(this) {
            onViewState(it)
        }
    }

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        reportPayload = ReportPayload()
        // Missing integer arguments default to -1 and missing text to an empty string. If A1()
        // returns null, each field stays null. For example, newInstance(12, 3, 0, "spam", 0, 55)
        // gives asset 12, type 3, comment 55 and text spam.
        reportPayload?.setAssetId(A1()?.getInt(BUNDLE_KEY_ASSET_ID, -1))
        reportPayload?.setAssetTypeId(A1()?.getInt(BUNDLE_KEY_ASSET_TYPE_ID, -1))
        reportPayload?.setCommentId(A1()?.getInt(BUNDLE_KEY_COMMENT_ID, -1))
        reportPayload?.setUserName(reportAlertDialogViewModel.userName)
        reportPayload?.setCommentText(A1()?.getString(BUNDLE_KEY_COMMENT_TEXT, ""))

        // The payload must reach the view model before any submit click, or onSubmitClicked takes
        // its dismiss-with-error path.
        reportAlertDialogViewModel.setReportPayload(reportPayload!!)
        observeViewState()
    }

    override fun e3() {
        super.e3()
        r4()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clears the window background and stretches the window to fill both dimensions.
        r4()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Only Dismiss and LoadingEvent are handled; MessageEvent and other events pass with no
     * effect. A cancel, or the missing-payload path, closes without notifying the listener.
     */
    private fun onViewState(uiEvent: UiEvent?) {
        when (uiEvent) {
            is UiEvent.Dismiss -> {
                if (reportAlertDialogViewModel.reportSuccess.get() == true) {
                    reportListener?.onReportDismissed()
                }

                o4()
            }
            is UiEvent.LoadingEvent -> {
                reportAlertDialogViewModel.setLoading(uiEvent.isLoading)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance and outlives any single
         * dialog. The last listener set receives every notification.
         */
        private var reportListener: ReportDismissListener? = null
        private const val BUNDLE_KEY_ASSET_ID = "asset_id"
        private const val BUNDLE_KEY_ASSET_TYPE_ID = "asset_type_id"
        private const val BUNDLE_KEY_REACTION_ID = "reaction_id"
        private const val BUNDLE_KEY_COMMENT_TEXT = "comment_text"
        private const val BUNDLE_KEY_PARENT_COMMENT_ID = "parent_comment_id"
        private const val BUNDLE_KEY_COMMENT_ID = "comment_id"

        /**
         * Keys written here must match the ones H2 reads back. The reaction id and parent comment
         * id are stored as well.
         */
        fun newInstance(
            assetId: Int,
            assetTypeId: Int,
            reactionId: Int,
            comment_text: String,
            parentCommentId: Int,
            commentId: Int
        ): ReportDialogFragment {
            ReportDialogFragment()
            val args = Bundle()
            return ReportDialogFragment().apply {
                args.putInt(BUNDLE_KEY_ASSET_ID, assetId)
                args.putInt(BUNDLE_KEY_ASSET_TYPE_ID, assetTypeId)
                args.putInt(BUNDLE_KEY_REACTION_ID, reactionId)
                args.putString(BUNDLE_KEY_COMMENT_TEXT, comment_text)
                args.putInt(BUNDLE_KEY_PARENT_COMMENT_ID, parentCommentId)
                args.putInt(BUNDLE_KEY_COMMENT_ID, commentId)
                T3(args)
            }
        }

        fun setReportListener(reportReportListener: ReportDismissListener?) {
            reportListener = reportReportListener
        }
    }
}
