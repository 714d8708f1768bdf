// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding2.FourTextBinding for layout sdkdiscover_four_text (no expressions to bind).
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class FourTextBindingImpl extends FourTextBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.photoView, 1);
        VIEWS_WITH_IDS.put(R.id.titleView, 2);
        VIEWS_WITH_IDS.put(R.id.subtitleView, 3);
        VIEWS_WITH_IDS.put(R.id.captionView, 4);
        VIEWS_WITH_IDS.put(R.id.iconView, 5);
    }

    public FourTextBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEWS_WITH_IDS));
    }

    private FourTextBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (SimpleDraweeView) views[1], (ObvaToRegularTextView) views[2],
                (ObvaToRegularTextView) views[3], (ObvaToRegularTextView) views[4], (AppCompatImageView) views[5]);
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
