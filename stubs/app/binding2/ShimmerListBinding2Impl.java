// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding2.ShimmerListBinding2 for layout sdkdiscover_shimmer_list (discover search's challenges tab: its loading shimmer, the list and the
// note shown when nothing is found; the layout holds no shimmer placeholder cards, so the three card bindings are null;
// no expressions to bind).
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class ShimmerListBinding2Impl extends ShimmerListBinding2 {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.sdkdiscover_list_shimmer, 1);
        VIEWS_WITH_IDS.put(R.id.sdkdiscover_list, 2);
        VIEWS_WITH_IDS.put(R.id.sdkdiscover_list_empty, 3);
    }

    public ShimmerListBinding2Impl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
    }

    private ShimmerListBinding2Impl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ShimmerFrameLayout) views[1], null, null, null, (RecyclerView) views[2],
                (ObvaToRegularTextView) views[3]);
        ((View) views[0]).setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
