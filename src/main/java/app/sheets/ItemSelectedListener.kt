package app.sheets

/** What a list of choices reports: the chosen row's position and value. */
interface ItemSelectedListener {
    fun onItemSelected(position: Int, value: String)
}
