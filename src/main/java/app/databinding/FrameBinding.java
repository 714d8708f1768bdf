/*
 * Abstract binding that stores the root's FrameLayout in loginView and keeps a LoginViewModel
 * field, mViewModel, which this class never reads or writes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.login.LoginViewModel;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {

    protected LoginViewModel mViewModel;
    @NonNull
    public final FrameLayout loginView;

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout loginView) {
        super(bindingComponent, root, localFieldCount);
        this.loginView = loginView;
    }

}
