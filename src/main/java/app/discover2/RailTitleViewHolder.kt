/*
 * Writes a rail heading with a "#" prefix, taking displayName first and hashtag.title second; when
 * both are empty the title view keeps whatever text it already had.
 */
package app.discover2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding
import com.miriria.domain.entities.curation.RailItem

class RailTitleViewHolder(val binding: SingleTextBinding):RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    public fun bindRailTitle(item: RailItem, position: Int) {
        if(item.displayName.count() >0){

            binding.titleView.text="#"+item.displayName
        }
        else if(item.hashtag.title.count() >0){
            binding.titleView.text="#"+item.hashtag.title
        }
    }

}
