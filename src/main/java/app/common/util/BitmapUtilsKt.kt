/*
 * Turns a bitmap into a Base64 JPEG string by resizing it so its longer side is 512 pixels, then
 * compressing at quality 25 and encoding the bytes.
 */
package app.common.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Returns null only for a null bitmap; the DEFAULT flag inserts line breaks into long output.
 */
fun encodeBitmapToBase64(bitmap: Bitmap?): String? {
    return if (bitmap != null) {
        val scaledBmp = bitmap.scaleBitmap()
        val baos = ByteArrayOutputStream()
        scaledBmp?.compress(Bitmap.CompressFormat.JPEG, 25, baos)
        val bytes = baos.toByteArray()
        Base64.encodeToString(bytes, Base64.DEFAULT)
    } else null
}

private fun Bitmap.scaleBitmap(): Bitmap? {
    val width = this.width
    val height = this.height
    val maxResolution = 512
    val newWidth: Int
    val newHeight: Int
    when {
        // Example: 1024x768 gives 512x768*512/1024 = 512x384; square or portrait images take the
        // else branch, and smaller images are enlarged too.
        width > height -> {
            newWidth = maxResolution
            val ratio = height * newWidth / width
            newHeight = ratio
        }

        else -> {
            newHeight = maxResolution
            val ratio = width * newHeight / height
            newWidth = ratio
        }
    }
    return Bitmap.createScaledBitmap(this, newWidth, newHeight, false)
}
