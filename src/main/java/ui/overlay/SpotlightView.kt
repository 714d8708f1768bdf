/*
 * Dims the whole view with a translucent color and cuts a clear rectangle or oval around an anchor
 * view. drawSpotlight paints the overlay once into a full-size bitmap, and dispatchDraw blits that
 * bitmap on every pass. The needsRedraw flag, set by layout and by changing anchorView, decides
 * when the bitmap is rebuilt.
 */
package ui.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import permission.Constants

class SpotlightView(
    context: Context?,
    mAnchorView: View,
    private val shape: Int,
    private val padding: Float,
    private val color: Int
) :
    View(context) {

    private lateinit var bitmap: Bitmap
    private var needsRedraw = true

    override fun isInEditMode(): Boolean {
        return true
    }

    var anchorView: View = mAnchorView
        set(anchorView) {
            field = anchorView
            needsRedraw = true
            invalidate()
        }

    private fun drawSpotlight() {
        val width = measuredWidth
        val height = measuredHeight
        // Before the first measure the size is 0; returning early leaves needsRedraw true, so the
        // next draw retries.
        if (width <= 0 || height <= 0) {
            return
        }
        if (::bitmap.isInitialized && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        val rect = RectF(
            0F,
            0F,
            width.toFloat(),
            height.toFloat()
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.isAntiAlias = true
        // The alpha comes from an integer resource and replaces the alpha part of color.
        paint.alpha = resources.getInteger(alphaResId)

        bitmapCanvas.drawRect(rect, paint)

        paint.color = Color.TRANSPARENT
        // SRC_OUT with a transparent source clears the destination wherever the shape is drawn,
        // punching a hole in the dim layer.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        val anchorLocation = ViewUtils.getWindowRect(anchorView)
        val compareLocation = ViewUtils.getWindowRect(this)
        // The window coordinates of both views give the anchor's offset inside this view; for
        // example, an anchor at (120, 300), this view at (0, 80) and padding 8 give a hole from
        // (112, 212) to (128 + width, 228 + height).
        val anchorX = anchorLocation.left - compareLocation.left
        val anchorY = anchorLocation.top - compareLocation.top

        val anchorRect = RectF(
            anchorX - padding,
            anchorY - padding,
            anchorX + anchorView.measuredWidth + padding,
            anchorY + anchorView.measuredHeight + padding
        )
        // Shape 1 cuts out a rectangle, any other shape an oval
        if (shape == 1) {
            bitmapCanvas.drawRect(anchorRect, paint)
        } else {
            bitmapCanvas.drawOval(anchorRect, paint)
        }
        needsRedraw = false
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (needsRedraw || bitmap.isRecycled) {
            drawSpotlight()
        }
        if (::bitmap.isInitialized && !bitmap.isRecycled) {
            canvas.drawBitmap(bitmap, 0F, 0F, null)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        needsRedraw = true
    }

    companion object {
        private val alphaResId: Int = Constants.alphaResId
    }
}
