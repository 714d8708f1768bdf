// Stand-in for data-binding compiler output (not generated in this build): the binding of layout
// activity_gif_creator (GifCreatorActivity), which the app's mapper builds for it. It holds the screen's
// AuthViewModel under the variable id GifCreatorActivity names (14) and sends the two buttons to it:
// "create a GIF" asks checkLoginStatus (recorder or login), "my GIFs" asks showProgress (the GIF list).
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthViewModel;

import com.telvora.R;

public class ActivityGifCreatorBinding extends ViewDataBinding {
    public static final int VARIABLE_VIEW_MODEL = 14;

    public final Button createButton;
    public final Button myGifsButton;
    private AuthViewModel viewModel;

    public ActivityGifCreatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        createButton = root.findViewById(R.id.gifCreateButton);
        myGifsButton = root.findViewById(R.id.gifMyGifsButton);
        createButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.checkLoginStatus();
            }
        });
        myGifsButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.showProgress();
            }
        });
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != VARIABLE_VIEW_MODEL) {
            return false;
        }
        viewModel = (AuthViewModel) variable;
        return true;
    }

    public AuthViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
