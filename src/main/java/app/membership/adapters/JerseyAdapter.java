/*
 * Shows a list of JerseyDetailsItem rows, all in one layout, through JerseyDetailsViewHolder.
 * setItems replaces the backing list's contents and redraws every row. onBindViewHolder passes
 * each position to bindItem, which hands the holder the listener and size map the adapter holds at
 * that moment, binds the item, sets the binding's viewModel variable and flushes it. Rows bound
 * before setViewModel or setJerseyDetailsMap get null for those values until they are rebound.
 */
package app.membership.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;
import app.base.JerseyListener;

import app.databinding.JerseyDetailsBaseBinding;

import com.telvora.repository.models.mapped.JerseyDetailsItem;

import java.util.HashMap;
import java.util.List;

import app.viewholder.JerseyDetailsViewHolder;

public final class JerseyAdapter extends DataBindingAdapter {

    /**
     * The caller's list is kept, not copied, so clear and setItems change it in place and it must
     * accept clear and addAll.
     */
    private final List jerseyList;

    private JerseyListener viewModel;
    private HashMap jerseyDetailsMap;

    public JerseyAdapter(List jerseyList) {
        this.jerseyList = jerseyList;
    }

    @Override
    public int layoutIdFor(int position) {
        // Same value for every position; onCreateViewHolder passes viewType straight to
        // DataBindingUtil.inflate as the layout to inflate.
        return 2131427577;
    }

    public void clear() {
        // No notify call follows, so the RecyclerView is not told of the change until some later
        // notify.
        jerseyList.clear();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JerseyDetailsBaseBinding binding = (JerseyDetailsBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new JerseyDetailsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    public void setItems(List items) {
        jerseyList.clear();
        jerseyList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jerseyList.size();
    }

    public Object getItem(int position) {
        return jerseyList.get(position);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {

        Object item = getItem(position);
        if (item != null) {
            JerseyDetailsViewHolder jerseyViewHolder = (JerseyDetailsViewHolder) viewHolder;
            jerseyViewHolder.setSelectionListener(viewModel);
            jerseyViewHolder.setSizesByKey(jerseyDetailsMap);
            jerseyViewHolder.bindJerseyDetails((JerseyDetailsItem) jerseyList.get(position));
            // 49 is the id of the layout's "viewModel" binding variable
            boolean hasVariable = viewHolder.getBinding().setVariable(49, item);
            if (!hasVariable) {
                throw new IllegalStateException("Binding " + viewHolder.getBinding()
                        + " viewModel variable name should be 'viewModel'");
            }
            viewHolder.getBinding().executePendingBindings();
        }
    }

    public final void setViewModel(JerseyListener viewModel) {
        this.viewModel = viewModel;
    }

    public final void setJerseyDetailsMap(HashMap jerseyDetailsMap) {
        this.jerseyDetailsMap = jerseyDetailsMap;
    }
}
