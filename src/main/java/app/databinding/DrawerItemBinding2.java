/*
 * Binds one DrawerItem to a drawer row: a title, two icon views and the root layout, whose colors
 * follow the item's observable selection flag. Setting an item, or a change to that flag, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * rewrites just the views they cover. It re-registers the selection observable on each color pass,
 * so a newly bound item's flag is watched in place of the old one. Clicks on the row come back to
 * onClick through a ClickHandler and are forwarded to the bound item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telvora.repository.models.mapped.DrawerItem;

import app.di.main.BindingAdapters;
import callback.ClickHandler;

public class DrawerItemBinding2 extends DrawerItemBinding implements ClickHandler.ClickCallback {

    /**
     * Null, so mapBindings locates all four views through their binding tags, with no lookups by
     * id.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a change of the item's selection observable, 0x2 a new item and 0x4 a full
     * refresh; the all-ones start value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public DrawerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four binding slots: index 0 is the root layout, and slots 1 to 3 go to the base class as
        // the two image views and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DrawerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single localFieldId 0 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.leftIconView.setTag(null);
        this.rightIconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes every mask executeBindings tests (0x7,
                // 0x6 and 0x4), so one pass rewrites colors, title, icon and the listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is handled; any other id returns false.
        if (49 == variableId) {
            setItem((DrawerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable DrawerItem Item) {
        this.drawerItem = Item;
        synchronized(this) {
                // Bit 0x2 passes masks 0x7 and 0x6 but not 0x4, so a new item recomputes colors,
                // title and icon while the listener stays attached.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlag0Changed(androidx.databinding.ObservableBoolean DrawerItemIsSelected, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what ObservableBoolean.set reports. Returning true makes the base class
            // schedule a rebind. Example: with dirtyFlags 0x1 only the 0x7 block runs, and 0x1 &
            // 0x6 is 0, so title and icon are not rewritten.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving mid-bind sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int leftIconViewTint = 0;
        int titleViewTextColor = 0;
        int rootLayoutBackgroundColor = 0;
        int rightIconViewTint = 0;
        int itemMenuIconRes = 0;
        java.lang.String itemMenuTitle = null;
        DrawerItem item = this.drawerItem;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableBoolean itemIsSelected1 = null;
                boolean itemIsSelected = false;

                    if (item != null) {
                        // read item.isSelected()
                        itemIsSelected1 = item.isSelected();
                    }
                    // Moves the listener from the previous item's observable to this one; with a
                    // null item or observable the slot is unregistered and itemIsSelected stays
                    // false, giving the unselected colors.
                    updateRegistration(0, itemIsSelected1);

                    if (itemIsSelected1 != null) {
                        // read item.isSelected().get()
                        itemIsSelected = itemIsSelected1.get();
                    }
            // flags 3 to 10 record which color branch was taken
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // The two icons and the title share one selected/unselected color pair, while the
                // root layout uses its own pair.
                leftIconViewTint = itemIsSelected ? getColorFromResource(this.leftIconView, 2131034169) : getColorFromResource(this.leftIconView, 2131034334);
                titleViewTextColor = itemIsSelected ? getColorFromResource(this.titleView, 2131034169) : getColorFromResource(this.titleView, 2131034334);
                rootLayoutBackgroundColor = itemIsSelected ? getColorFromResource(this.rootLayout, 2131034233) : getColorFromResource(this.rootLayout, 2131034252);
                rightIconViewTint = itemIsSelected ? getColorFromResource(this.rightIconView, 2131034169) : getColorFromResource(this.rightIconView, 2131034334);
                // Nested inside the 0x7 block, so title and icon are read on a new item or full
                // refresh but not on a selection toggle.
                if ((dirtyFlags & 0x6L) != 0) {
                        java.lang.Integer itemMenuIcon = null;
                        // With no item the title stays null and safeUnbox turns the null icon into
                        // 0.
                        if (item != null) {
                            // read item.getMenuTitle()
                            itemMenuTitle = item.getMenuTitle();
                            // read item.getMenuIcon()
                            itemMenuIcon = item.getMenuIcon();
                        }
                        // read safeUnbox(item.getMenuIcon())
                        itemMenuIconRes = safeUnbox(itemMenuIcon);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // setBackgroundTintList exists from API 21, so older platforms skip the icon tints but
            // still get background and text color.
            if (getBuildSdkInt() >= 21) {
                this.leftIconView.setBackgroundTintList(Converters.convertColorToColorStateList(leftIconViewTint));
                this.rightIconView.setBackgroundTintList(Converters.convertColorToColorStateList(rightIconViewTint));
            }
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            this.titleView.setTextColor(titleViewTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setImageResource(this.rightIconView, itemMenuIconRes);
            TextViewBindingAdapter.setText(this.titleView, itemMenuTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The item is read at click time, so a later setItem needs no new listener; with no item
        // bound the click does nothing.
        DrawerItem item = this.drawerItem;
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onMenuItemClicked();
        }
    }
}
