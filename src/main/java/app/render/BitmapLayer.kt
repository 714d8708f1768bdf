/*
 * Draws the optional bitmap at the canvas origin without a paint, skipping it when absent or
 * already recycled.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.Canvas
import drawing.Layer

class BitmapLayer(
    val bitmap: Bitmap?,
) : Layer() {

    override fun draw(canvas: Canvas) {
        bitmap?.run {
            if (!isRecycled)
                canvas.drawBitmap(this, 0f, 0f, null)
        }
    }

}
