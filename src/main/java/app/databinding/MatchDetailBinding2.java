/*
 * Declares the abstract binding for a match detail layout. It exposes eleven views as public final
 * fields: header and footer layouts, title, venue, date, time, status and empty-state texts, a
 * details container, a list and a progress bar. It also holds two protected variables for a
 * subclass to fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.standings.StandingsFragment;
import app.standings.StandingsViewModel;

public abstract class MatchDetailBinding2 extends androidx.databinding.ViewDataBinding {

    public final LinearLayout detailsContainer;
    public final TextView dateText;
    public final TextView emptyText;
    public final RelativeLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView listView;
    public final ContentLoadingProgressBar progressBar;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView venueText;

    /**
     * Holds a StandingsViewModel. It stays null until assigned, so readers must check for null.
     */
    protected StandingsViewModel teamViewModel;
    /**
     * Holds a StandingsFragment. It stays null until assigned, so readers must check for null.
     */
    protected StandingsFragment matchViewModel;

    /**
     * The parameter order (titleText, progressBar, venueText, dateText and so on) is not the field
     * order. Callers must pass the views in this exact sequence.
     */
    protected MatchDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, ContentLoadingProgressBar progressBar, TextView venueText,
                                  TextView dateText, LinearLayout detailsContainer, TextView timeText,
                                  TextView statusText, RelativeLayout headerLayout,
                                  LinearLayout footerLayout, RecyclerView listView,
                                  TextView emptyText
    ) {
        // The local field count is forwarded to ViewDataBinding. It sets how many observable slots
        // a subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.venueText = venueText;
        this.dateText = dateText;
        this.detailsContainer = detailsContainer;
        this.timeText = timeText;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
