/*
 * Binds a CommentViewModel to a comment screen made of a text input, a clear icon, a progress bar,
 * a comment list and an empty-state label. Setting the view model, or a change in any of its four
 * observables, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then reads only
 * the view model properties whose bits are set, re-registers those observables and pushes the
 * values into the views. Edits in the input flow back into commentText through mCallback. Taps on
 * the clear icon reach onClick, which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.reply.CommentViewModel;
import app.comment.di.CommentBindingAdapters;

public class CommentFormBinding extends ListScreenBaseBinding implements callback.ClickHandler.ClickCallback {
    /**
     * There are no included layouts, so mapBindings finds views only through their binding tags
     * and through sViewIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // Maps one view id to slot 6 of the bindings array, the slot that the private constructor
        // casts to LinearLayout.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131231233, 6);
    }

    /**
     * Bit layout: 1 commentText, 2 comments, 4 emptyState, 8 loading, 16 view model replaced, 32
     * full invalidate. The field starts with all bits set, but the constructor resets it to 32
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mClickListener;

    public CommentFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone forces a full refresh, because every group mask in executeBindings (49,
            // 50, 52, 56) includes it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits set after the last executeBindings
            // took its snapshot.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must match its registration: 0 commentText, 1 comments, 2 emptyState, 3 loading.
        switch(localFieldId) {
            case 0:
                return this.onChangeObservable0((ObservableField)object, fieldId);
            case 1:
                return this.onChangeObservable1((ObservableList)object, fieldId);
            case 2:
                return this.onChangeObservable2((ObservableField)object, fieldId);
            case 3:
                return this.onChangeObservable3((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeObservable0(ObservableField object, int fieldId) {
        // Only field id 0 marks the property dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeObservable1(ObservableList object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeObservable2(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeObservable3(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not handled.
        if (37 == variableId) {
            this.setViewModel((CommentViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null view model is accepted. On the next pass the text is set to null, setComments
     * receives null, and both emptyText and progressBar go GONE because their unboxed flags read
     * false.
     */
    public void setViewModel(@Nullable CommentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is part of every group mask, so replacing the view model re-reads all four
            // observables and re-registers them against the new object.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets a fresh bit for another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommentViewModel viewModel = this.mViewModel;
        Boolean loadingValue = null;
        int progressBarVISIBLEViewGONE = 0;
        int textViewsearchInputAndroidStringEmptyImageViewclearIconAndroidViewINVISIBLEViewINVISIBLE = 0;
        boolean loadingGet = false;
        ObservableList viewModelComments = null;
        String viewModelCommentTextGet = null;
        ObservableBoolean viewModelLoading = null;
        ObservableField viewModelCommentText = null;
        ObservableField viewModelEmptyState = null;

        // 63 covers all six bits. Example: if only loading changed, dirtyFlags is 8, so only the
        // group with mask 56 runs and the text, list and empty label are left untouched.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.commentText
                    viewModelCommentText = viewModel.getCommentText();
                }
                // This runs even when viewModelCommentText is null. Registering null drops the
                // listener on the previous field, so changes on an old view model no longer dirty
                // this binding.
                this.updateRegistration(0, viewModelCommentText);


                if (viewModelCommentText != null) {
                    // read viewModel.commentText.get()
                    viewModelCommentTextGet = (String) viewModelCommentText.get();
                }
            }
            if ((dirtyFlags & 50L) != 0L) {



                if (viewModel != null) {
                    // read viewModel.comments
                    viewModelComments = viewModel.getComments();
                }
                this.updateRegistration(1, viewModelComments);


            }
            if ((dirtyFlags & 52L) != 0L) {



                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                this.updateRegistration(2, viewModelEmptyState);


                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.get()
                    loadingValue = (Boolean) viewModelEmptyState.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing emptyState field or
                // value hides emptyText.
                boolean androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = ViewDataBinding.safeUnbox(loadingValue);

                if((dirtyFlags & 52L) != 0) {
                    // True gives 0 (View.VISIBLE) and shows the empty label; false gives 8
                    // (View.GONE).
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet) {
                            dirtyFlags |= 512L;
                            textViewsearchInputAndroidStringEmptyImageViewclearIconAndroidViewINVISIBLEViewINVISIBLE = 0;
                    }
                    else {
                            dirtyFlags |= 256L;
                            textViewsearchInputAndroidStringEmptyImageViewclearIconAndroidViewINVISIBLEViewINVISIBLE = 8;
                    }
                }


            }
            if ((dirtyFlags & 56L) != 0L) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                this.updateRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    loadingGet = viewModelLoading.get();
                }


                if((dirtyFlags & 56L) != 0) {
                    // The loading flag maps the same way: true gives 0 and shows progressBar,
                    // false gives 8 and hides it.
                    if(loadingGet) {
                            dirtyFlags |= 128L;
                            progressBarVISIBLEViewGONE = 0;
                    }
                    else {
                            dirtyFlags |= 64L;
                            progressBarVISIBLEViewGONE = 8;
                    }
                }
            }
        }

        // Each view update runs only when its own mask matches. Example: a comments-only change
        // (flags 2) reaches just the RecyclerView.
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelCommentTextGet);
        }
        // Listeners are attached only on a full invalidate. They read this.mViewModel when fired,
        // so a new view model needs no reattaching.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, this.mCallback);
            this.clearIcon.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 56L) != 0L) {
            this.progressBar.setVisibility(progressBarVISIBLEViewGONE);
        }
        if ((dirtyFlags & 50L) != 0L) {
            // The list is handed to CommentBindingAdapters.setComments. It receives null when
            // there is no view model or no comments list.
            CommentBindingAdapters.setComments(this.recyclerView, viewModelComments);
        }
        if ((dirtyFlags & 52L) != 0L) {
            this.emptyText.setVisibility(textViewsearchInputAndroidStringEmptyImageViewclearIconAndroidViewINVISIBLEViewINVISIBLE);
        }
    }

    /**
     * sourceView is not checked, because the only listener, built with id 1, is attached to
     * clearIcon. The view model is read when the tap happens, and with none bound the tap does
     * nothing.
     */
    @Override
    public final void onClick(int sourceView, View callbackArg_0) {
		app.comments.reply.CommentViewModel viewModel = CommentFormBinding.this.mViewModel;
		if (viewModel != null) {
			viewModel.onCommentClicked(callbackArg_0);
		}
		return;
	}
    // Writes the edited text back into viewModel.commentText
    private InverseBindingListener mCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(CommentFormBinding.this.searchInput);
			boolean viewModelJavaLangObjectNull = false;
			androidx.databinding.ObservableField viewModelCommentText = null;
			app.comments.reply.CommentViewModel viewModel = CommentFormBinding.this.mViewModel;


			// If there is no view model, or it returns no commentText field, the edit is dropped.
			// Setting the field fires its change callback, which sets bit 1 and schedules a rebind
			// of searchInput with the same text.
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {




				viewModelCommentText = viewModel.getCommentText();
				if (viewModelCommentText != null)
					viewModelCommentText.set(((String)(callbackArg_0)));

			}
		}
	};

    /**
     * Slots 1 to 5 hold emptyText, recyclerView, searchInput, clearIcon and progressBar. Slot 0 is
     * the root FrameLayout and slot 6 is the LinearLayout found through sViewIds. The 4 is the
     * number of observable slots that updateRegistration uses.
     */
    private CommentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (EditText) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[6], (ContentLoadingProgressBar) bindings[5], (FrameLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        // Each tag is cleared once mapBindings has used it to locate the view.
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        this.progressBar.setTag(null);
        this.toolbarContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings attaches a
        // non-null listener under bit 32. mCallback is already set by its field initializer at
        // this point.
        this.mClickListener = new callback.ClickHandler(this, 1);
        this.invalidateAll();
    }
}
