package app.sheets

/** What a report dialog's option list reports: the option chosen, by position and text. */
interface AnalyticsCallback {
    fun onCommentSubmitted(position: Int, comment: String)
}
