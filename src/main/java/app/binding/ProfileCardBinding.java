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

/**
 * Holds the twelve views of a profile card. The subclass decides which view lands in which field.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public final SimpleDraweeView avatar;
    public final ConstraintLayout actionPanel;
    public final ConstraintLayout contentPanel;
    public final ImageView badge;
    public final CardView cardView;
    public final SimpleDraweeView cover;
    public final ImageView icon;
    public final ObvaToRegularTextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ObvaToRegularTextView subtitleText;
    public final ObvaToRegularTextView captionText;

    /**
     * Parameter order differs from field order and repeats types, so swapped arguments still
     * compile. Here imageView2 becomes icon, imageView3 becomes leftIcon and imageView4 becomes
     * rightIcon.
     */
    public ProfileCardBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, ImageView imageView, SimpleDraweeView simpleDraweeView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView2, ObvaToRegularTextView obvaToRegularTextView, CardView cardView, ImageView imageView3, ImageView imageView4, ObvaToRegularTextView obvaToRegularTextView2, ObvaToRegularTextView obvaToRegularTextView3) {
        super(obj, view, i);
        this.avatar = simpleDraweeView;
        this.badge = imageView;
        this.cover = simpleDraweeView2;
        this.contentPanel = constraintLayout;
        this.actionPanel = constraintLayout2;
        this.icon = imageView2;
        this.titleText = obvaToRegularTextView;
        this.cardView = cardView;
        this.leftIcon = imageView3;
        this.rightIcon = imageView4;
        this.subtitleText = obvaToRegularTextView2;
        this.captionText = obvaToRegularTextView3;
    }

    @Deprecated
    public static ProfileCardBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the profileCard layout resolves to a different binding
        // type.
        return (ProfileCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.profileCard, root, attachToRoot, component);
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default was set, and that null is passed
        // through.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
