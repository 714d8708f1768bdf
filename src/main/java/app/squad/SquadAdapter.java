/*
 * RecyclerView adapter that shows a mutable list of squads, all with one layout. Each item is
 * bound to its holder's data binding as the "viewModel" variable, and the adapter registers itself
 * as that item's click listener. A squad click first stores the current login state on the squad,
 * then opens a squad-member page through the navigator. Mapped-model clicks go to the listener
 * interface's default dispatch. addSquads and clearSquads change the list in place and redraw the
 * whole list.
 */
package app.squad;

import squad.ui.SquadClickListener;
import squad.ui.SquadPageNavigator;

import analytics.CommentSession;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.Squad;
import com.telvora.repository.models.mapped.SquadMappedModel;

import java.util.List;

import app.base2.BindingViewHolder;
import app.base2.DataBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SquadAdapter extends DataBindingAdapter implements SquadClickListener {
    /**
     * This is the caller's list, not a copy, so add and clear changes are seen by the caller too.
     */
    private final List squads;
    private final SquadPageNavigator navigator;

    public SquadAdapter(List listOfSquad, SquadPageNavigator squadPageNavigator) {
        Intrinsics.checkNotNullParameter(listOfSquad, "listOfSquad");
        Intrinsics.checkNotNullParameter(squadPageNavigator, "squadPageNavigator");
        this.squads = listOfSquad;
        this.navigator = squadPageNavigator;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindSquad((BindingViewHolder) holder, position);
    }

    // Every item uses the same layout resource.
    @Override
    public int layoutIdFor(int position) {
        return 2131427590;
    }

    public void addSquads(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.squads.addAll(items);
        // Redraws every item rather than only the appended range.
        this.notifyDataSetChanged();
    }

    public void clearSquads() {
        this.squads.clear();
        this.notifyDataSetChanged();
    }

    public Object getSquad(int position) {
        // No bounds check, so a position outside 0..size-1 throws IndexOutOfBoundsException.
        return this.squads.get(position);
    }

    public void bindSquad(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getSquad(position);
        // A null item binds nothing, so the holder keeps whatever it showed before.
        if (item != null) {
            // 49 is the data-binding id of the "viewModel" variable.
            boolean bound = holder.getBinding().setVariable(49, item);
            ((Squad) item).setListener(this);
            // setVariable returns false when the layout declares no variable with this id.
            if (!bound) {
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
            } else {
                holder.getBinding().executePendingBindings();
            }
        }
    }

    @Override
    public void onSquadClick(Squad squad) {
        Intrinsics.checkNotNullParameter(squad, "squad");
        squad.setWomanPlayer(CommentSession.getLoggedIn());
        this.navigator.openSquadMember(true, 2131231260, squad.getId(), squad.getWomanPlayer(), squad.getName());
    }

    @Override
    public void onSquadMappedClick(SquadMappedModel squadModel) {
        SquadClickListener.SquadClickListenerDefaults.dispatchSquadMappedClick(this, squadModel);
    }

    @Override
    public int getItemCount() {
        return this.squads.size();
    }
}
