/*
 * Lists report reasons as single-choice rows with checkboxes. selectedPosition holds the chosen
 * row, or -1 before any choice. A tap on a row or its checkbox sets it and redraws every row, so
 * only that row's checkbox stays checked. The completion callback fires only on the first choice,
 * and getSelectedOption reads the current pick.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CompletionCallback
import app.databinding.ReportOptionItemBinding

class ReportOptionAdapter(
    private val reportOptionList: List<String>,
    private val reportOptionCLickListener: CompletionCallback
) :
    RecyclerView.Adapter<ReportOptionAdapter.OptionViewHolder>() {

    private val noSelection = -1
    private var selectedPosition = noSelection

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = reportOptionList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = ReportOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reportOptionList.size
    }

    fun getSelectedOption(): String {
        // Returns an empty string while nothing is selected or while the stored position lies
        // outside the list.
        return if (reportOptionList.isNotEmpty() && selectedPosition >= 0 && reportOptionList.size > selectedPosition) {
            reportOptionList[selectedPosition]
        } else ""
    }

    inner class OptionViewHolder(private val binding: ReportOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reportOption: String) {
            binding.title.text = reportOption
            binding.checkBox.isChecked = selectedPosition == adapterPosition
            itemView.setOnClickListener(::onOptionClicked)
            binding.checkBox.setOnClickListener(::onCheckClicked)
        }

        private fun onCheckClicked(view: View) {
            // Routes checkbox taps through the row's click handler, so both take the same
            // selection path.
            itemView.performClick()
        }

        private fun onOptionClicked(view: View) {
            // Notify the listener when the first option gets selected
            if (selectedPosition == noSelection)
                reportOptionCLickListener.onComplete()

            selectedPosition = adapterPosition
            // A full refresh is needed so the row that was checked before rebinds and unchecks.
            notifyDataSetChanged()
        }

    }
}
