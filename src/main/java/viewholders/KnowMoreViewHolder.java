/*
 * Makes the whole item view clickable and reports the item's banner image URL to a listener. The
 * listener field is read when the click happens, so setListener may be called before or after
 * bind. A click with no listener set does nothing.
 */
package viewholders;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.KnowMoreItem;

import app.base2.BindingViewHolder;
import app.base2.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class KnowMoreViewHolder extends BindingViewHolder {
    private ClickListener listener;

    public KnowMoreViewHolder(ViewDataBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public final void bind(KnowMoreItem knowMoreItem) {
        Intrinsics.checkNotNullParameter(knowMoreItem, "knowMoreItem");
        getBinding().getRoot().setOnClickListener(view -> {
            if (listener != null) {
                listener.onBannerClick(knowMoreItem.getBannerImageUrl());
            }

        });
    }

    public final void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
