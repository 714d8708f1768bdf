/*
 * Holds separate report-option lists for comments, users and videos.
 */
package app.models

data class ReportsOptionsData(
    val commentReportsOption: List<String>,
    val userReportsOption: List<String>,
    val videoReportsOption: List<String>
)
