/*
 * Data-binding adapters for the membership screen. Two of them push membership lists into the card
 * and information adapters, one inflates a text row per feature into a LinearLayout, and one
 * toggles a strike-through on a TextView.
 */
package membership

import app.ui.adapter.MembershipCardAdapter
import app.ui.adapter.MembershipInformationAdapter
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem
import kotlinx.android.synthetic.main.row_membership_features_item.view.tvText

@BindingAdapter("memberships")
fun setMembershipCards(recyclerView: RecyclerView, membershipList: List<MembershipItem>) {
    // The as? cast makes this a no-op when the RecyclerView has no MembershipCardAdapter.
    val adapter = recyclerView.adapter as? MembershipCardAdapter
    adapter?.clearItems()
    adapter?.replaceItems(membershipList)
}

@BindingAdapter("membershipsItem")
fun setMembershipInformation(recyclerView: RecyclerView, membershipList: List<MembershipItem>) {
    val adapter = recyclerView.adapter as? MembershipInformationAdapter
    adapter?.clearItems()
    adapter?.replaceItems(membershipList)
}

/**
 * A null list adds nothing. Each feature becomes a new row appended after any views already in the
 * layout.
 */
@BindingAdapter("membershipFeatures")
fun setMembershipFeatures(layout: LinearLayout, listOfFeatures: List<String>?) {
    listOfFeatures?.let {
        for (feature in it) {
            val inflateView = View.inflate(layout.context, R.layout.row_membership_features_item, null)
            inflateView.tvText.text = feature
            layout.addView(inflateView)
        }
    }
}

/**
 * Only the strike-through bit changes: OR sets it and AND with its inverse clears it, so other
 * paint flags such as underline stay as they were.
 */
@BindingAdapter("strikeThrough")
fun setStrikeThrough(view: TextView, strikeThrough: Boolean) {
    view.paintFlags = if (strikeThrough) {
        view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
