/*
 * RecyclerView adapter that shows MembershipItem entries in a single card layout through
 * MembershipViewHolder. setItems swaps the contents of the backing list and redraws all rows.
 * onBindViewHolder passes each position to bindItem, which binds the item to the holder, gives it
 * the click listener last passed to setViewModel, sets the binding's viewModel variable and
 * flushes pending bindings at once.
 */
package app.membership.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import app.base2.MembershipItemClickListener;

import app.databinding.MembershipCardBinding;

import com.telvora.repository.models.mapped.MembershipItem;

import java.util.List;

import viewholders.MembershipViewHolder;

public final class MembershipCardAdapter extends DataBindingAdapter {

    /**
     * The caller's list is kept and changed in place by clear and setItems, so it must accept
     * clear and addAll.
     */
    private final List membershipCardList;

    private MembershipItemClickListener viewModel;

    public MembershipCardAdapter(List membershipCardList) {
        this.membershipCardList = membershipCardList;
    }

    @Override
    public int layoutIdFor(int position) {
        return 2131427582;
    }

    public void clear() {
        membershipCardList.clear();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MembershipCardBinding binding = (MembershipCardBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new MembershipViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    /**
     * If items is the backing list itself, clear empties it before addAll, so the adapter ends up
     * empty.
     */
    public void setItems(List items) {
        membershipCardList.clear();
        membershipCardList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return membershipCardList.size();
    }

    public Object getItem(int position) {
        return membershipCardList.get(position);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {

        Object item = getItem(position);
        // Null elements are skipped, leaving a recycled holder showing whatever it was last bound
        // to.
        if (item != null) {
            MembershipViewHolder membershipViewHolder = (MembershipViewHolder) viewHolder;
            membershipViewHolder.bind((MembershipItem) membershipCardList.get(position));
            membershipViewHolder.setListener(viewModel);
            // 49 is the id of the layout's "viewModel" binding variable
            boolean hasVariable = viewHolder.getBinding().setVariable(49, item);
            if (!hasVariable) {
                throw new IllegalStateException("Binding " + viewHolder.getBinding()
                        + " viewModel variable name should be 'viewModel'");
            }
            // executePendingBindings applies the new variable now rather than on the next frame,
            // so the row is up to date when drawn.
            viewHolder.getBinding().executePendingBindings();
        }
    }

    public final void setViewModel(MembershipItemClickListener viewModel) {
        this.viewModel = viewModel;
    }
}
