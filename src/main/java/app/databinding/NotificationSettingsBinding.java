/*
 * Abstract binding base for a notification-settings row: it exposes the title TextView and the
 * SwitchCompat and holds the NotificationSettings variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.NotificationSettings;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final SwitchCompat toggle;
    // variables
    protected NotificationSettings settings;

    /**
     * Stores the views a subclass passes after mapping the layout; the local field count goes to
     * ViewDataBinding.
     */
    protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , SwitchCompat toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toggle = toggle;
    }

}
