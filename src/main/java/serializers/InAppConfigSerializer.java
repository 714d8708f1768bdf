/*
 * Writes an OptOutConfig as a two-field structure: a list of activity class names and a boolean.
 * getDescriptor rebuilds the descriptor on every call through buildSerialDescriptor$lambda$0,
 * which declares optOutActivities as a string list at index 0 and isShowInAppInNewActivityEnabled
 * at index 1. encodeInAppConfig must write its elements at those same indices between
 * beginStructure and endStructure. Deserialization returns OptOutConfig's default.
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

import app.config.OptOutConfig;

public final class InAppConfigSerializer implements KSerializer<OptOutConfig> {
   @Override
   public SerialDescriptor getDescriptor() {
      return SerialDescriptorsKt.buildClassSerialDescriptor("InAppConfig", new SerialDescriptor[0], InAppConfigSerializer::buildSerialDescriptor$lambda$0);
   }

   /**
    * Declares both elements in index order, with no annotations, and marks neither as optional
    * (the last argument is false).
    */
   private static final Unit buildSerialDescriptor$lambda$0(ClassSerialDescriptorBuilder $this$buildClassSerialDescriptor) {
      Intrinsics.checkNotNullParameter($this$buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
      List annotations = CollectionsKt.emptyList();
      $this$buildClassSerialDescriptor.element("optOutActivities", new ArrayListSerializer(StringSerializer.INSTANCE).getDescriptor(), annotations, false);
      annotations = CollectionsKt.emptyList();
      $this$buildClassSerialDescriptor.element("isShowInAppInNewActivityEnabled", BooleanSerializer.INSTANCE.getDescriptor(), annotations, false);
      return Unit.INSTANCE;
   }

   @Override
   public void serialize(Encoder encoder, OptOutConfig value) {
      this.encodeInAppConfig(encoder, value);
   }

   @Override
   public OptOutConfig deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Nothing is read from the decoder, so a round trip gives back the default config rather
      // than the written values.
      return OptOutConfig.Companion.getDefault();
   }

   /**
    * Does the actual encoding; serialize only delegates here.
    */
   public void encodeInAppConfig(Encoder encoder, OptOutConfig value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor$iv = this.getDescriptor();
      // Opens the structure; every element below must be written before endStructure closes it.
      CompositeEncoder structEncoder$iv = encoder.beginStructure(descriptor$iv);
      SerialDescriptor elementDescriptor = this.getDescriptor();
      // Serializer for List<String>, matching the string-list descriptor declared at index 0.
      KSerializer elementSerializer = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
      Iterable $this$map$iv = value.getOptOutActivities();
      Collection activityNames;
      // Activities are written by their class names
      if ($this$map$iv != null) {
         // Capacity is the source size when it is a collection, otherwise 10.
         Collection destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));

         for(Object item$iv$iv : $this$map$iv) {
            // Each entry must be a Class or the cast throws ClassCastException; for example, a
            // nested class Inner of app.ui.Outer becomes "app.ui.Outer$Inner".
            Class it = (Class)item$iv$iv;
            destination$iv$iv.add(it.getName());
         }

         activityNames = destination$iv$iv;
      } else {
         // A null list is encoded as an empty list, so null and empty produce the same output.
         activityNames = CollectionsKt.emptyList();
      }

      structEncoder$iv.encodeSerializableElement(elementDescriptor, 0, elementSerializer, activityNames);
      // Index 1 carries the value of isTrackingEnabled().
      structEncoder$iv.encodeBooleanElement(this.getDescriptor(), 1, value.isTrackingEnabled());
      structEncoder$iv.endStructure(descriptor$iv);
   }
}
