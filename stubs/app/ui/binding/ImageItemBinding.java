// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout image_item (one image or GIF page of a post's media pager, MediaFragment).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class ImageItemBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final SimpleDraweeView imageView;

    private ImageItemBinding(FrameLayout root) {
        this.rootView = root;
        this.imageView = root.findViewById(R.id.imageView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ImageItemBinding((FrameLayout) root);
    }
}
