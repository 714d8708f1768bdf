/*
 * Base data binding class for a layout with a content panel, a footer panel, an icon and five text
 * views; a subclass constructor supplies every view, and each is kept in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.changeaddress.ChangeAddressViewModel;

public abstract class AbstractMatchStatsBinding extends ViewDataBinding {
	public final LinearLayout contentPanel;

	public final LinearLayout footerPanel;

	public final ImageView iconView;

	public final TextView titleView;

	public final TextView subtitleView;

	public final TextView valueView;

	public final TextView detailView;

	public final TextView footerView;

	/**
	 * View model that a subclass binds into these views; it is null until assigned.
	 */
	protected ChangeAddressViewModel model;

	/**
	 * Protected, so only a subclass can construct it.
	 */
	protected AbstractMatchStatsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentPanel, LinearLayout footerPanel, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView, TextView detailView, TextView footerView) {
		super(bindingComponent, root, localFieldCount);
		this.contentPanel = contentPanel;
		this.footerPanel = footerPanel;
		this.iconView = iconView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.valueView = valueView;
		this.detailView = detailView;
		this.footerView = footerView;
	}
}
