/*
 * Abstract data-binding base for a section with two icons, a RecyclerView and a title; the
 * constructor stores the four views and leaves the KnowMoreItem slot null for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.KnowMoreItem;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

	public final ImageView leftIcon;

	protected KnowMoreItem item;

	public final ImageView rightIcon;

	public final RecyclerView recyclerView;

	public final TextView titleView;

	protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView leftIcon, ImageView rightIcon
		, RecyclerView recyclerView, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
	}

}
