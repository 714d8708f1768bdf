package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.account.viewmodel.EraseProfileViewModel;

/**
 * Base binding of the account-deletion dialog (dialog_useraccount_delete): the confirm button, the
 * consent check box, the reason field, the close icon, the loader, the details row and its text,
 * and the EraseProfileViewModel variable its subclass binds.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {

    public final Button button;
    public final CheckBox checkBox;
    public final EditText editText;
    public final ImageView imageView;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout container;
    public final TextView secondaryText;
    protected EraseProfileViewModel viewModel;

    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, CheckBox checkBox, EditText editText, ImageView imageView,
            ContentLoadingProgressBar progressBar, LinearLayout container, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.editText = editText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.container = container;
        this.secondaryText = secondaryText;
    }
}
