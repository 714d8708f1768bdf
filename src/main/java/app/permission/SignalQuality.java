/*
 * Three graded signal levels from EXCELLENT down to POOR, plus UNKNOWN.
 */
package app.permission;

public enum SignalQuality {
    EXCELLENT,
    GOOD,
    POOR,
    UNKNOWN
}
