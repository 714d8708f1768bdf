package com.moengage.core.internal.storage.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MoEngage file provider, as the app's manifest registers it, hands out the app's files under its own
 * authority with the paths it gives FileProvider; a file outside those paths is refused. (One test: FileProvider
 * caches the paths per authority for the process, and each Robolectric test has its own data folder.)
 */
@RunWith(RobolectricTestRunner.class)
public class MoEngageFileProviderTest {

    private static final String AUTHORITY = "com.telvora.moengage.fileprovider";

    @Test
    public void theAppsFilesAreReadableThroughTheProviderAndNothingElse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "push_image.png");
        byte[] bytes = {1, 2, 3, 4};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }

        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);

        assertEquals(AUTHORITY, uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        assertThrows(IllegalArgumentException.class,
                () -> FileProvider.getUriForFile(context, AUTHORITY, new File(context.getDataDir(), "outside.txt")));
    }
}
