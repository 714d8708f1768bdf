/*
 * Two media picker kinds as plain constants, with no values or behaviour attached.
 */
package app.analytics2;

public enum MediaPickerType {
    GALLERY,
    VIDEO_FRAME
}
