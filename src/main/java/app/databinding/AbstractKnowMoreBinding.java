/*
 * Abstract data-binding base holding a banner ImageView and a title TextView; the constructor
 * stores only the two views, and the protected KnowMoreItem stays null until a subclass setter
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.KnowMoreItem;

public abstract class AbstractKnowMoreBinding extends ViewDataBinding {

	public final ImageView bannerImage;

	protected KnowMoreItem item;

	public final TextView titleView;

	protected AbstractKnowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView bannerImage, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bannerImage = bannerImage;
		this.titleView = titleView;
	}

}
