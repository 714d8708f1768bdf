/*
 * Base class for in-app widgets that holds the view creation context subclasses read from;
 * bindComponentText copies a component's content into a TextView.
 */
package app.inapp.widget;

import android.widget.TextView;

import inappmodel.ViewCreationContext;

import app.component.InAppComponent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseWidget {

    private final ViewCreationContext widgetBuilderMeta;

    public BaseWidget(ViewCreationContext widgetBuilderMeta) {
        Intrinsics.checkNotNullParameter(widgetBuilderMeta, "widgetBuilderMeta");

        this.widgetBuilderMeta = widgetBuilderMeta;
    }

    public final ViewCreationContext getWidgetBuilderMeta() {
        return widgetBuilderMeta;
    }

    public final void bindComponentText(TextView textView, InAppComponent inAppComponent) {
        Intrinsics.checkNotNullParameter(textView, "view");
        Intrinsics.checkNotNullParameter(inAppComponent, "component");
        textView.setText(inAppComponent.getContent());
        // All-caps is turned off so the text shows with the casing given in the content.
        textView.setAllCaps(false);
    }
}
