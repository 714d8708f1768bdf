/*
 * Base data-binding class for the profile header layout. It exposes the layout's views as public
 * final fields and inflates the layout through ViewDataBinding.inflateInternal. The concrete
 * binding that call produces fills those fields through the constructor.
 */
package app.databinding;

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

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final SimpleDraweeView avatarImage;
    public final ObvaToRegularTextView badgeText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameText;

    /**
     * Takes the views in a different order from the field declarations. The subclass supplies them
     * cast from its bindings array, so any new view must be added at the same position in both
     * places.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView iconView, ConstraintLayout rootLayout, SimpleDraweeView avatarImage, AppCompatTextView nameText, ObvaToRegularTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeText = badgeText;
    }


    /**
     * Delegates, using DataBindingUtil's default binding component.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent and attachToRoot false, so the returned binding's root view is not
     * attached to any ViewGroup.
     */
    @Deprecated
    public static ProfileHeaderBinding inflate(LayoutInflater inflater,
                                               Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.profileHeader, null, false, component);
    }


}
