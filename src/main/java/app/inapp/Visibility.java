package app.inapp;

import p9.a_2;
import p9.b_2;

public enum Visibility {
    VISIBLE,
    HIDDEN;

    private static final a_2 entries = b_2.a(values());

    /**
     * HIDDEN gives 4; VISIBLE and any constant added later give 0.
     */
    public final int getViewValue() {
        return this == HIDDEN ? 4 : 0;
    }
}
