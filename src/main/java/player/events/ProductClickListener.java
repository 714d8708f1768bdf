/*
 * Declares a single callback for a product tapped at a list position.
 */
package player.events;

import com.miriria.domain.entities.feed.Product;

public interface ProductClickListener {

    void onProductClick(Product product, int position);

}
