// Stand-in for data-binding compiler output: app.databinding.RowKnowMoreThumbnailItemBinding, the binding of
// row_know_more_thumbnail_item that com.telvora.DataBinderMapperImpl builds. A know-more card's picture strip
// (app.membership.adapters.ThumbnailAdapter) binds each picture's address under variable 49 (BR.viewModel);
// the layout's one expression loads it into the row's image through app.membership.ui.KnowMoreBindings.loadImage.
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.membership.ui.KnowMoreBindings;

public class RowKnowMoreThumbnailItemBinding extends ViewDataBinding {
    private static final int IMAGE_URL = 49;
    public final ImageView thumbnail;
    @Nullable
    private String imageUrl;
    private boolean dirty = true;

    public RowKnowMoreThumbnailItemBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        thumbnail = root.findViewWithTag("binding_1");
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != IMAGE_URL) {
            return false;
        }
        imageUrl = (String) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        if (imageUrl != null) {
            KnowMoreBindings.loadImage(thumbnail, imageUrl);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
