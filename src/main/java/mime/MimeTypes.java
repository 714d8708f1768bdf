package mime;

import java.util.Locale;
import java.util.Map;

import android.webkit.MimeTypeMap;

/**
 * Maps file names to MIME types by extension. The platform MimeTypeMap is consulted first, and the local map is only
 * a fallback.
 */
public class MimeTypes {

    public static final Map<String, String> extensionToMimeType =
            Map.of("mkv", "video/x-matroska", "glb",
                    "model/gltf-binary");

    /** Returns the file extension or null if there isn't one. */
    private static String getExtension(String fileName) {
        // The last dot wins, so "clip.final.mkv" gives "mkv" and ".glb" gives "glb".
        int extensionPos = fileName.lastIndexOf('.');
        // A trailing dot, as in "video.", counts as no extension and returns null.
        if (extensionPos >= 0 && extensionPos != fileName.length() - 1) {
            return fileName.substring(extensionPos + 1);
        }
        return null;
    }

    /** Returns the content type for a file, or null if it could not be determined. */
    public static String getMimeType(String file) {
        String extension = getExtension(file);

        if (extension == null) {
            return null;
        }

        // Locale.US keeps case mapping locale-independent, so "MKV" becomes "mkv" under any
        // default locale.
        String lowercaseExtension = extension.toLowerCase(Locale.US);

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercaseExtension);
        if (mimeType == null) {
            mimeType = extensionToMimeType.get(lowercaseExtension);
        }
        return mimeType;
    }

    /**
     * A null input gives false. The prefix match is case-sensitive.
     */
    public static boolean isVideoMimeType(String mimeType){
        return mimeType != null && mimeType.startsWith("video/");
    }
}
