/*
 * Binds a NewsCommentsViewModel to a swipe-refresh list layout: the loading flag sets the progress
 * bar's visibility, and the news list goes to the RecyclerView through
 * NewsAdapterBinder.setNewsList. The two observables are registered in slots 0 and 1. Their change
 * handlers, setViewModel and invalidateAll set bits 1, 2, 4 and 8 in dirtyFlags and request a
 * rebind. executeBindings takes and clears that mask and refreshes only the parts whose bits are
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import app.comments.NewsAdapterBinder;
import app.comments.NewsCommentsViewModel;

public class RefreshListBinding2 extends RefreshListBinding {

    // Views without binding expressions, mapped to their index in the bindings array
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Slot 3 must match the SwipeRefreshLayout cast in the private constructor.
        viewIndexMap.put(R.id.list_refresh_layout, 3);
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4
                , null, viewIndexMap));
    }
    private long dirtyFlags = -1L;

    private RefreshListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable slots, matching onFieldChange cases 0 and 1.
        super(bindingComponent, view, 2
                , (ContentLoadingProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
                , (FrameLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[3]

        );
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 25 carries the view model; any other id returns false.
        if (25 == variableId) {
            setViewModel((NewsCommentsViewModel) variable);
        }else{
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both masks 13 and 14, so one invalidate refreshes both the progress bar
            // and the list.
            dirtyFlags = 8;
        }
        requestRebind();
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

    public void setViewModel(NewsCommentsViewModel listPresenter) {
        this.listPresenter = listPresenter;
        synchronized (this) {
            // Bit 4 is also in both masks, so a new view model makes both observables be fetched
            // from it again and re-registered.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag and slot 1 the news list; each handler accepts only fieldId 0
        // and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeRefreshingFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemsList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRefreshingFlag(ObservableBoolean refreshingFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemsList(ObservableArrayList itemsList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int progressVisibility = 0;
        ObservableArrayList itemsList = null;

        NewsCommentsViewModel listPresenter = this.listPresenter;

        if ((15 & flags) != 0) {
            // 13 is 8 | 4 | 1 and 14 is 8 | 4 | 2. Example: only the list changed, so flags is 2;
            // 13 & 2 is zero and the progress bar is left alone, while 14 & 2 re-reads the list
            // and passes it to setNewsList.
            if ((13 & flags) != 0) {
                ObservableBoolean refreshingFlag = null;
                if (listPresenter != null) {
                    refreshingFlag = listPresenter.getLoading();
                }
                // Re-registering slot 0 on each pass through this block keeps the listener on the
                // current view model's flag; null removes it.
                updateRegistration(0, refreshingFlag);


                boolean refreshing = refreshingFlag != null ? refreshingFlag.get() : false;
                if ((13 & flags) != 0) {
                    if (refreshing) {
                        flags |= 32;
                    } else {
                        flags |= 16;
                    }
                }


                // The progress bar is visible only while loading. With no view model the flag
                // reads false and the bar is gone.
                progressVisibility = refreshing ? View.VISIBLE : View.GONE;
            }

            if ((14 & flags) != 0) {
                if (listPresenter != null) {
                    itemsList = listPresenter.getNewsList();
                }
                // With no view model the list stays null, and null is passed to setNewsList.
                updateRegistration(1, itemsList);
            }
        }

        if ((13 & flags) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((14 & flags) != 0) {
            NewsAdapterBinder.setNewsList(this.recyclerView, itemsList);
        }

    }

}
