// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding.ListShimmerBinding for layout sdkprofile_list_shimmer (a tab of the private profile: its loading shimmer, the video grid, the note shown when it is empty and the load-more row; no expressions to bind).
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class ListShimmerBindingImpl extends ListShimmerBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.sdkprofile_ls_list, 1);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_ls_empty, 2);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_ls_more, 3);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_ls_shimmer, 4);
    }

    public ListShimmerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEWS_WITH_IDS));
    }

    private ListShimmerBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (RecyclerView) views[1], (ObvaToRegularTextView) views[2], (ConstraintLayout) views[3],
                (ShimmerFrameLayout) views[4], null, null, null, null);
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
