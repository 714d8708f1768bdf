/*
 * Wraps a layout whose root ConstraintLayout holds a single ImageView, either by inflating that
 * layout or by wrapping a view that is already inflated. bind throws with the missing view's
 * resource name when the image is not found.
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

public final class ImageItemBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ImageItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches the view directly. When attachToParent is true the root is
        // added afterwards, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.imageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        int viewId = ViewIds.singleImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView == null) {
            String name = view.getResources().getResourceName(viewId);
            throw new NullPointerException(
                    "Missing required view with ID: " + name
            );
        }
        // The root view must itself be a ConstraintLayout, or this cast fails.
        return new ImageItemBinding((ConstraintLayout) view, imageView);
    }
}
