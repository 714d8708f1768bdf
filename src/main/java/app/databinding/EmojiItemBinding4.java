/*
 * Binds one emoji list row to an Emojis object. setEmojis, or setVariable with id 49, stores the
 * object, marks it dirty and requests a rebind. executeBindings later copies the object's player
 * name and image path into the row's text and image views. The setters and executeBindings share a
 * dirty bitmask guarded by synchronized blocks, which executeBindings reads and clears in one
 * step. A click on the container layout reaches onClick through the click callback and is passed
 * to the Emojis object that is current at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvora.repository.models.mapped.Emojis;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import emojis.EmojiBindings;

public class EmojiItemBinding4 extends EmojiItemBindingBase implements ClickHandler.ClickCallback {

    /**
     * Null, so mapBindings gets no id-to-slot table; the three slots read below as bindings[0] to
     * bindings[2] come from the layout alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout containerLayout;
    private final android.widget.TextView nameView;
    // 0x1 emojis, 0x2 full rebind
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;

    public EmojiItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of view slots mapBindings fills: container at index 0, name view at
        // 1 and image view at 2, matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmojiItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so onFieldChange always returns false. A change inside the Emojis
        // object shows only after setEmojis is called again.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.imageView.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new callback.ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first executeBindings writes text and image and
        // attaches the listener even if setEmojis is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already matches both masks in executeBindings, so
            // a pending 0x1 is covered by the full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    public void setEmojis(Emojis ViewModel) {
        this.emojis = ViewModel;
        synchronized (this) {
            // OR keeps any pending full rebind: after the constructor's 0x2, calling setEmojis
            // leaves 0x3, and the next executeBindings both refreshes the views and attaches the
            // click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 49 is the only one this binding accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (49 == variableId) {
            setEmojis((Emojis) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Emojis viewModel = this.emojis;
        String name = null;
        String imagePath = null;
        // Mask 0x3 matches a new Emojis object or a full rebind; with a null Emojis both values
        // stay null and are still pushed to the views, which blanks a reused row.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                name = viewModel.getPlayerName();
                imagePath = viewModel.getImagePath();
            }
        }
        // views
        if ((dirtyFlags & 0x3L) != 0) {
            EmojiBindings.loadImage(imageView, imagePath);
            TextViewBindingAdapter.setText(nameView, name);
        }
        // events
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full rebind, because it reads this.emojis at
            // click time and needs no rewiring when a new object is set.
            this.containerLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field at click time, so the click goes to the Emojis object set most recently;
        // with none set the click is ignored.
        Emojis emojis = this.emojis;
        if (emojis != null) {
            emojis.onItemClicked();
        }
    }
}
