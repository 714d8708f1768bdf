/*
 * Abstract base sharing a protected EmojiItem field that a subclass's setter fills and its
 * executeBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.EmojiItem;

public abstract class EmojiItemBinding extends ViewDataBinding {

	protected EmojiItem item;

	protected EmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
