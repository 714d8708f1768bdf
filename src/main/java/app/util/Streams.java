package app.util;

import java.io.IOException;
import java.io.InputStream;

import v5.k_2;

public class Streams {
    /**
     * Returns the number of bytes actually skipped. This is less than count only when the stream
     * ends first.
     */
    public static long skipUpTo(InputStream inputStream, long count) throws IOException {
        k_2.g(inputStream);
        k_2.b(count >= 0);
        long remaining = count;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                // skip() made no progress; read one byte to tell a stall from the end of the stream
                if (inputStream.read() == -1) {
                    // count becomes the number of bytes skipped before the stream ended.
                    count -= remaining;
                    break;
                }
                // read() consumed one byte, so that byte counts as skipped.
                skip = 1;
            }
            remaining -= skip;
        }
        return count;
    }
}
