/*
 * Only passes the time zone up; it evaluates exactly as DateRuleEvaluator does.
 */
package app.date.rules;

import java.util.TimeZone;

public class DefaultDateRuleEvaluator extends DateRuleEvaluator {
    public DefaultDateRuleEvaluator(TimeZone timeZone) {
        super(timeZone);
    }
}
