/*
 * Shows the report reasons, which setItems replaces as a whole. Each row binds its text, takes the
 * colour given to setTextColor and reports a tap to the listener.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheets.ItemSelectedListener
import com.telvora.R

/**
 * The reasons a video's report sheet offers, one row each in the sheet's text colour; tapping one
 * reports its position and text.
 */
class RelatedUsersAdapter(private val context: Context) : RecyclerView.Adapter<RelatedUsersAdapter.ReasonViewHolder>() {

    private val items = ArrayList<String>()
    /**
     * 0 means no colour was set, so rows keep the layout's text colour. The colour is read when a
     * row binds, so rows already shown change only once they are rebound.
     */
    private var textColor: Int = 0
    /**
     * Optional; with no listener, a tap does nothing.
     */
    private var listener: ItemSelectedListener? = null

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setItemSelectedListener(listener: ItemSelectedListener) {
        this.listener = listener
    }

    fun setItems(reasons: List<String>) {
        items.clear()
        items.addAll(reasons)
        notifyDataSetChanged()
    }

    /**
     * Inflates with the context given to the adapter rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
        ReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.sdkfeed_report_option, parent, false))

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.requireViewById(R.id.reportOptionText)

        fun bind(reason: String) {
            label.text = reason
            if (textColor != 0) label.setTextColor(textColor)
            // The position is read at tap time.
            itemView.setOnClickListener { listener?.onItemSelected(bindingAdapterPosition, reason) }
        }
    }
}
