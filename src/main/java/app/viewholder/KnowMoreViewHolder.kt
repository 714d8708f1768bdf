/*
 * Makes a whole Know More banner row clickable and passes its bannerImageUrl to the
 * TitleListener's onTitle.
 */
package app.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BindingViewHolder
import app.base.TitleListener
import com.telvora.repository.models.mapped.KnowMoreItem

class KnowMoreViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {

    var bannerListener: TitleListener? = null

    fun bindKnowMore(knowMoreItem: KnowMoreItem) {
        binding.root.setOnClickListener {
            onBannerClicked(knowMoreItem,it)
        }
    }

    /**
     * bannerListener is read at click time, so it may be assigned after binding. While it is null,
     * clicks do nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBannerClicked(knowMoreItem: KnowMoreItem, view: View) {
        bannerListener?.onTitle(knowMoreItem.bannerImageUrl)
    }

}
