// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding.MediaItemBinding for layout sdkprofile_media_item (a video tile of the private profile's tabs while the module runs its vertical feed: cover, overlay, kind icon, inactive badge, views and the tab's count; no expressions to bind).
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class MediaItemBindingImpl extends MediaItemBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_overlay, 1);
        VIEWS_WITH_IDS.put(R.id.info_inactive_img, 2);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_cover, 3);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_kind, 4);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_views, 5);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_check, 6);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_stat_icon, 7);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_mi_stat, 8);
    }

    public MediaItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, VIEWS_WITH_IDS));
    }

    private MediaItemBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (SimpleDraweeView) views[1], (ImageView) views[2], (SimpleDraweeView) views[3],
                (ImageView) views[4], (ObvaToRegularTextView) views[5], (ImageView) views[6], (ImageView) views[7],
                (ObvaToRegularTextView) views[8]);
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
