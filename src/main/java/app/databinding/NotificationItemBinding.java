/*
 * Binds one notification row. setNotification, or setVariable with id 49, stores the Notification,
 * sets bit 0x1 in a lock-guarded dirty mask and requests a rebind. executeBindings takes and
 * clears that mask and writes the notification's header title into the header text view. There are
 * no observed fields or listeners, so executeBindings is the only place the view changes.
 */
package app.databinding;

import android.view.View;

import com.telvora.repository.models.mapped.Notification;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class NotificationItemBinding extends NotificationBindingBase {

    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout containerLayout;
    private final android.widget.TextView headerView;
    // 0x1 notification, 0x2 full rebind
    private long dirtyFlags = -1;

    public NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of view slots: container at index 0 and header text at index 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so onFieldChange always returns false. The title refreshes only when
        // setNotification runs again.
        super(bindingComponent, root, 0);
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerView = (android.widget.TextView) bindings[1];
        this.headerView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first executeBindings run even before a notification is
        // set, writing a null title and leaving the header empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 already matches the 0x3 mask, so any pending 0x1 is
            // covered.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    public void setNotification(Notification item) {
        this.notification = item;
        synchronized (this) {
            // OR keeps a pending full rebind, so after construction the mask becomes 0x3 and one
            // pass handles both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 49 is the only one accepted; any other id returns false so the caller knows
        // it was not applied.
        if (49 == variableId) {
            setNotification((Notification) variable);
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
        // Copies and clears the mask under the lock, so a setNotification call during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notification viewModel = this.notification;
        String headerTitle = null;
        // Mask 0x3 matches a new notification or a full rebind; with a null notification the title
        // stays null and the header text of a reused row is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                headerTitle = viewModel.getHeaderTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
            TextViewBindingAdapter.setText(this.headerView, headerTitle);
    }
}
