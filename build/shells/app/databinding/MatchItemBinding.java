// Build shell (build/shells, see build/stage.py): stands for app.databinding.MatchItemBinding, the binding
// com.telvora.DataBinderMapperImpl builds for layout upcoming_fixtures_item, while the real class is out of the build, so that
// the mapper can compile. It binds nothing: the layout inflates with its views unbound.
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MatchItemBinding extends ViewDataBinding {
    public MatchItemBinding(DataBindingComponent bindingComponent, View root) {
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
