/*
 * Abstract data-binding base that holds a single ImageView handed in by a subclass constructor; it
 * declares no bound variable and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

	public final ImageView image;

	protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView image) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
	}

}
