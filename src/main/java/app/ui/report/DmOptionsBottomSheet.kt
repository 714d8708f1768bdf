package app.ui.report

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.DmOptionsSheetBinding
import permission.SheetThemeRes
import app.common.util.getDefaultColor

/**
 * showDelete is fixed at construction and decides which one of the two sections the sheet offers.
 */
class DmOptionsBottomSheet() : BottomSheetDialogFragment() {

    // showDelete lives in the arguments, so the system can recreate this sheet with the no-arg constructor.
    constructor(showDelete: Boolean) : this() {
        arguments = bundleOf("showDelete" to showDelete)
    }

    private val showDelete get() = requireArguments().getBoolean("showDelete")

    private lateinit var binding: DmOptionsSheetBinding

    // =================
    // Callback Interface
    // =================
    interface DmOptionsCallback {
        fun onDelete()
        fun onReport()
    }

    /**
     * Stays null until setCallback is called, as in a sheet the system recreated; a tap then only
     * closes the sheet.
     */
    private var listener: DmOptionsCallback? = null

    fun setCallback(oneCallback: DmOptionsCallback) {
        listener = oneCallback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DmOptionsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both labels share one default colour string. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid colour.
        binding.reportLabel.setTextColor(Color.parseColor(requireContext().getDefaultColor()))
        binding.deleteLabel.setTextColor(Color.parseColor(requireContext().getDefaultColor()))

        // Either the delete or the report section is offered, never both
        if (showDelete) {
            binding.dmSectionDelete.setVisibility(View.VISIBLE)
            binding.dmSectionReport.setVisibility(View.GONE)
        } else {
            binding.dmSectionDelete.setVisibility(View.GONE)
            binding.dmSectionReport.setVisibility(View.VISIBLE)
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Report reacts only to its label, while delete reacts to its whole section.
        binding.reportLabel.setOnClickListener { onReportClicked(it) }
        binding.dmSectionDelete.setOnClickListener { onDeleteClicked(it) }
    }

    private fun onReportClicked(view:View) {
        listener?.onReport() ?: dismiss()
    }

    private fun onDeleteClicked(view:View) {
        listener?.onDelete() ?: dismiss()
    }

    override fun getTheme(): Int {
        return SheetThemeRes.defaultTheme
    }
}
