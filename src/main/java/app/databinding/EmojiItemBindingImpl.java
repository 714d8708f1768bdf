/*
 * Binds one emoji row layout to an EmojiItem. The constructor maps the inflated views, wires two
 * click listeners and asks for a first rebind. setItem stores the item, marks it dirty and
 * schedules another rebind. executeBindings then reads the item's image path and passes it to
 * EmojiBindings.loadImage, while taps come back through onClick and are forwarded to whatever item
 * is current. One long of dirty bits, changed only under synchronized(this), records what changed
 * since the last pass so that each pass touches only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import emojis.EmojiBindings;

public class EmojiItemBindingImpl extends EmojiItemBinding5 implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each of two view ids to slot 4 or slot 5 of the bindings array, the slots that are
        // later cast to the footer and header layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231025, 4);
        sViewsWithIds.put(2131231553, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public EmojiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 6 view slots. Slot 0 is the root
        // layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmojiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: 4, 2, 1, 3 and 5. The local
        // field count of 0 means this binding registers no observables.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tag on each view once it has been mapped.
        this.itemClickTarget.setTag(null);
        this.itemImage.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new callback.ClickHandler(this, 2);
        this.firstClickListener = new callback.ClickHandler(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the listeners and calls
        // loadImage, even if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than OR-ing them in, so a pending 0x1 bit is dropped. That
            // is harmless, because 0x2 alone passes both masks in executeBindings.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (49 == variableId) {
            setItem((com.telvora.repository.models.mapped.EmojiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telvora.repository.models.mapped.EmojiItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask but not the 0x2 mask. An item change therefore reloads
            // the image without reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can arrive here.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.telvora.repository.models.mapped.EmojiItem item = this.item;


                // The item is read once per click. A tap while no item is set does nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onItemClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.telvora.repository.models.mapped.EmojiItem item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onShareClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setItem call made during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvora.repository.models.mapped.EmojiItem item = this.item;
        java.lang.String nullImagePath = null;

        // Example: after only setItem, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the path is
        // read. 0x1 & 0x2 is 0, so the listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the path null. loadImage is still called, with null.
                if (item != null) {
                    // read item.imagePath
                    nullImagePath = item.getImagePath();
                }
        }
            if ((dirtyFlags & 0x2L) != 0) {

                // Listener ids 1 and 2 route the item-click target and the share button to
                // separate cases in onClick.
                this.itemClickTarget.setOnClickListener(this.firstClickListener);
                this.shareButton.setOnClickListener(this.secondClickListener);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                EmojiBindings.loadImage(this.itemImage, nullImagePath);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
