package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.MembershipItem;

/**
 * The views of a membership carousel card (row_membership_card_item): the card's product image and
 * its name, bound from the card's MembershipItem (MembershipCardBinding does the binding).
 */
public abstract class MembershipCardBindingBase extends ViewDataBinding {
    public final ImageView productImage;

    public final TextView nameText;

    @Bindable
    protected MembershipItem item;

    protected MembershipCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView productImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
    }

    public abstract void setItem(MembershipItem item);

    public MembershipItem getItem() {
        return item;
    }
}
