/*
 * Binds one EmojiItem to a row layout: the item's image path is loaded into reactionIcon through
 * EmojiBindings.loadImage, and taps on emojiIcon and selectedIcon go through ClickHandler ids 1
 * and 2 to onItemClicked and onShareClicked. Bit 1 of dirtyFlags marks a new item and bit 2 a full
 * invalidate; setItem and invalidateAll set them, and executeBindings takes and clears the mask
 * before it updates views. Nothing inside the item is observed, so only setItem or invalidateAll
 * trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.EmojiItem;

import app.R;
import callback.ClickHandler;
import emojis.EmojiBindings;

public class EmojiItemBinding3 extends EmojiItemBinding2 implements ClickHandler.ClickCallback {

    // Views without binding expressions, mapped to their index in the bindings array
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.emoji_icon, 4);
        viewIndexMap.put(R.id.selectedIcon, 5);
    }
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener itemClickListener;

    public EmojiItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6
                , null, viewIndexMap));
    }
    private final RelativeLayout container;
    private long dirtyFlags = -1L;

    private EmojiItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots: the item is read directly, which is why onFieldChange returns
        // false.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[5]

        );
        this.emojiIcon.setTag(null);
        this.reactionIcon.setTag(null);
        this.selectedIcon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        // Ids 2 and 1 are the sourceId values onClick switches on.
        this.shareClickListener = new ClickHandler(this, 2);
        this.itemClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 49, the item, is accepted; any other id returns false.
        if (49 == variableId) {
            setItem((EmojiItem) variable);
        }else{
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in mask 3 as well, so a full invalidate both attaches the listeners and
            // loads the image.
            dirtyFlags = 2;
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

    public void setItem(EmojiItem item) {
        this.emojiItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Reading the field once keeps the null check and the call on one reference; with
                // no item set, the tap is ignored.
                EmojiItem emojiItem = this.emojiItem;
                if (emojiItem != null){
                    emojiItem.onItemClicked();
                    break;
                }
            case 2:
                EmojiItem emojiItem2 = this.emojiItem;
                if (emojiItem2 != null){
                    emojiItem2.onShareClicked();
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboximagePath = null;
        EmojiItem item = this.emojiItem;

        // Example: setItem leaves flags at 1, so 3 & 1 is non-zero and the path is read and
        // loaded, while 2 & 1 is zero and the listeners are not attached again; a null item passes
        // a null path to loadImage.
        if ((3 & flags) != 0) {
            if ((item != null)) {
                androidxDatabindingViewDataBindingSafeUnboximagePath = item.getImagePath();
            }
        }else{
            androidxDatabindingViewDataBindingSafeUnboximagePath = null;
        }
        if ((2 & flags) != 0) {
            this.emojiIcon.setOnClickListener(this.itemClickListener);
            this.selectedIcon.setOnClickListener(this.shareClickListener);
        }
        if ((3 & flags) != 0) {
            EmojiBindings.loadImage(this.reactionIcon, androidxDatabindingViewDataBindingSafeUnboximagePath);
        }
    }

}
