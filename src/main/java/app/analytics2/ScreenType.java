/*
 * Eight screen kinds as plain constants, with no data or behaviour attached.
 */
package app.analytics2;

public enum ScreenType {
    FEED,
    FEED_META,
    TIMELINE_VIDEO_DETAILS,
    VIDEO_LIST,
    PROFILE_VIDEO_LIST,
    PROFILE_USER_DETAILS,
    LIKE_LIST,
    DISCOVER
}
