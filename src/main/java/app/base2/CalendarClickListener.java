package app.base2;

import com.telvora.repository.models.mapped.Matches;

/**
 * Told when a fixture's "add to calendar" is tapped.
 */
public interface CalendarClickListener {
    void onCalendarClicked(Matches matches);
}
