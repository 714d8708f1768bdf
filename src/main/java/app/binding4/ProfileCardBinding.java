/*
 * Abstract data-binding holder for a profile card layout. It exposes as final fields a guideline,
 * two plain images, an avatar drawee view, title and subtitle texts, a card and a divider. A
 * subclass passes in the views it has found. inflate calls ViewDataBinding.inflateInternal with
 * the profile card layout, no parent and no attachment, so the caller is in charge of placing the
 * returned root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView leadingImage;

    @NonNull
    public final ObvaToRegularTextView titleText;

    @NonNull
    public final AppCompatImageView secondaryImage;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View divider;

    public ProfileCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Guideline guideline,
            AppCompatImageView leadingImage,
            ObvaToRegularTextView titleText,
            AppCompatImageView secondaryImage,
            SimpleDraweeView avatarImage,
            ObvaToRegularTextView subtitleText,
            CardView cardView,
            View divider
    ) {
        // localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.leadingImage = leadingImage;
        this.titleText = titleText;
        this.secondaryImage = secondaryImage;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.divider = divider;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(
                inflater,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static ProfileCardBinding inflate(
            @NonNull LayoutInflater inflater,
            Object component
    ) {
        // With a null parent, the root's layout parameters from the layout file are not applied
        // until the caller adds it to a container.
        return (ProfileCardBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.profileCard,
                null,
                false,
                component
        );
    }
}
