// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding2.SingleTextBinding for layout sdkdiscover_hashtag_item (a hashtag of a rail: its #title; no expressions to bind).
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class SingleTextBindingImpl extends SingleTextBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.hashtagTitle, 1);
    }

    public SingleTextBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEWS_WITH_IDS));
    }

    private SingleTextBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (ObvaToRegularTextView) views[1]);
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
