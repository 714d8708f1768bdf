// Stand-in for data-binding compiler output (not generated in this build): the binding of layout
// plus_saw_discover_card_shimmer_view, one grey card of discover's loading placeholder, included six times in
// discover_shimmer (DiscoverShimmerCardBinding). The card has no views or expressions of its own.
package app.binding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DiscoverCardShimmerBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;

    public DiscoverCardShimmerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
