/*
 * Shows a confirmation dialog with one or two buttons and an optional masked password field, and
 * reports the user's choice through PositiveCallback or NegativeCallback. Callers set the
 * callbacks, title and button texts before the view is created, because onViewCreated copies the
 * texts into the views once. While the dialog is shown, the caller can read the trimmed input,
 * show or reset an error and toggle a progress bar. onCreateDialog supplies BackDismissDialog,
 * which dismisses the dialog on a back press.
 */
package app.brivobex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base2.PasswordMaskTransformation
import databinding.ConfirmDialogBinding as SearchInputBinding
import app.common.util.createRoundedButtonGradient
import permission.SheetThemeRes
import permission.ViewIds
import app.resources2.DrawableRes

/**
 * Dialog Fragment with :
 * 1. One or two buttons (confirm and optional cancel)
 * 2. Back Button press = Dismiss Dialog
 * 3. Optional password input field
 * 4. Allows the user to confirm their action
 *
 * @param showTwoButtons - if true, shows two buttons (confirm and cancel)
 * @param showPasswordField - if true, shows a password input field
 */
class ConfirmDialogFragment(
    private val showTwoButtons: Boolean? = null,
    private val showPasswordField: Boolean? = null,
) : DialogFragment(), View.OnClickListener {

    /**
     * Both callbacks are optional. A click with no matching callback set does nothing.
     */
    private var positiveCallback: PositiveCallback? = null
    private var negativeCallback: NegativeCallback? = null

    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null

    private var title: String? = null

    interface PositiveCallback {
        fun onConfirm()
    }

    interface NegativeCallback {
        fun onCancel()
    }

    /**
     * Dismiss on Back Button
     */
    class BackDismissDialog(context: Context, theme: Int) : Dialog(context, theme) {
        override fun onBackPressed() {
            dismiss()
        }
    }

    private lateinit var binding: SearchInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SearchInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set the positive callback
     */
    fun setPositiveCallback(positiveCallback: PositiveCallback) {
        // This replaces any earlier callback, including one set through setOnPositiveClick, since
        // both write the same field.
        this.positiveCallback = positiveCallback
    }

    /**
     * Set the negative callback
     */
    fun setNegativeCallback(negativeCallback: NegativeCallback) {
        this.negativeCallback = negativeCallback
    }

    /** The same callbacks as plain actions (the delete-account screen sets them so). */
    fun setOnPositiveClick(action: () -> Unit) = setPositiveCallback(object : PositiveCallback {
        override fun onConfirm() = action()
    })

    fun setOnNegativeClick(action: () -> Unit) = setNegativeCallback(object : NegativeCallback {
        override fun onCancel() = action()
    })

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPositiveButtonText(positiveButtonText: String) {
        this.positiveButtonText = positiveButtonText
    }

    fun setNegativeButtonText(negativeButtonText: String) {
        this.negativeButtonText = negativeButtonText
    }

    /**
     * The text is trimmed at both ends, so a field holding only spaces gives an empty string.
     * Calling this before onCreateView throws, because binding is lateinit.
     */
    fun getInputText() : String {
        return binding.inputField.text.toString().trim()
    }

    /**
     * The field is cleared first and the error shown afterwards. A null error keeps whatever text
     * errorText already held.
     */
    fun showError(error: String?) {
        clearInputs()
        binding.errorText.visibility = View.VISIBLE
        if (error != null) {
            binding.errorText.text = error
        }
        binding.layUserPassword.setBackgroundResource(DrawableRes.bg_password_field_error)
    }

    fun resetError() {
        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""
        binding.layUserPassword.setBackgroundResource(DrawableRes.bg_password_field)
    }

    fun showMessage() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideMessage() {
        binding.progressBar.visibility = View.GONE

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputField.transformationMethod = PasswordMaskTransformation()

        binding.titleText.setBackgroundDrawable(requireContext().createRoundedButtonGradient(
            60f
        ))
        // Show or hide buttons based on input
        if (showTwoButtons == true) {
            // In two-button mode subtitleText carries the positive text and titleText the negative
            // text, and both send clicks to onClick.
            binding.subtitleText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.text = positiveButtonText
            binding.titleText.text = negativeButtonText
            binding.subtitleText.setOnClickListener(this)
            binding.titleText.setOnClickListener(this)
        } else {
            // A null showTwoButtons also lands here, so the single-button layout is the default.
            binding.subtitleText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            binding.subtitleText.text = positiveButtonText
            binding.subtitleText.setOnClickListener(this)
        }

        // A null showPasswordField hides the field, the same as false.
        binding.layUserPassword.visibility = if (showPasswordField == true) View.VISIBLE else View.GONE

        // The title from setTitle is shown in footerText. If setTitle was never called, the view
        // is given null and shows no text.
        binding.footerText.text = title
    }

    /**
     * Handle button clicks
     */
    override fun onClick(view: View?) {
        // Clicks are dispatched by view id: the positive id runs onConfirm, the negative id runs
        // onCancel, and any other id or a null view is ignored. Neither branch dismisses the
        // dialog, so that is left to the callback.
        if (view?.id == ViewIds.btn_positive) {
            positiveCallback?.onConfirm()
        } else if (view?.id == ViewIds.btn_negative) {
            negativeCallback?.onCancel()
        }
    }

    /**
     * Clear the input field and its hint
     */
    fun clearInputs() {
        binding.inputField.setText("")
        binding.inputField.hint = ""
    }

    override fun getTheme(): Int = SheetThemeRes.dialogTheme

    /**
     * The dialog is built with getTheme's value, and this is where the back-press dismissal comes
     * from.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BackDismissDialog(requireContext(), theme)
    }
}
