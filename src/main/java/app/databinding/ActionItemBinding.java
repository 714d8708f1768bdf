/*
 * Abstract binding holder that keeps a button, an icon image, a loading indicator and a label text
 * in final fields. The constructor sets each field once, after ViewDataBinding receives the
 * component, root and local field count, and the nullable SocialLoginViewModel field stays null
 * until subclass code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.account.viewmodel.SocialLoginViewModel;

public abstract class ActionItemBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ContentLoadingProgressBar loadingIndicator;
    /**
     * Each view is stored exactly as passed, with no null check here.
     */
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconImage
        , ContentLoadingProgressBar loadingIndicator
        , TextView labelText
        ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.loadingIndicator = loadingIndicator;
        this.labelText = labelText;
    }

    @NonNull
    public final TextView labelText;
    @Nullable
    protected SocialLoginViewModel viewModel;
}
