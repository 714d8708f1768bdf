/*
 * Runs MimeTypes' lookup on a multi-dot upper-case name, a bare extension, a trailing dot and a
 * dotless name, then its video check on a found type and on null.
 */
package mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The last extension decides, case does not matter, and a trailing dot means no type. */
@RunWith(RobolectricTestRunner.class)
public class MimeTypesTest {
    @Test
    public void extensionRules() {
        assertEquals("video/x-matroska", MimeTypes.getMimeType("clip.final.MKV"));
        // Nothing before the dot still leaves an extension to look up.
        assertEquals("model/gltf-binary", MimeTypes.getMimeType(".glb"));
        assertNull(MimeTypes.getMimeType("video."));
        assertNull(MimeTypes.getMimeType("noextension"));
        assertTrue(MimeTypes.isVideoMimeType("video/x-matroska"));
        assertFalse(MimeTypes.isVideoMimeType(null));
    }
}
