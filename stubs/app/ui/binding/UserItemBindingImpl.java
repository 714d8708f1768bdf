// Stand-in for data-binding compiler output (not generated in this build): the binding
// implementation of layout sdkcomments_user_item for app.ui.binding.UserItemBinding (a reply's row
// under a comment on the vertical feed's comment sheet). The layout has no variables or
// expressions, so binding does nothing.
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class UserItemBindingImpl extends UserItemBinding {

    private long dirtyFlags = -1L;

    public UserItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                (ImageView) root.findViewById(R.id.replyItemDelete),
                (ImageView) root.findViewById(R.id.replyItemEdit),
                (SimpleDraweeView) root.findViewById(R.id.replyItemAvatar),
                (ObvaToRegularTextView) root.findViewById(R.id.replyItemReply),
                (ImageView) root.findViewById(R.id.replyItemMore),
                (ObvaToRegularTextView) root.findViewById(R.id.replyItemText),
                (ObvaToRegularTextView) root.findViewById(R.id.replyItemName));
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
