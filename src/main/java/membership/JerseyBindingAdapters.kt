/*
 * Data-binding adapters for jersey content: "jersey_list" replaces the rows of the RecyclerView's
 * JerseyAdapter, and "kit_messages" inflates one text row per message into a LinearLayout.
 */
package membership

import app.ui.adapter.JerseyAdapter
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvora.R
import com.telvora.repository.models.mapped.JerseyDetailsItem
import kotlinx.android.synthetic.main.row_membership_kit_message.view.tvText

@BindingAdapter("jersey_list")
fun setJerseyList(recyclerView: RecyclerView, jerseyList: List<JerseyDetailsItem>) {
    // Does nothing when the adapter is missing or is not a JerseyAdapter.
    val adapter = recyclerView.adapter as? JerseyAdapter
    adapter?.clearItems()
    adapter?.replaceItems(jerseyList)
}

/**
 * Each call appends rows after any views already in the layout; nothing is removed first.
 */
@BindingAdapter("kit_messages")
fun setKitMessages(layout: LinearLayout, messageList: List<String>) {
    messageList.let {
        for (message in it) {
            val inflateView = View.inflate(layout.context, R.layout.row_membership_kit_message, null)
            inflateView.tvText.text = message
            layout.addView(inflateView)
        }
    }
}
