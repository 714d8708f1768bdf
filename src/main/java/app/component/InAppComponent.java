/*
 * Immutable base for in-app components, holding text content, a style and accessibility data, each
 * set once in a constructor and read through getters. The second constructor takes a bit mask and
 * forwards to the first; the subclasses shown pass mask 4 so their accessibility data is always
 * null.
 */
package app.component;

import accessibility.AccessibilityData;

import style.Style;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class InAppComponent {
    private final AccessibilityData accessibilityData;
    private final String content;
    private final Style style;

    public InAppComponent(String content, Style style, AccessibilityData accessibilityData) {
        this.content = content;
        this.style = style;
        this.accessibilityData = accessibilityData;
    }

    public final AccessibilityData getAccessibilityData() {
        return this.accessibilityData;
    }

    public final String getContent() {
        return this.content;
    }

    public final Style getStyle() {
        return this.style;
    }

    @Override
    public String toString() {
        return "InAppComponent(content=" + this.content + ", style=" + this.style + ", accessibilityData=" + this.accessibilityData + ")";
    }

    // Bit 4 of the mask selects the default (null) accessibility data.
    public InAppComponent(String content, Style style, AccessibilityData accessibilityData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4 gives 4 & 4 = 4, so null is stored; mask 0 or 1 gives 0 and keeps the
        // given accessibilityData.
        this(content, style, (mask & 4) != 0 ? null : accessibilityData);
    }
}
