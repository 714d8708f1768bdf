/*
 * Tells DiffUtil how two news lists differ: rows match by assetId, and matched rows count as
 * unchanged only when the whole News objects are equal.
 */
package app.news.comments

import androidx.recyclerview.widget.DiffUtil

import com.telvora.repository.models.mapped.News

class NewsDiffCallback(
    private val oldList: List<News>,
    private val newList: List<News>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldPos: Int, newPos: Int) =
        oldList[oldPos].assetId == newList[newPos].assetId
    override fun areContentsTheSame(oldPos: Int, newPos: Int) = oldList[oldPos] == newList[newPos]
}
