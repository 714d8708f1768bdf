/*
 * Binds a SquadMappedModel's heading into a TextView under a LinearLayout root. The TextView from
 * binding slot 1 goes to the SquadItemBinding constructor, the heading is written to the inherited
 * nameView, and setModel stores the model in the inherited squad field. Dirty bit 0x1 marks a new
 * model and 0x2 a full rebind. executeBindings snapshots and clears them under the lock and
 * rewrites the heading when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.SquadMappedModel;

public class SquadHeaderBinding extends SquadItemBinding {

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;

	private final LinearLayout mRoot;

	public SquadHeaderBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
	}

	private SquadHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				, (TextView) bindings[1]
		);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		this.nameView.setTag(null);
		setRootTag(view);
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
		// Only variable id 49 is accepted; other ids return false and leave the model untouched,
		// while a wrong type for 49 throws ClassCastException.
		if (49 == variableId) {
			setModel((com.telvora.repository.models.mapped.SquadMappedModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setModel(com.telvora.repository.models.mapped.SquadMappedModel Model) {
		this.squad = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.telvora.repository.models.mapped.SquadMappedModel squad = this.squad;
		java.lang.String squadHeading = null;

		// A null model is not an error: the heading becomes null and setText is still called, so
		// the view is given null text.
		if ((dirtyFlags & 0x3L) != 0) {
					// read squad.heading
					squadHeading = ((squad != null) ? squad.getHeading() : null);
		}

		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, squadHeading);
		}
	}
}
