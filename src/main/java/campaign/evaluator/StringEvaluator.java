/*
 * Decides whether a string attribute from a tracked event satisfies one campaign filter.
 * evaluate() unwraps the event value into a StringOperation and picks a comparison by the filter's
 * operator. It prepares each filter operand with EvaluationUtils.formatValue under the filter's
 * caseSensitive flag. Single-value operators compare against the filter value, while the "in the
 * following" operators and IN walk a JSON array of values and stop at the first hit. Log text is
 * handed to CampaignLogger as small function objects that read the tag through the static getTag
 * accessor.
 */
package campaign.evaluator;

import campaign.filter.CampaignAttributeFilter;
import campaign.filter.FilterOperator;
import campaign.logging.CampaignLogger;
import campaign.operation.StringOperation;
import campaign.util.EvaluationUtils;

import text.StringFunctions;

import json.JsonValue;
import json.JsonValues;

import java.util.Iterator;

import runtime.AbstractLambda;

import app.functions.NoArgFunction;

/** The evaluator class for a value of type string. */
public final class StringEvaluator implements ConditionEvaluator {

    /**
     * Prefix for each log line this class writes; the local log classes inside evaluate() read it
     * through getTag.
     */
    private final String tag = "ConditionEvaluator_StringEvaluator";

    /**
     * Evaluates the given string filter with the given tracked event attributes and returns the
     * result.
     *
     * @param campaignAttributeFilter {@link CampaignAttributeFilter}
     * @param trackedEventAttributes {@link JsonValue}
     * @return true if the given filter matches/satisfied with given tracked event attributes,
     *     otherwise false
     */
    @Override
    public boolean evaluate(
            CampaignAttributeFilter campaignAttributeFilter, JsonValue trackedEventAttributes) {
        CampaignAttributeFilter filter = campaignAttributeFilter;
        JsonValue data = trackedEventAttributes;
        CampaignLogger logger = CampaignLogger.INSTANCE;
        // The entry log text is built inside invoke(), so the event value is turned into a string
        // only when that method is called.
        final class EvalaluateLogMessage extends AbstractLambda implements NoArgFunction {
            EvalaluateLogMessage() {
                super(0);
            }

            public final String invoke() {
                return StringEvaluator.getTag(StringEvaluator.this) + " evaluate(): " + data;
            }
        }
        NoArgFunction logMessage = (NoArgFunction)(new EvalaluateLogMessage());
        // Stays false unless a case sets it, so an operator that finds no match, or an unsupported
        // one, yields false.
        boolean matched = false;
        CampaignLogger.log(logger, null, null, logMessage, 3, null);
        boolean result;
        // Both caseSensitive and value must be present to run a comparison; otherwise the else
        // branch answers from the operator alone, without reading the event value.
        if (filter.getCaseSensitive() != null && filter.getValue() != null) {
            // The event value is read as a JSON primitive's content, and the caseSensitive flag
            // given here is the same one passed to formatValue for every operand, so both sides of
            // each comparison follow one setting.
            StringOperation operation = new StringOperation(JsonValues.primitive(data).getContent(), filter.getCaseSensitive());
            FilterOperator operator = filter.getOperator();
            switch (operator) {
                case EQUAL_TO:
                    result = operation.equalTo(EvaluationUtils.formatValue(JsonValues.primitive(filter.getValue()).getContent(), filter.getCaseSensitive()));
                    matched = result;
                    break;
                case CONTAINS:
                    result = operation.contains(EvaluationUtils.formatValue(JsonValues.primitive(filter.getValue()).getContent(), filter.getCaseSensitive()));
                    matched = result;
                    break;
                case CONTAINS_IN_THE_FOLLOWING:
                    // Expects the filter value to be a JSON array; each element is read as a
                    // primitive and tested with contains, and the first hit returns true at once.
                    // An empty array leaves matched false.
                    Iterator iterator = JsonValues.array(filter.getValue()).iterator();
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        JsonValue filterValue = (JsonValue)next;
                        if (operation.contains(EvaluationUtils.formatValue(JsonValues.primitive(filterValue).getContent(), filter.getCaseSensitive()))) {
                            return true;
                        }
                    }
                    break;
                case STARTS_WITH:
                    // A hit returns straight from the method; a miss breaks out with matched still
                    // false, the same result an assignment would give.
                    if (operation.startsWith(EvaluationUtils.formatValue(JsonValues.primitive(filter.getValue()).getContent(), filter.getCaseSensitive()))) {
                        return true;
                    }
                    break;
                case ENDS_WITH:
                    result = operation.endsWith(EvaluationUtils.formatValue(JsonValues.primitive(filter.getValue()).getContent(), filter.getCaseSensitive()));
                    matched = result;
                    break;
                case STARTS_WITH_IN_THE_FOLLOWING:
                    // Reuses the iterator and next variables declared in the
                    // CONTAINS_IN_THE_FOLLOWING case, since all cases share the switch block's
                    // scope.
                    iterator = JsonValues.array(filter.getValue()).iterator();
                    while(iterator.hasNext()) {
                        next = iterator.next();
                        JsonValue filterValue = (JsonValue)next;
                        if (operation.startsWith(EvaluationUtils.formatValue(JsonValues.primitive(filterValue).getContent(), filter.getCaseSensitive()))) {
                            return true;
                        }
                    }
                    break;
                case ENDS_WITH_IN_THE_FOLLOWING:
                    iterator = JsonValues.array(filter.getValue()).iterator();
                    while(iterator.hasNext()) {
                        next = iterator.next();
                        JsonValue filterValue = (JsonValue)next;
                        if (operation.endsWith(EvaluationUtils.formatValue(JsonValues.primitive(filterValue).getContent(), filter.getCaseSensitive()))) {
                            return true;
                        }
                    }
                    break;
                case EMPTY:
                    // Ignores the filter value entirely: the filter holds when
                    // StringFunctions.isBlank reports the event value blank.
                    matched = StringFunctions.isBlank(operation.getValue());
                    break;
                case IN:
                    // Exact match against any array element. Example with caseSensitive true,
                    // values ["a","b"] and event value "b": "a" fails, "b" passes, and the method
                    // returns true without reaching result = matched.
                    iterator = JsonValues.array(filter.getValue()).iterator();
                    while(iterator.hasNext()) {
                        next = iterator.next();
                        JsonValue filterValue = (JsonValue)next;
                        if (operation.equalTo(EvaluationUtils.formatValue(JsonValues.primitive(filterValue).getContent(), filter.getCaseSensitive()))) {
                            return true;
                        }
                    }
                    break;
                // Operators with no case above are logged as unsupported and leave matched false.
                default:
                    final class UnsupportedOperatorLogMessage extends AbstractLambda implements NoArgFunction {
                        UnsupportedOperatorLogMessage() {
                            super(0);
                        }

                        public final String invoke() {
                            return StringEvaluator.getTag(StringEvaluator.this) + " evaluate(): operator not supported";
                        }
                    }

                    logMessage = (NoArgFunction)(new UnsupportedOperatorLogMessage());
                    CampaignLogger.log(logger, null, null, logMessage, 3, null);
            }
            // Only reached by cases that break; the early-return paths above never get here.
            result = matched;
        } else {
            final class NullValueLogMessage extends AbstractLambda implements NoArgFunction {
                NullValueLogMessage() {
                    super(0);
                }

                public final String invoke() {
                    return StringEvaluator.getTag(StringEvaluator.this) + " evaluate(): caseSensitive or value is null";
                }
            }

            logMessage = (NoArgFunction)(new NullValueLogMessage());
            CampaignLogger.log(logger, null, null, logMessage, 3, null);
            // With caseSensitive or value missing, true comes back only for the EXISTS operator;
            // every other operator yields false.
            result = filter.getOperator() == FilterOperator.EXISTS;
        }
        return result;
    }

    /**
     * Static accessor through which the local log classes read the private tag of the enclosing
     * instance.
     */
    public static final String getTag(StringEvaluator evaluator) {
        return evaluator.tag;
    }
}
