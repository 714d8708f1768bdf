// Stand-in for the MoEngage SDK's event property bag (SDK not served): holds the attributes of one event.
package moengage;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoEngageProperties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public MoEngageProperties addProperty(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
