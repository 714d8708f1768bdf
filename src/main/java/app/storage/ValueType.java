/*
 * Six storage value types, each carrying a distinct integer code from 0 to 5. A reverse map from
 * code to type is built once, when the enum class initializes. Callers turn a stored code back
 * into a type through the static resolver's fromCode, which reads that map, or through getByCode
 * directly. A code that was never assigned resolves to null rather than throwing.
 */
package app.storage;



import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum ValueType {
    STRING(0),
    STRING_SET(1),
    INT(2),
    FLOAT(3),
    LONG(4),
    BOOLEAN(5);
    private final int code;
    private static final EnumEntries<ValueType> entries = EnumEntriesKt.enumEntries(values());
    public static final ValueType.Resolver resolver = new ValueType.Resolver(null);
    private static final Map<Integer, ValueType> byCode;

    // Lookup table from each code to its value type
    static {
        // This block relies on entries already being set, which holds because static initializers
        // run in textual order after the constants and the fields above it.
        Iterable iterable = getEntries();
        // Sizes the map so that it holds every entry without rehashing, and never below 16. With
        // six entries, mapCapacity gives 6 / 0.75 + 1 = 9, which is raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
        Map<Integer, ValueType> map = new LinkedHashMap<>(capacity);
        for (Object element : iterable) {
            // Insertion follows declaration order. A repeated code would overwrite the earlier
            // constant, but the six codes are distinct, so each maps to its own type.
            map.put(((ValueType) element).code, (ValueType) element);
        }
        byCode = map;
    }

    ValueType(int code) {
        this.code = code;
    }

    public static final Map<Integer,ValueType> getByCode() {
        return byCode;
    }

    public static EnumEntries<ValueType> getEntries() {
        return entries;
    }

    public final int getCode() {
        return this.code;
    }
    public static final class Resolver {
        /**
         * The public constructor ignores its marker argument and delegates to the private
         * no-argument constructor. The static resolver field is built this way with a null marker.
         */
        public Resolver(DefaultConstructorMarker marker) {
            this();
        }
        public final ValueType fromCode(int code) {
            // The int is boxed for the map lookup, so an unmapped code such as 7 returns null.
            return ValueType.getByCode().get(code);
        }
        private Resolver() {
        }
    }
}
