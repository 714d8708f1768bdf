/*
 * Abstract data-binding base that holds the Banner variable, which BannerItemBinding reads when
 * binding its image and handling taps.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.api.banners.Banner;

public abstract class BannerBindingBase extends ViewDataBinding {

    protected BannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected Banner banner;

}
