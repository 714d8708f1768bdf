/*
 * Shows report options as text rows built from one layout. A tap on a row hands the row's adapter
 * position and its text to the listener given at construction.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheets.AnalyticsCallback
import com.telvora.R

/**
 * A report dialog's options, one row each; tapping one submits it (its position and text) to the
 * dialog.
 */
class ReportOptionAdapter(
    private val options: List<String>,
    private val listener: AnalyticsCallback
) : RecyclerView.Adapter<ReportOptionAdapter.OptionViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sdkfeed_report_option, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size

    /**
     * This is an inner class so the click handler can reach the adapter's listener.
     */
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.requireViewById(R.id.reportOptionText)

        fun bind(option: String) {
            label.text = option
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves of the row.
            itemView.setOnClickListener { listener.onCommentSubmitted(bindingAdapterPosition, option) }
        }
    }
}
