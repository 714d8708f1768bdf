// Stand-in for data-binding compiler output (not generated in this build): the binding
// implementation of layout sdkcomments_list_item for app.ui.binding.ListItemBinding (a comment's
// row on the vertical feed's comment sheet). The layout has no variables or expressions, so binding
// does nothing.
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class ListItemBindingImpl extends ListItemBinding {

    private long dirtyFlags = -1L;

    public ListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.commentItemReplies),
                (ImageView) root.findViewById(R.id.commentItemDelete),
                (ImageView) root.findViewById(R.id.commentItemEdit),
                (SimpleDraweeView) root.findViewById(R.id.commentItemAvatar),
                root.findViewById(R.id.commentItemDivider),
                (ObvaToRegularTextView) root.findViewById(R.id.commentItemReply),
                (ObvaToRegularTextView) root.findViewById(R.id.commentItemViewReplies),
                (ImageView) root.findViewById(R.id.commentItemMore),
                (ObvaToRegularTextView) root.findViewById(R.id.commentItemText),
                (ObvaToRegularTextView) root.findViewById(R.id.commentItemName));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
