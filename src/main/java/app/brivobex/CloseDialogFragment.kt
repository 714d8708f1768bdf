/*
 * Shows a dialog that only dismisses itself: onCreateView inflates the layout, onViewCreated wires
 * the close button, and onStart stretches the window to full width. The binding exists only from
 * onCreateView onward, so bindListeners must not run before then.
 */
package app.brivobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import permission.SheetThemeRes
import ui.databinding.CloseDialogBinding

/**
 * Dialog Fragment that is dismissed by its close button
 */
class CloseDialogFragment : DialogFragment() {

    private lateinit var binding: ui.databinding.CloseDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding setup
        binding = CloseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. Width fills the screen
        // and height wraps the content. A null dialog or window leaves the size unchanged.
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
     * onClick listener for close button
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    // IMPORTANT : Bind all listeners
    fun bindListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClicked)
    }

    override fun getTheme(): Int {
        return SheetThemeRes.defaultTheme
    }
}
