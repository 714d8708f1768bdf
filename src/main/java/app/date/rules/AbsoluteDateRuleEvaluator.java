/*
 * Adds nothing to DateRuleEvaluator; it only passes the time zone up.
 */
package app.date.rules;

import java.util.TimeZone;

public class AbsoluteDateRuleEvaluator extends DateRuleEvaluator {
    public AbsoluteDateRuleEvaluator(TimeZone timeZone) {
        super(timeZone);
    }
}
