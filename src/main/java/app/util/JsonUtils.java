/*
 * Converts org.json trees into plain Java collections: toList and toMap call each other on nested
 * arrays and objects, so the result holds only lists, maps, null and leaf values as org.json
 * stores them.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static List toList(JSONArray array) {
        List list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object opt = array.opt(i);
            // JSONObject.NULL and empty slots both become Java null, keeping the list the same
            // length as the array; example: [1, null, {"a":[2]}] becomes [1, null, {a=[2]}].
            if (opt != null && !JSONObject.NULL.equals(opt)) {
                if (opt instanceof JSONArray) {
                    list.add(toList((JSONArray) opt));
                } else if (opt instanceof JSONObject) {
                    list.add(toMap((JSONObject) opt));
                } else {
                    list.add(opt);
                }
            } else {
                list.add(null);
            }
        }
        return list;
    }

    public static Map toMap(JSONObject object) {
        // HashMap keeps no key order, so the JSON key order is lost.
        Map map = new HashMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = object.opt(next);
            if (opt != null && !JSONObject.NULL.equals(opt)) {
                if (opt instanceof JSONObject) {
                    map.put(next, toMap((JSONObject) opt));
                } else if (opt instanceof JSONArray) {
                    map.put(next, toList((JSONArray) opt));
                } else {
                    map.put(next, opt);
                }
            } else {
                // A key whose value is JSON null stays in the map with a null value, so
                // containsKey still reports it.
                map.put(next, null);
            }
        }
        return map;
    }
}
