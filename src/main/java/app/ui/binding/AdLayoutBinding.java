/*
 * View binding for an ad layout, built without data binding. It finds the ad view inside a root
 * that is cast to ConstraintLayout and keeps both references. inflate creates the view unattached,
 * adds it to the parent only on request, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

import app.sheets.LayoutIds;
import app.sheets.ViewIds;

public final class AdLayoutBinding {
    public final AdView adView;
    public final ConstraintLayout rootView;

    public AdLayoutBinding(ConstraintLayout rootView, AdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    public static AdLayoutBinding bind(View view) {
        int id = ViewIds.AD_VIEW;
        // Looks among the children of view for the ad view id, giving null when there is none.
        AdView adView = (AdView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (adView != null) {
            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new AdLayoutBinding((ConstraintLayout) view, adView);
        }
        // The missing view is reported by its resource name, appended to the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AdLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating unattached and adding the view by hand means bind always receives the layout
        // root rather than the parent; with attachToRoot true a null parent throws.
        View view = layoutInflater.inflate(LayoutIds.AD_LAYOUT, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
