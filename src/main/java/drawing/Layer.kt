package drawing

import android.graphics.Canvas

/** One layer of a drawing, painted onto the canvas in turn (app.render.BitmapLayer paints a bitmap). */
abstract class Layer {
    abstract fun draw(canvas: Canvas)
}
