// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkrewards_item_coupon (one of the user's coupons, app.feed.RewardsCouponAdapter).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class CouponItemBinding implements ViewBinding {

    private final View rootView;
    public final View couponCard;
    public final SimpleDraweeView couponImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView redemptionsText;
    public final TextView expiryText;
    public final TextView obvaToRewardsStatus;
    public final TextView obvaToRewardsCouponCode;

    private CouponItemBinding(View root) {
        this.rootView = root;
        // A missing id leaves its field null in this stub, whereas a generated binding throws
        // NullPointerException naming the missing required view.
        this.couponCard = root.findViewById(R.id.couponCard);
        this.couponImage = root.findViewById(R.id.couponImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.redemptionsText = root.findViewById(R.id.redemptionsText);
        this.expiryText = root.findViewById(R.id.expiryText);
        this.obvaToRewardsStatus = root.findViewById(R.id.obvaToRewardsStatus);
        this.obvaToRewardsCouponCode = root.findViewById(R.id.obvaToRewardsCouponCode);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CouponItemBinding(inflater.inflate(R.layout.sdkrewards_item_coupon, parent, attachToParent));
    }
}
