/*
 * An abstract data-binding class for the text-post layout that keeps one final reference per view.
 * ViewDataBinding.inflateInternal inflates the layout with the default binding component and
 * returns the implementing binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.resources2.LayoutIds;

/**
 * Base of the creator's text tab (creator_text_post, ProfileItemBindingImpl): the card that opens the text post
 * screen, the close button, the character count and title lines, the heading and the hint.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {

    public final ConstraintLayout postTextButton;
    public final AppCompatImageView closeButton;
    public final ObvaToRegularTextView limitText;
    public final ObvaToRegularTextView titleText;
    public final ObvaToMediumTextView itemCircleImage;
    public final ObvaToRegularTextView itemProfileName;

    /**
     * The views arrive already found, so each field is set once here and never changes.
     */
    protected ProfileItemBinding(Object bindingComponent, android.view.View root, int localFieldCount,
            ConstraintLayout postTextButton, AppCompatImageView closeButton, ObvaToRegularTextView limitText,
            ObvaToRegularTextView titleText, ObvaToMediumTextView itemCircleImage, ObvaToRegularTextView itemProfileName) {
        // localFieldCount is the number of observable fields the layout watches, and
        // ViewDataBinding tracks that many.
        super(bindingComponent, root, localFieldCount);
        this.postTextButton = postTextButton;
        this.closeButton = closeButton;
        this.limitText = limitText;
        this.titleText = titleText;
        this.itemCircleImage = itemCircleImage;
        this.itemProfileName = itemProfileName;
    }

    /**
     * With attachToRoot false, the caller adds the returned root to the parent. The cast holds
     * only while LayoutIds.textPostLayout is the layout this binding belongs to.
     */
    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, LayoutIds.textPostLayout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
