/*
 * Lays out chips in wrapped rows and caps the visible rows. The last chip of the last allowed row
 * becomes a "show more" toggle. populateChips rebuilds the chips from text and keeps the texts in
 * chipTexts, so the toggles can rebuild the group. Tapping "show more" lifts the cap to
 * Int.MAX_VALUE and adds a "hide" chip. "Hide" restores initialMaxRow. Both toggles go through
 * populateChips, and onLayout then applies the row cap again.
 */
package com.miriria.creator.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import branding.tabBarColorHex
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import creator.R
import design.R as DesignR
import theme.primaryColorHex
import theme.secondaryColorHex
import theme.textColorHex

class ExtendedChipGroup : ChipGroup {

    /**
     * Number of rows in the last layout pass; it is 0 when there are no children.
     */
    var row = 0
    /**
     * maxRow is the cap in force (Int.MAX_VALUE when expanded); initialMaxRow is what the hide
     * chip restores.
     */
    private var maxRow = Int.MAX_VALUE
    private var initialMaxRow = Int.MAX_VALUE
    /**
     * Labels of the toggles: no "show more" chip is made while showText is empty, and no "hide"
     * chip while hideText is empty.
     */
    private var showText = ""
    private var hideText = ""
    private var defaultColor = -3822
    private var tabBarColor = -12961221
    /**
     * Texts of the chips currently built, with empty strings skipped; the toggles repopulate from
     * a copy because populateChips clears this list.
     */
    private var chipTexts = ArrayList<String>()
    /**
     * When true, the hide chip is inserted before the toggle's position, and onLayout forces a new
     * row after a chip labelled with hideText.
     */
    private var addAtStart = false
    private var verticalSpacing = 0
    private var horizontalSpacing = 0

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : this(context, attrs, DesignR.attr.chipGroupStyle)

    /**
     * Reads the custom attributes, then the FlowLayout line and item spacing that onLayout uses
     * between rows and chips. Both typed arrays are recycled.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val defStyleRes = DesignR.style.Widget_ChipGroup
        val t = context!!.obtainStyledAttributes(
            attrs,
            R.styleable.ExtendedChipGroup,
            defStyle,
            defStyleRes
        )

        initialMaxRow = t.getColor(R.styleable.ExtendedChipGroup_maxRow, maxRow)
        if(initialMaxRow > 0) {
            isSingleLine = false
        }
        maxRow = initialMaxRow
        showText = t.getString(R.styleable.ExtendedChipGroup_showText).toString()
        hideText = t.getString(R.styleable.ExtendedChipGroup_hideText).toString()
        defaultColor = t.getColor(R.styleable.ExtendedChipGroup_defaultColor, -3822)
        tabBarColor = t.getColor(R.styleable.ExtendedChipGroup_tabBarColor, -12961221)
        val unusedColor = t.getColor(R.styleable.ExtendedChipGroup_unusedColor, 0)
        addAtStart = t.getBoolean(R.styleable.ExtendedChipGroup_addAtStart, false)
        t.recycle()

        val colorStates = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(tabBarColor, defaultColor))

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0)

        verticalSpacing = ta.getDimensionPixelSize(DesignR.styleable.FlowLayout_lineSpacing,
                        0)
        horizontalSpacing = ta.getDimensionPixelSize(DesignR.styleable.FlowLayout_itemSpacing,
                        0)
        ta.recycle()
    }

    fun setHideText(title: String) {
        hideText = title
    }

    /**
     * Sets both values, so the hide chip later returns to this cap.
     */
    fun setMaxRow(maxRow: Int) {
        this.maxRow = maxRow
        initialMaxRow = maxRow
    }

    fun setShowText(title: String) {
        showText = title
    }

    /**
     * Unchecked chips get the primary colour as background and the secondary colour as stroke;
     * checked chips use the secondary colour for both.
     */
    fun revalidateChips(isChecked: Boolean, chipDrawable: ChipDrawable) {
        val primaryColor = ColorStateList.valueOf(Color.parseColor(primaryColorHex(context)))
        if (!isChecked) {
            chipDrawable.setChipBackgroundColor(primaryColor)
            val secondaryColor = ColorStateList.valueOf(Color.parseColor(secondaryColorHex(context)))
            chipDrawable.setChipStrokeColor(secondaryColor)
        } else {
            val secondaryColor = ColorStateList.valueOf(Color.parseColor(secondaryColorHex(context)))
            chipDrawable.setChipBackgroundColor(secondaryColor)
            chipDrawable.setChipStrokeColor(secondaryColor)
        }
    }

