/*
 * Empty abstract class with no members, so it holds no state or behavior.
 */
package app.datetime;

public abstract class DateTimeOffsetMarker {
}
