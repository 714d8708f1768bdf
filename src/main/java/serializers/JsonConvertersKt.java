/*
 * Converts org.json values into kotlinx.serialization JSON trees. toElement is the entry point for
 * any object. It wraps Java arrays (as reported by TypeChecks.isArray) in a JSONArray, turns
 * primitives into JSON primitives and a Date into its epoch milliseconds. org.json containers go
 * through arrayToElement and objectToElement, which call each other for nested values.
 * JSONObject.NULL maps to JsonNull. Checked org.json exceptions are rethrown unchanged without
 * being declared.
 */
package serializers;

import app.utils.TypeChecks;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonConvertersKt {
   /**
    * Walks indices from 0 to length-1, so the output keeps the input order. Unlike
    * objectToElement, every non-container leaf becomes a string primitive: the number 5 becomes
    * the string "5", and true becomes "true".
    */
   public static final JsonArray arrayToElement(JSONArray $this$arrayToElement) throws JSONException {
      Intrinsics.checkNotNullParameter($this$arrayToElement, "<this>");
      List elements = (List)(new ArrayList());
      int lengthRes$iv = $this$arrayToElement.length();

      for(int i = 0; i < lengthRes$iv; ++i) {
         int index$iv = i;
         Object value$iv = $this$arrayToElement.get(index$iv);
         if (value$iv instanceof JSONObject) {
            elements.add(objectToElement((JSONObject)value$iv));
         } else if (value$iv instanceof JSONArray) {
            elements.add(arrayToElement((JSONArray)value$iv));
         } else if (Intrinsics.areEqual(value$iv, JSONObject.NULL)) {
            elements.add((JsonElement)JsonNull.INSTANCE);
         } else {
            elements.add(JsonElementKt.JsonPrimitive(value$iv.toString()));
         }
      }

      return new JsonArray(elements);
   }

   /**
    * The type checks run in order and the first match wins, with the array check first. Anything
    * not recognised falls back to a string primitive of its toString().
    */
   public static final JsonElement toElement(Object $this$element) {
      try {
         Intrinsics.checkNotNullParameter($this$element, "<this>");
         Object result;
         if (TypeChecks.isArray($this$element)) {
            // Copies the Java array's elements into a JSONArray, which is then converted like any
            // other array.
            result = arrayToElement(new JSONArray($this$element));
         } else {
            JsonElement element;
            if ($this$element instanceof Number) {
               element = JsonElementKt.JsonPrimitive((Number)$this$element);
            } else if ($this$element instanceof String) {
               element = JsonElementKt.JsonPrimitive((String)$this$element);
            } else if ($this$element instanceof Boolean) {
               element = JsonElementKt.JsonPrimitive((Boolean)$this$element);
            } else if ($this$element instanceof Date) {
               // A Date becomes a numeric primitive of milliseconds since the epoch; for example,
               // new Date(1000) gives 1000.
               element = JsonElementKt.JsonPrimitive(((Date)$this$element).getTime());
            } else if ($this$element instanceof JSONArray) {
               element = arrayToElement((JSONArray)$this$element);
            } else if ($this$element instanceof JSONObject) {
               element = objectToElement((JSONObject)$this$element);
            } else {
               element = JsonElementKt.JsonPrimitive($this$element.toString());
            }

            result = element;
         }

         return (JsonElement)result;
      } catch (Throwable thrown) {
         // Any failure, including JSONException, propagates as the original exception.
         throw rethrow(thrown);
      }
   }

   /**
    * Keys go into a LinkedHashMap in the order keys() yields them, and the result keeps that
    * order. Leaf values pass through toElement, so numbers and booleans stay typed here instead of
    * becoming strings.
    */
   public static final JsonObject objectToElement(JSONObject $this$objectToElement) {
      try {
         Intrinsics.checkNotNullParameter($this$objectToElement, "<this>");
         Map elements = (Map)(new LinkedHashMap());
         Iterator<String> it = $this$objectToElement.keys();
         Intrinsics.checkNotNullExpressionValue(it, "keys(...)");

         while(it.hasNext()) {
            String key = it.next();
            Object value = $this$objectToElement.get(key);
            if (value instanceof JSONObject) {
               elements.put(key, objectToElement((JSONObject)value));
            } else if (value instanceof JSONArray) {
               elements.put(key, arrayToElement((JSONArray)value));
            } else if (Intrinsics.areEqual(value, JSONObject.NULL)) {
               elements.put(key, JsonNull.INSTANCE);
            } else {
               Intrinsics.checkNotNull(value);
               elements.put(key, toElement(value));
            }
         }

         return new JsonObject(elements);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions such as JSONException without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type parameter is erased at runtime, so the original exception is thrown
      // without wrapping. The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
