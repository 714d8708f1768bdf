/*
 * Abstract data-binding holder for an avatar info layout, keeping an image view, a container and
 * two text views as final fields for a subclass to supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public abstract class AvatarInfoBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout infoLayout;
    public final ObvaToMediumTextView nameText;
    public final ObvaToMediumTextView subtitleText;

    /**
     * Subclasses must pass views in this parameter order (avatar, container, name, subtitle),
     * which differs from the field declaration order.
     */
    public AvatarInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView avatarImage, ConstraintLayout infoLayout, ObvaToMediumTextView nameText, ObvaToMediumTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
