/*
 * Declares an abstract data-binding holder with final references to an ImageView, a TextView, a
 * RecyclerView and a FloatingActionButton, plus a protected PhotoDetailViewModel slot that the
 * constructor leaves null. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments3.PhotoDetailViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RecyclerFabBinding extends ViewDataBinding {

    protected PhotoDetailViewModel mViewModel;

    public final ImageView emptyView;

    public final TextView emptyView2;

    public final RecyclerView listView;

    public final FloatingActionButton fab;

    protected RecyclerFabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyView, TextView emptyView2, RecyclerView listView, FloatingActionButton fab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.emptyView2 = emptyView2;
        this.listView = listView;
        this.fab = fab;
    }

}
