/*
 * Abstract binding base for a GIF list row that keeps the favorite, share and thumbnail image
 * views and a protected GifListItem for a subclass to bind; the constructor only forwards the
 * ViewDataBinding arguments and stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifListItem;

public abstract class GifItemBinding extends ViewDataBinding {
	
	public final android.widget.ImageView favoriteView;
	public final android.widget.ImageView shareView;
	public final android.widget.ImageView thumbnailView;
	protected GifListItem gifListItem;
	
	protected GifItemBinding(Object bindingComponent, View view, int localFieldCount
		, android.widget.ImageView favoriteView
		, android.widget.ImageView shareView
		, android.widget.ImageView thumbnailView
		) {
		super(bindingComponent, view, localFieldCount);
		this.favoriteView = favoriteView;
		this.shareView = shareView;
		this.thumbnailView = thumbnailView;
	}
}
