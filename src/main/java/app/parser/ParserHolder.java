/*
 * Holds two shared parsers. One is a DateTimeParser built from ParserBuildAction on the first
 * getParser call; the other is a PartialDateTime default created when the class loads.
 */
package app.parser;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ParserHolder {
    private static final Lazy lazyParser = LazyKt.lazy(ParserHolderLazyInit.INSTANCE);

    private static final PartialDateTime _defaultParser = new PartialDateTime(null, null, 3, null);

    @NonNull
    public static final PartialDateTime getDefaultParser() {
        return _defaultParser;
    }

    public static final DateTimeParser getParser() {
        return (DateTimeParser) lazyParser.getValue();
    }
}
