// Stand-in for data-binding compiler output (not generated in this build): the implementation of
// app.binding.ProfileCardBinding for layout sdkprofile_profile_card (a video tile of the private profile's tabs in a square project: a media tile (cover, overlay, kind icon) or a text tile (caption), the inactive badge, likes and the tab's count; no expressions to bind).
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class ProfileCardBindingImpl extends ProfileCardBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_overlay, 1);
        VIEWS_WITH_IDS.put(R.id.info_inactive_img, 2);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_cover, 3);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_bottom, 4);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_text_container, 5);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_stat_icon, 6);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_likes, 7);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_card, 8);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_left_icon, 9);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_kind, 10);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_stat, 11);
        VIEWS_WITH_IDS.put(R.id.sdkprofile_pc_caption, 12);
    }

    public ProfileCardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, VIEWS_WITH_IDS));
    }

    private ProfileCardBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (SimpleDraweeView) views[1], (ImageView) views[2], (SimpleDraweeView) views[3],
                (ConstraintLayout) views[4], (ConstraintLayout) views[5], (ImageView) views[6],
                (ObvaToRegularTextView) views[7], (CardView) views[8], (ImageView) views[9], (ImageView) views[10],
                (ObvaToRegularTextView) views[11], (ObvaToRegularTextView) views[12]);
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
