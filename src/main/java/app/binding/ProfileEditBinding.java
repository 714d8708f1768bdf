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

/**
 * Abstract holder for the profileEdit layout views. They are filled in by position from the
 * subclass constructor and never reassigned.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ObvaToEditText emailInput;
    @NonNull public final ObvaToEditText passwordInput;
    @NonNull public final ObvaToEditText phoneInput;
    @NonNull public final ImageView avatarImage;
    @NonNull public final SimpleDraweeView photoView;
    @NonNull public final ConstraintLayout sectionOne;
    @NonNull public final ConstraintLayout sectionTwo;
    @NonNull public final ConstraintLayout sectionThree;
    @NonNull public final ObvaToRegularTextView titleText;
    /**
     * Typed as an image view despite its name, so only image calls apply to it.
     */
    @NonNull public final AppCompatImageView subtitleText;
    @NonNull public final ObvaToRegularTextView helperText;
    @NonNull public final AppCompatImageView backIcon;
    @NonNull public final ProgressBar firstProgress;
    @NonNull public final ProgressBar secondProgress;
    @NonNull public final ProgressBar thirdProgress;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ObvaToRegularTextView labelOne;
    @NonNull public final ObvaToRegularTextView labelTwo;
    @NonNull public final ObvaToRegularTextView labelThree;
    @NonNull public final ObvaToRegularTextView labelFour;
    @NonNull public final ObvaToMediumTextView submitText;
    @NonNull public final ObvaToRegularTextView footerOne;
    @NonNull public final ObvaToRegularTextView footerTwo;
    /**
     * Argument order is the contract with the subclass. Three edit texts, three progress bars,
     * eight regular text views, five constraint layouts and two AppCompat image views each share a
     * type. A reordered argument therefore compiles and lands in the wrong field.
     */
    public ProfileEditBinding(@NonNull Object bindingComponent, @NonNull View view, int i, @NonNull ConstraintLayout constraintLayout, @NonNull ObvaToEditText obvaToEditText, @NonNull ObvaToEditText obvaToEditText2, @NonNull ObvaToEditText obvaToEditText3, @NonNull ImageView imageView, @NonNull SimpleDraweeView simpleDraweeView, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ObvaToRegularTextView obvaToRegularTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull ObvaToRegularTextView obvaToRegularTextView2, @NonNull AppCompatImageView appCompatImageView2, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull ConstraintLayout constraintLayout5, @NonNull ObvaToRegularTextView obvaToRegularTextView3, @NonNull ObvaToRegularTextView obvaToRegularTextView4, @NonNull ObvaToRegularTextView obvaToRegularTextView5, @NonNull ObvaToRegularTextView obvaToRegularTextView6, @NonNull ObvaToMediumTextView obvaToMediumTextView, @NonNull ObvaToRegularTextView obvaToRegularTextView7, @NonNull ObvaToRegularTextView obvaToRegularTextView8) {
        super(bindingComponent, view, i);
        this.rootLayout = constraintLayout;
        this.emailInput = obvaToEditText;
        this.passwordInput = obvaToEditText2;
        this.phoneInput = obvaToEditText3;
        this.avatarImage = imageView;
        this.photoView = simpleDraweeView;
        this.sectionOne = constraintLayout2;
        this.sectionTwo = constraintLayout3;
        this.sectionThree = constraintLayout4;
        this.titleText = obvaToRegularTextView;
        this.subtitleText = appCompatImageView;
        this.helperText = obvaToRegularTextView2;
        this.backIcon = appCompatImageView2;
        this.firstProgress = progressBar;
        this.secondProgress = progressBar2;
        this.thirdProgress = progressBar3;
        this.headerLayout = constraintLayout5;
        this.labelOne = obvaToRegularTextView3;
        this.labelTwo = obvaToRegularTextView4;
        this.labelThree = obvaToRegularTextView5;
        this.labelFour = obvaToRegularTextView6;
        this.submitText = obvaToMediumTextView;
        this.footerOne = obvaToRegularTextView7;
        this.footerTwo = obvaToRegularTextView8;
    }
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default component, which is null unless one has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A null parent makes the attach flag a no-op. The inflated root then gets no parent
        // layout params.
        return (ProfileEditBinding) ViewDataBinding.inflateInternal(layoutInflater, resources.LayoutIds.profileEdit, viewGroup, z, obj);
    }
}
