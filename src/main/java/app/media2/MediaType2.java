/*
 * Lists the two media kinds handled, IMAGE and VIDEO.
 */
package app.media2;

public enum MediaType2 {
    IMAGE,
    VIDEO
}
