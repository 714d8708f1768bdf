package app.toolbar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.BaseActivity
import permission.HeaderLayoutIds
import permission.ViewIds
import app.permission.AppState
import util.getTextPrimaryColor

/**
 * Activity class that extends BaseActivity and provides additional functionality for handling the toolbar.
 *
 * This class extends `BaseActivity` and provides additional functionality for handling the toolbar. It declares
 * member variables for the back button ImageView, the toolbar container ConstraintLayout, and the title view TextView.
 * It also provides a method to set the click listener for the back button and to set the title for the toolbar.
 * The inflateToolbar function is used to inflate the appropriate toolbar layout based on the state of the app.
 *
 */
open class ToolbarActivity : BaseActivity() {

    /**
     *
     * @property backButton ImageView - the back button ImageView
     */
    var backButton: ImageView? = null
        /**
         * Only inflateToolbar assigns these views. Subclasses can read them but not replace them.
         */
        private set

    /**
     *
     * @property toolbarContainer ConstraintLayout - the toolbar container ConstraintLayout
     */
    var toolbarContainer: ConstraintLayout? = null
        private set

    /**
     *
     * @property titleView TextView - the title view TextView
     */
    var titleView: TextView? = null
        private set

    /**
     * The listener is attached only if backButton is non-null, which happens only after the idle
     * layout has been inflated.
     */
    private fun setBackClickListener() {
        backButton?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Set the title for the toolbar and make it visible.
     * Sets the click listener for the back button.
     *
     * @param title String - the title to set for the toolbar
     */
    protected fun setToolbarTitle(title: String) {
        // The safe calls make this a no-op if inflateToolbar has not run or the layout has no
        // title view.
        titleView?.visibility = View.VISIBLE
        titleView?.text = title
        // Color.parseColor throws IllegalArgumentException if the returned string is not a
        // recognised color.
        titleView?.setTextColor(Color.parseColor(getTextPrimaryColor(this)))
        // Call this after inflateToolbar. Called before it, the back button is still null and gets
        // no listener.
        setBackClickListener()
    }

    /**
     * Inflates the appropriate toolbar layout based on the state of the app.
     * If syncing, the layout for the syncing toolbar is inflated.
     * Otherwise, the layout for the idle toolbar is inflated.
     * The function catches any exceptions that may occur.
     *
     * @param toolbar ConstraintLayout - the container to add the toolbar layout to
     */
    fun inflateToolbar(toolbar: ConstraintLayout) {
        // Clearing first means repeated calls replace the toolbar instead of stacking copies.
        toolbar.removeAllViews()
        val inflater = LayoutInflater.from(this)
        val layoutToInflate = if (AppState.isSyncing)
            HeaderLayoutIds.LAYOUT_SYNCING else HeaderLayoutIds.LAYOUT_IDLE
        // attachToRoot is false, so the view is added only after the lookups succeed. Inflation
        // errors are thrown here, outside the try.
        val view = inflater.inflate(layoutToInflate, toolbar, false)
        try {
            if (AppState.isSyncing) {
                toolbarContainer = view.findViewById(ViewIds.TOOLBAR_CONTAINER)
                titleView = view.findViewById(ViewIds.TITLE_VIEW)
            } else {
                backButton = view.findViewById(ViewIds.BACK_BUTTON)
                titleView = view.findViewById(ViewIds.TITLE_LABEL)
            }
            // This is reached only if no lookup threw, so a failed lookup leaves the container
            // empty.
            toolbar.addView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
