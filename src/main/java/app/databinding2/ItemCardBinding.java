/*
 * Abstract data-binding class for a card item layout that holds its icon, container, image, title
 * and description views. The static inflate methods inflate that layout with no parent through
 * ViewDataBinding.inflateInternal, and a concrete subclass supplies the views to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final SimpleDraweeView image;
    public final AppCompatTextView title;
    public final ObvaToRegularTextView description;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the views are stored as given,
     * without null checks.
     */
    public ItemCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, ConstraintLayout container, SimpleDraweeView image, AppCompatTextView title, ObvaToRegularTextView description) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    /**
     * DataBindingUtil's default component may be null if the app never set one; it is passed on as
     * is.
     */
    public static ItemCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and attach false, the returned binding's root is detached, so the caller
        // must add it to a view hierarchy itself.
        return (ItemCardBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.itemCard, null, false, bindingComponent);
    }
}
