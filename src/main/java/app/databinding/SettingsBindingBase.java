/*
 * Abstract ViewDataBinding base holding six views of the settings layout and the
 * NotificationSettingsViewModel that SettingsBinding binds them to.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.notificationsettings.NotificationSettingsViewModel;

public abstract class SettingsBindingBase
        extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView settingsList;
    /**
     * Read by SettingsBinding during binding and by its event callbacks, and set there through
     * setViewModel.
     */
    protected NotificationSettingsViewModel viewModel;

    /**
     * SettingsBinding passes slots 2, 3, 6, 1, 7 and 4 in this parameter order. Swapping the two
     * TextView arguments would compile yet put the search query and the button text in each
     * other's views.
     */
    protected SettingsBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleView
            , androidx.appcompat.widget.SwitchCompat enableSwitch
            , android.widget.RelativeLayout contentLayout
            , android.widget.TextView subtitleView
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , androidx.recyclerview.widget.RecyclerView settingsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.enableSwitch = enableSwitch;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.settingsList = settingsList;
    }
}
