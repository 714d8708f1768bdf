/*
 * Binds a MembershipCardViewModel to a card layout. Four observable fields on the view model drive
 * the content group's visibility, the header image URL, the progress bar's visibility and the
 * timeText text, and changes to timeText are written back to the greeting field. Changes arrive
 * through onFieldChange, which maps each field's slot index to a handler that sets one dirty bit;
 * executeBindings then updates only the views whose masks intersect the snapshot. Clicks on the
 * action button and three images go through ClickHandler to onClick, which calls the matching view
 * model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;

import callback.ClickHandler;
import app.di.main.ImageBindings;
import app.di.main.MembershipCardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MatchDetailBinding extends ActionCardBindingBase implements ClickHandler.ClickCallback {
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// Views that have an id but no binding expression, mapped to their index in the bindings array
	static {
		sViewsWithIds.put(R.id.bottomGuideLine, 9);
		sViewsWithIds.put(R.id.rootLayout, 10);
		sViewsWithIds.put(R.id.logoGuideLine, 11);
		sViewsWithIds.put(R.id.btnBackground, 12);
		sViewsWithIds.put(R.id.logoTextView, 13);
		sViewsWithIds.put(R.id.topLogoLayout, 14);
	}

	private final ConstraintLayout rootLayout2;
	private final View.OnClickListener clickListener1;
	private final View.OnClickListener clickListener2;
	private final View.OnClickListener clickListener3;
	private final View.OnClickListener clickListener4;
	/**
	 * Bits 1, 2, 4 and 8 mark a change in observable slots 0 to 3, bit 16 marks a new view model
	 * and bit 32 a full refresh; the constructor's final invalidateAll() replaces the initial -1.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Inverse binding: when timeText's text changes, the text is copied into the view model's
	 * greeting field, and with no view model or no field the change is dropped. The set notifies
	 * slot 3, so onSubtitleChanged sets bit 8 and timeText is rebound from the field.
	 */
	private androidx.databinding.InverseBindingListener textCallback = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String greeting = TextViewBindingAdapter.getTextString(MatchDetailBinding.this.timeText);
			MembershipCardViewModel membershipCardViewModel = MatchDetailBinding.this.mDataComponent;
			if (membershipCardViewModel != null) {
				androidx.databinding.ObservableField greetingField = membershipCardViewModel.getGreeting();
				if (greetingField != null) {
					greetingField.set(greeting);
				}
			}
		}
	};

	public MatchDetailBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
	}

	private MatchDetailBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		// The 4 is the number of observable fields this binding tracks, matching field indices 0
		// to 3 routed in onFieldChange.
		super(dataBindingComponent, view, 4, (Button) bindings[4], (CardView) bindings[12], (ConstraintLayout) bindings[9], (Group) bindings[7], (Guideline) bindings[14], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[3], (ContentLoadingProgressBar) bindings[8], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[11]);
		this.actionButton.setTag(null);
		this.contentGroup.setTag(null);
		this.logoImage.setTag(null);
		this.flagImage.setTag(null);
		this.badgeImage.setTag(null);
		this.headerImage.setTag(null);
		this.rootLayout2 = (ConstraintLayout) bindings[0];
		this.rootLayout2.setTag(null);
		this.progressBar.setTag(null);
		this.timeText.setTag(null);
		setRootTag(view);
		// Each ClickHandler id selects a branch in onClick. executeBindings() attaches these listeners to their
		// views.
		this.clickListener3 = new ClickHandler(this, 3);
		this.clickListener1 = new ClickHandler(this, 1);
		this.clickListener4 = new ClickHandler(this, 4);
		this.clickListener2 = new ClickHandler(this, 2);
		invalidateAll();
	}

	/**
	 * Field id 0 is what ObservableBoolean and ObservableField report on set, so only a
	 * whole-value change marks bit 1; any other id returns false and requests no rebind.
	 */
	private boolean onLoadingChanged(androidx.databinding.ObservableBoolean booleanField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same pattern for slot 2, marking bit 4, which the 52 mask in executeBindings turns into a
	 * progress bar update.
	 */
	private boolean onActiveChanged(androidx.databinding.ObservableBoolean booleanField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 1 marks bit 2, which the 50 mask reads to reload the header image.
	 */
	private boolean onTitleChanged(androidx.databinding.ObservableField observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 3 marks bit 8, which the 56 mask reads to reset timeText.
	 */
	private boolean onSubtitleChanged(androidx.databinding.ObservableField observableField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (6 != variableId) {
			return false;
		}
		setViewModel((MembershipCardViewModel) variable);
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigned, not ORed. Bit 32 is in every mask executeBindings() checks, so it alone refreshes every
			// view.
			this.dirtyFlags = 32;
		}
		requestRebind();
	}

	/**
	 * Bit 16 is in all four field masks, so a new view model rereads and re-registers every field;
	 * it does not reattach the click listeners, which need bit 32.
	 */
	public void setViewModel(MembershipCardViewModel membershipCardViewModel) {
		this.mDataComponent = membershipCardViewModel;
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View view) {
		// Ids: 1 is badgeImage and shows loading, 2 is actionButton and marks the card created, 3 is logoImage
		// and shares, 4 is flagImage and downloads. With no view model the click does nothing.
		if (sourceId != 1) {
			if (sourceId != 2) {
				if (sourceId != 3) {
					if (sourceId == 4) {
						MembershipCardViewModel membershipCardViewModel = this.mDataComponent;
						if (membershipCardViewModel != null) {
							membershipCardViewModel.onDownload();
						}
					}
				} else {
					MembershipCardViewModel membershipCardViewModel2 = this.mDataComponent;
					if (membershipCardViewModel2 != null) {
						membershipCardViewModel2.onShare();
					}
				}
			} else {
				MembershipCardViewModel membershipCardViewModel3 = this.mDataComponent;
				if (membershipCardViewModel3 != null) {
					membershipCardViewModel3.markCardCreated();
				}
			}
		} else {
			MembershipCardViewModel membershipCardViewModel4 = this.mDataComponent;
			if (membershipCardViewModel4 != null) {
				membershipCardViewModel4.showLoading();
			}
		}
	}

	@Override
	protected void executeBindings() {
		String imageUrl;
		String greeting;
		int groupVisibility;
		int progressVisibility;
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		MembershipCardViewModel membershipCardViewModel = this.mDataComponent;
		// 63 covers bits 1 to 32; with no bit set, all four values keep their defaults and each
		// view update below is skipped by its own mask.
		if ((63 & flags) != 0) {
			// 49 is bits 1, 16 and 32. Example: a change in the cardGenerated field alone gives
			// flags 1, so only this block and the contentGroup update run, because 1 & 50, 1 & 52
			// and 1 & 56 are all zero.
			long generatedDirty = flags & 49;
			if (generatedDirty != 0) {
				androidx.databinding.ObservableBoolean generatedField = membershipCardViewModel != null ? membershipCardViewModel.getCardGenerated() : null;
				// Index 0 here is the index onFieldChange routes to onLoadingChanged, so each field read is
				// paired with its change handler by index.
				updateRegistration(0, generatedField);
				boolean generated = generatedField != null ? generatedField.get() : false;
				if (generatedDirty != 0) {
					flags |= generated ? 128 : 64;
				}
				// INVISIBLE keeps the group's space in the layout while hidden, unlike the GONE
				// used for the progress bar.
				groupVisibility = generated ? View.VISIBLE : View.INVISIBLE;
			} else {
				// This 0 is never applied, because the setVisibility call below is guarded by the
				// same 49 mask.
				groupVisibility = 0;
			}
			if ((flags & 50) != 0) {
				androidx.databinding.ObservableField imageUrlField = membershipCardViewModel != null ? membershipCardViewModel.getCardImageUrl() : null;
				// Registering on every pass points slot 1 at the current view model's field, so
				// the field of a replaced view model stops notifying this binding.
				updateRegistration(1, imageUrlField);
				if (imageUrlField != null) {
					imageUrl = (String) imageUrlField.get();
				} else {
					imageUrl = null;
				}
			} else {
				imageUrl = null;
			}
			long loadingDirty = flags & 52;
			if (loadingDirty != 0) {
				androidx.databinding.ObservableBoolean loadingField = membershipCardViewModel != null ? membershipCardViewModel.getLoading() : null;
				updateRegistration(2, loadingField);
				boolean loading = loadingField != null ? loadingField.get() : false;
				if (loadingDirty != 0) {
					flags |= loading ? 512 : 256;
				}
				progressVisibility = loading ? View.VISIBLE : View.GONE;
			} else {
				progressVisibility = 0;
			}
			if ((flags & 56) != 0) {
				androidx.databinding.ObservableField greetingField = membershipCardViewModel != null ? membershipCardViewModel.getGreeting() : null;
				updateRegistration(3, greetingField);
				if (greetingField != null) {
					greeting = (String) greetingField.get();
				} else {
					greeting = null;
				}
			} else {
				greeting = null;
			}
		} else {
			greeting = null;
			imageUrl = null;
			progressVisibility = 0;
			groupVisibility = 0;
		}
		// Listeners and the text watcher are set only on a full refresh; the watcher is given
		// textCallback so text changes flow back into the view model.
		if ((flags & 32) != 0) {
			this.actionButton.setOnClickListener(clickListener2);
			this.logoImage.setOnClickListener(clickListener3);
			this.flagImage.setOnClickListener(clickListener4);
			this.badgeImage.setOnClickListener(clickListener1);
			TextViewBindingAdapter.setTextWatcher(this.timeText, null, null, null, textCallback);
		}
		if ((flags & 49) != 0) {
			this.contentGroup.setVisibility(groupVisibility);
		}
		if ((50 & flags) != 0) {
			ImageBindings.loadImage(this.headerImage, imageUrl);
		}
		if ((flags & 52) != 0) {
			this.progressBar.setVisibility(progressVisibility);
		}
		if ((flags & 56) != 0) {
			TextViewBindingAdapter.setText(this.timeText, greeting);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot indexes match the updateRegistration calls in executeBindings: 0 for cardGenerated,
		// 1 for the card image URL, 2 for loading and 3 for the greeting; any other index returns
		// false.
		if (localFieldId == 0) {
			return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		if (localFieldId != 1) {
			if (localFieldId != 2) {
				return localFieldId != 3 ? false : onSubtitleChanged((androidx.databinding.ObservableField) object, fieldId);
			}
			return onActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
	}
}
