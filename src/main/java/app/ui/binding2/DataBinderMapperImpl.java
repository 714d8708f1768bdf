package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import resources.LayoutIds;

/**
 * Creates the data binding object for the layouts of this package that are in the build (the help page's text item, the notification row).
 * A layout id it does not list returns null; a listed layout whose root carries no or another tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutIds.textItem) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/sdkscreens_text_item_0".equals(tag)) {
                return new TextItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for text_item is invalid. Received: " + tag);
        }
        if (layoutId == LayoutIds.promoCard) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/sdkdiscover_promo_card_0".equals(tag)) {
                return new PromoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for promo_card is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if ("layout/sdkdiscover_promo_card_0".equals(tag)) {
            return LayoutIds.promoCard;
        }
        return "layout/sdkscreens_text_item_0".equals(tag) ? LayoutIds.textItem : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
