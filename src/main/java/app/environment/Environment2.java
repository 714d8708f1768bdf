/*
 * Three environment constants, with their entries cached through Kotlin's enum-entries helper.
 */
package app.environment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Environment2 {
    LIVE,
    TEST,
    DEFAULT;

    private static final EnumEntries registry = EnumEntriesKt.enumEntries(values());
}
