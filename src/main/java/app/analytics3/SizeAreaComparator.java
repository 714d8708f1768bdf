package app.analytics3;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by ascending pixel area. Equal areas compare as 0 regardless of shape; 4x3 and 6x2
 * both give 12.
 */
public class SizeAreaComparator implements Comparator<Size> {
    @Override
    public int compare(Size size1, Size size2) {
        // signum turns the long difference into -1, 0 or 1 without truncating it to int.
        return Long.signum(
                // Cast first operand to long to avoid potential overflow
                ((long) size1.getWidth() * size1.getHeight()) - ((long) size2.getWidth() * size2.getHeight())
        );
    }
}
