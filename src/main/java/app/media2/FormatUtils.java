package app.media2;

import java.util.Locale;

public class FormatUtils {
    /**
     * format bytes into size units
     * input bytes -> output:
     * 156 -> 156 B
     * 1560 -> 1.5 KB
     * 1560567 -> 1.5 MB
     * 1560567890 -> 1.5 GB
     * @param size input size in bytes
     * @return formatted size
     */
    public static String formatBytes(long size) {
        return formatBytes(size, false);
    }

    /**
     * format bytes into size units
     * input bytes -> output:
     * 156 -> 156 B
     * 1560 -> 1.5 KB
     * 1560567 -> 1.5 MB
     * 1560567890 -> 1.5 GB
     * @param size input size in bytes
     * @param wholeWithoutFraction drop the fraction when the size is a whole number
     * @return formatted size
     */
    public static String formatBytes(long size, boolean wholeWithoutFraction) {
        // Units step by 1024. For example, 1560 bytes is 1560 / 1024 = 1.52, shown as 1.5 KB.
        if (size < 1024) {
            return String.format("%d B", size);
        } else if (size < 1024 * 1024) {
            float kb = (size / 1024f);
            int wholeKb = (int) kb;
            // The fraction is compared to zero exactly, so any nonzero fraction keeps one decimal.
            // 2048 gives "2 KB" only when wholeWithoutFraction is set, and "2.0 KB" otherwise.
            if (!wholeWithoutFraction || ((kb - wholeKb) * 10) != 0) {
                // No Locale is given, so the default locale decides the decimal separator.
                return String.format("%.1f KB", kb);
            }
            return String.format("%d KB", wholeKb);
        } else if (size < 1024 * 1024 * 1024) {
            float mb = ((size / 1024f) / 1024f);
            int wholeMb = (int) mb;
            if (!wholeWithoutFraction || ((mb - wholeMb) * 10) != 0) {
                return String.format("%.1f MB", mb);
            }
            return String.format("%d MB", wholeMb);
        } else {
            // Everything from 1 GB up lands here with no larger unit. 2 TB shows as 2048.0 GB.
            float gb = (((size / 1024f) / 1024f) / 1024f);
            int wholeGb = (int) gb;
            if (!wholeWithoutFraction || ((gb - wholeGb) * 10) != 0) {
                return String.format("%.1f GB", gb);
            }
            return String.format("%d GB", wholeGb);
        }
    }

    public static String formatDuration(long millis) {
        // Integer division truncates milliseconds. 61999 ms gives 61 seconds, so the output is
        // 1:01.
        long inputSeconds = millis / 1000;
        int minutes = (int) (inputSeconds / 60);
        int seconds = ((int) Math.ceil(inputSeconds)) - minutes * 60;
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
