/*
 * Immutable value object describing one view-inflation request: the tag name, context, attribute
 * set, parent view and a fallback ViewCreator, each exposed through a getter. Equality, hashing
 * and the text form all cover the same five fields in the same order, so two requests built from
 * equal parts compare and hash equal. The seven-argument constructor passes selected arguments
 * through as null according to a bit mask before delegating to the main constructor.
 */
package app.ui.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InflateRequest {
    public static final Companion Companion = new Companion(null);
    private final String name;
    private final Context context;
    private final AttributeSet attrs;
    private final View parent;
    private final ViewCreator fallbackViewCreator;

    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, ViewCreator fallbackViewCreator) {
        this.name = name;
        this.context = context;
        this.attrs = attrs;
        this.parent = parent;
        this.fallbackViewCreator = fallbackViewCreator;
    }

    public AttributeSet getAttrs() {
        return this.attrs;
    }

    public Context getContext() {
        return this.context;
    }

    public ViewCreator getFallbackViewCreator() {
        return this.fallbackViewCreator;
    }

    public String getName() {
        return this.name;
    }

    public View getParent() {
        return this.parent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InflateRequest) {
                InflateRequest request = (InflateRequest) other;
                // Intrinsics.areEqual accepts nulls on either side, so two requests whose attrs or
                // parent are both null still count as equal.
                if (Intrinsics.areEqual(name, request.name) && Intrinsics.areEqual(context, request.context)
                        && Intrinsics.areEqual(attrs, request.attrs) && Intrinsics.areEqual(parent, request.parent)
                        && Intrinsics.areEqual(fallbackViewCreator, request.fallbackViewCreator)) {
                    return true;
                }
            }
            // Reached for null, a non-InflateRequest, or a request differing in any one field; the
            // identity check above short-circuits the common same-instance case.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 with silent int overflow.
        // Example: name hash 1 and every other field null gives 923521.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (context != null ? context.hashCode() : 0)) * 31;
        result = (result + (attrs != null ? attrs.hashCode() : 0)) * 31;
        result = (result + (parent != null ? parent.hashCode() : 0)) * 31;
        return result + (fallbackViewCreator != null ? fallbackViewCreator.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InflateRequest(name=" + name + ", context=" + context + ", attrs=" + attrs + ", parent=" + parent
                + ", fallbackViewCreator=" + fallbackViewCreator + ")";
    }

    // Default-argument constructor: bit 4 drops attrs, bit 8 drops parent.
    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, ViewCreator fallbackViewCreator,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read, so a mask of 12 nulls both attrs and parent, while name,
        // context and fallbackViewCreator always pass through unchanged.
        this(name, context, (defaultsMask & 4) != 0 ? null : attrs, (defaultsMask & 8) != 0 ? null : parent,
                fallbackViewCreator);
    }

    /**
     * Holds no members beyond its constructors; the single Companion instance is created in the
     * static field above.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
