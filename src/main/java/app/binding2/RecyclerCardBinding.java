/*
 * Abstract base for the recycler_card layout, exposing a RecyclerView, three text views, a
 * CardView and a drawee image as public final fields. A subclass supplies the mapped views through
 * the constructor. The inflate overloads build the layout with inflateInternal and cast the
 * result; the shorter one uses DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import res.LayoutIds;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ObvaToRegularTextView titleView;

    public final ObvaToRegularTextView subtitleView;

    public final ObvaToRegularTextView captionView;

    public final CardView cardView;

    public final SimpleDraweeView photoView;

    /**
     * Fields are assigned as given. RecyclerPanelBinding passes slot 5 as recyclerView and slot 0
     * as cardView.
     */
    public RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount

            , RecyclerView recyclerView,

            ObvaToRegularTextView titleView,

            ObvaToRegularTextView subtitleView,

            ObvaToRegularTextView captionView,

            CardView cardView,

            SimpleDraweeView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.cardView = cardView;
        this.photoView = photoView;
    }

    public static RecyclerCardBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerCardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object component) {
        // The cast requires that the binding produced for LayoutIds.recycler_card extends
        // RecyclerCardBinding.
        return (RecyclerCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler_card, root, attachToRoot, component);
    }

}
