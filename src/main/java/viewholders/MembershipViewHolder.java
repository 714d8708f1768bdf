package viewholders;

import android.util.Log;

import com.telvora.repository.models.mapped.MembershipItem;

import app.databinding.MembershipCardBindingBase;

import app.base2.BindingViewHolder;
import app.base2.MembershipItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipViewHolder extends BindingViewHolder {
  private final MembershipCardBindingBase binding23;

  private MembershipItemClickListener listener;

  public MembershipViewHolder(MembershipCardBindingBase binding) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    binding23 = binding;
  }

  public final void bind(MembershipItem membershipItem) {
    Intrinsics.checkNotNullParameter(membershipItem, "membershipItem");
    // The listener and getAdapterPosition() are both read when the click happens, not at bind time; with no
    // listener set, only the log line runs.
    binding23.getRoot().setOnClickListener(view -> {
      if (listener != null) {
        listener.onItemClick(membershipItem, getAdapterPosition());
      }
      Log.e("", "onLoad: " + membershipItem.getMembershipProductUrl());
    });
  }

  public final void setListener(MembershipItemClickListener listener) {
    this.listener = listener;
  }
}
