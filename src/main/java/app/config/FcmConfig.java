/*
 * Holds one boolean registration flag and serializes it with kotlinx.serialization as a
 * one-element structure that must carry the flag. Serializer.serialize wraps write between
 * beginStructure and endStructure. deserialize reads the element either in sequence or by index,
 * records whether it appeared, and passes that to the marker constructor, which throws if it did
 * not. Companion gives the default, with the flag on, and the singleton serializer.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class FcmConfig {
   public static final Companion Companion = new Companion(null);
   private final boolean registrationEnabled;

   public final boolean isRegistrationEnabled() {
      return this.registrationEnabled;
   }

   public FcmConfig(boolean registrationEnabled) {
      this.registrationEnabled = registrationEnabled;
   }

   @Override
   public String toString() {
      return "(isRegistrationEnabled=" + this.registrationEnabled + ')';
   }

   // Used by the serializer; the single field is required.
   public FcmConfig(int seen, boolean registrationEnabled, SerializationConstructorMarker serializationConstructorMarker) {
      // For example, seen = 0 gives 0 & 1 = 0, which is not 1, so decoding fails; only seen = 1
      // passes.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, FcmConfig.Serializer.INSTANCE.getDescriptor());
      }

      this.registrationEnabled = registrationEnabled;
   }

   public static final void write(FcmConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // Always written, even when it equals the default.
      output.encodeBooleanElement(serialDesc, 0, self.registrationEnabled);
   }

   public static final class Companion {
      private Companion() {
      }

      public final FcmConfig getDefault() {
         // The flag is on by default.
         return new FcmConfig(true);
      }

      public final KSerializer serializer() {
         return FcmConfig.Serializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final FcmConfig.Serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private Serializer() {
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, FcmConfig value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         FcmConfig.write(value, output, desc);
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] childSerializers() {
         // A single boolean serializer at index 0, matching the descriptor.
         return new KSerializer[]{BooleanSerializer.INSTANCE};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public FcmConfig deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean sequential = input.decodeSequentially();
         // The sequential path always reads the element, so seen starts at 1.
         int seen = 1;
         boolean registrationEnabled;
         if (sequential) {
            registrationEnabled = input.decodeBooleanElement(desc, 0);
         } else {
            boolean reading = true;
            // The by-index path resets seen to 0 and the flag to false. The false is only a
            // placeholder, because a structure without the element is rejected by the constructor.
            registrationEnabled = false;
            seen = 0;
            while (reading) {
               int index = input.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  registrationEnabled = input.decodeBooleanElement(desc, 0);
                  seen = 1;
               } else {
                  // Any index other than 0 aborts decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }
         input.endStructure(desc);
         return new FcmConfig(seen, registrationEnabled, null);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (FcmConfig) value);
      }

      static {
         FcmConfig.Serializer serializer = new FcmConfig.Serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.FcmConfig", serializer, 1);
         // Non-optional, so an absent flag fails rather than falling back to the default.
         serialDescriptor.addElement("isRegistrationEnabled", false);
         descriptor = serialDescriptor;
      }
   }
}
