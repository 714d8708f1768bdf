/*
 * Builds a unique PNG path inside an app subfolder of external files storage and writes bitmaps to
 * it. createImageFilePath makes sure the folder exists, names the file from System.nanoTime, and
 * clears any file already at that path. saveBitmapAsPng then writes to the returned path.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import app.util.StringUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

private val appDirectory = StringUtils.newBuilder("Acme").append(File.separator).toString()

fun prepareFile(directoryPath: String?, fileName: String): String {
    val file = File(directoryPath, fileName)
    // The result of delete is not checked.
    if (file.exists()) {
        file.delete()
    }
    return file.absolutePath
}

fun Context.createImageFilePath(): String {
    // If getExternalFilesDir returns null, the template yields the text "null", which is a
    // relative path.
    val file = File("${getExternalFilesDir(appDirectory)}")

    // When the folder cannot be made, File(null, fileName) resolves fileName as a relative path.
    val directoryPath = if (file.exists() || file.mkdirs()) file.absolutePath else null

    val fileName = StringUtils.newBuilder("acme_")
        .append(System.nanoTime().toString())
        .append(".png")
        .toString()

    return prepareFile(directoryPath, fileName)
}

fun Bitmap.saveBitmapAsPng(filePath: String) {
    try {
        val file = File(filePath)
        val out = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect.
        compress(Bitmap.CompressFormat.PNG, 100, out)
        out.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
