/*
 * RecyclerView adapter that lists MembershipItem cards in one layout through
 * MembershipCardViewHolder. setItems replaces the backing list's contents and redraws. bindItem
 * binds the item to its holder, attaches the MembershipActionListener last passed to setViewModel,
 * sets the binding's viewModel variable and marks the item with whether its position is even, all
 * before flushing the binding.
 */
package app.membership.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import app.base2.MembershipActionListener;

import app.databinding.MembershipDetailBinding;

import com.telvora.repository.models.mapped.MembershipItem;

import java.util.List;

import viewholders.MembershipCardViewHolder;

public final class MembershipAdapter extends DataBindingAdapter {

    /**
     * The caller's list is used directly, so setItems and clear change it in place.
     */
    private final List membershipList;

    private MembershipActionListener viewModel;

    public MembershipAdapter(List membershipList) {
        this.membershipList = membershipList;
    }

    @Override
    public int layoutIdFor(int position) {
        return 2131427584;
    }

    public void clear() {
        membershipList.clear();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MembershipDetailBinding binding = (MembershipDetailBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new MembershipCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    public void setItems(List items) {
        membershipList.clear();
        membershipList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return membershipList.size();
    }

    public Object getItem(int position) {
        return membershipList.get(position);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {

        Object item = getItem(position);
        if (item != null) {
            MembershipCardViewHolder membershipCardViewHolder = (MembershipCardViewHolder) viewHolder;
            membershipCardViewHolder.bind((MembershipItem) membershipList.get(position));
            // The listener is read at bind time, so rows bound before setViewModel receive null
            // until they are rebound.
            membershipCardViewHolder.setListener(viewModel);
            // 49 is the id of the layout's "viewModel" binding variable
            boolean hasVariable = viewHolder.getBinding().setVariable(49, item);
            ((MembershipItem) membershipList.get(position)).setEvenColor((position % 2) == 0);
            if (!hasVariable) {
                throw new IllegalStateException("Binding " + viewHolder.getBinding()
                        + " viewModel variable name should be 'viewModel'");
            }
            // By now the item's even flag is set: position 0 gives true, position 3 gives 3 % 2 =
            // 1 and so false, so the flag alternates row by row and is rewritten whenever an item
            // is bound at a new position.
            viewHolder.getBinding().executePendingBindings();
        }
    }

    public final void setViewModel(MembershipActionListener viewModel) {
        this.viewModel = viewModel;
    }
}
