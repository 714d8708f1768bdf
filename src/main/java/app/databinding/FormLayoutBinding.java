/*
 * Holds final references to the views of one layout: two Buttons, a ConstraintLayout, an EditText,
 * a Guideline, three ImageViews, a FrameLayout, a ContentLoadingProgressBar, a LinearLayout, a
 * TextInputLayout and two TextViews. It also has a nullable FormViewModel slot. A concrete
 * subclass casts the mapped views and passes them up once through the constructor. After that the
 * view fields cannot change, while the view model slot can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.form.FormViewModel;

/**
 * Abstract, so a subclass implements ViewDataBinding's hooks such as executeBindings and
 * setVariable, and decides how viewModel reaches these views.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {

    // view model
    @Nullable
    protected FormViewModel viewModel;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView passwordIcon;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView errorText;

    /**
     * Takes fourteen views in field order. The two Buttons, the three ImageViews and the two
     * TextViews share types, so swapping two of them still compiles and binds the wrong widget.
     */
    protected FormLayoutBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button cancelButton,
            Button submitButton,
            ConstraintLayout rootLayout,
            EditText inputField,
            Guideline guideline,
            ImageView clearIcon,
            ImageView passwordIcon,
            FrameLayout overlayLayout,
            ContentLoadingProgressBar loadingBar,
            ImageView logoImage,
            LinearLayout buttonsLayout,
            TextInputLayout inputLayout,
            TextView messageText,
            TextView errorText
    ) {
        // localFieldCount sizes the parent's table of observed slots, so it must cover every slot
        // id a subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.guideline = guideline;
        this.clearIcon = clearIcon;
        this.passwordIcon = passwordIcon;
        this.overlayLayout = overlayLayout;
        this.loadingBar = loadingBar;
        this.logoImage = logoImage;
        this.buttonsLayout = buttonsLayout;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.errorText = errorText;
    }

}
