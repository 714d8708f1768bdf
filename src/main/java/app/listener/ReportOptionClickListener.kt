package app.listener

/** Told by the report reasons' list (app.profile.ui.ReportOptionAdapter) when the first reason is picked. */
interface ReportOptionClickListener {
    fun onNoOptionSelected()
}
