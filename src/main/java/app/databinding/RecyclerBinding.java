/*
 * Abstract binding base pairing a RecyclerView with a ContentLoadingProgressBar and a protected
 * FeaturedGifsViewModel field for a subclass to bind; the constructor passes the standard
 * ViewDataBinding arguments up and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.FeaturedGifsViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
	
	protected FeaturedGifsViewModel adapter;
	public final androidx.core.widget.ContentLoadingProgressBar progressBar;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	
	protected RecyclerBinding(Object bindingComponent, View view, int localFieldCount
		, androidx.core.widget.ContentLoadingProgressBar progressBar
		, androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(bindingComponent, view, localFieldCount);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}
}
