package listeners

/**
 * A tap on a row of the post screens' hashtag suggestion list (ItemAdapter): the row's position
 * in the list the screen keeps.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
