/*
 * Abstract binding with a ConstraintLayout root and a VideoView, plus static factories that
 * inflate its layout through the data binding library.
 */
package app.databinding;

import android.view.View;

public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.widget.VideoView videoView;

    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount
          , androidx.constraintlayout.widget.ConstraintLayout layout
          , android.widget.VideoView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.videoView = videoView;
    }

    /**
     * Uses the library's default binding component.
     */
    public static VideoPlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToParent false, so the caller must add the returned root
     * view to a hierarchy. The result is cast to this type.
     */
    public static VideoPlayerBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ((VideoPlayerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131427371, null, false, bindingComponent));
    }
}
