/*
 * Shows a KnowMoreItem as a banner. setItem stores the item and marks bit 0x1, and invalidateAll
 * marks bit 0x2. When either bit is set, executeBindings pushes the item's title, description and
 * banner image URL into the views. The image goes through KnowMoreBindings.loadImage and the texts
 * through TextViewBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.membership.ui.KnowMoreBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telvora.repository.models.mapped.KnowMoreItem;

public class KnowMoreBannerBinding extends AbstractKnowMoreBinding {

	/**
	 * A null map means every bound view is found by its binding tag, filling the four slots cast
	 * in the constructor.
	 */
	private static final SparseIntArray viewIdMap = null;

	private final ConstraintLayout rootLayout;
	private final TextView descriptionView;

	private long dirtyFlags = -1;

	public KnowMoreBannerBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
	}

	private KnowMoreBannerBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0
			, (ImageView) bindings[1]
			, (TextView) bindings[2]
		);
		bannerImage.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		descriptionView = (TextView) bindings[3];
		descriptionView.setTag(null);
		titleView.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		boolean isModelSet = false;
		// Variable id 49 is the item; other ids return false.
		if (49 == variableId) {
			isModelSet = true;
			setItem((KnowMoreItem) viewModel);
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

	public void setItem(KnowMoreItem item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		KnowMoreItem item = this.item;
		String itemTitle = null;
		String itemDescription = null;
		String itemBannerImageUrl = null;

		// Mask 0x3 covers both the item bit and the full invalidation bit. When item is null, the
		// three locals stay null and are still passed to the image loader and both text setters,
		// so old content is not simply left in place.
		if ((dirtyFlags & 0x3L) != 0) {
			if (item != null) {
				itemTitle = item.getTitle();
				itemDescription = item.getDescription();
				itemBannerImageUrl = item.getBannerImageUrl();
			}

			KnowMoreBindings.loadImage(this.bannerImage, itemBannerImageUrl);
			TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
			TextViewBindingAdapter.setText(this.titleView, itemTitle);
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
