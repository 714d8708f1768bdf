/*
 * Attaches a view along with a no-argument callback, and handles dismissal.
 */
package app.timeline

import android.view.View

interface ViewCallbackListener {
    fun attachView(view: View, callback: () -> Unit)
    fun dismiss()
}
