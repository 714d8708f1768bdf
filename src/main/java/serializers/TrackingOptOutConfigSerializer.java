/*
 * Writes a TrackingConfig as a four-field structure whose element order is fixed by the
 * descriptor: two booleans, a list of opted-out activity class names, and a nested
 * ScreenNameTrackingConfig. getDescriptor rebuilds the descriptor on every call.
 * encodeTrackingOptOutConfig writes indices 0 to 3 in that same order between beginStructure and
 * endStructure. Reading returns TrackingConfig's default.
 */
package serializers;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.config.ScreenNameTrackingConfig;
import app.config.TrackingConfig;

public final class TrackingOptOutConfigSerializer implements KSerializer<TrackingConfig> {
   @Override
   public SerialDescriptor getDescriptor() {
      return SerialDescriptorsKt.buildClassSerialDescriptor("TrackingOptOutConfig", new SerialDescriptor[0], TrackingOptOutConfigSerializer::buildSerialDescriptor$lambda$0);
   }

   /**
    * The index order here is the contract: 0 isCarrierTrackingEnabled, 1
    * isDeviceAttributeTrackingEnabled, 2 optOutActivities, 3 screenNameTrackingConfig. Reordering
    * these requires the same change to the indices used in encodeTrackingOptOutConfig.
    */
   private static final Unit buildSerialDescriptor$lambda$0(ClassSerialDescriptorBuilder $this$buildClassSerialDescriptor) {
      Intrinsics.checkNotNullParameter($this$buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
      List annotations = CollectionsKt.emptyList();
      // The descriptor of a single boolean serializer is used for both flag elements.
      KSerializer booleanSerializer = (KSerializer)BooleanSerializer.INSTANCE;
      $this$buildClassSerialDescriptor.element("isCarrierTrackingEnabled", booleanSerializer.getDescriptor(), annotations, false);
      annotations = CollectionsKt.emptyList();
      $this$buildClassSerialDescriptor.element("isDeviceAttributeTrackingEnabled", booleanSerializer.getDescriptor(), annotations, false);
      annotations = CollectionsKt.emptyList();
      $this$buildClassSerialDescriptor.element("optOutActivities", new ArrayListSerializer(StringSerializer.INSTANCE).getDescriptor(), annotations, false);
      annotations = CollectionsKt.emptyList();
      // Takes its descriptor from the companion serializer of ScreenNameTrackingConfig, which is
      // the same serializer used to encode index 3.
      $this$buildClassSerialDescriptor.element("screenNameTrackingConfig", ScreenNameTrackingConfig.Companion.serializer().getDescriptor(), annotations, false);
      return Unit.INSTANCE;
   }

   @Override
   public void serialize(Encoder encoder, TrackingConfig value) {
      this.encodeTrackingOptOutConfig(encoder, value);
   }

   @Override
   public TrackingConfig deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Nothing is read from the decoder; the result is always the default config.
      return TrackingConfig.Companion.createDefault();
   }

   public void encodeTrackingOptOutConfig(Encoder encoder, TrackingConfig value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor$iv = this.getDescriptor();
      // Every element must be written between this call and endStructure.
      CompositeEncoder structEncoder$iv = encoder.beginStructure(descriptor$iv);
      structEncoder$iv.encodeBooleanElement(this.getDescriptor(), 0, value.isCarrierTrackingEnabled());
      structEncoder$iv.encodeBooleanElement(this.getDescriptor(), 1, value.isDeviceAttributeTrackingEnabled());

      SerialDescriptor elementDescriptor = this.getDescriptor();
      // Serializer for List<String>, matching the string-list descriptor declared at index 2.
      KSerializer elementSerializer = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
      // Each entry must be a Class, or the cast in the loop throws ClassCastException.
      Iterable $this$map$iv = value.getOptedOutActivityClasses();
      Collection activityNames;
      // Activities are written by their class names
      if ($this$map$iv != null) {
         // Capacity is the source size when it is a collection, otherwise 10.
         Collection destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));

         for(Object item$iv$iv : $this$map$iv) {
            Class it = (Class)item$iv$iv;
            // Example: the classes app.ui.Home and app.ui.Home$Tab become ["app.ui.Home",
            // "app.ui.Home$Tab"].
            destination$iv$iv.add(it.getName());
         }

         activityNames = destination$iv$iv;
      } else {
         // Null becomes an empty list, so it encodes the same as having no opted-out activities.
         activityNames = CollectionsKt.emptyList();
      }

      structEncoder$iv.encodeSerializableElement(elementDescriptor, 2, elementSerializer, activityNames);

      Object screenNameConfig = value.getScreenNameTrackingConfig();
      KSerializer screenNameSerializer = ScreenNameTrackingConfig.Companion.serializer();
      // The nested config is written in full as a sub-structure at index 3.
      structEncoder$iv.encodeSerializableElement(this.getDescriptor(), 3, screenNameSerializer, screenNameConfig);

      // Closes the structure after all four elements have been written.
      structEncoder$iv.endStructure(descriptor$iv);
   }
}
