/*
 * RecyclerView adapter for KnowMoreItem rows that mixes two row kinds: layoutIdFor picks one value
 * for banner items and another for the rest, and onCreateViewHolder switches on the same values to
 * build a KnowMoreViewHolder or a CarouselViewHolder. bindItem sets the binding's viewModel
 * variable, then binds the item through whichever holder it got. Only KnowMoreViewHolder receives
 * the click listener from setViewModel. setItems replaces the list's contents and redraws
 * everything.
 */
package app.membership.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.ClickListener;
import app.base2.DataBindingAdapter;

import app.databinding.AbstractKnowMoreBinding;
import app.databinding.RecyclerSectionBinding;

import com.telvora.repository.models.mapped.KnowMoreItem;

import java.util.List;

import viewholders.CarouselViewHolder;
import viewholders.KnowMoreViewHolder;

public final class KnowMoreAdapter extends DataBindingAdapter {

    /**
     * The caller's list, used in place; every element must be a KnowMoreItem, since layoutIdFor
     * and bindItem cast to it.
     */
    private final List knowMoreList;

    private ClickListener viewModel;

    public KnowMoreAdapter(List knowMoreList) {
        this.knowMoreList = knowMoreList;
    }

    @Override
    public int layoutIdFor(int position) {
        // banner items use their own layout
        if (((KnowMoreItem) knowMoreList.get(position)).isBanner()) {
            return 2131427578;
        } else {
            return 2131427580;
        }
    }

    public void clear() {
        knowMoreList.clear();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the two values layoutIdFor returns falls to default and is
        // inflated as a RecyclerSectionBinding for a CarouselViewHolder.
        switch (viewType) {
            case 2131427578: {
                AbstractKnowMoreBinding binding = (AbstractKnowMoreBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        viewType, parent, false);
                return new KnowMoreViewHolder(binding);
            }
            case 2131427580: {
                RecyclerSectionBinding binding = (RecyclerSectionBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        viewType, parent, false);
                return new CarouselViewHolder(binding);
            }
            default: {
                RecyclerSectionBinding binding = (RecyclerSectionBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        viewType, parent, false);
                return new CarouselViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    public void setItems(List items) {
        knowMoreList.clear();
        knowMoreList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return knowMoreList.size();
    }

    public Object getItem(int position) {
        return knowMoreList.get(position);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {

        Object item = getItem(position);
        if (item != null) {
            // 49 is the id of the layout's "viewModel" binding variable
            boolean hasVariable = viewHolder.getBinding().setVariable(49, item);
            // setVariable runs before this branch and its result is checked only afterwards, so a
            // layout without a viewModel variable still throws, but only after the holder's bind
            // has run.
            if (viewHolder instanceof CarouselViewHolder) {
                ((CarouselViewHolder) viewHolder).bind((KnowMoreItem) knowMoreList.get(position));
            } else {
                KnowMoreViewHolder knowMoreViewHolder = (KnowMoreViewHolder) viewHolder;
                // The listener from setViewModel goes only to banner rows; carousel holders get
                // just the item.
                knowMoreViewHolder.setListener(viewModel);
                knowMoreViewHolder.bind((KnowMoreItem) knowMoreList.get(position));
            }
            if (!hasVariable) {
                throw new IllegalStateException("Binding " + viewHolder.getBinding()
                        + " viewModel variable name should be 'viewModel'");
            }
            viewHolder.getBinding().executePendingBindings();
        }
    }

    public final void setViewModel(ClickListener viewModel) {
        this.viewModel = viewModel;
    }
}
