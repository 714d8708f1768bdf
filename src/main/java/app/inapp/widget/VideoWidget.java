/*
 * Creates the video view for an in-app widget by handing the creation context, the widget and the
 * primary container to VideoViewBuilder. The builder's exceptions for a missing video, a failed
 * view or IO errors are declared and passed to the caller rather than caught here.
 */
package app.inapp.widget;

import logger.Logger;

import android.view.View;
import android.widget.RelativeLayout;

import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException;
import com.moengage.inapp.internal.exceptions.VideoNotFoundException;

import inappmodel.InAppWidget;
import inappmodel.ViewCreationContext;

import app.inapp.Axis;

import sdk.Dimensions;

import video.VideoViewBuilder;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoWidget extends BaseWidget {
    /**
     * Container passed to the video builder on every createView call.
     */
    private final RelativeLayout primaryContainer;
    private final String tag = "InApp_9.1.0_VideoWidget";

    public VideoWidget(ViewCreationContext widgetBuilderMeta, RelativeLayout primaryContainer) {
        super(widgetBuilderMeta);
        Intrinsics.f(widgetBuilderMeta, "widgetBuilderMeta");
        Intrinsics.f(primaryContainer, "primaryContainer");

        this.primaryContainer = primaryContainer;
    }

    public static final String getTag(VideoWidget videoWidget) {
        return videoWidget.tag;
    }

    public View createView(InAppWidget widget,
                           Axis parentOrientation,
                           Dimensions toExclude
    ) throws CouldNotCreateViewException, VideoNotFoundException, IOException {
        Intrinsics.f(widget, "widget");
        Intrinsics.f(parentOrientation, "parentOrientation");
        Intrinsics.f(toExclude, "toExclude");
        final class VideoCreateMessage extends Lambda implements Function0 {
            VideoCreateMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return tag + " create(): will create video view";
            }
        }
        Logger.log$default(getWidgetBuilderMeta().getSdkInstance().logger, 0, null, null, new VideoCreateMessage(), 7, null);
        VideoViewBuilder videoWidget = new VideoViewBuilder(getWidgetBuilderMeta(), widget);
        // The builder receives the parent orientation, the container and the dimensions to
        // exclude. Any exception it throws leaves this method without the completion log the close
        // button writes.
        return videoWidget.createVideoView(parentOrientation, primaryContainer, toExclude);
    }
}
