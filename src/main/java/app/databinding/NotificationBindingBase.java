/*
 * Base for notification row bindings; it holds the bound Notification, which the subclass sets and
 * reads while binding.
 */
package app.databinding;

import com.telvora.repository.models.mapped.Notification;

public abstract class NotificationBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected Notification notification;

    protected NotificationBindingBase(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
