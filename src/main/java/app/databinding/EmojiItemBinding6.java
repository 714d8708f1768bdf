/*
 * Abstract base holding the nullable EmojiItem shared by its subclasses, which assign it in their
 * setters and read it when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.EmojiItem;

public abstract class EmojiItemBinding6 extends ViewDataBinding {
    // variables
    @Nullable
    protected EmojiItem item;

    protected EmojiItemBinding6(Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
