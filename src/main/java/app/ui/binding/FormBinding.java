package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.sheets.LayoutIds;

/**
 * Base for a layout whose views are held as final fields. Subclasses pass each view through the
 * constructor, so the argument order there must match the parameter order here.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final ObvaToRegularTextView primaryText;

    public final ObvaToRegularTextView secondaryText;

    public final ObvaToEditText inputField;

    public final SimpleDraweeView avatarImage;

    public final ConstraintLayout contentLayout;

    public final ProgressBar loadingBar;

    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged; the subclass shown here passes 0.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount, ObvaToRegularTextView primaryText,
                          ObvaToRegularTextView secondaryText, ObvaToEditText inputField, SimpleDraweeView avatarImage,
                          ConstraintLayout contentLayout, ProgressBar loadingBar, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.inputField = inputField;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflate for this binding using the standard LayoutInflater.
     * @param inflater The LayoutInflater to use.
     * @return The inflated binding.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, so callers without a custom component need not
        // supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate for this binding using the standard LayoutInflater and a binding component.
     * @param inflater The LayoutInflater to use.
     * @param bindingComponent The binding component for data binding.
     * @return The inflated binding.
     */
    @Deprecated
    public static FormBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root is returned unattached
        // and gets no layout params from a parent.
        return inflateInternal(inflater, LayoutIds.g, null, false, bindingComponent);
    }
}
