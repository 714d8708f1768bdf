/*
 * Binds a CommentsViewModel to a coordinator-layout article screen. The screen shows a heading,
 * author and date, an article body loaded into a WebView, a comment list, comment and reaction
 * counts, three reaction toggles and two progress bars. Each of twelve observable view-model
 * fields owns a registration slot 0–11 and a dirty bit 0x1–0x800. Replacing the view model sets
 * 0x1000 and invalidateAll sets 0x2000. onFieldChange and setViewModel only raise bits;
 * executeBindings later turns them into view updates and re-registers whichever fields it reads.
 * Clicks go through ClickHandler objects to onClick, and edits in the comment box flow back into
 * the view model through mSearchTextCallback.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.R;
import callback.ClickHandler;
import app.comments2.CommentsViewModel;
import app.comments2.NewsBodyUtils;
import app.videos.ui.VideosBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class PostDetailBinding2 extends WebContentBinding implements ClickHandler.ClickCallback {

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Views listed here are found by id into slots 15–20 of the bindings array, beside the
		// tagged views in slots 0–14.
		sViewsWithIds.put(R.id.header_view, 15);
		sViewsWithIds.put(R.id.input_layout, 16);
		sViewsWithIds.put(R.id.bottom_bar, 17);
		sViewsWithIds.put(R.id.web_view, 18);
		sViewsWithIds.put(R.id.bottom_progress, 19);
		sViewsWithIds.put(R.id.top_progress, 20);
	}

	/**
	 * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2000, the
	 * full-rebind bit that every update mask below includes.
	 */
	private long mDirtyFlags = -1L;

	private final CoordinatorLayout mRoot;

	/**
	 * Each listener is built with a ClickHandler whose number is the sourceId that onClick
	 * switches on, and the field suffixes don't match those ids: mClickListener1 carries 2 and
	 * mClickListener5 carries 1.
	 */
	private final View.OnClickListener mClickListener1;
	private final View.OnClickListener mClickListener2;
	private final View.OnClickListener mClickListener3;
	private final View.OnClickListener mClickListener4;
	private final View.OnClickListener mClickListener5;

	public PostDetailBinding2(DataBindingComponent bindingComponent, View view) {
		// Twenty-one slots: tagged views fill 0–14, with the root at 0, and the views named in
		// sViewsWithIds fill 15–20.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
	}

	/**
	 * The views passed to super must follow WebContentBinding's constructor parameter order; the
	 * slot indices are not sequential, so each index has to stay with its cast and position.
	 */
	private PostDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 12
				, (LinearLayout) bindings[15]
				, (ImageView) bindings[7]
				, (EditText) bindings[13]
				, (ImageView) bindings[14]
				, (ImageView) bindings[6]
				, (LinearLayout) bindings[20]
				, (LinearLayout) bindings[16]
				, (ImageView) bindings[8]
				, (TextView) bindings[19]
				, (ImageView) bindings[1]
				, (ProgressBar) bindings[12]
				, (ProgressBar) bindings[5]
				, (WebView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
				, (ImageView) bindings[17]
				, (RecyclerView) bindings[11]
				, (TextView) bindings[10]
				, (TextView) bindings[9]
				, (TextView) bindings[18]
		);
		// Binding tags are only needed while mapBindings locates views, so they are cleared on the
		// views it found that way.
		this.backImage.setTag(null);
		this.inputText.setTag(null);
		this.sendButton.setTag(null);
		this.attachButton.setTag(null);
		this.avatarImage.setTag(null);
		this.mRoot = (CoordinatorLayout) bindings[0];
		this.mRoot.setTag(null);
		this.badgeImage.setTag(null);
		this.topProgressBar.setTag(null);
		this.bottomProgressBar.setTag(null);
		this.webView.setTag(null);
		this.headerText.setTag(null);
		this.captionText.setTag(null);
		this.commentsList.setTag(null);
		this.timeText.setTag(null);
		this.countText.setTag(null);
		setRootTag(view);
		// listeners
		mClickListener1 = new ClickHandler(this, 2);
		mClickListener2 = new ClickHandler(this, 3);
		mClickListener3 = new ClickHandler(this, 4);
		mClickListener4 = new ClickHandler(this, 5);
		mClickListener5 = new ClickHandler(this, 1);
		// mSearchTextCallback is already assigned at this point, because instance field
		// initializers run right after super returns and before the rest of the constructor body.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2000L;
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
		// Only id 24 is accepted and any other id returns false; a value of the wrong type for 24
		// throws ClassCastException.
		if (24 == variableId) {
			setViewModel((app.comments2.CommentsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Inverse half of the comment box binding: on each edit the current text is copied into
	 * viewModel.commentText. Once that field is registered in slot 3, the set raises bit 0x8, and
	 * the next pass calls setText on inputText. TextViewBindingAdapter skips that call when the
	 * text is unchanged, so the echo does not loop. With no view model or no field, the edit is
	 * dropped.
	 */
	private InverseBindingListener mSearchTextCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse binding of viewModel.commentText
			String incomment = TextViewBindingAdapter.getTextString(inputText);
			CommentsViewModel viewModel = PostDetailBinding2.this.viewModel;
			if (viewModel != null) {
				ObservableField<String> commentText = viewModel.getCommentText();
				if (commentText != null) {
					commentText.set(incomment);
				}
			}
		}
	};

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration in executeBindings, so these case
		// numbers must stay in step with those calls; an unknown slot returns false and requests
		// nothing.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelReactionCount((ObservableField<String>)object, fieldId);
			case 1:
				return onChangeViewModelBackgroundImage((ObservableField<String>)object, fieldId);
			case 2:
				return onChangeViewModelReaction3Selected((ObservableField<Boolean>)object, fieldId);
			case 3:
				return onChangeViewModelCommentText((ObservableField<String>)object, fieldId);
			case 4:
				return onChangeViewModelReaction2Selected((ObservableField<Boolean>)object, fieldId);
			case 5:
				return onChangeViewModelCommentsList((ObservableList)object, fieldId);
			case 6:
				return onChangeViewModelReaction1Selected((ObservableField<Boolean>)object, fieldId);
			case 7:
				return onChangeViewModelCommentsCount((ObservableField<String>)object, fieldId);
			case 8:
				return onChangeViewModelAuthorAndDate((ObservableField<String>)object, fieldId);
			case 9:
				return onChangeViewModelArticleBody((ObservableField<String>)object, fieldId);
			case 10:
				return onChangeViewModelVisible((ObservableBoolean)object, fieldId);
			case 11:
				return onChangeViewModelHeading((ObservableField<String>)object, fieldId);
		}
		return false;
	}

	/**
	 * Each handler reacts only to fieldId 0, a change of the whole observable, by raising its own
	 * bit; returning true tells ViewDataBinding to schedule a rebind.
	 */
	private boolean onChangeViewModelReactionCount(ObservableField<String> ViewModelReactionCount, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelBackgroundImage(ObservableField<String> ViewModelBackgroundImage, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelReaction3Selected(ObservableField<Boolean> ViewModelReaction3Selected, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCommentText(ObservableField<String> ViewModelCommentText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelReaction2Selected(ObservableField<Boolean> ViewModelReaction2Selected, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCommentsList(ObservableList ViewModelCommentsList, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelReaction1Selected(ObservableField<Boolean> ViewModelReaction1Selected, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCommentsCount(ObservableField<String> ViewModelCommentsCount, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAuthorAndDate(ObservableField<String> ViewModelAuthorAndDate, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelArticleBody(ObservableField<String> ViewModelArticleBody, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelHeading(ObservableField<String> ViewModelHeading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x1000 is part of every field's mask, so a new view model makes executeBindings re-read
	 * and re-register all twelve fields; listeners are not reattached, since that needs 0x2000.
	 */
	public void setViewModel(app.comments2.CommentsViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	/**
	 * Every branch reads this.viewModel at click time and does nothing when it is null. Example:
	 * tapping backImage, whose handler has id 2, reaches case 2 and calls onReactionSelected(2,
	 * view), matching the reaction-2 drawable used as its background.
	 */
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		switch (sourceId) {
			case 1: {
				app.comments2.CommentsViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onReactionSelected(1 /* value */, callbackArg_0);
				} 
				break;
			}
			case 2: {
				app.comments2.CommentsViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onReactionSelected(2 /* value */, callbackArg_0);
				} 
				break;
			}
			case 3: {
				app.comments2.CommentsViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onReactionSelected(3 /* value */, callbackArg_0);
				} 
				break;
			}
			case 4: {
				app.comments2.CommentsViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					// Case 4 comes from countText's handler; case 5 comes from sendButton's and
					// submits the comment with the clicked view.
					viewModel.emitResetEvent();
				} 
				break;
			}
			case 5: {
				app.comments2.CommentsViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onSubmitComment(callbackArg_0);
				} 
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		// The bits are copied and cleared under the lock, so a change arriving while views are
		// being updated sets a fresh bit for another pass instead of being lost.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		CommentsViewModel viewModel = this.viewModel;
		String viewModelBackgroundImage;
		Drawable reaction3Drawable;
		String viewModelCommentText;
		Drawable reaction2Drawable;
		ObservableList viewModelCommentsList;
		Drawable reaction1Drawable;
		String viewModelAuthorAndDate;
		String viewModelHeading;
		int progressVisibility;
		String viewModelArticleBody;
		String viewModelReactionCount;
		String viewModelCommentsCount;

		// 0x3fff covers all fourteen bits in use. When none is set, the else branch nulls every
		// value, and every setter below is skipped because each setter mask lies within 0x3fff.
		if ((dirtyFlags & 0x3fffL) != 0L) {
			// Each block follows one pattern: fetch the field from the view model (null when there
			// is none), register it in its slot so its changes raise this block's bit, then read
			// its value. Example: reactionCount changes and dirtyFlags is 0x1; 0x1 & 0x3001 is
			// nonzero, so only this block runs and only countText is rewritten at the end.
			if ((dirtyFlags & 0x3001L) != 0L) {
				ObservableField<String> reactionCountField;
				if (viewModel != null) {
					reactionCountField = viewModel.getReactionCount();
				} else {
					reactionCountField = null;
				}
				// Registering null removes the listener from whatever field slot 0 held before, so
				// a previous view model's field stops raising bits.
				updateRegistration(0, reactionCountField);
				if (reactionCountField != null) {
					viewModelReactionCount = reactionCountField.get();
				} else {
					viewModelReactionCount = null;
				}
			} else {
				viewModelReactionCount = null;
			}
			if ((dirtyFlags & 0x3002L) != 0L) {
				ObservableField<String> backgroundImageField;
				if (viewModel != null) {
					backgroundImageField = viewModel.getBackgroundImage();
				} else {
					backgroundImageField = null;
				}
				updateRegistration(1, backgroundImageField);
				if (backgroundImageField != null) {
					viewModelBackgroundImage = backgroundImageField.get();
				} else {
					viewModelBackgroundImage = null;
				}
			} else {
				viewModelBackgroundImage = null;
			}
			long reaction3Dirty = dirtyFlags & 0x3004L;
			if (reaction3Dirty != 0L) {
				ObservableField<Boolean> reaction3Field;
				if (viewModel != null) {
					reaction3Field = viewModel.getReaction3Selected();
				} else {
					reaction3Field = null;
				}
				updateRegistration(2, reaction3Field);
				// safeUnbox turns a null Boolean into false, so a missing field gives the
				// unselected drawable; the drawable is loaded with avatarImage's context, the view
				// it is later set on.
				boolean reaction3Selected = ViewDataBinding.safeUnbox(reaction3Field != null ? reaction3Field.get() : null);
				if (reaction3Dirty != 0L) {
					dirtyFlags |= reaction3Selected ? 0x200000L : 0x100000L;
				}
				reaction3Drawable = AppCompatResources.getDrawable(avatarImage.getContext(), reaction3Selected ? 2131165436 : 2131165435);
			} else {
				reaction3Drawable = null;
			}
			if ((dirtyFlags & 0x3008L) != 0L) {
				ObservableField<String> commentTextField;
				if (viewModel != null) {
					commentTextField = viewModel.getCommentText();
				} else {
					commentTextField = null;
				}
				updateRegistration(3, commentTextField);
				if (commentTextField != null) {
					viewModelCommentText = commentTextField.get();
				} else {
					viewModelCommentText = null;
				}
			} else {
				viewModelCommentText = null;
			}
			long reaction2Dirty = dirtyFlags & 0x3010L;
			if (reaction2Dirty != 0L) {
				ObservableField<Boolean> reaction2Field;
				if (viewModel != null) {
					reaction2Field = viewModel.getReaction2Selected();
				} else {
					reaction2Field = null;
				}
				updateRegistration(4, reaction2Field);
				boolean reaction2Selected = ViewDataBinding.safeUnbox(reaction2Field != null ? reaction2Field.get() : null);
				if (reaction2Dirty != 0L) {
					dirtyFlags |= reaction2Selected ? 0x80000L : 0x40000L;
				}
				reaction2Drawable = AppCompatResources.getDrawable(backImage.getContext(), reaction2Selected ? 2131165362 : 2131165361);
			} else {
				reaction2Drawable = null;
			}
			if ((dirtyFlags & 0x3020L) != 0L) {
				if (viewModel != null) {
					viewModelCommentsList = viewModel.getCommentsList();
				} else {
					viewModelCommentsList = null;
				}
				updateRegistration(5, viewModelCommentsList);
			} else {
				viewModelCommentsList = null;
			}
			long reaction1Dirty = dirtyFlags & 0x3040L;
			if (reaction1Dirty != 0L) {
				ObservableField<Boolean> reaction1Field;
				if (viewModel != null) {
					reaction1Field = viewModel.getReaction1Selected();
				} else {
					reaction1Field = null;
				}
				updateRegistration(6, reaction1Field);
				boolean reaction1Selected = ViewDataBinding.safeUnbox(reaction1Field != null ? reaction1Field.get() : null);
				if (reaction1Dirty != 0L) {
					dirtyFlags |= reaction1Selected ? 0x8000L : 0x4000L;
				}
				reaction1Drawable = AppCompatResources.getDrawable(attachButton.getContext(), reaction1Selected ? 2131165389 : 2131165388);
			} else {
				reaction1Drawable = null;
			}
			if ((dirtyFlags & 0x3080L) != 0L) {
				ObservableField<String> commentsCountField;
				if (viewModel != null) {
					commentsCountField = viewModel.getCommentsCount();
				} else {
					commentsCountField = null;
				}
				updateRegistration(7, commentsCountField);
				// Appends a fixed suffix to the field's value, for example "12" becomes "12
				// Comments", which is written to timeText below.
				viewModelCommentsCount = (commentsCountField != null ? commentsCountField.get() : null) + " Comments";
			} else {
				viewModelCommentsCount = null;
			}
			if ((dirtyFlags & 0x3100L) != 0L) {
				ObservableField<String> authorAndDateField;
				if (viewModel != null) {
					authorAndDateField = viewModel.getAuthorAndDate();
				} else {
					authorAndDateField = null;
				}
				updateRegistration(8, authorAndDateField);
				if (authorAndDateField != null) {
					viewModelAuthorAndDate = authorAndDateField.get();
				} else {
					viewModelAuthorAndDate = null;
				}
			} else {
				viewModelAuthorAndDate = null;
			}
			if ((dirtyFlags & 0x3200L) != 0L) {
				ObservableField<String> articleBodyField;
				if (viewModel != null) {
					articleBodyField = viewModel.getArticleBody();
				} else {
					articleBodyField = null;
				}
				updateRegistration(9, articleBodyField);
				if (articleBodyField != null) {
					viewModelArticleBody = articleBodyField.get();
				} else {
					viewModelArticleBody = null;
				}
			} else {
				viewModelArticleBody = null;
			}
			// Progress visibility follows viewModel.getLoading(): true shows both bars, false
			// hides them with GONE so they take no space. The 0 default in the else branch is
			// never applied, since the setVisibility calls use the same mask.
			long visibleDirty = dirtyFlags & 0x3400L;
			if (visibleDirty != 0L) {
				ObservableBoolean viewModelVisible;
				if (viewModel != null) {
					viewModelVisible = viewModel.getLoading();
				} else {
					viewModelVisible = null;
				}
				updateRegistration(10, viewModelVisible);
				boolean visible;
				if (viewModelVisible != null) {
					visible = viewModelVisible.get();
				} else {
					visible = false;
				}
				if (visibleDirty != 0L) {
					dirtyFlags |= visible ? 0x20000L : 0x10000L;
				}
				if (visible) {
					progressVisibility = View.VISIBLE;
				} else {
					progressVisibility = View.GONE;
				}
			} else {
				progressVisibility = 0;
			}
			if ((dirtyFlags & 0x3800L) != 0L) {
				ObservableField<String> headingField;
				if (viewModel != null) {
					headingField = viewModel.getHeading();
				} else {
					headingField = null;
				}
				updateRegistration(11, headingField);
				if (headingField != null) {
					viewModelHeading = headingField.get();
				} else {
					viewModelHeading = null;
				}
			} else {
				viewModelHeading = null;
			}
		} else {
			viewModelHeading = null;
			viewModelArticleBody = null;
			progressVisibility = 0;
			viewModelReactionCount = null;
			viewModelBackgroundImage = null;
			reaction3Drawable = null;
			viewModelCommentText = null;
			reaction2Drawable = null;
			viewModelCommentsList = null;
			reaction1Drawable = null;
			viewModelCommentsCount = null;
			viewModelAuthorAndDate = null;
		}

		// Only a full rebind attaches listeners and the text watcher. A new view model reuses
		// them, because they read this.viewModel at click or edit time.
		if ((dirtyFlags & 0x2000L) != 0L) {
			this.backImage.setOnClickListener(mClickListener1);
			TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mSearchTextCallback);
			this.sendButton.setOnClickListener(mClickListener4);
			this.attachButton.setOnClickListener(mClickListener5);
			this.avatarImage.setOnClickListener(mClickListener2);
			this.countText.setOnClickListener(mClickListener3);
		}
		// Each setter runs under the same mask as the block that computed its value, so a view is
		// only touched when its source changed, a new view model was set or a full rebind was
		// requested.
		if ((dirtyFlags & 0x3010L) != 0L) {
			ViewBindingAdapter.setBackground(this.backImage, reaction2Drawable);
		}
		if ((dirtyFlags & 0x3008L) != 0L) {
			TextViewBindingAdapter.setText(this.inputText, viewModelCommentText);
		}
		if ((dirtyFlags & 0x3040L) != 0L) {
			ViewBindingAdapter.setBackground(this.attachButton, reaction1Drawable);
		}
		if ((dirtyFlags & 0x3004L) != 0L) {
			ViewBindingAdapter.setBackground(this.avatarImage, reaction3Drawable);
		}
		if ((dirtyFlags & 0x3002L) != 0L) {
			VideosBindingAdapters.loadImage(this.badgeImage, viewModelBackgroundImage);
		}
		if ((dirtyFlags & 0x3400L) != 0L) {
			this.topProgressBar.setVisibility(progressVisibility);
			this.bottomProgressBar.setVisibility(progressVisibility);
		}
		if ((dirtyFlags & 0x3200L) != 0L) {
			// The article body reaches the WebView only through NewsBodyUtils.loadNewsBody, which
			// is called whenever bit 0x200 or a broader bit is set, even if the text is the same.
			NewsBodyUtils.loadNewsBody(this.webView, viewModelArticleBody);
		}
		if ((dirtyFlags & 0x3800L) != 0L) {
			TextViewBindingAdapter.setText(this.headerText, viewModelHeading);
		}
		if ((dirtyFlags & 0x3100L) != 0L) {
			TextViewBindingAdapter.setText(this.captionText, viewModelAuthorAndDate);
		}
		if ((dirtyFlags & 0x3020L) != 0L) {
			// The list itself is handed to NewsBodyUtils.setComments; because it is registered in
			// slot 5, changes to it raise 0x20 and hand it over again.
			NewsBodyUtils.setComments(this.commentsList, viewModelCommentsList);
		}
		if ((dirtyFlags & 0x3080L) != 0L) {
			TextViewBindingAdapter.setText(this.timeText, viewModelCommentsCount);
		}
		// countText shows the reaction count, not the comment count, and its click handler leads
		// to emitResetEvent.
		if ((dirtyFlags & 0x3001L) != 0L) {
			TextViewBindingAdapter.setText(this.countText, viewModelReactionCount);
		}
	}
}
