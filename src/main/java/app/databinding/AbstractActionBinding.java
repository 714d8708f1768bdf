package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.dialog.TalriViaViewModel;

/**
 * Base binding holding a TalriViaViewModel and four views. The constructor only stores the views
 * and leaves viewModel to the subclass setter.
 */
public abstract class AbstractActionBinding extends ViewDataBinding {

	public final Button primaryButton;

	public final ImageView firstIcon;

	public final ImageView secondIcon;

	protected TalriViaViewModel viewModel;

	public final View divider;

	protected AbstractActionBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button primaryButton, ImageView firstIcon
		, ImageView secondIcon, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.divider = divider;
	}

}
