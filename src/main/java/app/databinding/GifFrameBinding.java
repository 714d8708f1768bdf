package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifFramesItem;

import app.gif.bindings.GifBindingAdapters;

/**
 * Binds one GifFramesItem. Bit 1 means a new frame was set and bit 2 means a full rebind.
 */
public class GifFrameBinding extends AbstractGifFrameBinding {
	/**
	 * Null because no view is bound by id alone. The array of 2 holds the root and the image.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private final ImageView frameImage;

	private long dirtyFlags = -1L;

	private final ConstraintLayout rootLayout;

	public GifFrameBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.y(dataBindingComponent, view, 2, null, sViewsWithIds));
	}

	private GifFrameBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objs) {
		super(dataBindingComponent, view, 0);
		this.rootLayout = (ConstraintLayout) objs[0];
		this.rootLayout.setTag(null);
		this.frameImage = (ImageView) objs[1];
		this.frameImage.setTag(null);
		G(view);
		invalidateAllFlags();
	}

	@Override
	public boolean H(int i, Object obj) {
		// Only variable id 49 is accepted.
		if (49 != i) {
			return false;
		}
		setFrame((GifFramesItem) obj);
		return true;
	}

	public void invalidateAllFlags() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		D();
	}

	/**
	 * Changes inside the item are not observed, so the frame must be set again to refresh.
	 */
	public void setFrame(GifFramesItem gifFramesItem) {
		this.frame = gifFramesItem;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		f(49);
		super.D();
	}

	@Override
	protected void m() {
		String str;
		boolean selected;
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		GifFramesItem gifFramesItem = this.frame;
		Drawable drawable = null;
		if ((j & 3) != 0) {
			if (gifFramesItem != null) {
				str = gifFramesItem.getFrameUrl();
				selected = gifFramesItem.isSelected();
			} else {
				selected = false;
				str = null;
			}
			if ((j & 3) != 0) {
				j |= selected ? 8 : 4;
			}
			// Only a selected frame gets a background drawable. Otherwise null is passed,
			// including when the item is null.
			if (selected) {
				drawable = g.a_2.b(this.rootLayout.getContext(), 2131165375);
			}
		} else {
			str = null;
		}
		if ((j & 3) != 0) {
			K.f_2.a(this.rootLayout, drawable);
			GifBindingAdapters.loadImage(this.frameImage, str);
		}
	}

	@Override
	public boolean u() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	protected boolean z(int i, Object obj, int i2) {
		return false;
	}
}
