/*
 * Draws a filled triangle pointing in one of four directions, sized to the drawable's bounds. The
 * path is built by buildPath on each onBoundsChange, or lazily on the first draw, and draw only
 * fills that cached path with the shared paint. setColor, setAlpha and setColorFilter change that
 * paint, and getOpacity reads back from it.
 */
package ui.overlay

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt

/**
 * A drawable that represents an arrow in the specified direction
 */
class ArrowDrawable(
    @ColorInt color: Int,
    private val direction: Int
) : ColorDrawable() {

    /**
     * Direction codes; any other value leaves the path empty, so nothing is drawn.
     */
    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = color
    }

    @ColorInt
    private var backgroundColor = 0
    private lateinit var mPath: Path

    @Synchronized
    private fun buildPath(bounds: Rect) {
        mPath = Path()
        val mWidth = bounds.width()
        val mHeight = bounds.height()
        val triangleHeight = (mHeight)
        when (direction) {
            LEFT -> {
                mPath.moveTo(mWidth.toFloat(), mHeight.toFloat())
                mPath.lineTo(0F, (mHeight / 2).toFloat())
                mPath.lineTo(mWidth.toFloat(), 0F)
                mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
            }
            TOP -> {
                mPath.moveTo(0F, triangleHeight.toFloat())
                mPath.lineTo((mWidth / 2).toFloat(), 0F)
                mPath.lineTo(mWidth.toFloat(), triangleHeight.toFloat())
                mPath.lineTo(0F, triangleHeight.toFloat())
            }
            RIGHT -> {
                mPath.moveTo(0F, 0F)
                mPath.lineTo(mWidth.toFloat(), (mHeight / 2).toFloat())
                mPath.lineTo(0F, mHeight.toFloat())
                mPath.lineTo(0F, 0F)
            }
            BOTTOM -> {
                mPath.moveTo(0F, 0F)
                mPath.lineTo((mWidth / 2).toFloat(), mHeight.toFloat())
                mPath.lineTo(mWidth.toFloat(), 0F)
                mPath.lineTo(0F, 0F)
            }
        }
        mPath.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        // Build the path here if the bounds have never changed; onBoundsChange rebuilds it otherwise
        if (!::mPath.isInitialized) {
            buildPath(bounds)
        }
        canvas.drawPath(mPath, paint)
    }

    override fun getOpacity(): Int {
        if (paint.colorFilter != null) {
            return PixelFormat.TRANSLUCENT
        }
        // The top byte of the ARGB color is its alpha; for example 0x80FF0000 ushr 24 = 128, which
        // reports TRANSLUCENT.
        return when (paint.color ushr 24) {
            0 -> PixelFormat.TRANSPARENT
            255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Replaces the cached path so draw fills a triangle matching the current bounds.
        buildPath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColor(color: Int) {
        paint.color = color
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
