/*
 * Adds no behaviour; its constructor just forwards the time zone to DateRuleEvaluator.
 */
package app.date.rules;

import java.util.TimeZone;

public class LocalDateRuleEvaluator extends DateRuleEvaluator {
    public LocalDateRuleEvaluator(TimeZone timeZone) {
        super(timeZone);
    }
}
