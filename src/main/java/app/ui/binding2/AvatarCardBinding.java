/*
 * Declares the typed view references for an avatar card: a card, its content layout, an avatar
 * image, and title and subtitle text views. AvatarCardBindingImpl fills these fields from the
 * views it maps out of the inflated layout, and ShimmerListBinding holds eight instances as its
 * placeholder rows.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class AvatarCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SimpleDraweeView imageAvatar;

    @NonNull
    public final ObvaToRegularTextView titleText;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    /**
     * The three leading arguments go to ViewDataBinding unchanged. The five views must already
     * have been found in the inflated layout, since the fields are final and marked non-null.
     */
    public AvatarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout, @NonNull SimpleDraweeView imageAvatar,
                                @NonNull ObvaToRegularTextView titleText, @NonNull ObvaToRegularTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageAvatar = imageAvatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
