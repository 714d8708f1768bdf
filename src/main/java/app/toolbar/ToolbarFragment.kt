package app.toolbar

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import permission.HeaderLayoutIds
import permission.ViewIds
import app.permission.AppState
import util.getTextPrimaryColor

/**
 * An open class [ToolbarFragment] that extends the [Fragment] class to handle the toolbar functionality.
 *
 * This class provides a toolbar inflation functionality for its subclasses. It also provides the functionality
 * of setting the title and the back button.
 *
 * @property backButton ImageView - a back button to navigate back
 * @property toolbarContainer ConstraintLayout - a container for the toolbar
 * @property titleView TextView - a view for displaying the title of the toolbar
 * @property actionIcon ImageView - an icon for the action button in the toolbar
 */
open class ToolbarFragment : Fragment() {
    var backButton: ImageView? = null
        private set

    var toolbarContainer: ConstraintLayout? = null
        private set

    var titleView: TextView? = null
        private set

    var actionIcon: ImageView? = null
        private set

    /**
     * Sets the title of the toolbar, its color and a click listener for the back button.
     *
     * @param msg String - The title to be displayed in the toolbar.
     */
    protected fun setToolbarTitle(msg: String) {
        // The color comes from the host activity, so the fragment must be attached for the color
        // to resolve.
        titleView?.setTextColor(Color.parseColor(activity?.let { getTextPrimaryColor(it) }))
        titleView?.text = msg
        // The listener is replaced on every call. Back is handled by the host activity, and
        // nothing happens if the fragment is detached.
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Inflate the toolbar layout based on the current sync state.
     *
     * This function will inflate the layout based on the current sync state.
     * If the app is in sync state, `LAYOUT_SYNCING` is inflated otherwise `LAYOUT_IDLE`.
     * This function also removes any previous views from the toolbar container.
     *
     * @param toolbar ConstraintLayout - The layout that is used as the container for the toolbar.
     */
    fun inflateToolbar(toolbar: ConstraintLayout) {
        // Clearing first means repeated calls replace the toolbar instead of stacking copies.
        toolbar.removeAllViews()
        // The inflater uses the fragment's own context (requireContext()).
        val inflater = LayoutInflater.from(requireContext())
        val layoutToInflate = if (AppState.isSyncing) {
            HeaderLayoutIds.LAYOUT_SYNCING
        } else {
            HeaderLayoutIds.LAYOUT_IDLE
        }
        // attachToRoot is false, so the view is added only after the lookups. Inflation errors are
        // thrown here, outside the try.
        val view = inflater.inflate(layoutToInflate, toolbar, false)
        try {
            if (AppState.isSyncing) {
                toolbarContainer = view.findViewById(ViewIds.TOOLBAR_CONTAINER)
                titleView = view.findViewById(ViewIds.TITLE_VIEW)
            } else {
                backButton = view.findViewById(ViewIds.BACK_BUTTON)
                titleView = view.findViewById(ViewIds.TITLE_LABEL)
                titleView = view.findViewById(ViewIds.TITLE_LABEL)
            }
            // This is looked up in both layouts. It stays null when the inflated layout has no
            // such view.
            actionIcon = view.findViewById(ViewIds.ACTION_ICON)
            toolbar.addView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
