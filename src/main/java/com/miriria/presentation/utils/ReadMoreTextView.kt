/*
 * A text view that shortens long text and appends a clickable toggle that switches between a
 * trimmed form and a full form. Every change of text, state or trim length goes through
 * updateText, which runs trimText on the stored original text and passes the result to the
 * superclass setText. In line mode the cut point is known only after layout, so a one-shot layout
 * listener computes trimEndIndex and then redraws. Taps reach the toggle span through
 * LinkMovementMethod, and the span flips isExpanded and rebuilds the text.
 */
package com.miriria.presentation.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import res.R

class ReadMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    interface StateChangeListener {
        fun onExpandStateChanged(isExpanding: Boolean)
    }

    // Default values
    val TRIM_MODE_LENGTH: Int = 1
    val TRIM_MODE_LINES: Int = 0

    private val defaultTrimLength: Int = 200
    private val defaultTrimLines: Int = 2
    /**
     * Marks trimEndIndex when the text has fewer lines than trimLines, which leaves line-mode text
     * untrimmed.
     */
    private val unsetValue: Int = -1
    private val showToggle: Boolean = true

    private val ellipsis: String = "... "

    private var originalText: CharSequence? = null
    private var bufferType: TextView.BufferType? = null

    /**
     * While true, trimText builds the collapsed form; while false, it builds the expanded form.
     */
    private var isExpanded: Boolean = true
    private var trimLength: Int? = 0
    private var trimCollapsedText: CharSequence? = null
    private var trimExpandedText: CharSequence? = null
    private var trimLines: Int = 0
    private var clickableTextColor: Int = 0
    private var showTrimExpandedText: Boolean = false

    // Keeps track of mode used to trim text - length OR lines
    private var trimMode: Int = TRIM_MODE_LINES
    // Used to track trim end when TrimMode = TRIM_MODE_LINES
    private var trimEndIndex: Int = 0

    private var stateListener: StateChangeListener? = null
    private val clickableSpan: ClickableToggleSpan = ClickableToggleSpan()

    /**
     * Each attribute falls back to its listed default; the elvis fallbacks of 0 apply only if the
     * attribute array is null.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)
        trimLength = attributes?.getInt(R.styleable.ReadMoreTextView_trimLength, defaultTrimLength)

        trimCollapsedText = resources
            .getString(attributes?.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText,
                R.string.read_more) ?: 0)

        trimExpandedText = resources
            .getString(attributes?.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText,
                R.string.read_less) ?: 0)
        trimLines = attributes?.getInt(R.styleable.ReadMoreTextView_trimLines, defaultTrimLines) ?: 0
        clickableTextColor = attributes?.getColor(R.styleable.ReadMoreTextView_colorClickableText,
            ContextCompat.getColor(context, R.color.color_scorpion)) ?: 0
        // Defaults to true, so the expanded form ends with the toggle text unless the layout turns
        // this off.
        showTrimExpandedText = attributes != null && attributes.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, true)
        trimMode = attributes?.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES) ?: 0
        attributes?.recycle()

        // The layout listener is registered only here, so it depends on the trim mode read from
        // the attributes.
        registerLayoutListener()
        updateText()
    }

    // Makes the trailing toggle text of the builder clickable
    private fun appendClickableSpan(s: SpannableStringBuilder, trimText: CharSequence?): CharSequence {
        // The span covers the last trimText.length characters, which are the appended toggle text;
        // the toggle text must be non-null.
        s.setSpan(
            clickableSpan, s.length - trimText!!.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    private fun trimText(text: CharSequence?): CharSequence? {
        var displayText = text
        if (trimMode == TRIM_MODE_LENGTH) {
            if (text != null) {
                // In length mode, text longer than trimLength is replaced by the collapsed or
                // expanded form; shorter text is shown as given.
                if (text.length > (trimLength ?: 0)) {
                    if (isExpanded)
                        displayText = buildCollapsedText()
                    else
                        displayText = buildExpandedText()
                }
            }
        } else if (trimMode == TRIM_MODE_LINES) {
            // Line mode needs a positive trimEndIndex, so before the first layout (0) or with too
            // few lines (-1) the text stays whole. Collapsing also needs more laid-out lines than
            // trimLines, or no layout yet.
            if (text != null && trimEndIndex > 0) {
                if (isExpanded) {
                    if (layout == null) {
                        displayText = buildCollapsedText()
                    } else if (layout.lineCount > trimLines) {
                        displayText = buildCollapsedText()
                    }
                } else {
                    displayText = buildExpandedText()
                }

            }
        }
        return displayText
    }

    private fun registerLayoutListener() {
        if (trimMode == TRIM_MODE_LINES) {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the trim end is computed after the first global layout
                        // only, not on every relayout.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        computeTrimEnd()
                        updateText()
                    }
                })
        }
    }

    private fun computeTrimEnd() {
        try {
            when {
                // For example, trimLines 2 with 5 laid-out lines takes the end offset of line
                // index 1, and trimLines 0 takes the end of the first line. Any exception while
                // reading the layout is printed, and trimEndIndex keeps its previous value.
                trimLines == 0 ->
                    trimEndIndex = layout.getLineEnd(0)

                trimLines > 0 && lineCount >= trimLines ->
                    trimEndIndex = layout.getLineEnd(trimLines - 1)

                else ->
                    trimEndIndex = unsetValue
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun updateText() {
        // Calls the superclass setText so the overridden setText does not replace originalText
        // with the trimmed text.
        super.setText(getDisplayableText(), bufferType)
        // LinkMovementMethod routes taps to the clickable span, and the transparent colour hides
        // the tap highlight.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private fun buildCollapsedText(): CharSequence {
        // Line mode leaves room for the ellipsis, the toggle text and one more character inside
        // the trimmed lines. For example, trimEndIndex 80 with a 9-character toggle keeps 80 - (4
        // + 9 + 1) = 66 characters. Length mode keeps trimLength + 1 characters, so 200 keeps 201.
        val endIndex: Int = when (trimMode) {
            TRIM_MODE_LINES ->
                trimEndIndex - (ellipsis.length + trimCollapsedText!!.length + 1)
            TRIM_MODE_LENGTH ->
                trimLength?.plus(1) ?: 0
            else ->
                originalText!!.length
        }

        // A negative end, as when the trimmed lines are shorter than the added text, falls back to
        // trimLength + 1, capped at the text length.
        val collapsedText: SpannableStringBuilder =
            SpannableStringBuilder(originalText, 0, if (endIndex < 0) minOf(trimLength?.plus(1) ?: 0, originalText!!.length) else endIndex)
                .append(ellipsis).append(trimCollapsedText)
        return appendClickableSpan(collapsedText, trimCollapsedText)
    }

    private fun buildExpandedText(): CharSequence? {
        // Without showTrimExpandedText the full text is returned with no toggle, so tapping cannot
        // collapse it again.
        if (showTrimExpandedText) {
            val expandedText: SpannableStringBuilder =
                SpannableStringBuilder(originalText, 0, originalText!!.length).append(trimExpandedText)
            return appendClickableSpan(expandedText, trimExpandedText)
        }
        return originalText
    }

    private fun getDisplayableText(): CharSequence? {
        return trimText(originalText)
    }

    /**
     * Setters for the configurable characteristics of ReadMoreTextView
     */
    fun setTrimLength(trimLength: Int) {
        // Rebuilds the text at once, while the setters below only store their value until the next
        // updateText.
        this.trimLength = trimLength
        updateText()
    }

    fun setTrimCollapsedText(trimCollapsedText: CharSequence?) {
        this.trimCollapsedText = trimCollapsedText
    }

    fun setTrimExpandedText(trimExpandedText: CharSequence?) {
        this.trimExpandedText = trimExpandedText
    }

    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
    }

    fun setColorClickableText(colorClickableText: Int) {
        this.clickableTextColor = colorClickableText
    }

    fun setTrimMode(trimMode: Int) {
        this.trimMode = trimMode
    }

    fun setReadMoreState(expanding: Boolean) {
        this.isExpanded = expanding
        updateText()
    }

    /**
     * Keeps the untrimmed text and buffer type so that every later rebuild starts from them.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        originalText = text
        bufferType = type
        updateText()
    }

    private inner class ClickableToggleSpan : ClickableSpan() {

        /**
         * The listener receives the state from before the flip.
         */
        override fun onClick(widget: View) {
            if (stateListener != null) {
                stateListener?.onExpandStateChanged(isExpanded)
            }
            isExpanded = !isExpanded
            updateText()
        }

        /**
         * Only the colour is set, so the default link styling, such as the underline, is not
         * applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = clickableTextColor
        }
    }
}
