/*
 * Lists a video's products through ListAdapter. Its diff callback compares products by id, then by
 * equality, to decide which cards to rebind. Each card shows the image, the name and one price,
 * and a tap reports the product with its position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.miriria.domain.entities.feed.Product
import com.telvora.R
import listener.ProductActionListener

/**
 * The products of a shoppable video in the full-screen player, side by side: image, name and price
 * (the discounted one when there is one); a tap reports the product and its position.
 */
class ProductAdapter(private val listener: ProductActionListener) :
    ListAdapter<Product, ProductAdapter.ViewHolder>(SAME_PRODUCT) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: SimpleDraweeView = view.requireViewById(R.id.productImage)
        val name: TextView = view.requireViewById(R.id.productName)
        val price: TextView = view.requireViewById(R.id.productPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sdkplayer_product_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        // An empty image URL leaves the image view as it was.
        if (product.imageUrl.isNotEmpty()) holder.image.setImageURI(product.imageUrl)
        holder.name.text = product.productName
        // The discount price is used only when it is at least 1 and below mrp. For example, mrp
        // 500 with discount 399 shows 399, while a discount of 0 or 600 shows 500.
        val price = if (product.discountPrice in 1 until product.mrp) product.discountPrice else product.mrp
        holder.price.text = price.toString()
        // A price of 0 or less hides the price view.
        holder.price.visibility = if (price > 0) View.VISIBLE else View.GONE
        // The position is read at tap time.
        holder.itemView.setOnClickListener { listener.onProductAction(product, holder.bindingAdapterPosition) }
    }

    private companion object {
        val SAME_PRODUCT = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
        }
    }
}
