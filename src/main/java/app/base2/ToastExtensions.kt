/*
 * Adds short and long toast shortcuts to Context and Fragment, each forwarding to ToastHelper. The
 * Fragment versions do nothing when the fragment has no context, such as before it is attached.
 */
package app.base2

import android.content.Context
import androidx.fragment.app.Fragment

fun Context.showShortToast(message: String?) {
    ToastHelper.showShortToast(this, message)
}

fun Fragment.showShortToastFromFragment(message: String?) {
    context?.showShortToast(message)
}

fun Context.showLongToast(message: String?) {
    ToastHelper.showLongToast(this, message)
}


fun Fragment.showLongToastFromFragment(message: String?) {
    context?.showLongToast(message)
}
