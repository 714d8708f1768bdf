package testsupport;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's folders in a static map for the whole process, and each Robolectric test has
 * folders of its own: a test that hands out files through a provider first forgets what an earlier test kept.
 */
public final class FileProviderPaths {

    private FileProviderPaths() {
    }

    public static void forget() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            Map<?, ?> paths = (Map<?, ?>) cache.get(null);
            synchronized (paths) {
                paths.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
