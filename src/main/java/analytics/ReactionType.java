/*
 * Reaction kinds, each with a fixed integer code, where None is 0. The companion's fromValue maps
 * a code back to its constant by searching the values in turn.
 */
package analytics;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public enum ReactionType {
    Loved(1),
    Disliked(2),
    Liked(3),
    None(0);

    @NotNull
    private static final EnumEntries<ReactionType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final ReactionTypeCompanion companion = new ReactionTypeCompanion(null);
    private final int value;

    ReactionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class ReactionTypeCompanion {
        private ReactionTypeCompanion() {
        }

        public /* synthetic */ ReactionTypeCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final ReactionType fromValue(int value) {
            for (ReactionType reactionType : ReactionType.values()) {
                if (reactionType.getValue() == value) {
                    return reactionType;
                }
            }

            // Codes other than 0 to 3 throw NoSuchElementException rather than falling back to
            // None, so callers must handle unknown codes.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
