// Stand-in for the tooltip popup library the module used (not served by any registry): its second
// builder, a popup showing a content layout next to an anchor view (the private profile's note on an
// inactive video), built on this folder's Tooltip. The arrow, corner radius, elevation and shadow are
// kept but not drawn.
package tooltip;

import android.content.Context;
import android.view.View;

public final class Overlay {

    private final Tooltip tooltip;

    private Overlay(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void show() {
        tooltip.show();
    }

    public boolean isShowing() {
        return tooltip.isShowing();
    }

    public void dismiss() {
        tooltip.dismiss();
    }

    public static final class Builder {
        private final Tooltip.Builder builder;
        private boolean arrow;
        private boolean shadow;
        private float radius;
        private float elevation;

        public Builder(Context context) {
            builder = new Tooltip.Builder(context);
        }

        public Builder anchor(View anchor) {
            builder.anchorView(anchor);
            return this;
        }

        public Builder gravity(int gravity) {
            builder.gravity(gravity);
            return this;
        }

        public Builder arrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        /** Whether a touch on the content closes it; a touch outside always does. */
        public Builder dismissOnTouch(boolean dismiss) {
            builder.dismissOnInsideTouch(dismiss);
            return this;
        }

        /** Whether the content takes touches (it gets the focus). */
        public Builder clickable(boolean clickable) {
            builder.focusable(clickable);
            return this;
        }

        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder elevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder layout(int layoutRes) {
            builder.contentView(layoutRes);
            return this;
        }

        public Builder shadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public Overlay build() {
            return new Overlay(builder.build());
        }
    }
}
