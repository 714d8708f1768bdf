/*
 * Orders squad members by position name using a custom letter ranking. Names are compared one
 * character at a time by each letter's index in positionOrder, and the first differing rank
 * decides the order. For example, G ranks 1 and D ranks 2, so G comes first. When every shared
 * character ranks equal, the shorter name sorts first.
 */
package analytics;

import com.telvora.repository.models.mapped.SquadMappedModel;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PositionComparator implements Comparator {
    private final String positionOrder = "PGDMFHSBWJLOAQUXPVINTKGZERDYC";

    public int comparePosition(SquadMappedModel o1, SquadMappedModel o2) {
        Intrinsics.checkNotNullParameter(o1, "o1");
        Intrinsics.checkNotNullParameter(o2, "o2");

        int len1 = o1.getPositionName().length();
        int len2 = o2.getPositionName().length();
        int minLen = Math.min(len1, len2);
        int i = 0;
        int v1 = 0;
        int v2 = 0;
        while (i < minLen && v1 == v2) {
            // Matching is case-sensitive, and a letter missing from the ranking gets -1, so it
            // sorts before every listed letter.
            v1 = StringsKt.indexOf(positionOrder, o1.getPositionName().charAt(i), 0, false);
            v2 = StringsKt.indexOf(positionOrder, o2.getPositionName().charAt(i), 0, false);
            i++;
        }
        if (v1 == v2) {
            return len1 == len2 ? 0 : len1 - len2;
        } else {
            return v1 - v2;
        }
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return comparePosition ((SquadMappedModel) obj, (SquadMappedModel) obj2);
    }
}
