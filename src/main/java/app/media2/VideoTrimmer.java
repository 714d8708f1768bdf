package app.media2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import trimmer.VideoTrimUtils;

public class VideoTrimmer {
    /**
     * Trim video to specified time range
     * @param inputFile input video file
     * @param outputDir output directory
     * @param startTimeMs start time in milliseconds
     * @param endTimeMs end time in milliseconds
     * @return trimmed video file
     * @throws IOException if video trimming fails
     */
    public static File trimVideo(File inputFile, File outputDir, int startTimeMs, int endTimeMs) throws IOException {
        // The name has one-second resolution. Two trims in the same second get the same name and
        // reuse that file.
        String filename = "miriria_TRIM_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        File trimmedFile = new File(outputDir, filename);
        // An empty target file is made when it is absent. createNewFile throws IOException if
        // outputDir does not exist.
        if (!trimmedFile.exists()) {trimmedFile.createNewFile();}

        return VideoTrimUtils.trimVideo(inputFile, trimmedFile, startTimeMs, endTimeMs);
    }
}
