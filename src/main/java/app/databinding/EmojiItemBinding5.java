/*
 * Declares the abstract binding for one emoji row. It exposes five row views as public final
 * fields: a header and a footer layout, a click target, an item image and a share button. It also
 * holds the EmojiItem being shown, which a subclass fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvora.repository.models.mapped.EmojiItem;

public abstract class EmojiItemBinding5 extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout footerLayout;
    public final ImageView itemClickTarget;
    public final ImageView itemImage;
    public final ImageView shareButton;
    public final RelativeLayout headerLayout;

    /**
     * Protected so that the subclass setter can store it. It stays null until a value is set, and
     * a null item is a case the subclass has to handle.
     */
    protected EmojiItem item;

    /**
     * The constructor takes the views in this parameter order, which differs from the order the
     * fields are declared in. A subclass must pass its views in this order.
     */
    protected EmojiItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout footerLayout, ImageView itemClickTarget, ImageView itemImage,
                                ImageView shareButton,
                                RelativeLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.itemClickTarget = itemClickTarget;
        this.itemImage = itemImage;
        this.shareButton = shareButton;
        this.headerLayout = headerLayout;
    }
}
