/*
 * Binds an included layout made of three sections under a ConstraintLayout root. bind looks up
 * each section by id in order, binds it with TwoViewHolder or TwoPaneBinding, and builds the
 * holder only when all three are found. The first missing id breaks out of the labelled block and
 * is reported as a NullPointerException that names the resource.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SectionsBinding {
    @NonNull
    public final ConstraintLayout rootView2;
    @NonNull
    public final TwoViewHolder sectionOne;
    @NonNull
    public final TwoPaneBinding sectionTwo;
    @NonNull
    public final TwoPaneBinding sectionThree;

    public SectionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TwoViewHolder sectionOne,
            @NonNull TwoPaneBinding sectionTwo,
            @NonNull TwoPaneBinding sectionThree) {
        this.rootView2 = rootView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
    }

    @NonNull
    public static SectionsBinding bind(@NonNull View rootView) {
        TwoViewHolder sectionOne;
        TwoPaneBinding sectionTwo;
        TwoPaneBinding sectionThree;
        int id;
        missingId: {
            // The first section is found under ViewIds.container, not under an id named after it.
            View sectionOne2 = ViewBindings.findChildViewById(rootView, ViewIds.container);
            if (sectionOne2 == null) {
                id = ViewIds.container;
                break missingId;
            }

            // Each section is bound before the next one is looked up. TwoPaneBinding.bind throws
            // on its own missing children, so such a failure surfaces before later sections are
            // checked.
            sectionOne = TwoViewHolder.bind(sectionOne2);
            View sectionTwo2 = ViewBindings.findChildViewById(rootView, ViewIds.sectionTwo);
            if (sectionTwo2 == null) {
                id = ViewIds.sectionTwo;
                break missingId;
            }

            sectionTwo = TwoPaneBinding.bind(sectionTwo2);
            View sectionThree2 = ViewBindings.findChildViewById(rootView, ViewIds.sectionThree);
            if (sectionThree2 == null) {
                id = ViewIds.sectionThree;
                break missingId;
            }

            sectionThree = TwoPaneBinding.bind(sectionThree2);

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new SectionsBinding((ConstraintLayout) rootView,
                    sectionOne,
                    sectionTwo,
                    sectionThree);
        }
        // Reached only through break missingId. The local String shares the label's name, which
        // Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
