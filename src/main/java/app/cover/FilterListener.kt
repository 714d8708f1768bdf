package app.cover

import android.view.View

/**
 * A tap on a row of the creator's filter list (FilterAdapter): the row's view, its position and
 * the list of filter names the adapter shows. The square and the vertical creator screens take it.
 */
interface FilterListener {
    fun onFilterSelected(view: View?, position: Int, filterList: Array<CharSequence>)
}
