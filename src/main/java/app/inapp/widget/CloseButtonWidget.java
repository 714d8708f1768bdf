/*
 * Builds the close button view for an in-app campaign. It first looks for an image named by the
 * component's content, fetched through CampaignStateWriter for the campaign id. If there is no
 * content or no stored image, it decodes the bundled close-button drawable instead. The result is
 * a clickable 48dp square ImageView with 8dp padding and the bitmap scaled to 24dp, labelled with
 * the component's accessibility text when present.
 */
package app.inapp.widget;

import app.inapp.Axis;

import app.inapp.view.ViewUtils;

import logger.Logger;

import res.Drawables;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import inappmodel.InAppWidget;
import inappmodel.Spacing;
import inappmodel.ViewCreationContext;

import sdk.Dimensions;

import storage.CampaignStateWriter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseButtonWidget extends BaseWidget {
    private final String tag;

    public CloseButtonWidget(ViewCreationContext widgetBuilderMeta) {
        super(widgetBuilderMeta);
        Intrinsics.f(widgetBuilderMeta, "widgetBuilderMeta");

        this.tag = "InApp_9.1.0_CloseButtonWidget";
    }

    public static final String getTag(CloseButtonWidget closeButtonWidget) {
        return closeButtonWidget.tag;
    }

    public View createView(
            final InAppWidget widget,
            Axis parentOrientation,
            Dimensions toExclude
    ) {
        Intrinsics.f(widget, "widget");
        Intrinsics.f(parentOrientation, "parentOrientation");
        Intrinsics.f(toExclude, "toExclude");

        final class CreateStartMessage extends Lambda implements Function0 {
            CreateStartMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return tag + " create() : Will create close button." + widget;
            }
        }

        Logger.log$default(getWidgetBuilderMeta().getSdkInstance().logger, 0, null, null, new CreateStartMessage(), 7, null);
        Bitmap closeButtonBitmap = null;

        // Without content there is no image name to look up, so the stored-image lookup is
        // skipped.
        if (widget.getComponent().getContent() != null) {
            CampaignStateWriter fileManager = new CampaignStateWriter(getWidgetBuilderMeta().getContext(),
                    getWidgetBuilderMeta().getSdkInstance());

            String imageName = widget.getComponent().getContent();
            closeButtonBitmap = fileManager.getImage(getWidgetBuilderMeta().getContext(), imageName,
                    getWidgetBuilderMeta().getPayload().getCampaignId());
        }

        // Covers both a missing content name and a lookup that returned null.
        if (closeButtonBitmap == null) {
            closeButtonBitmap = BitmapFactory.decodeResource(getWidgetBuilderMeta().getContext().getResources(), Drawables.closeButton);
        }

        // Sizes are given in dp and scaled by the display density.
        int size = (int) (48 * getWidgetBuilderMeta().getDensity());
        // The view is a square. At density 2.0 it is 96 by 96 px.
        Dimensions buttonDimensions = new Dimensions(size, size);
        ImageView closeButtonView = new ImageView(getWidgetBuilderMeta().getContext());
        final Bitmap displayableBitmap;
        // The bitmap can still be null here only if decoding the bundled resource failed. In that
        // case the view gets no image.
        if (closeButtonBitmap != null) {

            // The icon is half the button size. At density 2.0 a 48 px icon sits inside the 96 px
            // view.
            int iconSize = (int) (24 * getWidgetBuilderMeta().getDensity());
            final class ScalingMessage extends Lambda implements Function0 {
                ScalingMessage() {
                    super(0);
                }

                @Override
                public final String invoke() {
                    return tag + " create(): scaling close button.";
                }
            }
            Logger.log$default(getWidgetBuilderMeta().getSdkInstance().logger, 0, null, null, new ScalingMessage(), 7, null);

            displayableBitmap = ViewUtils.scaleBitmap(closeButtonBitmap,
                    new Dimensions(iconSize, iconSize));
            } else {
                displayableBitmap = null;
            }
            closeButtonView.setImageBitmap(displayableBitmap);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonDimensions.width,
                    buttonDimensions.height);

            // With 8dp on every side at density 2.0, 16 px per side leaves 64 px of content area
            // for the 48 px bitmap.
            int padding = (int) (8 * getWidgetBuilderMeta().getDensity());
            Spacing paddingSpacing = new Spacing(padding, padding, padding, padding);
            closeButtonView.setPadding(paddingSpacing.getLeft(), paddingSpacing.getTop(),
                    paddingSpacing.getRight(), paddingSpacing.getBottom());
            closeButtonView.setLayoutParams(layoutParams);
            // The view is made clickable here; no click listener is attached in this method.
            closeButtonView.setClickable(true);
            // Null accessibility leaves the content description null.
            closeButtonView.setContentDescription(widget.getComponent().getAccessibility() != null ? widget.getComponent().getAccessibility().getText(): null);


        final class CreationCompletedMessage extends Lambda implements Function0 {
            CreationCompletedMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return tag + " create() : widget: " + widget + " creation completed";
            }
        }
        Logger.log$default(getWidgetBuilderMeta().getSdkInstance().logger, 0, null, null, new CreationCompletedMessage(), 7, null);
        return closeButtonView;
    }

}
