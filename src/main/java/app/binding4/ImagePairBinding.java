/*
 * View binding for a two-image layout that either inflates the layout or wraps an existing view
 * tree. Both image views are found by ID, and creation fails immediately if either is absent.
 * inflate and inflateAttached both end in bind, which builds the instance holding the root and the
 * two images.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding {

    public final ConstraintLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public ImagePairBinding(ConstraintLayout rootView_, ImageView firstImage_,
            ImageView secondImage_) {
        this.rootView = rootView_;
        this.firstImage = firstImage_;
        this.secondImage = secondImage_;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImagePairBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ImagePairBinding inflateAttached(LayoutInflater inflater,
             ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
        // Attachment, when requested, is done by addView, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.imagePairLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagePairBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // still holding the ID that was not found.
        missingId: {
            id = ViewIds.firstImage;
            ImageView firstImage_ = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage_ == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            ImageView secondImage_ = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage_ == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws.
            return new ImagePairBinding((ConstraintLayout) rootView, firstImage_, secondImage_);
        }
        // Converts the missing ID into its resource name for the message. For example, a missing
        // secondImage reports that view's resource name.
        String missingId_ = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
