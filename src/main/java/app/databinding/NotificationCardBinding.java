/*
 * Holds one CardView and a Notification slot for a notification card layout, passing the first
 * three constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Notification;

public abstract class NotificationCardBinding extends ViewDataBinding {

    public final CardView cardView;
    /**
     * Protected and not assigned in this class, so a subclass has to store any notification it
     * binds.
     */
    protected Notification notification;

    protected NotificationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
