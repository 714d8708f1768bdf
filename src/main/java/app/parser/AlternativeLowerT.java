/*
 * Singleton function object that appends a literal lowercase 't' to a date-time format builder.
 * ParserBuildAction passes it as the alternative separator between date and time.
 */
package app.parser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlternativeLowerT extends Lambda implements Function1 {
    public static final AlternativeLowerT INSTANCE = new AlternativeLowerT();

    AlternativeLowerT() {
        super(1);
    }

    public final void configure(FormatBuilder.DateTimeBuilder $this$alternativeParsing) {
        Intrinsics.checkNotNullParameter($this$alternativeParsing, "$this$alternativeParsing");
        BuilderExtensions.appendChar($this$alternativeParsing, 't');
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a DateTimeBuilder throws ClassCastException.
        this.configure((FormatBuilder.DateTimeBuilder)p1);
        return Unit.INSTANCE;
    }
}
