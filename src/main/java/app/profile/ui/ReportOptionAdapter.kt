/*
 * Shows report reasons as a single-choice radio list and exposes the chosen text through
 * selectedOption. A row tap stores its adapter position in selectedPosition and re-binds every
 * row, so bind checks only the row whose position matches. Before any tap selectedPosition is -1
 * and selectedOption yields an empty string.
 */
package app.profile.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import profilebinding.PlusSawProfileReportUserOptionItemBinding as RadioItemBinding
import app.listener.ReportOptionClickListener

class ReportOptionAdapter(
    private val reportOptions: List<String>, private val clickListener: ReportOptionClickListener
) : RecyclerView.Adapter<ReportOptionAdapter.ReportOptionHolder>() {

    private val noPosition = -1
    private var selectedPosition = noPosition

    inner class ReportOptionHolder(val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(reportOption: String) {
            binding.labelText.text = reportOption
            binding.radioButton.isChecked = selectedPosition == bindingAdapterPosition

            itemView.setOnClickListener {
                // Fires only on the first pick; later taps move the selection without calling the
                // listener.
                if (selectedPosition == noPosition) {
                    // This is the first time when user is selecting an option
                    clickListener.onNoOptionSelected()
                }
                selectedPosition = bindingAdapterPosition
                // Re-binding all rows unchecks the previously chosen radio button.
                notifyDataSetChanged()
            }

            binding.radioButton.setOnClickListener {
                // Routes radio taps through the row's click handler so both paths run the same
                // selection logic.
                itemView.performClick()
            }
        }


    }


    val selectedOption: String
        get() {
            val option =
                if (selectedPosition >= 0 && reportOptions.size > selectedPosition) {
                    reportOptions[selectedPosition]
                } else {
                    ""
                }

            return option
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ReportOptionHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportOptionHolder, position: Int) {
        holder.bind(reportOptions[position])
    }

    override fun getItemCount(): Int {
        return reportOptions.size
    }
}
