/*
 * Declares the typed view references for a footer-style layout: a root ConstraintLayout, a
 * RecyclerView and two medium text views. It adds no binding logic or inflate helpers of its own.
 * A concrete subclass supplies the views to the constructor, which hands the binding bookkeeping
 * to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @SuppressWarnings("unused")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView titleText;
    @SuppressWarnings("unused")
    @NonNull
    public final com.miriria.base.presentation.customView.ObvaToMediumTextView subtitleText;

    public FooterBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView itemList,
            @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView titleText,
            @NonNull com.miriria.base.presentation.customView.ObvaToMediumTextView subtitleText) {
        // The superclass must be initialised first. The view fields are then assigned once and
        // stay final.
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
