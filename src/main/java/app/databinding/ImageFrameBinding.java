/*
 * Binds a layout with a FrameLayout root and one ImageView found by id, exposing no variables; its
 * dirty flags only track whether the single pass requested by invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageFrameBinding extends AbstractImageBinding {

	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		// The one view reached by id lands in slot 1; slot 0 holds the tagged root frame.
		viewIdMap.put(2131231170, 1);
	}

	private final FrameLayout container;

	private long dirtyFlags = -1;

	public ImageFrameBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
	}

	private ImageFrameBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0
			, (ImageView) bindings[1]
		);
		container = (FrameLayout) bindings[0];
		container.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		// With nothing to bind, clearing the flags is the whole pass, which lets
		// hasPendingBindings report false afterwards.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return false;
		}
		return false;
	}

}
