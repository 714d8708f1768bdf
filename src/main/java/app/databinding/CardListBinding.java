/*
 * Binds a KnowMoreProductViewModel to a scrolling card layout. The product list goes to the
 * RecyclerView, the footer list becomes views in the LinearLayout, and the header string goes to
 * the TextView, while clicks on the ImageView call showLoading() on the model. Setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings() later
 * takes and clears those bits under the lock, rereads just the affected values, re-registers their
 * observables and writes the matching views. invalidateAll() must run after clickCallback exists,
 * because its pass attaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.membership.ui.KnowMoreBindings;
import callback.ClickHandler;
import app.viewmodel2.KnowMoreProductViewModel;

/**
 * Dirty bits: 0x1 productDetails, 0x2 headerText and 0x4 footerText are the three observed fields
 * (cases 0 to 2 in onFieldChange()). 0x8 is the view model and 0x10 a full invalidation. Each update mask adds
 * 0x18 to its own bit, for example 0x19 for the list.
 */
public class CardListBinding extends BaseCardListBinding implements ClickHandler.ClickCallback {

    /**
     * No key map is needed for this layout, so mapBindings receives null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    @SuppressWarnings("unchecked")
    private final android.view.View.OnClickListener clickCallback;
    // state
    private long dirtyFlags = -1L;

    public CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the inflated tree, and the private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one per case in onFieldChange().
        super(bindingComponent, root
            , 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickHandler(this, 1);
        // Replaces the initial -1L with 0x10, so the first pass sees one bit that every update
        // mask contains and attaches clickCallback, which must already be assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * 0x10 is in every mask of executeBindings(), so this refreshes all views and reattaches the click listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * The index given with each observable in executeBindings() must equal its case here, because the object is
     * cast to the listed type. Unknown indexes return false.
     */
    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onDirty1((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onDirty2((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onDirty4((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit. Any other id changes nothing and returns false, so no rebind
     * follows. onDirty2 and onDirty4 follow the same rule for bits 0x2 and 0x4.
     */
    private boolean onDirty1(androidx.databinding.ObservableArrayList ViewModelproductDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty2(androidx.databinding.ObservableField ViewModelheaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirty4(androidx.databinding.ObservableArrayList ViewModelfooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 16, and any other id returns false. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((KnowMoreProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is stored as it is, and executeBindings() then passes null lists and a null
     * header. 0x8 refreshes all three views but does not reattach the click listener, which needs
     * 0x10.
     */
    public void setViewModel(KnowMoreProductViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Reads viewModel into a local once, so a concurrent setViewModel() cannot make it null
     * between the check and the call. With no model the click is ignored.
     */
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        KnowMoreProductViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.showLoading();
            }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so bits set while this method runs
        // trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModelProductDetails
        androidx.databinding.ObservableArrayList viewModelProductDetails = null;
        // field viewModel
        KnowMoreProductViewModel viewModel = this.viewModel;
        // field viewModelHeaderText
        java.lang.String viewModelHeaderText = null;
        androidx.databinding.ObservableArrayList viewModelFooterText = null;

        // 0x1f is the union of all five bits. When none is set, no value is read and no view is
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: after setViewModel() the flags are 0x8, which matches 0x19, 0x1a and
                // 0x1c, so all three values are reread. A header change alone gives 0x2, which
                // matches only 0x1a.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.productDetails
                            viewModelProductDetails = viewModel.getProductDetails();
                        }
                        // Moves listener slot 0 to the list the model now holds, so later changes
                        // reach case 0 of onFieldChange(). A null model leaves nothing observed.
                        updateRegistration(0, viewModelProductDetails);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        androidx.databinding.ObservableField viewModelHeaderTextField = null;
                        if (viewModel != null) {
                            // read viewModel.headerText
                            viewModelHeaderTextField = viewModel.getHeaderText();
                        }
                        updateRegistration(1, viewModelHeaderTextField);
                        // A missing field leaves viewModelHeaderText null, and setText then
                        // receives null.
                        if (viewModelHeaderTextField != null) {
                            // read viewModel.headerText.get()
                            viewModelHeaderText = (String) viewModelHeaderTextField.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.footerText
                            viewModelFooterText = viewModel.getFooterText();
                        }
                        updateRegistration(2, viewModelFooterText);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation attaches the listener. Because the listener reads the model
            // at click time, replacing the model needs no reattach.
            this.imageView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            KnowMoreBindings.bindKnowMoreList(this.recyclerView, viewModelProductDetails);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            KnowMoreBindings.addFooterViews(this.linearLayout, viewModelFooterText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textView, viewModelHeaderText);
        }
    }

}
