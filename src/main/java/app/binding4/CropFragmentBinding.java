/*
 * Abstract data-binding holder for the crop screen layout. It exposes the save button, crop image
 * view, progress bar, list, two text views and an inner constraint layout as final fields.
 * Subclasses pass in views they have already found through the constructor. The static inflate
 * methods ask ViewDataBinding.inflateInternal to inflate the crop layout and return the concrete
 * binding it creates.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ObvaToRegularTextView titleText;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CropFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatButton saveButton,
            CropImageView cropImageView,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            ObvaToRegularTextView titleText,
            ObvaToRegularTextView subtitleText,
            ConstraintLayout rootLayout
    ) {
        // localFieldCount is the number of observable fields the subclass tracks, and it is handed
        // to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cropImageView = cropImageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CropFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            Object component
    ) {
        // The layout is inflated with no parent and is not attached. The caller must add the
        // returned root to a hierarchy itself, and until then no parent layout parameters are
        // applied to it.
        return (CropFragmentBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.cropFragment,
                null,
                false,
                component
        );
    }
}
