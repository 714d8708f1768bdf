/*
 * Checks date rules on integer operands: evaluate maps an operator name to a comparison of the
 * operand's actual value against the rule's values. "is" uses equals, "in" scans a JSONArray of
 * ints, and "between", "inTheLast" and "inTheNext" go through isWithinRange, which allows ranges
 * that wrap around. "today" zeroes the rule operand's offset and then compares as "is". An unknown
 * operator returns false.
 */
package app.date.rules;

import app.evaluation.TimeZoneEvaluator;
import app.rules.RuleOperand;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class DateRuleEvaluator extends TimeZoneEvaluator {
    public DateRuleEvaluator(TimeZone timeZone) {
        super(timeZone);
    }

    /**
     * Unboxes all three values as Integer, so a non-Integer throws ClassCastException and a null
     * throws NullPointerException.
     */
    private boolean isWithinRange(Object value, Object minVal, Object maxVal, String format) {
        int intValue = (Integer) value;
        int min = (Integer) minVal;
        int max = (Integer) maxVal;

        if ("relative_past".equals(format)) {
            // relative_past swaps the bounds
            int tmp = min;
            min = max;
            max = tmp;
        }

        // For example, relative_past with min 0 and max -7 becomes -7..0, so -3 is inside. In the
        // wrap case, min 22 and max 3 accept 1 but reject 10.
        if (min <= max) {
            return min <= intValue && intValue <= max;
        } else {
            // Range wraps around, as with cyclical values
            return intValue >= min || intValue <= max;
        }
    }

    // ---------------- Core Comparison Operations ----------------

    public boolean evaluateIs(final RuleOperand value, final RuleOperand minVal) throws JSONException {
        // Plain equals, so the types must match too: an Integer 5 does not equal a Long 5.
        return value.getActualValue().equals(minVal.getValue());
    }

    public boolean evaluateIn(final RuleOperand value, final RuleOperand possibleValues) throws JSONException {
        final JSONArray ints = (JSONArray) possibleValues.getValue();
        for (int i = 0; i < ints.length(); ++i) {
            // Unboxes and compares numerically; getInt throws JSONException for an entry that is
            // not a number, and an empty array gives false.
            if ((Integer) value.getActualValue() == ints.getInt(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean evaluateBetween(final RuleOperand value, final RuleOperand minVal, final RuleOperand maxVal) throws JSONException {
        return isWithinRange(value.getActualValue(), minVal.getValue(), maxVal.getValue(), minVal.valueType);
    }

    public boolean evaluateInTheLast(final RuleOperand value, final RuleOperand minVal) throws JSONException {
        // inTheLast and inTheNext run the same check, with the base value and the value as the two
        // bounds.
        return isWithinRange(value.getActualValue(), minVal.getBaseValue(), minVal.getValue(), minVal.valueType);
    }

    public boolean evaluateInTheNext(final RuleOperand value, final RuleOperand minVal) throws JSONException {
        return isWithinRange(value.getActualValue(), minVal.getBaseValue(), minVal.getValue(), minVal.valueType);
    }

    public boolean evaluateToday(final RuleOperand today, final RuleOperand dataValue) throws JSONException {
        // Changes the caller's operand, so the zero offset remains after this returns.
        dataValue.offset = 0;
        return evaluateIs(today, dataValue);
    }

    // ---------------- Main Evaluate Method ----------------

    public boolean evaluate(final String opType, final RuleOperand value, final RuleOperand minVal, final RuleOperand maxVal) throws JSONException {
        // A null opType throws NullPointerException here.
        switch (opType) {
            case "is":
                return evaluateIs(value, minVal);
            case "in":
                return evaluateIn(value, minVal);
            case "between":
                return evaluateBetween(value, minVal, maxVal);
            case "inTheLast":
                return evaluateInTheLast(value, minVal);
            case "inTheNext":
                return evaluateInTheNext(value, minVal);
            case "today":
                return evaluateToday(value, minVal);
            default:
                return false;
        }
    }
}
