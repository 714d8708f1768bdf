/*
 * Abstract binding base holding one ImageView and a protected PhotoGallery item for a subclass to
 * bind; its constructor forwards the ViewDataBinding arguments and stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.PhotoGallery;

public abstract class PhotoGalleryBinding2 extends ViewDataBinding {
	
	public final android.widget.ImageView imageView;
	protected PhotoGallery photoGallery;
	
	protected PhotoGalleryBinding2(Object bindingComponent, View view, int localFieldCount
		, android.widget.ImageView imageView
		) {
		super(bindingComponent, view, localFieldCount);
		this.imageView = imageView;
	}
	
}
