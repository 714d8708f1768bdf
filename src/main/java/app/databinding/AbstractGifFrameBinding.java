/*
 * Base data binding class for a single GIF frame view, holding the frame item that subclasses read
 * when binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifFramesItem;

public abstract class AbstractGifFrameBinding extends ViewDataBinding {
	protected GifFramesItem frame;

	protected AbstractGifFrameBinding(Object component, View root, int localFieldCount) {
		super(component, root, localFieldCount);
	}
}
