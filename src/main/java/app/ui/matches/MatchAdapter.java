/*
 * Shows a list of matches in a RecyclerView, picking the live, upcoming or recent layout from each
 * match's state code and binding the match as the layout's viewModel. updateItems diffs the old
 * and new lists with MatchDiffCallback, replaces the list contents in place and dispatches the
 * changes. At bind time the adapter registers itself and its stored ticket and calendar listeners
 * on each match. Match clicks go to the match listener and open a match-centre web view through
 * MainNavigator, calendar clicks go to the calendar listener, and the ticket disclaimer view opens
 * the match's disclaimer link.
 */
package app.ui.matches;

import ui.fixtures.MatchDiffCallback;

import app.stats.binding.SecondBindingHolder;
import app.stats.binding.ThirdBindingHolder;
import app.stats.binding.FourthBindingHolder;

import app.di.main.MainNavigator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.Matches;

import java.util.List;

import app.base2.ProfileFormListener;
import app.base2.DataBindingAdapter;
import app.base2.BindingViewHolder;
import app.base2.CalendarClickListener;
import app.base2.ClickListener;
import app.base2.BannerAware;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the listener interfaces that matches call back into; bindMatch registers the adapter
 * itself on every bound match.
 */
public final class MatchAdapter extends DataBindingAdapter implements BannerAware, CalendarClickListener {
    /**
     * Holds the caller's list itself, not a copy; updateItems clears and refills it, so the list
     * must be mutable and the caller sees the changes.
     */
    private final List<Matches> matches;
    private ClickListener ticketListener;
    private CalendarClickListener calendarListener;
    private ProfileFormListener matchListener;
    private final MainNavigator mainNavigator;

    public MatchAdapter(List<Matches> listOfMatches, MainNavigator mainNavigator) {
        super();
        Intrinsics.checkNotNullParameter(listOfMatches, "listOfMatches");
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        this.matches = listOfMatches;
        this.mainNavigator = mainNavigator;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;

        bindMatch(bindingViewHolder, i);
    }

    @Override
    public int layoutIdFor(int i) {
        // Layout ids double as view types: state L gives live, U gives upcoming, and anything
        // else, null included, gives recent. onCreateViewHolder inflates the viewType as a layout
        // id.
        Matches match = matches.get(i);
        String matchState = match.getMatchState();
        if (Intrinsics.areEqual(matchState, "L")) {
            return R.layout.live_fixtures_item;

        }else if (Intrinsics.areEqual(matchState, "U")) {
            return R.layout.upcoming_fixtures_item;
        }
        return R.layout.recent_fixtures_item;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each layout gets its own holder class; any view type other than the two named here falls
        // through to the recent-fixtures holder.
        switch (viewType) {
            case R.layout.upcoming_fixtures_item:
                ViewDataBinding upcomingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.checkNotNullExpressionValue(upcomingBinding, "inflate(...)");
                return new FourthBindingHolder(upcomingBinding);
            case R.layout.live_fixtures_item:
                ViewDataBinding liveBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.checkNotNullExpressionValue(liveBinding, "inflate(...)");
                return new SecondBindingHolder(liveBinding);
            default:
                ViewDataBinding recentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.checkNotNullExpressionValue(recentBinding, "inflate(...)");
                return new ThirdBindingHolder(recentBinding);
        }
    }

    public void updateItems(List<Matches> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // The diff runs before the list changes, because the callback is given this.matches and
        // must see the old contents. If the same list object is passed in, it ends up empty,
        // because clear runs before addAll.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new MatchDiffCallback(this.matches, list));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(...)");
        this.matches.clear();
        this.matches.addAll(list);
        // Dispatching last lets RecyclerView move from the old items to the new ones already in
        // place.
        calculateDiff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public Object getItem(int i) {
        return matches.get(i);
    }

    public void bindMatch(BindingViewHolder bindingViewHolder, int i) {
        View findViewById;
        View root;

        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Object item = getItem(i);
        Object value = item;
        // A null item is skipped, leaving the row's previous binding in place.
        if (value != null) {
            final Matches match = (Matches) value;

            match.setListener(this);
            // Listener fields are copied into the match at bind time, so a listener set later
            // reaches only rows bound afterwards.
            match.setListenerTicket(this.ticketListener);
            match.setListenerCalender(this.calendarListener);
            // setVariable returns false when the layout has no viewModel variable; that result is
            // checked below, after the click listener is set.
            boolean bound = bindingViewHolder.getBinding().setVariable(BR.viewModel, item);

            root = bindingViewHolder.getBinding().getRoot();
            findViewById = root.findViewById(R.id.view_ticketDisclaimer);
            if (findViewById != null) {
                // The click uses the row's adapter position at the time of the click.
                findViewById.setOnClickListener(v -> {
                    int position = bindingViewHolder.getAdapterPosition();
                    // NO_POSITION means the row is no longer in the adapter, so the click is
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        onTicketDisclaimerClick(MatchAdapter.this, position, v);
                    }
                });
            }

            if (!bound) {
                throw new IllegalStateException("Binding " + bindingViewHolder.getBinding() + " viewModel variable name should be 'viewModel'");
            }
            // Bindings are applied at once so the row shows this match's data before it is drawn.
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }

    private static final void onTicketDisclaimerClick(MatchAdapter adapter, int position, View v) {

        // String.valueOf turns a null link into the text null, which is then passed on as the URL.
        adapter.showTicketDisclaimer(String.valueOf(adapter.matches.get(position).getTicketDisclaimerLink()));
    }

    private final void showTicketDisclaimer(String url) {
        this.mainNavigator.showMatchCentreWebView(true, R.id.fragmentContainer, url,  "Ticket Disclaimer", 999);
    }

    public final void setCalendarListener(CalendarClickListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    public final void setTicketListener(ClickListener ticketListener) {
        this.ticketListener = ticketListener;
    }

    public final void setMatchListener(ProfileFormListener matchListener) {
        this.matchListener = matchListener;
    }

    @Override
    public void onMatchClicked(String teamAName, String teamBName, String date, String url, String eventName) {
        Intrinsics.checkNotNullParameter(teamAName, "teamAName");
        Intrinsics.checkNotNullParameter(teamBName, "teamBName");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // The match listener, if set, is told first; the match-centre web view opens for url
        // whether or not a listener is set.
        ProfileFormListener profileFormListener = this.matchListener;
        if (profileFormListener != null) {
            profileFormListener.onSubmit(teamAName, teamBName, date, url, eventName);
        }
        this.mainNavigator.showMatchCentreWebView(true, R.id.fragmentContainer, url, "MATCH CENTRE", 599);
    }

    @Override
    public void onCalendarClicked(Matches matches) {
        Intrinsics.checkNotNullParameter(matches, "value");
        // Forwards to the registered calendar listener; with none set, the click is dropped.
        CalendarClickListener calendarClickListener = this.calendarListener;
        if (calendarClickListener != null) {
            calendarClickListener.onCalendarClicked(matches);
        }
    }
}
