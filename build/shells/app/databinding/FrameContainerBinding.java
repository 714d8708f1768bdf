// Build shell (build/shells, see build/stage.py): stands for app.databinding.FrameContainerBinding, the binding
// com.telvora.DataBinderMapperImpl builds for layout layout_login, until a binding of that layout stands under this name (no file of the tree holds one yet), so that
// the mapper can compile. It binds nothing: the layout inflates with its views unbound.
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends ViewDataBinding {
    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
