/*
 * Abstract holder for a profile card with twelve views: two images, four icons, two panels, the
 * card itself and three text views. It is inflated from LayoutIds.profileCard with the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public final SimpleDraweeView avatar;
    /**
     * The two ConstraintLayout parameters come as contentPanel then actionPanel, and swapping them
     * also compiles.
     */
    public final ConstraintLayout actionPanel;
    public final ConstraintLayout contentPanel;
    public final ImageView badge;
    public final CardView cardView;
    public final SimpleDraweeView cover;
    public final ImageView icon;
    /**
     * The three text views come as titleText, subtitleText, captionText in parameter order, and
     * ProfileCardDetailBinding fills them from slots 9, 2 and 6.
     */
    public final ObvaToRegularTextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ObvaToRegularTextView subtitleText;
    public final ObvaToRegularTextView captionText;

    /**
     * Parameter order differs from field order and repeats types, so swapped arguments still
     * compile. The four ImageView parameters come in the order badge, icon, leftIcon, rightIcon.
     */
    public ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView avatar, ImageView badge, SimpleDraweeView cover, ConstraintLayout contentPanel, ConstraintLayout actionPanel, ImageView icon, ObvaToRegularTextView titleText, CardView cardView, ImageView leftIcon, ImageView rightIcon, ObvaToRegularTextView subtitleText, ObvaToRegularTextView captionText) {
        // localFieldCount is passed through unchanged, and ProfileCardDetailBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.cover = cover;
        this.contentPanel = contentPanel;
        this.actionPanel = actionPanel;
        this.icon = icon;
        this.titleText = titleText;
        this.cardView = cardView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Deprecated
    public static ProfileCardBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the caller must add the returned view to root itself, while root
        // still supplies layout parameters.
        return (ProfileCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.profileCard, root, attachToRoot, component);
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shorthand for inflateInternal with DataBindingUtil's default component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
