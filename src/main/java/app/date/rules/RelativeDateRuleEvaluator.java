/*
 * Evaluates as DateRuleEvaluator does; it only forwards the time zone.
 */
package app.date.rules;

import java.util.TimeZone;

public class RelativeDateRuleEvaluator extends DateRuleEvaluator {
    public RelativeDateRuleEvaluator(TimeZone timeZone) {
        super(timeZone);
    }
}
