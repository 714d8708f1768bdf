/*
 * Gives fixed, non-null access to the views of the profileEdit layout: three edit fields, two
 * image views, three sections, a header, three progress bars, labels, a submit text and two
 * footers. The constructor stores each view after ViewDataBinding is set up. The static inflate
 * methods inflate resources.LayoutIds.profileEdit and cast the result, so callers obtain instances
 * only through them or through a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToEditText;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * The email, password and phone inputs all share the ObvaToEditText type. Nothing here reads
     * or checks their contents.
     */
    @NonNull public final ObvaToEditText emailInput;
    @NonNull public final ObvaToEditText passwordInput;
    @NonNull public final ObvaToEditText phoneInput;
    /**
     * Two separate image views: a plain ImageView and a SimpleDraweeView from the Fresco library.
     */
    @NonNull public final ImageView avatarImage;
    @NonNull public final SimpleDraweeView photoView;
    @NonNull public final ConstraintLayout sectionOne;
    @NonNull public final ConstraintLayout sectionTwo;
    @NonNull public final ConstraintLayout sectionThree;
    @NonNull public final ObvaToRegularTextView titleText;
    /**
     * Declared as AppCompatImageView, so only image methods are available on it without a cast.
     */
    @NonNull public final AppCompatImageView subtitleText;
    @NonNull public final ObvaToRegularTextView helperText;
    @NonNull public final AppCompatImageView backIcon;
    /**
     * Three independent progress bars. Nothing in this class links one to a section or input.
     */
    @NonNull public final ProgressBar firstProgress;
    @NonNull public final ProgressBar secondProgress;
    @NonNull public final ProgressBar thirdProgress;
    @NonNull public final ConstraintLayout headerLayout;
    /**
     * Four label text views and a medium-weight submit text, followed by two footer texts.
     */
    @NonNull public final ObvaToRegularTextView labelOne;
    @NonNull public final ObvaToRegularTextView labelTwo;
    @NonNull public final ObvaToRegularTextView labelThree;
    @NonNull public final ObvaToRegularTextView labelFour;
    @NonNull public final ObvaToMediumTextView submitText;
    @NonNull public final ObvaToRegularTextView footerOne;
    @NonNull public final ObvaToRegularTextView footerTwo;
    /**
     * Expects the three base arguments, then the views in field declaration order. Mixing up
     * same-typed neighbours, such as the three inputs or the four labels, compiles but points
     * fields at the wrong widgets.
     */
    public ProfileEditBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ObvaToEditText emailInput, @NonNull ObvaToEditText passwordInput, @NonNull ObvaToEditText phoneInput, @NonNull ImageView avatarImage, @NonNull SimpleDraweeView photoView, @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout sectionThree, @NonNull ObvaToRegularTextView titleText, @NonNull AppCompatImageView subtitleText, @NonNull ObvaToRegularTextView helperText, @NonNull AppCompatImageView backIcon, @NonNull ProgressBar firstProgress, @NonNull ProgressBar secondProgress, @NonNull ProgressBar thirdProgress, @NonNull ConstraintLayout headerLayout, @NonNull ObvaToRegularTextView labelOne, @NonNull ObvaToRegularTextView labelTwo, @NonNull ObvaToRegularTextView labelThree, @NonNull ObvaToRegularTextView labelFour, @NonNull ObvaToMediumTextView submitText, @NonNull ObvaToRegularTextView footerOne, @NonNull ObvaToRegularTextView footerTwo) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.photoView = photoView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
        this.backIcon = backIcon;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.headerLayout = headerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.submitText = submitText;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies DataBindingUtil's default component, which is null unless one was set, to the
        // four-argument form.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates through inflateInternal and casts. If the layout's binding class is different,
        // the cast throws ClassCastException.
        return (ProfileEditBinding) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.profileEdit, viewGroup, attachToParent, bindingComponent);
    }
}
