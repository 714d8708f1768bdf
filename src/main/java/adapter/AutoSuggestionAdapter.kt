package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.client.model.VideoInfo
import app.video2.HashtagItem
import listeners.OnItemClickListener

/**
 * The search box's suggestions (discover): the found videos by title, then the found hashtags as
 * "#title". The list given is the screen's own, refilled in place; the box's own filtering is off,
 * because the suggestions are already the server's answer to the typed text. A row's tap goes to
 * the click listener with the row's position.
 */
class AutoSuggestionAdapter(
    context: Context,
    private val layoutId: Int,
    private val textViewId: Int,
    private val items: ArrayList<Any>,
    private val clickListener: OnItemClickListener
) : ArrayAdapter<Any>(context, layoutId, textViewId) {

    private val shown = ArrayList<Any>()

    fun getItems(): List<Any> = shown

    /** Shows the given suggestions in place of the earlier ones. */
    fun update(newItems: List<Any>) {
        val copy = ArrayList(newItems)
        shown.clear()
        shown.addAll(copy)
        notifyDataSetChanged()
    }

    override fun clear() {
        shown.clear()
        items.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): Any = shown[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        val text = view.findViewById<TextView>(textViewId)!!
        text.text = when (val item = shown[position]) {
            is VideoInfo -> item.title
            is HashtagItem -> "#" + item.title
            else -> item.toString()
        }
        view.setOnClickListener { clickListener.onItemClick(position) }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply { values = shown; count = shown.size }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
