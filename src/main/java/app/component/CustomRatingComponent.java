/*
 * Rating component built from a style and a map of rating icons; it hands the base null content
 * and mask 4, so the base keeps only the style.
 */
package app.component;

import java.util.Map;

import style.Style;

public final class CustomRatingComponent extends InAppComponent {
    private final Map ratingIcons;

    public CustomRatingComponent(Style style, Map ratingIcons) {
        super(null, style, null, 4, null);
        this.ratingIcons = ratingIcons;
    }

    public final Map getRatingIcons() {
        return this.ratingIcons;
    }

    @Override // app.component.InAppComponent
    public String toString() {
        return "CustomRatingComponent{style=" + super.toString() + ",ratingIcons=" + this.ratingIcons + "}";
    }
}
