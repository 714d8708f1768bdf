/*
 * Binds one GIF frame item to a layout made of a root ConstraintLayout and an image: the frame's
 * URL is loaded into the image, and a selected frame gets a background drawable on the root.
 * setFrame and invalidateAll mark dirty bits and schedule a rebind. executeBindings later
 * snapshots and clears those bits under the instance lock and then updates both views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telvora.repository.models.mapped.GifFramesItem;

import app.gif.bindings.GifBindingAdapters;

public class GifFrameBinding extends AbstractGifFrameBinding {
	private static final SparseIntArray sViewsWithIds = null;

	private final ImageView frameImage;

	/**
	 * Bit 1 means the frame changed and bit 2 means a full refresh; the invalidateAll() call at
	 * the end of the constructor overwrites the initial -1.
	 */
	private long dirtyFlags = -1L;

	private final ConstraintLayout rootLayout;

	public GifFrameBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
	}

	private GifFrameBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objs) {
		super(dataBindingComponent, view, 0);
		this.rootLayout = (ConstraintLayout) objs[0];
		this.rootLayout.setTag(null);
		this.frameImage = (ImageView) objs[1];
		this.frameImage.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 49 is accepted; any other id returns false and leaves the binding
		// untouched.
		if (49 != variableId) {
			return false;
		}
		setFrame((GifFramesItem) variable);
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	public void setFrame(GifFramesItem gifFramesItem) {
		this.frame = gifFramesItem;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		String frameUrl;
		boolean selected;
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		GifFramesItem gifFramesItem = this.frame;
		Drawable drawable = null;
		// Either bit triggers a refresh. With a null frame the URL is null and selected is false,
		// so the background is cleared (drawable stays null) and loadImage receives null.
		if ((flags & 3) != 0) {
			if (gifFramesItem != null) {
				frameUrl = gifFramesItem.getFrameUrl();
				selected = gifFramesItem.isSelected();
			} else {
				selected = false;
				frameUrl = null;
			}
			if ((flags & 3) != 0) {
				flags |= selected ? 8 : 4;
			}
			if (selected) {
				drawable = AppCompatResources.getDrawable(this.rootLayout.getContext(), 2131165375);
			}
		} else {
			frameUrl = null;
		}
		if ((flags & 3) != 0) {
			ViewBindingAdapter.setBackground(this.rootLayout, drawable);
			GifBindingAdapters.loadImage(this.frameImage, frameUrl);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}
}
