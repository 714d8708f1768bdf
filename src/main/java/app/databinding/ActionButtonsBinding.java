/*
 * Abstract binding base that holds a campaign banner view model and final references to one button
 * and two image views. A subclass supplies the views once through the constructor, after the root
 * view and observed-field count have been passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.di.main.CampaignBannerViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    // variables
    protected CampaignBannerViewModel viewModel;
    // views
    public final Button actionButton;
    public final ImageView leftImage;
    public final ImageView rightImage;

    protected ActionButtonsBinding(Object localFieldId, View root_, int localFieldCount
        , android.widget.Button actionButton
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        ) {
        super(localFieldId, root_, localFieldCount);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
