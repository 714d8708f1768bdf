/*
 * Binds a membership item to a card. Disabled items get a foreground drawable over the root layout
 * and enabled ones have it cleared, and the two buttons forward the item to the listener.
 */
package viewholders;

import androidx.core.content.ContextCompat;

import com.telvora.repository.models.mapped.MembershipItem;

import app.databinding.MembershipDetailBinding;

import app.base2.BindingViewHolder;
import app.base2.MembershipActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipCardViewHolder extends BindingViewHolder {
  private final MembershipDetailBinding binding24;

  private MembershipActionListener listener;

  public MembershipCardViewHolder(MembershipDetailBinding binding) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    binding24 = binding;
  }

  public final void bind(MembershipItem membershipItem) {
    Intrinsics.checkNotNullParameter(membershipItem, "membershipItem");
    // Disabled items are dimmed with an overlay drawable
    if (!membershipItem.isEnabled()) {
      // Only overlayView is null-checked; the foreground is set for disabled items and cleared
      // otherwise.
      if (binding24.rootLayout != null) {
        binding24.rootLayout.setForeground(
            ContextCompat.getDrawable(
                getBinding().getRoot().getContext(),
                2131165360));
      }
    } else if (binding24.rootLayout != null) {
      // If bind runs again on this holder for an enabled item, this removes the overlay set
      // earlier for a disabled one.
      binding24.rootLayout.setForeground(null);
    }

    binding24.membershipBuyNowButton.setOnClickListener(view -> {
      if (listener != null) {
        listener.onBuyClick(membershipItem);
      }
    });

    // This button calls onKnowMore. Both button listeners read the field at click time, so clicks
    // do nothing while no listener is set.
    binding24.membershipCancelButton.setOnClickListener(view -> {
      if (listener != null) {
        listener.onKnowMore(membershipItem);
      }
    });
  }

  public final void setListener(MembershipActionListener listener) {
    this.listener = listener;
  }
}