    /**
     * Replaces every chip. Empty texts are skipped. Only chips whose text equals selectedText are
     * checked, so rebuilding from the toggles with the default "" leaves nothing checked. Padding
     * is 16dp on the sides and 6/8 px on top and bottom.
     */
    fun populateChips(text: List<String>, selectedText: String = "") {
        removeAllViews()
        chipTexts.clear()
        for (chipText: String in text) {
            if (chipText.isNotEmpty()) {
                val chip = Chip(context)
                chip.text = chipText
                chip.setTextAppearance(context, R.style.ChipTextAppearance)
                chip.isSelected = false
                chip.isCheckable = true
                val paddingDp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                ).toInt()
                chip.setPadding(paddingDp, 6, paddingDp, 8)
                chip.gravity = Gravity.CENTER
                val drawable = chip.chipDrawable as ChipDrawable
                chip.setTextColor(ColorStateList.valueOf(Color.parseColor(textColorHex(context))))

                chip.setOnCheckedChangeListener { _, isChecked ->
                    revalidateChips(isChecked, drawable)
                }

                revalidateChips(false, drawable)
                drawable.setChipStrokeWidth(2f)
                drawable.setCheckedIconVisible(false)

                chipTexts.add(chipText)
                addView(chip)
                chip.isChecked = chipText == selectedText
            }
        }
    }

    /**
     * Positions the children itself, row by row. For example, with a width of 400, no padding,
     * 150px chips and 10px spacing: chip 0 spans 0..150, chip 1 spans 160..310, and chip 2 would
     * end at 470, which is more than 400, so it wraps to row 2.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            row = 0
            return
        }
        row = 1
        val isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val paddingStart = if (isRTL) paddingRight else paddingLeft
        val paddingEnd = if (isRTL) paddingLeft else paddingRight
        var totalHeight = paddingTop
        // Right edge a chip may reach; the start padding is already counted in lineLength.
        val maxLineLength = r - l - paddingEnd
        val childCtn = childCount
        var lineBottom = totalHeight
        var lineLength = paddingStart
        for (i in 0 until childCtn) {
            if (getChildAt(i) != null) {
                val v: Chip = getChildAt(i) as Chip
                // Hidden chips take no space, and their index tag is -1.
                if (v.visibility == GONE) {
                    v.setTag(R.id.chip_index, -1)
                } else {
                    val layoutParams = v.layoutParams
                    var startMargin = 0
                    var endMargin = 0
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        startMargin = MarginLayoutParamsCompat.getMarginStart(layoutParams)
                        endMargin = MarginLayoutParamsCompat.getMarginEnd(layoutParams)
                    }
                    val startOfView = lineLength + startMargin
                    val endOfView = startOfView + v.measuredWidth

                    // Only when addAtStart is set is the previous chip looked at, so the forced
                    // wrap after a hide chip happens only in that mode.
                    val tView: TextView? = if (getChildAt(i - 1) != null && getChildAt(i - 1) is Chip && addAtStart) {
                        getChildAt(i - 1) as Chip
                    } else {
                        null
                    }

                    // Wrap when the chip does not fit or the previous chip is the "hide" toggle
                    if (!isSingleLine && (endOfView > maxLineLength || tView != null && tView.text == hideText)) {
                        // The new row starts below the tallest point of the last placed chip, plus
                        // the line spacing.
                        totalHeight = lineBottom + verticalSpacing
                        // Turn the last chip of the final visible row into the "show more" toggle
                        if (row == maxRow && i - 1 >= 0 && showText.isNotEmpty()) {
                            // The chip that is relabelled keeps its own text in chipTexts, so
                            // expanding brings it back as a normal chip. For example, with maxRow
                            // 2, the last chip on row 2 becomes the toggle and row 3 onward is
                            // hidden.
                            val chip: Chip = getChildAt(i - 1) as Chip
                            chip.text = resources.getString(R.string.show_more)
                            chip.isSelected = false
                            chip.isCheckable = false
                            chip.isChipIconVisible = true
                            chip.setTextAppearance(context, R.style.ChipToggleTextAppearance)
                            val pd = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                            ).toInt()
                            chip.setPadding(pd, 6, pd, 8)
                            chip.gravity = Gravity.CENTER
                            val defaultColor = Color.parseColor(primaryColorHex(context))
                            val tabBarColor = Color.parseColor(tabBarColorHex(context))
                            val defaultColorList = ColorStateList.valueOf(defaultColor)
                            val tabBarColorList = ColorStateList.valueOf(tabBarColor)

                            val chipDrawable = chip.chipDrawable as ChipDrawable
                            chipDrawable.setChipBackgroundColor(defaultColorList)
                            chipDrawable.setChipStrokeColor(tabBarColorList)
                            chipDrawable.setChipStrokeWidth(2f)
                            chip.setTextColor(tabBarColor)
                            chip.closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_chip_expand)
                            val closeIcon = chip.closeIcon
                            if (closeIcon != null) {
                                closeIcon.setTint(tabBarColor)
                            }

                            chip.isCloseIconVisible = true
                            chip.closeIconTint = tabBarColorList
                            chip.closeIconSize = 25f
                            // Expanding rebuilds all chips without a row cap and without a
                            // selection, then adds the hide chip, at i - 1 when addAtStart is set
                            // and at the end otherwise.
                            chip.setOnClickListener {
                                maxRow = Int.MAX_VALUE
                                populateChips(ArrayList(chipTexts))
                                if (hideText.isNotEmpty()) {
                                    val hideChip = Chip(context)
                                    hideChip.text = hideText
                                    hideChip.isSelected = false
                                    hideChip.isCheckable = false
                                    hideChip.isChipIconVisible = true
                                    hideChip.setTextAppearance(context, R.style.ChipToggleTextAppearance)
                                    val hidePadding = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                                    ).toInt()
                                    hideChip.setPadding(hidePadding, 6, hidePadding, 8)
                                    hideChip.gravity = Gravity.CENTER
                                    val hideChipDrawable = hideChip.chipDrawable as ChipDrawable
                                    hideChipDrawable.setChipBackgroundColor(defaultColorList)
                                    hideChipDrawable.setChipStrokeColor(tabBarColorList)
                                    hideChipDrawable.setChipStrokeWidth(2f)
                                    hideChip.setTextColor(tabBarColor)
                                    hideChip.closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_chip_collapse)
                                    val hideCloseIcon = hideChip.closeIcon
                                    if (hideCloseIcon != null) {
                                        hideCloseIcon.setTint(tabBarColor)
                                    }
                                    hideChip.isCloseIconVisible = true
                                    hideChip.closeIconTint = tabBarColorList
                                    hideChip.closeIconSize = 25f
                                    hideChip.setTextColor(tabBarColor)
                                    hideChip.setOnClickListener {
                                        maxRow = initialMaxRow
                                        populateChips(ArrayList(chipTexts))
                                    }
                                    if (addAtStart) {
                                        addView(hideChip, i - 1)
                                    } else {
                                        addView(hideChip)
                                    }
                                }
                            }
                        }
                        // Setting the new row
                        row++
                        lineLength = paddingStart
                    }
                    // Chips beyond the cap stay in the group but are GONE; the next layout pass
                    // tags them -1.
                    if (row > maxRow) {
                        v.visibility = GONE
                    } else {
                        v.visibility = VISIBLE
                    }
                    // Stores the 0-based row of each visible chip under chip_index.
                    v.setTag(R.id.chip_index, row - 1)
                    val startOfView2 = lineLength + startMargin
                    val endOfView2 = startOfView2 + v.measuredWidth
                    lineBottom = v.measuredHeight + totalHeight
                    // In RTL, x positions are mirrored against maxLineLength. For example, a chip
                    // spanning 0..150 in LTR is placed at maxLineLength-150 .. maxLineLength.
                    if (isRTL) {
                        v.layout(
                            maxLineLength - endOfView2,
                            totalHeight,
                            maxLineLength - lineLength - startMargin,
                            lineBottom)
                    } else {
                        v.layout(startOfView2, totalHeight, endOfView2, lineBottom)
                    }
                    // Moves the cursor past this chip's width, its margins and the item spacing
                    // for the next chip on the row.
                    lineLength += v.measuredWidth + startMargin + endMargin + horizontalSpacing
                }
            }
        }
    }

}
