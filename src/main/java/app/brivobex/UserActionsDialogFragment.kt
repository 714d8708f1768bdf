package app.brivobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.report.ReportUserFragment
import permission.SheetThemeRes
import ui.databinding.UserActionsBinding

/**
 * Dialog Fragment with actions on a user :
 * 1. Show the close dialog
 * 2. Report the user
 * 3. Cancel
 */
class UserActionsDialogFragment() : DialogFragment() {

    // The ids live in the arguments, so the system can recreate this dialog with the no-arg constructor.
    constructor(userId: String, currentUserId: String) : this() {
        arguments = bundleOf("userId" to userId, "currentUserId" to currentUserId)
    }

    private val userId get() = requireArguments().getString("userId")!!
    private val currentUserId get() = requireArguments().getString("currentUserId")!!

    private lateinit var binding: ui.databinding.UserActionsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding setup
        binding = UserActionsBinding.inflate(inflater, container, false)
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
    }

    /**
     * onClick listener for CloseDialog button
     */
    private fun onShowCloseDialogClick(view: View) {
        // This sheet is dismissed before the next dialog is shown.
        dismiss()
        val closeDialog = CloseDialogFragment()
        // If no activity is attached, the function returns without showing anything, but this
        // sheet is still dismissed. Both follow-up dialogs use the tag "TAG".
        closeDialog.show(activity?.supportFragmentManager ?: return, "TAG")
    }

    /**
     * onClick listener for Report button
     */
    private fun onReportClick(view: View) {
        dismiss()
        // The two ids are passed through unchanged to the report dialog.
        val reportDialog = ReportUserFragment(userId,currentUserId)
        reportDialog.show(activity?.supportFragmentManager ?: return, "TAG")
    }

    /**
     * onClick listener for cancel button
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    // IMPORTANT : Bind all listeners
    fun bindListeners() {
        // Every action dismisses this sheet.
        binding.showCloseDialogButton.setOnClickListener(this::onShowCloseDialogClick)
        binding.reportButton.setOnClickListener(this::onReportClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
    }

    override fun getTheme(): Int {
        return SheetThemeRes.defaultTheme
    }
}
