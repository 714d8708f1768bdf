/*
 * Abstract base holding a toolbar screen's layouts, logo, container, toolbar and title views
 * together with the nullable MainViewModel that a subclass such as ToolbarNavBinding sets and
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.notificationsettings.MainViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    protected MainViewModel viewModel;

    /**
     * Stores the located views exactly as passed; every field is final, so they stay fixed for the
     * binding's life, and localFieldCount goes to ViewDataBinding to size its observable slots.
     */
    protected ToolbarBinding(Object bindingComponent, @NonNull View root, int localFieldCount, LinearLayout contentLayout, ImageView logoImage, LinearLayout footerLayout, FrameLayout frameContainer, Toolbar toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
