// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding2.ImageCardBinding2 for layout sdkdiscover_video_card (a video tile of a rail: the thumbnail (avatarView), the kind badge (imageView) and, for a text post, its text (titleView in container); no expressions to bind).
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class ImageCardBinding2Impl extends ImageCardBinding2 {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.videoBadge, 1);
        VIEWS_WITH_IDS.put(R.id.videoTextContainer, 2);
        VIEWS_WITH_IDS.put(R.id.videoThumbnail, 3);
        VIEWS_WITH_IDS.put(R.id.videoText, 4);
    }

    public ImageCardBinding2Impl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEWS_WITH_IDS));
    }

    private ImageCardBinding2Impl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppCompatImageView) views[1], (ConstraintLayout) views[2], (SimpleDraweeView) views[3], (ObvaToRegularTextView) views[4]);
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
