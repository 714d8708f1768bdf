/*
 * Zero-argument initializer for ParserHolder's lazy parser. It runs once, when getParser first
 * reads the value, and builds the parser from ParserBuildAction's layout.
 */
package app.parser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ParserHolderLazyInit extends Lambda implements Function0 {
    public static final ParserHolderLazyInit INSTANCE = new ParserHolderLazyInit();

    ParserHolderLazyInit() {
        super(0);
    }

    @Override
    public final DateTimeParser invoke() {
        return DateTimeParser.Companion.build(ParserBuildAction.INSTANCE);
    }
}
