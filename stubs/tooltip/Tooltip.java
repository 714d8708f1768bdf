// Stand-in for the tooltip popup library the module used (not served by any registry): a popup
// window showing a content layout next to an anchor view, with the builder calls the screens make.
// The arrow settings are kept but not drawn.
package tooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class Tooltip {

    private final PopupWindow popup;
    private final View anchor;
    private final View content;
    private final int gravity;

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        this.gravity = builder.gravity;
        this.content = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null, false);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.focusable);
        // A background lets the window see touches outside it; with outside touches dismissing it
        // is the only way a modal tooltip closes besides its own actions.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.backgroundColor != null) {
            content.setBackgroundColor(builder.backgroundColor);
        }
        if (builder.dismissOnInsideTouch) {
            content.setOnClickListener(v -> dismiss());
        }
    }

    /** A view of the content layout. */
    public View findViewById(int id) {
        return content.findViewById(id);
    }

    public void show() {
        if (gravity == Gravity.TOP) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static final class Builder {
        private final Context context;
        private View anchor;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private float arrowHeight;
        private float arrowWidth;
        private float margin;
        private int arrowColor;
        private int contentLayout;
        private boolean focusable;
        private boolean transparentOverlay;
        private Integer backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder arrowHeight(float height) {
            this.arrowHeight = height;
            return this;
        }

        public Builder arrowWidth(float width) {
            this.arrowWidth = width;
            return this;
        }

        /** The space kept between the tooltip and its anchor (the grid timeline's options popup). */
        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder contentView(int layoutRes) {
            this.contentLayout = layoutRes;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder transparentOverlay(boolean transparent) {
            this.transparentOverlay = transparent;
            return this;
        }

        /** The content's background color. */
        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Tooltip build() {
            if (anchor == null) {
                throw new IllegalArgumentException("a tooltip needs an anchor view");
            }
            return new Tooltip(this);
        }
    }
}
