package app.inapp;

import p9.a_2;
import p9.b_2;

public enum ScreenOrientation {
    /**
     * Codes start at 1, so they never equal ordinal().
     */
    PORTRAIT(1),
    LANDSCAPE(2);

    private static final a_2 entries = b_2.a(values());
    private final int code;

    ScreenOrientation(int code) {
        this.code = code;
    }
}
