/*
 * Orders android.util.Size values by pixel area, smallest first; multiplying as long keeps large
 * dimensions from overflowing int.
 */
package analytics;

import android.util.Size;

import java.util.Comparator;

public class SizeComparator implements Comparator {
    public int compareArea(Size size, Size size2) {
        return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareArea ((Size) obj, (Size) obj2);
    }
}
