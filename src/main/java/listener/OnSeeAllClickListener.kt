package listener

/** A "see all" of discover search's first tab: the pager turns to the tab at the given position. */
interface OnSeeAllClickListener {
    fun onSeeAllClick(position: Int)
}
