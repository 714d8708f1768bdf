package com.miriria.creator.utils.custom_ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A tab row that sits centred while its tabs fit the width and scrolls once they do not.
 */
class CenteringTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        tabMode = MODE_SCROLLABLE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val strip = getChildAt(0) ?: return
        val fits = strip.measuredWidth <= measuredWidth
        if (fits) {
            tabMode = MODE_FIXED
            tabGravity = GRAVITY_CENTER
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
