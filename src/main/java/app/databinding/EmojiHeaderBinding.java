/*
 * Binds an EmojiItem's header title into a TextView inside a RelativeLayout root. Setting the item
 * raises dirty bit 0x1 and invalidateAll raises 0x2. executeBindings clears the bits under the
 * lock and writes the title whenever either bit is set. The item lives in the item field inherited
 * from EmojiItemBinding, and no observable fields are registered, so later changes inside an item
 * only appear after another setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.EmojiItem;

public class EmojiHeaderBinding extends EmojiItemBinding {

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	/**
	 * Bit 0x1 marks a new item and bit 0x2 a full rebind; every read and write of these bits goes
	 * through synchronized (this).
	 */
	private long mDirtyFlags = -1L;

	private final TextView mTitle;
	private final RelativeLayout mRoot;

	public EmojiHeaderBinding(DataBindingComponent bindingComponent, View view) {
		// mapBindings fills two slots, the root at 0 and the title at 1, found by their binding
		// tags since sViewsWithIds is null.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
	}

	private EmojiHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
		);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.mTitle = (TextView) bindings[1];
		this.mTitle.setTag(null);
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
		if (49 == variableId) {
			setItem((com.telvora.repository.models.mapped.EmojiItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setItem(com.telvora.repository.models.mapped.EmojiItem Item) {
		this.item = Item;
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
		com.telvora.repository.models.mapped.EmojiItem item = this.item;
		java.lang.String itemHeaderTitle = null;

		// Example: after setItem with a non-null item, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero,
		// so the header title is read and written; a null item yields null text instead of an
		// exception.
		if ((dirtyFlags & 0x3L) != 0) {
					// read item.headerTitle
					itemHeaderTitle = ((item != null) ? item.getHeaderTitle() : null);
		}

		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, itemHeaderTitle);
		}
	}
}
