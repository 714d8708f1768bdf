/*
 * Video component with content and style; the base gets null accessibility data through mask 4,
 * and accessibility information is kept instead in a separate map returned by
 * getStaticAccessibilityData.
 */
package app.component;

import java.util.Map;

import style.Style;

public final class VideoComponent extends InAppComponent {
    private final Map staticAccessibilityData;

    public VideoComponent(String content, Style style, Map staticAccessibilityData) {
        super(content, style, null, 4, null);
        this.staticAccessibilityData = staticAccessibilityData;
    }

    public final Map getStaticAccessibilityData() {
        return this.staticAccessibilityData;
    }

    @Override // app.component.InAppComponent
    public String toString() {
        return "VideoComponent(staticAccessibilityData=" + this.staticAccessibilityData + "), " + super.toString();
    }
}
