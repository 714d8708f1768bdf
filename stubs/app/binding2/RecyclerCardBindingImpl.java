// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding2.RecyclerCardBinding for layout sdkdiscover_challenge_card (a challenge card of a rail: its picture, #title, video count, the join button (titleView) and the grid of its videos; no expressions to bind).
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class RecyclerCardBindingImpl extends RecyclerCardBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.challengeVideos, 1);
        VIEWS_WITH_IDS.put(R.id.challengeJoin, 2);
        VIEWS_WITH_IDS.put(R.id.challengeTitle, 3);
        VIEWS_WITH_IDS.put(R.id.challengeCount, 4);
        VIEWS_WITH_IDS.put(R.id.challengeCard, 5);
        VIEWS_WITH_IDS.put(R.id.challengeImage, 6);
    }

    public RecyclerCardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEWS_WITH_IDS));
    }

    private RecyclerCardBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (RecyclerView) views[1], (ObvaToRegularTextView) views[2], (ObvaToRegularTextView) views[3], (ObvaToRegularTextView) views[4], (CardView) views[5], (SimpleDraweeView) views[6]);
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
