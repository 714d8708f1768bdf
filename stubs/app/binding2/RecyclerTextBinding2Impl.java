// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding2.RecyclerTextBinding2 for layout sdkdiscover_rail (a discover rail: its header (root) with the rail's name (secondText) and the see-all text (firstText), and its row of items (list); no expressions to bind).
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.telvora.R;

public class RecyclerTextBinding2Impl extends RecyclerTextBinding2 {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.railHeader, 1);
        VIEWS_WITH_IDS.put(R.id.railList, 2);
        VIEWS_WITH_IDS.put(R.id.railSeeAll, 3);
        VIEWS_WITH_IDS.put(R.id.railName, 4);
    }

    public RecyclerTextBinding2Impl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEWS_WITH_IDS));
    }

    private RecyclerTextBinding2Impl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ConstraintLayout) views[1], (RecyclerView) views[2], (ObvaToMediumTextView) views[3], (ObvaToMediumTextView) views[4]);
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
