/*
 * Callback the report dialog invokes on dismissal after a successful report.
 */
package app.report;

public interface ReportListener {
    void onReported();
}
