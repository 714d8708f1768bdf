/*
 * Holds direct references to a banner layout's root ConstraintLayout and its AdView, found by view
 * ID rather than through data-binding tags. inflate creates the layout and hands it to bind, which
 * looks up the AdView and throws at once when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

import res.LayoutIds;
import com.telvora.R;
import androidx.viewbinding.ViewBindings;

public final class AdBannerBinding {

    public final ConstraintLayout rootView;

    public final AdView adView;

    public AdBannerBinding(ConstraintLayout rootView, AdView adView
    ) {
        this.rootView = rootView;
        this.adView = adView;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static AdBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach (false), so the view is attached at most once,
        // below. Passing attachToRoot true with a null root throws NullPointerException at
        // root.addView.
        View view = inflater.inflate(LayoutIds.ad_banner, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static AdBannerBinding bind(View rootView) {
        // id keeps the ID being looked up, so that after a break out of the labelled block the
        // error message can name the missing view.
        int id;
        missingId: {
            id = R.id.ad_view;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other view type makes this cast throw
            // ClassCastException.
            return new AdBannerBinding((ConstraintLayout) rootView
                    , adView
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
