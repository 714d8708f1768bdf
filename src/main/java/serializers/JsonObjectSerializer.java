/*
 * Serializes an org.json JSONObject by converting it with JsonConvertersKt.objectToElement and
 * encoding the result through JsonElement's serializer, so nested objects and arrays keep their
 * structure. Decoding reads a single string from the decoder and parses it as JSON text.
 */
package serializers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

public final class JsonObjectSerializer implements KSerializer<JSONObject> {
   private final SerialDescriptor descriptor;

   public JsonObjectSerializer() {
      // The descriptor is built once per instance, reused by getDescriptor, and declares no
      // elements.
      this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("JSONObject", new SerialDescriptor[0], builder -> Unit.INSTANCE);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public void serialize(Encoder encoder, JSONObject value) {
      this.encodeJson(encoder, value);
   }

   @Override
   public JSONObject deserialize(Decoder decoder) {
      try {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         // Expects the input to be a string holding JSON text, such as {"a":1}; malformed text
         // surfaces as a JSONException through rethrow.
         return new JSONObject(decoder.decodeString());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void encodeJson(Encoder encoder, JSONObject value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      // Leaf numbers and booleans keep their types, because objectToElement sends them through
      // toElement.
      JsonObject element = JsonConvertersKt.objectToElement(value);
      encoder.encodeSerializableValue(JsonElement.Companion.serializer(), element);
   }

   // Rethrows checked exceptions such as JSONException without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
