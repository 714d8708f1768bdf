/*
 * Wraps a layout whose root ConstraintLayout holds three ImageViews, either after inflating the
 * layout or from an existing view. bind looks up the images in order and returns a holder only
 * when all three exist. Otherwise it throws a NullPointerException that names the first missing
 * image by its resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ThreeImageBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    public ThreeImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so placing the root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Never attaches during inflation. With attachToParent true the root is added afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.threeImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeImageBinding bind(@NonNull View rootView) {
        // viewId always holds the id looked up last, so after a failed lookup it names the missing
        // view. For example, if the first two images are found and the third is not, the message
        // carries the third image's resource name.
        int viewId = ViewIds.firstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstImage != null) {
            viewId = ViewIds.secondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondImage != null) {
                viewId = ViewIds.thirdImage;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (thirdImage != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return new ThreeImageBinding(
                            (ConstraintLayout) rootView,
                            firstImage,
                            secondImage,
                            thirdImage
                    );
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(
                "Missing required view with ID: " + missingId
        );
    }
}
