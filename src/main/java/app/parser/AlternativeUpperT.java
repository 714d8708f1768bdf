/*
 * Singleton function object that appends a literal uppercase 'T' to a date-time format builder.
 * ParserBuildAction passes it as the final argument of the alternativeParsing step, after the
 * lowercase one.
 */
package app.parser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlternativeUpperT extends Lambda implements Function1 {
    public static final AlternativeUpperT INSTANCE = new AlternativeUpperT();

    AlternativeUpperT() {
        super(1);
    }

    public final void configure(FormatBuilder.DateTimeBuilder $this$alternativeParsing) {
        Intrinsics.checkNotNullParameter($this$alternativeParsing, "$this$alternativeParsing");
        BuilderExtensions.appendChar($this$alternativeParsing, 'T');
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a DateTimeBuilder throws ClassCastException.
        this.configure((FormatBuilder.DateTimeBuilder)p1);
        return Unit.INSTANCE;
    }
}
