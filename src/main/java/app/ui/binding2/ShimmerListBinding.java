/*
 * Declares the views of a list layout: a shimmer container, a progress bar, a recycler view,
 * background and other images, a title, and several constraint layouts. Eight placeholder rows are
 * included layouts. They are held as AvatarCardBinding objects rather than views, so their
 * children are reached through each binding. ShimmerListBindingImpl maps all of these from the
 * inflated layout. The static inflate methods go through the data-binding runtime with the shimmer
 * list layout resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.presentation.customView.ObvaToBoldTextView;

import resources.LayoutIds;

public abstract class ShimmerListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Row bindings, not views. Their numbering does not follow slot order in
     * ShimmerListBindingImpl, where itemShimmer1 comes from slot 13 and itemShimmer4 from slot 6.
     */
    @NonNull
    public final AvatarCardBinding itemShimmer1;

    @NonNull
    public final AvatarCardBinding itemShimmer2;

    @NonNull
    public final AvatarCardBinding itemShimmer3;

    @NonNull
    public final AvatarCardBinding itemShimmer4;

    @NonNull
    public final AvatarCardBinding itemShimmer5;

    @NonNull
    public final AvatarCardBinding itemShimmer6;

    @NonNull
    public final AvatarCardBinding itemShimmer7;

    @NonNull
    public final AvatarCardBinding itemShimmer8;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ObvaToBoldTextView titleText;

    @NonNull
    public final ConstraintLayout emptyLayout;

    /**
     * The leading three arguments go to ViewDataBinding; _localFieldCount is the number of
     * observed fields, which ShimmerListBindingImpl sets to 8, one per row binding.
     */
    public ShimmerListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull AvatarCardBinding itemShimmer1,
            @NonNull AvatarCardBinding itemShimmer2,
            @NonNull AvatarCardBinding itemShimmer3,
            @NonNull AvatarCardBinding itemShimmer4,
            @NonNull AvatarCardBinding itemShimmer5,
            @NonNull AvatarCardBinding itemShimmer6,
            @NonNull AvatarCardBinding itemShimmer7,
            @NonNull AvatarCardBinding itemShimmer8,
            @NonNull ShimmerFrameLayout shimmerContainer,
            @NonNull ConstraintLayout contentContainer,
            @NonNull ConstraintLayout loadingLayout,
            @NonNull ImageView backgroundImage,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull ObvaToBoldTextView titleText,
            @NonNull ConstraintLayout emptyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.itemShimmer1 = itemShimmer1;
        this.itemShimmer2 = itemShimmer2;
        this.itemShimmer3 = itemShimmer3;
        this.itemShimmer4 = itemShimmer4;
        this.itemShimmer5 = itemShimmer5;
        this.itemShimmer6 = itemShimmer6;
        this.itemShimmer7 = itemShimmer7;
        this.itemShimmer8 = itemShimmer8;
        this.shimmerContainer = shimmerContainer;
        this.contentContainer = contentContainer;
        this.loadingLayout = loadingLayout;
        this.backgroundImage = backgroundImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component, or null if none was registered; the
        // four-argument overload takes the component explicitly and is deprecated.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal inflates LayoutIds.shimmerList, attaching to parent only when
        // attachToParent is true, and returns the binding created for that layout.
        return inflateInternal(inflater, LayoutIds.shimmerList, parent, attachToParent, component);
    }

}
