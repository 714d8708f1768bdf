/*
 * Binds a layout with two required child views, a header and a four-view block, and wraps each in
 * its own binding. bind looks them up in that order and throws a NullPointerException naming the
 * first one it cannot find; the root must be a ConstraintLayout.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainContentBinding {

    public final ConstraintLayout root;

    public final TwoViewHolder header;


    /**
     * Filled from the view with id quadView, not from a view named footer.
     */
    public final QuadViewBinding footer;

    public MainContentBinding(ConstraintLayout root,
                              TwoViewHolder header,
                              QuadViewBinding footer) {
        this.root = root;
        this.header = header;
        this.footer = footer;
    }






    public static MainContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = res.ViewIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            TwoViewHolder _header = TwoViewHolder.bind(header);
            id = res.ViewIds.quadView;
            View quadView = ViewBindings.findChildViewById(rootView, id);
            if (quadView == null) {
                break missingId;
            }
            QuadViewBinding _quadView = QuadViewBinding.bind(quadView);

            return new MainContentBinding((ConstraintLayout) rootView, _header, _quadView
                    );
        }
        // getResourceName gives the full package:type/entry name of the id that was tried last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
