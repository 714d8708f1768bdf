/*
 * Lists three link open modes, each with a fixed lowercase string key that getKey returns, for
 * example "webview" for WEBVIEW.
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LinkOpenMode {
    NONE("none"),
    BROWSER("browser"),
    WEBVIEW("webview");

    @NotNull
    private static final EnumEntries<LinkOpenMode> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    LinkOpenMode(String key) {
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
