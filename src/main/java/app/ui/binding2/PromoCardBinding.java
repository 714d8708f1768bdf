/*
 * Declares the view references for a promo card: an icon, a card, two nested constraint layouts,
 * an avatar image, and title and subtitle text. The inflate methods inflate the promo card layout
 * resource through the data-binding runtime and return the binding it creates, typed as this
 * class. The three-argument form supplies the library's default binding component; the
 * four-argument form takes one explicitly and is marked deprecated.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.LayoutIds;

public abstract class PromoCardBinding extends ViewDataBinding {

    public final AppCompatImageView imageIcon;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout innerLayout;

    public final SimpleDraweeView imageAvatar;

    public final ObvaToRegularTextView titleText;

    public final ObvaToRegularTextView subtitleText;

    /**
     * The leading three arguments go to ViewDataBinding; the seven views are stored as given.
     */
    public PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView imageIcon, CardView cardView, ConstraintLayout contentLayout,
                               ConstraintLayout innerLayout, SimpleDraweeView imageAvatar, ObvaToRegularTextView titleText,
                               ObvaToRegularTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.imageAvatar = imageAvatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static PromoCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent returns whatever component was registered app-wide,
        // or null if none was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromoCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent, Object component) {
        // inflateInternal inflates LayoutIds.promoCard into parent, attaching only if
        // attachToParent is true, and returns the binding for the inflated root.
        return inflateInternal(inflater, LayoutIds.promoCard, parent, attachToParent, component);
    }
}
