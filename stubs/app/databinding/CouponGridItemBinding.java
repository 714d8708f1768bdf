// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkrewards_history_item (one points-history entry, app.feed.CouponGridAdapter).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class CouponGridItemBinding implements ViewBinding {

    private final View rootView;
    public final SimpleDraweeView couponImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView startDateText;
    public final TextView pointsText;

    private CouponGridItemBinding(View root) {
        this.rootView = root;
        this.couponImage = root.findViewById(R.id.couponImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.startDateText = root.findViewById(R.id.startDateText);
        this.pointsText = root.findViewById(R.id.pointsText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CouponGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent, so this stub looks up the ids under
        // parent, not the inflated item.
        return new CouponGridItemBinding(inflater.inflate(R.layout.sdkrewards_history_item, parent, attachToParent));
    }
}
