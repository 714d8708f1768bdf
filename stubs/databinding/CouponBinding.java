// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout discover_coupon_item (the coupon dialog of app.coupon.CouponItemDialogFragment).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public final class CouponBinding implements ViewBinding {

    private final View rootView;
    public final ImageView closeButton;
    public final SimpleDraweeView ivCoupon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView tvPoints;
    public final TextView tvEndDate;
    public final ObvaToRegularTextView tvHowToUse;
    public final ProgressBar progressBar;
    public final LinearLayout successView;
    public final LinearLayout clCouponCode;
    public final TextView tvCouponCode;
    public final TextView tvGetCoupon;
    public final TextView tvRedeemNow;

    private CouponBinding(View root) {
        this.rootView = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.ivCoupon = root.findViewById(R.id.ivCoupon);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.tvPoints = root.findViewById(R.id.tvPoints);
        this.tvEndDate = root.findViewById(R.id.tvEndDate);
        this.tvHowToUse = root.findViewById(R.id.tvHowToUse);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.successView = root.findViewById(R.id.successView);
        this.clCouponCode = root.findViewById(R.id.clCouponCode);
        this.tvCouponCode = root.findViewById(R.id.tvCouponCode);
        this.tvGetCoupon = root.findViewById(R.id.tvGetCoupon);
        this.tvRedeemNow = root.findViewById(R.id.tvRedeemNow);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, this binds the parent that inflate returns, unlike Android
        // view binding, which binds the inflated layout; missing views also give null fields here
        // rather than an exception.
        return new CouponBinding(inflater.inflate(R.layout.discover_coupon_item, parent, attachToParent));
    }
}
