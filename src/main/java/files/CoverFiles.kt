package files

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** A new file path for an edited cover, in the app's cache (covers/cover_<time>.png). */
fun newCoverPath(context: Context): String {
    val dir = File(context.cacheDir, "covers")
    dir.mkdirs()
    return File(dir, "cover_${System.nanoTime()}.png").absolutePath
}

/** Writes the bitmap to the path as PNG. */
fun saveBitmap(bitmap: Bitmap, path: String) {
    FileOutputStream(File(path)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
