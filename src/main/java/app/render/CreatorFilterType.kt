package app.render

import android.content.Context

/**
 * The creator camera's colour filters, in the order of the filter list (each row's thumbnail and
 * its name). The camera screen passes the chosen one through pick to the camera engine.
 */
enum class CreatorFilterType {
    NORMAL, WARM, COOL, SEPIA, GRAYSCALE, VINTAGE, BRIGHT, CONTRAST, FADE, VIVID, SOFT, NEGATIVE, POSTERIZE, VIGNETTE;

    companion object {
        /**
         * The filter the engine draws for the chosen type; NORMAL is no filter at all.
         */
        fun pick(type: CreatorFilterType, context: Context): CreatorFilterType? =
            if (type == NORMAL) null else type
    }
}
