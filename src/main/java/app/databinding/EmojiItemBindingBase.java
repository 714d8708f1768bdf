/*
 * Holds the state shared by emoji row bindings: the bound Emojis object, which the subclass sets
 * and reads, and the image view that the subclass constructor maps from the layout and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.telvora.repository.models.mapped.Emojis;

public abstract class EmojiItemBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected Emojis emojis;
    // views
    public final ImageView imageView;

    protected EmojiItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
