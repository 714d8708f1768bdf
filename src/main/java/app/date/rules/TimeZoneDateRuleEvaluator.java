/*
 * No logic of its own; the time zone goes straight to DateRuleEvaluator.
 */
package app.date.rules;

import java.util.TimeZone;

public class TimeZoneDateRuleEvaluator extends DateRuleEvaluator {
    public TimeZoneDateRuleEvaluator(TimeZone timeZone) {
        super(timeZone);
    }
}
