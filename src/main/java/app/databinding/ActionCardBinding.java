/*
 * Wraps an inflated card layout. mapBindings collects five views into an array, the base class
 * keeps four of them, and two ClickHandler objects route clicks back into onClick with source ids
 * 1 and 2. onClick reads the current view model at click time, so replacing the model never
 * requires the listeners to be reattached. executeBindings attaches them only on a full
 * invalidation. The Button ends up calling clearState and the first icon calls showLoading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.TalriViaViewModel;
import callback.ClickHandler;

/**
 * Binds a TalriViaViewModel but wires only click listeners; no model value is read into a view.
 * Bits: 0x1 view model, 0x2 full invalidation.
 */
public class ActionCardBinding extends AbstractActionBinding implements ClickHandler.ClickCallback {

	/**
	 * Maps view ids to array slots 3 and 4 for views reached by id rather than by a binding tag;
	 * the other slots come from tagged views.
	 */
	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131231189, 3);
		viewIdMap.put(2131231441, 4);
	}

	private final ConstraintLayout rootLayout;
	private final View.OnClickListener okClickListener;

	private final View.OnClickListener cancelClickListener;

	/**
	 * Starts with every bit set so the binding counts as pending until the constructor's
	 * invalidateAll narrows it to 0x2.
	 */
	private long dirtyFlags = -1;

	public ActionCardBinding(DataBindingComponent component, View root) {
		// Five is the length of the bindings array, slots 0 through 4, matching the casts in the
		// private constructor.
		this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
	}

	private ActionCardBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0
			, (Button) bindings[2]
			, (ImageView) bindings[1]
			, (ImageView) bindings[3]
			, (View) bindings[4]
		);
		primaryButton.setTag(null);
		firstIcon.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);

		setRootTag(root);

		okClickListener = new ClickHandler(this, 1);
		cancelClickListener = new ClickHandler(this, 2);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		boolean isModelSet = false;
		// Only variable id 27 is accepted; any other id returns false and leaves the model
		// unchanged.
		if (27 == variableId) {
			isModelSet = true;
			setViewModel((TalriViaViewModel) viewModel);
		}
		return isModelSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	public void setViewModel(TalriViaViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		final TalriViaViewModel viewModel = this.viewModel;

		switch (sourceId) {
			case 1:
				if (viewModel != null) {
					viewModel.showLoading();
				}
				break;
			case 2:
				if (viewModel != null) {
					viewModel.clearState();
				}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Bit 0x2 comes only from invalidateAll; a model change sets just 0x1 and touches no view.
		if ((dirtyFlags & 0x2L) != 0) {
			this.primaryButton.setOnClickListener(cancelClickListener);
			this.firstIcon.setOnClickListener(okClickListener);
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
