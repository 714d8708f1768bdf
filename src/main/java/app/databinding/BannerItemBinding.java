/*
 * Binds one Banner to a LinearLayout root and an ImageView: the banner's image URL is loaded into
 * the image, and taps on the image reach the banner's onItemClick. setBanner and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and does only the work they call for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.telvora.repository.models.api.banners.Banner;

public class BannerItemBinding extends BannerBindingBase implements callback.ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final ImageView bannerImage;
    private final View.OnClickListener bannerClickListener;
    /**
     * Bit 0x1 means the banner changed and 0x2 means a full rebind; the starting -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the tagged views, slot 0 holding the
        // LinearLayout and slot 1 the ImageView; no views are looked up by id, so sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        bannerClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setBanner(((Banner) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner banner = this.banner;
        // Nonzero when the banner changed or a full rebind is pending. Worked case: construction
        // leaves 0x2 and setBanner makes it 0x3, so the listener is attached and the image loads;
        // a later setBanner alone gives 0x1 and only reloads the image.
        long bannerDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String bannerImageUrl = bannerDirtyFlags != 0 && banner != null ? banner.getBanner_image() : null;
        if ((dirtyFlags & 0x2L) != 0) {
            this.bannerImage.setOnClickListener(bannerClickListener);
        }
        if (bannerDirtyFlags != 0) {
            app.di.main.ImageBindings.loadImage(this.bannerImage, bannerImageUrl);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        Banner bannerOnItemClick = banner;
        if (bannerOnItemClick != null) {
            bannerOnItemClick.onItemClick();
        }
    }
}
