package assetdetail

import androidx.recyclerview.widget.RecyclerView
import assets.AssetDataAdapter
import com.telvora.repository.models.mapped.AssetDataReactions

/**
 * Updates the reactions list in AssetDataAdapter
 */
fun updateReactions(recyclerView: RecyclerView, matchList: List<AssetDataReactions>) {
    (recyclerView.adapter as? AssetDataAdapter)?.replaceItems(matchList)
}
