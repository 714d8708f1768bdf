/*
 * Binds a campaign banner view model to a layout with one button and two images, using a bit set
 * of dirty flags to decide what to refresh. Setting the view model, or a change in either of its
 * two observed fields, marks bits and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose bits are set. Clicks on the button and
 * the right image come back through onClick with a source id and go to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.api.banners.Campaign;

import callback.ClickHandler;
import app.di.main.CampaignBannerViewModel;
import app.di.main.ImageBindings;

public class CampaignBannerBinding extends ActionButtonsBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray viewsWithIds;
    static {
        // Stays null, so mapBindings locates the four views only by their binding tags, not by
        // view ids.
        viewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener onPrimaryClickListener;
    private final View.OnClickListener onSecondaryClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 21 is the view model; any other id leaves the binding untouched and returns
        // false so the caller knows it was refused.
        if (21 == variableId) {
            setViewModel((CampaignBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public CampaignBannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the view tree, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }
    private CampaignBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slots 0 and 1 for the button text and campaign fields;
        // slot 3 is the button, 2 the left image, 1 the right image and 0 the root layout.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags used to locate views are cleared once each view is held in a field.
        this.actionButton.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        onPrimaryClickListener = new ClickHandler(this, 2);
        // Source id 2 marks the button listener and 1 the right image listener; onClick switches
        // on these numbers, so they must stay in step.
        onSecondaryClickListener = new ClickHandler(this, 1);
        // Replaces the all-ones start value of the flag field with the initial-bind bit, so the
        // first pass runs from a known state.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but both masks 0xd and 0xe include it, so the first pass
                // refreshes the text and the image and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCampaign((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField ViewModelButtonText, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCampaign(ObservableField ViewModelCampaign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change arriving while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField viewModelCampaign = null;
        Campaign viewModelCampaignGet = null;
        java.lang.String viewModelButtonTextGet = null;
        CampaignBannerViewModel viewModel = this.viewModel;
        java.lang.String viewModelCampaignGetBannerImage = null;
        ObservableField viewModelButtonText = null;

        // 0xd combines button text 0x1, view model 0x4 and initial bind 0x8; after setViewModel
        // alone the flags are 0x4, and 0x4 & 0xd is non-zero, so the text is read again.
        long dirtyFlagsForCondition0 = dirtyFlags & 0xdL;
        if (dirtyFlagsForCondition0 != 0) {
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getCtaText();
                }
                // Re-registers slot 0 on whichever field is current, so replacing the view model
                // moves the listener to the new field; with no view model the text stays null and
                // the button text is cleared.
                updateRegistration(0, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = (java.lang.String) viewModelButtonText.get();
                }
        }
        // 0xe combines campaign 0x2, view model 0x4 and initial bind 0x8, so a text-only change
        // (0x1) skips the image.
        long dirtyFlagsForCondition1 = dirtyFlags & 0xeL;
        if (dirtyFlagsForCondition1 != 0) {
                if (viewModel != null) {
                    viewModelCampaign = viewModel.getCampaign();
                }
                updateRegistration(1, viewModelCampaign);
                if (viewModelCampaign != null) {
                    viewModelCampaignGet = (Campaign) viewModelCampaign.get();
                }
                // A missing view model, field or campaign leaves the image URL null before it is
                // passed to loadImage.
                if (viewModelCampaignGet != null) {
                    viewModelCampaignGetBannerImage = viewModelCampaignGet.getBanner_image();
                }
        }
        // Listeners are attached only on the initial pass, since the listener objects are final
        // and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(this.onPrimaryClickListener);
            this.rightImage.setOnClickListener(this.onSecondaryClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindings.loadImage(this.leftImage, viewModelCampaignGetBannerImage);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View view) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                CampaignBannerViewModel viewModel = this.viewModel;
                // The view model is read once into a local, so a concurrent setViewModel cannot
                // null it between the check and the call; with no view model the click does
                // nothing.
                if (viewModel != null) {
                    viewModel.onBannerClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                CampaignBannerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showLoading();
                }
                break;
            }
        }
    }
    public void setViewModel(CampaignBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes the text and the image but
            // does not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    // dirty flags: 0x1 button text, 0x2 campaign, 0x4 view model, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
