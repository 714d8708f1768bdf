/*
 * Holds a JSON object of widget properties and prints it inside toString. The copy constructor
 * reuses the other instance's JSONObject reference, so both objects share the same JSON data.
 */
package widget;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public class WidgetProperties {
    private final JSONObject properties;

    @Override
    public String toString() {
        return "WidgetProperties('properties':" + this.properties + ')';
    }

    public WidgetProperties(JSONObject properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.properties = properties;
    }

    public WidgetProperties(WidgetProperties widgetProperties) {
        this(widgetProperties.properties);
        Intrinsics.checkNotNullParameter(widgetProperties, "widgetProperties");
    }
}
