/*
 * Serializes arbitrary non-null values with kotlinx.serialization. GeoPoint values use GeoPoint's
 * own serializer, and Android Location values are first reduced to a GeoPoint. Anything else is
 * converted to a JsonElement by JsonConvertersKt.toElement and written with JsonElement's
 * serializer.
 */
package serializers;

import android.location.Location;

import app.location.GeoPoint;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonElement;

public final class AnySerializer implements KSerializer<Object> {
   @Override
   public SerialDescriptor getDescriptor() {
      // Builds a new descriptor named JSONObject with no elements on every call.
      return SerialDescriptorsKt.buildClassSerialDescriptor("JSONObject", new SerialDescriptor[0], builder -> Unit.INSTANCE);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      // GeoPoint is checked first, so it is never sent through the generic JSON conversion.
      if (value instanceof GeoPoint) {
         encoder.encodeSerializableValue(GeoPoint.Companion.serializer(), (GeoPoint)value);
      } else if (value instanceof Location) {
         // Only latitude and longitude are kept; any other Location data, such as altitude or
         // accuracy, is not written.
         encoder.encodeSerializableValue(GeoPoint.Companion.serializer(), new GeoPoint(((Location)value).getLatitude(), ((Location)value).getLongitude()));
      } else {
         encoder.encodeSerializableValue(JsonElement.Companion.serializer(), JsonConvertersKt.toElement(value));
      }

   }

   // Decoding is not supported; a plain placeholder object is returned.
   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return new Object();
   }
}
