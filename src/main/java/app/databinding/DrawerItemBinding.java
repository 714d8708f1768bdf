/*
 * Holds the left icon, right icon and title views of a drawer row, together with the DrawerItem
 * that a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.DrawerItem;

public abstract class DrawerItemBinding extends ViewDataBinding {
    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final TextView titleView;

    protected DrawerItem drawerItem;

    /**
     * Passes the component, root and observable field count to ViewDataBinding, then stores each
     * view argument in its final field.
     */
    protected DrawerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.leftIconView = leftIcon;
        this.rightIconView = rightIcon;
        this.titleView = title;
    }
}
