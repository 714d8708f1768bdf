/*
 * Recycler adapter that shows Stats items and binds each one to its row through a data binding
 * variable. The list comes in through the constructor and is changed in place. StatsListBinding
 * clears it and refills it through addStats whenever new data is bound. Every position uses the
 * same layout id.
 */
package app.stats.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.Stats;

import java.util.List;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StatsAdapter extends DataBindingAdapter {
    /**
     * Item count and positions are read straight from this list, so any outside change to it shows
     * up here.
     */
    private final List<Stats> statsList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast means every holder reaching this adapter must be a BindingViewHolder.
        this.bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public int layoutIdFor(int position) {
        return 2131427595;
    }

    public final void addStats(List<Stats> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.statsList.addAll(items);
        // Redraws every row, because no change range is reported.
        notifyDataSetChanged();
    }

    public final void clearStats() {
        // Sends no notification by itself; StatsListBinding calls addStats right after, and its
        // notifyDataSetChanged covers both steps.
        this.statsList.clear();
    }

    public final Stats getStats(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return this.statsList.get(position);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Stats stats = this.getStats(position);
        // A null item leaves the holder showing its previous content.
        if (stats != null) {
            // 49 is the binding variable id of the item's "viewModel"
            if (holder.getBinding().setVariable(49, stats)) {
                // Applies the new item at once rather than on the next frame, so the row is up to
                // date before it is laid out.
                holder.getBinding().executePendingBindings();
            } else {
                // setVariable returns false when the row's layout declares no variable with that
                // id.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Binding ");
                stringBuilder.append(holder.getBinding());
                stringBuilder.append(" viewModel variable name should be 'viewModel'");
                throw new IllegalStateException(stringBuilder.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.statsList.size();
    }

    public StatsAdapter(List<Stats> statsList) {
        super();
        Intrinsics.checkNotNullParameter(statsList, "statsList");
        this.statsList = statsList;
    }
}
