/*
 * Binds one squad list row to a SquadMappedModel. setModel sets bit 0x1, and executeBindings fills
 * staffName and roleName and hands the image URL to AvatarBinder.loadImage for photo. A click on
 * itemLayout calls onItemClicked on whichever model is set at click time. The model is not
 * observed, so its later changes show only after another setModel or invalidateAll. invalidateAll
 * sets bit 0x2, and only that bit attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telvora.repository.models.mapped.SquadMappedModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import squad.ui.AvatarBinder;

public class SquadItemBinding5 extends SquadItemBinding6 implements ClickHandler.ClickCallback  {

    /**
     * Null, so all four slots come from the layout's binding tags and none is looked up by id.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    /**
     * Carries source id 1, and onClick does not check the id.
     */
    private final View.OnClickListener mCallback5;

    private long dirtyFlags = -1L;

    public SquadItemBinding5(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of binding slots, 0 to 3, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SquadItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.itemLayout.setTag(null);
        this.staffName.setTag(null);
        this.roleName.setTag(null);
        // photo is the ImageView from slot 1 and receives the avatar image.
        this.photo.setTag(null);

        setRootTag(root);

        mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns before setting 0x1, so the requested pass reads the new model. 49 is the same id
     * setVariable accepts.
     */
    public void setModel(SquadMappedModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (49 == variableId) {
            setModel((SquadMappedModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reads the model at click time. With no model set, the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SquadMappedModel Model = this.model;
        boolean ModelNotNull = false;

        ModelNotNull = (Model) != (null);
        if (ModelNotNull) {
            Model.onItemClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ModelImageUrlGet = null;
        String ModelShortNameGet = null;
        SquadMappedModel Model = this.model;
        String ModelPositionNameGet = null;

        // 0x3 means a new model or a full rebind. A null model leaves all three strings null, and
        // they are still applied.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Model != null) {
                // read Model.shortName
                ModelShortNameGet = Model.getShortName();
                // read Model.positionName
                ModelPositionNameGet = Model.getPositionName();
                // read Model.imageUrl
                ModelImageUrlGet = Model.getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind (0x2) attaches the listener. setModel alone, with bit 0x1, keeps
            // the listener from the first pass.
            this.itemLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.staffName, ModelShortNameGet);
            TextViewBindingAdapter.setText(this.roleName, ModelPositionNameGet);
            // Called on every model change or full rebind, with a null URL when no model is set.
            AvatarBinder.loadImage(this.photo, ModelImageUrlGet);
        }
    }
}
