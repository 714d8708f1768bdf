// Stand-in for the tooltip library the profile screen uses (a pop-up balloon anchored to a view; not served to
// this build), written from its callers: a builder of the anchor, gravity, touch and focus options and a content
// layout, and a tooltip that shows that layout in a PopupWindow below (or above) the anchor, finds views in it and
// dismisses.
package tooltip

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class Tooltip private constructor(private val builder: Builder) {

    private val contentView: View = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null)
    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = builder.dismissOnOutsideTouch
        isFocusable = builder.focusable
    }

    init {
        if (builder.dismissOnInsideTouch) contentView.setOnClickListener { dismiss() }
    }

    fun findViewById(id: Int): View? = contentView.findViewById(id)

    fun show() {
        val anchor = builder.anchorView ?: return
        if (builder.gravity == Gravity.TOP) {
            popup.showAsDropDown(anchor, 0, -anchor.height - contentView.measuredHeight)
        } else {
            popup.showAsDropDown(anchor)
        }
    }

    fun isShowing(): Boolean = popup.isShowing

    fun dismiss() = popup.dismiss()

    class Builder(val context: Context) {
        var anchorView: View? = null
            private set
        var gravity: Int = Gravity.BOTTOM
            private set
        var dismissOnOutsideTouch = true
            private set
        var dismissOnInsideTouch = true
            private set
        var modal = false
            private set
        var arrowHeight = 0f
            private set
        var arrowWidth = 0f
            private set
        var contentLayout = 0
            private set
        var focusable = false
            private set

        fun anchorView(view: View) = apply { anchorView = view }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
        fun dismissOnInsideTouch(dismiss: Boolean) = apply { dismissOnInsideTouch = dismiss }
        fun modal(modal: Boolean) = apply { this.modal = modal }
        fun arrowHeight(height: Float) = apply { arrowHeight = height }
        fun arrowWidth(width: Float) = apply { arrowWidth = width }
        fun contentView(layoutRes: Int) = apply { contentLayout = layoutRes }
        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }
        fun build(): Tooltip = Tooltip(this)
    }
}
