package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and brings up the soft keyboard for it. */
fun showKeyboard(view: View) {
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
