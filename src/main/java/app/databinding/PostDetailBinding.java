/*
 * Binds a CommentViewModel to a post detail screen: nine of the view model's observable fields and
 * lists are registered in listener slots 0 to 8, and executeBindings turns their current values
 * into text, reaction icon backgrounds, progress visibility and recycler contents. Each slot owns
 * one bit of mDirtyFlags (0x1 up to 0x100), setViewModel sets 0x200 and invalidateAll sets 0x400.
 * Every compute block tests its slot bit together with 0x600, so a new view model or a full
 * invalidation recomputes everything while one field change touches only its own views. Text typed
 * in searchInput flows back through titleObserver, and taps reach the view model through onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.R;

import callback.ClickHandler;
import app.comments3.CommentViewModel;
import app.comments3.RecyclerViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class PostDetailBinding extends SearchScreenBindingBase implements ClickHandler.ClickCallback {
	
	/**
	 * Views found by id fill slots 12 to 18 of the 19-slot bindings array; slots 0 to 11 are
	 * filled by mapBindings without this table.
	 */
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mediaFrame, 12);
		sViewsWithIds.put(R.id.icon_1, 13);
		sViewsWithIds.put(R.id.topBar, 14);
		sViewsWithIds.put(R.id.divider, 15);
		sViewsWithIds.put(R.id.num, 16);
		sViewsWithIds.put(R.id.layout, 17);
		sViewsWithIds.put(R.id.toolbar, 18);
	}
	
	private final View.OnClickListener commentClickListener;
	private final android.widget.ImageView mboundView7;
	private final View.OnClickListener moreClickListener;
	private final View.OnClickListener photoClickListener;
	private final View.OnClickListener likeClickListener;
	// Two-way binding: pushes the edited text back into the view model
	private InverseBindingListener titleObserver = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Reads the current text as a String and writes it into getCommentText; when the value
			// differs, that set notifies slot 0, onChangeTitle marks bit 0x1 and searchInput is
			// rebound with the same text. Nothing is written while there is no view model or no
			// field.
			String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
			CommentViewModel viewModel = PostDetailBinding.this.viewModel;
			if (viewModel != null) {
				ObservableField<String> viewModelTitle = viewModel.getCommentText();
				if (viewModelTitle != null) {
					viewModelTitle.set(callbackArg_0);
				}
			}
		}
	};
	private final View.OnClickListener reactionClickListener;
	private final View.OnClickListener reportClickListener;
	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces this with 0x400 before
	 * the first bind.
	 */
	private long mDirtyFlags = -1L;
	
	public PostDetailBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
	}
	
	private PostDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Nine local field slots (0 to 8) are reserved for the updateRegistration calls in
		// executeBindings, and onFieldChange must dispatch on the same slot numbers.
		super(bindingComponent, view, 9
		, (android.widget.LinearLayout) bindings[14]
		, (android.widget.ImageView) bindings[3]
		, (android.widget.EditText) bindings[10]
		, (android.widget.ImageView) bindings[11]
		, (android.widget.ImageView) bindings[2]
		, (android.widget.ImageView) bindings[13]
		, (android.widget.LinearLayout) bindings[18]
		, (android.widget.LinearLayout) bindings[15]
		, (android.widget.ImageView) bindings[4]
		, (android.widget.TextView) bindings[17]
		, (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
		, (android.widget.FrameLayout) bindings[12]
		, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
		, (androidx.recyclerview.widget.RecyclerView) bindings[1]
		, (androidx.recyclerview.widget.RecyclerView) bindings[8]
		, (android.widget.TextView) bindings[6]
		, (android.widget.TextView) bindings[5]
		, (android.widget.TextView) bindings[16]
		);
		this.backIcon.setTag(null);
		this.searchInput.setTag(null);
		this.loadingBar.setTag(null);
		this.micIcon.setTag(null);
		this.emptyIcon.setTag(null);
		this.mboundView7 = (android.widget.ImageView) bindings[7];
		this.mboundView7.setTag(null);
		this.progressBar.setTag(null);
		this.coordinator.setTag(null);
		this.resultsContainer.setTag(null);
		this.scoreboard.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		
		// Stores this binding on the root view so it can be looked up from it.
		setRootTag(view);
		// Each id must match a case in onClick. Mapping by id: 1 is micIcon to
		// onReactionClicked(1), 2 is backIcon to onReactionClicked(2), 3 is emptyIcon to
		// onReactionClicked(3), 4 is subtitleText to loadComments, 5 is mboundView7 to
		// showReply, and 6 is loadingBar (the send icon) to submitComment.
		commentClickListener = new ClickHandler(this, 6);
		reportClickListener = new ClickHandler(this, 2);
		moreClickListener = new ClickHandler(this, 3);
		reactionClickListener = new ClickHandler(this, 4);
		likeClickListener = new ClickHandler(this, 5);
		photoClickListener = new ClickHandler(this, 1);
		// Sets 0x400, so the first pass installs listeners and the text watcher and, since every
		// compute mask includes 0x400, reads every observable.
		invalidateAll();
	}
	
	/**
	 * Only variable id 31 is accepted and is cast to CommentViewModel; any other id returns false
	 * so the caller knows this layout lacks that variable.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 31:
				setViewModel((app.comments3.CommentViewModel) variable);
				return true;
		}
		return false;
	}
	
	/**
	 * The flags are copied and cleared under the lock, so a change notified during this pass sets
	 * fresh bits and triggers another pass rather than being lost.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String titleG = null;
		app.comments3.CommentViewModel viewModel = this.viewModel;
		ObservableField<String> viewModelTitle = null;
		String viewModelCount1Count = null;
		String viewModelSubTitleG = null;
		String viewModelCount1CountJavaLangStringSComments = null;
		ObservableList viewModelSuggestionsList = null;
		ObservableList viewModelCommentList = null;
		ObservableBoolean viewModelVisibility = null;
		int viewModelVisibilityBooleanTrueViewVISIBLEViewGONE = 0;
		ObservableField<String> viewModelSubTitle = null;
		ObservableField<String> viewModelCount1 = null;
		ObservableField<Boolean> viewModelIsLiked = null;
		ObservableField<Boolean> viewModelIsLoved = null;
		ObservableField<Boolean> viewModelIsDisliked = null;
		android.graphics.drawable.Drawable viewModelIsLikedMipmapLikeFull = null;
		android.graphics.drawable.Drawable viewModelIsLovedDrawable = null;
		android.graphics.drawable.Drawable viewModelIsDislikedDrawable = null;
		
		// 0x7ff covers all nine slot bits plus 0x200 and 0x400. Example: typing a character sets
		// only 0x1 through onChangeTitle, so only the 0x601 block below runs and only searchInput
		// is touched.
		if ((dirtyFlags & 0x7ffL) != 0) {
			
			if ((dirtyFlags & 0x601L) != 0) {
				if (viewModel != null) {
					viewModelTitle = viewModel.getCommentText();
				}
				// Registering in slot 0 moves the listener onto the current field; with no view
				// model null is passed, which drops the old listener so a replaced view model
				// stops driving this screen.
				updateRegistration(0, viewModelTitle);
				
				if (viewModelTitle != null) {
					titleG = viewModelTitle.get();
				}
			}
			if ((dirtyFlags & 0x602L) != 0) {
				if (viewModel != null) {
					viewModelSubTitle = viewModel.getReactionCount();
				}
				updateRegistration(1, viewModelSubTitle);
				
				if (viewModelSubTitle != null) {
					viewModelSubTitleG = viewModelSubTitle.get();
				}
			}
			if ((dirtyFlags & 0x604L) != 0) {
				if (viewModel != null) {
					viewModelVisibility = viewModel.getLoading();
				}
				updateRegistration(2, viewModelVisibility);
				
				// A missing loading observable reads as false, so progressBar stays GONE until
				// getLoading reports true.
				boolean viewModelVisibilityG = false;
				if (viewModelVisibility != null) {
					viewModelVisibilityG = viewModelVisibility.get();
				}
				
				if((dirtyFlags & 0x604L) != 0) {
					if(viewModelVisibilityG) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				
				viewModelVisibilityBooleanTrueViewVISIBLEViewGONE = viewModelVisibilityG ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x608L) != 0) {
				if (viewModel != null) {
					viewModelCount1 = viewModel.getCommentCount();
				}
				updateRegistration(3, viewModelCount1);
				
				if (viewModelCount1 != null) {
					viewModelCount1Count = viewModelCount1.get();
				}
				
				// Appends a fixed suffix: a count of "12" shows as "12 Comments" in titleText.
				viewModelCount1CountJavaLangStringSComments = (viewModelCount1Count) + (" Comments");
			}
			if ((dirtyFlags & 0x610L) != 0) {
				if (viewModel != null) {
					viewModelSuggestionsList = viewModel.getPhotos();
				}
				// The photos list is only registered and passed on, not read here; any change
				// reported on slot 4 sets 0x10 and re-runs setPhotos with it.
				updateRegistration(4, viewModelSuggestionsList);
			}
			if ((dirtyFlags & 0x620L) != 0) {
				if (viewModel != null) {
					viewModelIsLiked = viewModel.getReactionThreeSelected();
				}
				updateRegistration(5, viewModelIsLiked);
				
				Boolean viewModelIsLikedG = null;
				if (viewModelIsLiked != null) {
					viewModelIsLikedG = viewModelIsLiked.get();
				}
				
				// safeUnbox maps a null Boolean to false, so an unset reaction shows its empty
				// icon instead of throwing.
				boolean viewModelIsLikedJavaLangBooleanBooleanValue = safeUnbox(viewModelIsLikedG);
				
				if((dirtyFlags & 0x620L) != 0) {
					if(viewModelIsLikedJavaLangBooleanBooleanValue) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
				
				// getReactionThreeSelected picks emptyIcon's background: true gives like_full,
				// false or null gives like_empty.
				viewModelIsLikedMipmapLikeFull = AppCompatResources.getDrawable(this.emptyIcon.getContext(), viewModelIsLikedJavaLangBooleanBooleanValue ? R.drawable.like_full : R.drawable.like_empty);
			}
			if ((dirtyFlags & 0x640L) != 0) {
				if (viewModel != null) {
					viewModelCommentList = viewModel.getComments();
				}
				updateRegistration(6, viewModelCommentList);
			}
			if ((dirtyFlags & 0x680L) != 0) {
				if (viewModel != null) {
					viewModelIsLoved = viewModel.getReactionOneSelected();
				}
				updateRegistration(7, viewModelIsLoved);
				
				Boolean viewModelIsLovedG = null;
				if (viewModelIsLoved != null) {
					viewModelIsLovedG = viewModelIsLoved.get();
				}
				
				boolean viewModelIsLovedJavaLangBooleanBooleanValue = safeUnbox(viewModelIsLovedG);
				
				if((dirtyFlags & 0x680L) != 0) {
					if(viewModelIsLovedJavaLangBooleanBooleanValue) {
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x8000L;
					}
				}
				
				// getReactionOneSelected drives micIcon: like_full_fill_blue when true,
				// like_hollow when false or null.
				viewModelIsLovedDrawable = AppCompatResources.getDrawable(this.micIcon.getContext(), viewModelIsLovedJavaLangBooleanBooleanValue ? R.drawable.like_full_fill_blue : R.drawable.like_hollow);
			}
			if ((dirtyFlags & 0x700L) != 0) {
				if (viewModel != null) {
					viewModelIsDisliked = viewModel.getReactionTwoSelected();
				}
				updateRegistration(8, viewModelIsDisliked);
				
				Boolean viewModelIsDislikedG = null;
				if (viewModelIsDisliked != null) {
					viewModelIsDislikedG = viewModelIsDisliked.get();
				}
				
				boolean viewModelIsDislikedJavaLangBooleanBooleanValue = safeUnbox(viewModelIsDislikedG);
				
				if((dirtyFlags & 0x700L) != 0) {
					if(viewModelIsDislikedJavaLangBooleanBooleanValue) {
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x20000L;
					}
				}
				
				// getReactionTwoSelected drives backIcon: notification_full when true,
				// options_icon when false or null.
				viewModelIsDislikedDrawable = AppCompatResources.getDrawable(this.backIcon.getContext(), viewModelIsDislikedJavaLangBooleanBooleanValue ? R.drawable.notification_full : R.drawable.options_icon);
			}
		}
		// Listeners and the text watcher refer to this binding, not to a particular view model, so
		// they are installed only on invalidation; a new view model is reached at tap time through
		// this.viewModel.
		if ((dirtyFlags & 0x400L) != 0) {
			
			this.backIcon.setOnClickListener(this.reportClickListener);
			// Only the after-change hook is supplied, so titleObserver runs once per edit and
			// copies the text into the view model.
			TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, titleObserver);
			this.loadingBar.setOnClickListener(this.commentClickListener);
			this.micIcon.setOnClickListener(this.photoClickListener);
			this.emptyIcon.setOnClickListener(this.moreClickListener);
			this.mboundView7.setOnClickListener(this.likeClickListener);
			this.subtitleText.setOnClickListener(this.reactionClickListener);
		}
		// Each apply step repeats its compute mask, so a local is used only after it was filled in
		// the same pass.
		if ((dirtyFlags & 0x700L) != 0) {
			ViewBindingAdapter.setBackground(this.backIcon, viewModelIsDislikedDrawable);
		}
		if ((dirtyFlags & 0x601L) != 0) {
			// Writes the model's text into the field it was typed in; after a user edit the value
			// already matches what is shown.
			TextViewBindingAdapter.setText(this.searchInput, titleG);
		}
		if ((dirtyFlags & 0x680L) != 0) {
			ViewBindingAdapter.setBackground(this.micIcon, viewModelIsLovedDrawable);
		}
		if ((dirtyFlags & 0x620L) != 0) {
			ViewBindingAdapter.setBackground(this.emptyIcon, viewModelIsLikedMipmapLikeFull);
		}
		if ((dirtyFlags & 0x604L) != 0) {
			this.progressBar.setVisibility(viewModelVisibilityBooleanTrueViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x610L) != 0) {
			// Both lists may be null when no view model is set and are passed to RecyclerViewUtils
			// as is: photos to resultsContainer, comments to scoreboard.
			RecyclerViewUtils.setPhotos(this.resultsContainer, viewModelSuggestionsList);
		}
		if ((dirtyFlags & 0x640L) != 0) {
			RecyclerViewUtils.setComments(this.scoreboard, viewModelCommentList);
		}
		if ((dirtyFlags & 0x608L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelCount1CountJavaLangStringSComments);
		}
		if ((dirtyFlags & 0x602L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, viewModelSubTitleG);
		}
	}
	
	/**
	 * Reports pending work whenever any dirty bit is still set, between a change notification or
	 * setter call and the next executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Assigns 0x400 rather than OR-ing it; since every compute mask contains 0x400, one call
	 * re-registers all nine slots, re-applies every value and reinstalls the listeners.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x400L;
		}
		requestRebind();
	}
	
	/**
	 * Dispatches on the slot number used in updateRegistration: 0 comment text, 1 reaction count,
	 * 2 loading, 3 comment count, 4 photos, 5 reaction three, 6 comments, 7 reaction one, 8
	 * reaction two. A true result marks the binding for a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTitle((ObservableField) object, fieldId);
			case 1:
				return onChangeSubtitle((ObservableField) object, fieldId);
			case 2:
				return onChangeLabel((ObservableBoolean) object, fieldId);
			case 3:
				return onChangeCount((ObservableField) object, fieldId);
			case 4:
				return onChangeHeader((ObservableList) object, fieldId);
			case 5:
				return onChangeLiked((ObservableField) object, fieldId);
			case 6:
				return onChangeSettings((ObservableList) object, fieldId);
			case 7:
				return onChangeIcon((ObservableField) object, fieldId);
			case 8:
				return onChangeVisibility((ObservableField) object, fieldId);
		}
		return false;
	}
	
	/**
	 * Slot 6, the comments list: only field id 0 sets bit 0x40, which re-runs setComments on
	 * scoreboard; other ids return false and cause no rebind.
	 */
	private boolean onChangeSettings(ObservableList viewModelSettings, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 0, the comment text: field id 0 sets bit 0x1 so only searchInput is rewritten.
	 */
	private boolean onChangeTitle(ObservableField viewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 3, the comment count: field id 0 sets bit 0x8 and rebuilds the "N Comments" title.
	 */
	private boolean onChangeCount(ObservableField viewModelCount1, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 8, reaction two: field id 0 sets bit 0x100, refreshing backIcon's background.
	 */
	private boolean onChangeVisibility(ObservableField viewModelIsLike, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 5, reaction three: field id 0 sets bit 0x20, refreshing emptyIcon's background.
	 */
	private boolean onChangeLiked(ObservableField viewModelIsLiked, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 2, the loading flag: field id 0 sets bit 0x4, toggling progressBar between VISIBLE and
	 * GONE.
	 */
	private boolean onChangeLabel(ObservableBoolean viewModelVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 7, reaction one: field id 0 sets bit 0x80, refreshing micIcon's background.
	 */
	private boolean onChangeIcon(ObservableField viewModelIsLike, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 4, the photos list: field id 0 sets bit 0x10 and re-passes the list to
	 * resultsContainer.
	 */
	private boolean onChangeHeader(ObservableList viewModelCommentList, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 1, the reaction count text: field id 0 sets bit 0x2 so subtitleText is rewritten.
	 */
	private boolean onChangeSubtitle(ObservableField viewModelSubTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * The view model is stored before bit 0x200 is set; that bit is in every compute mask, so the
	 * next pass re-reads and re-registers all nine observables from it, and a null view model
	 * clears every registration and shows defaults.
	 */
	public void setViewModel(app.comments3.CommentViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	
	/**
	 * Reads this.viewModel at tap time and ignores taps while none is set; cases 1 to 3 differ
	 * only in the reaction number passed to onReactionClicked along with the tapped view.
	 */
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		switch (sourceId) {
			case 1: {
				app.comments3.CommentViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onReactionClicked(1, callbackArg_0);
				}
				break;
			}
			case 2: {
				app.comments3.CommentViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onReactionClicked(2, callbackArg_0);
				}
				break;
			}
			case 3: {
				app.comments3.CommentViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onReactionClicked(3, callbackArg_0);
				}
				break;
			}
			case 4: {
				app.comments3.CommentViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.loadComments();
				}
				break;
			}
			case 5: {
				app.comments3.CommentViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.showReply();
				}
				break;
			}
			case 6: {
				app.comments3.CommentViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.submitComment(callbackArg_0);
				}
				break;
			}
			default:
				break;
		}
	}
}
