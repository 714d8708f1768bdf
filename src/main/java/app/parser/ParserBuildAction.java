/*
 * Defines the timestamp layout for the lazily built parser. It appends an ISO date, then a 't' or
 * 'T' separator, then an ISO time.
 */
package app.parser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ParserBuildAction extends Lambda implements Function1 {
    public static final ParserBuildAction INSTANCE = new ParserBuildAction();

    ParserBuildAction() {
        super(1);
    }

    public final void configure(FormatBuilder.DateTimeBuilder build) {
        Intrinsics.checkNotNullParameter(build, "$this$build");
        build.appendDate(DateFormats.getIsoDate());
        // Date and time may be separated by either 't' or 'T'
        BuilderExtensions.alternativeParsing(build, new Function1[]{AlternativeLowerT.INSTANCE}, AlternativeUpperT.INSTANCE);
        // The order of the appends is the order the input is matched in, so reordering them
        // changes which timestamps parse.
        build.appendTime(TimeFormats.getIsoTime());
    }

    @Override
    public Object invoke(Object p1) {
        this.configure((FormatBuilder.DateTimeBuilder)p1);
        return Unit.INSTANCE;
    }
}
