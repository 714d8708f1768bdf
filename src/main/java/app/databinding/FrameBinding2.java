/*
 * Binding for a layout whose FrameLayout root has no bound expressions: mapBindings finds one
 * tagged view, the root, and executeBindings only clears the dirty bits. setVariable accepts
 * variable id 48, casts the value to FrameCallback and hands it to setCallback. It returns false
 * for every other id, so the caller can tell the value was not applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.FrameCallback;

public class FrameBinding2 extends AbstractFrameBinding {

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;

	private final FrameLayout mRoot;

	public FrameBinding2(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sViewsWithIds));
	}

	private FrameBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
		);
		this.mRoot = (FrameLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(view);
		// invalidateAll sets bit 0x2, so hasPendingBindings reports true until the first
		// executeBindings clears it.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (48 == variableId) {
			// A value of the wrong type for id 48 throws ClassCastException here rather than
			// making setVariable return false.
			FrameCallback callback = (FrameCallback) variable;
			setCallback(callback);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setCallback(FrameCallback Callback) {
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

}
