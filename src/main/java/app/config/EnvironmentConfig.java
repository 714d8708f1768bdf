/*
 * Wraps one required Environment value and serializes it as an enum, using a serializer built from
 * Environment.values(). write, childSerializers and Serializer.deserialize all go through the
 * static serializers array, so the enum serializer is created only once, when the class loads. The
 * marker constructor turns an absent environment field into a missing-field exception. Companion
 * supplies a default of Environment.DEFAULT and the singleton Serializer, whose one-element
 * descriptor is built in its static block.
 */
package app.config;

import app.environment.Environment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class EnvironmentConfig {
   public static final Companion Companion = new Companion(null);
   /**
    * The simple enum serializer maps values by constant name from values(), so renaming or
    * removing a constant changes which stored data can be decoded.
    */
   private static final KSerializer[] serializers = new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.moengage.core.model.environment.MoEngageEnvironment", Environment.values())};
   private final Environment environment;

   /**
    * Returns the array itself, so every caller shares the serializer at index 0.
    */
   public static final KSerializer[] getSerializers() {
      return serializers;
   }

   public final Environment getEnvironment() {
      return this.environment;
   }

   public EnvironmentConfig(Environment environment) {
      // A null environment is rejected at construction, so the field is non-null whenever the
      // public constructor is used.
      Intrinsics.checkNotNullParameter(environment, "environment");
      this.environment = environment;
   }

   @Override
   public String toString() {
      return "MoEngageEnvironmentConfig(environment=" + this.environment + ')';
   }

   // Used by the serializer; the environment field is required.
   public EnvironmentConfig(int seen, Environment environment, SerializationConstructorMarker serializationConstructorMarker) {
      // Bit 0 must be set. For example, a structure with no elements gives seen = 0, 0 & 1 is 0,
      // and the exception names the field using the descriptor.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, EnvironmentConfig.Serializer.INSTANCE.getDescriptor());
      }

      this.environment = environment;
   }

   public static final void write(EnvironmentConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // The field goes through the enum serializer rather than a primitive encode call.
      output.encodeSerializableElement(serialDesc, 0, serializers[0], self.environment);
   }

   public static final class Companion {
      public final EnvironmentConfig getDefault() {
         return new EnvironmentConfig(Environment.DEFAULT);
      }

      public final KSerializer serializer() {
         return EnvironmentConfig.Serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final EnvironmentConfig.Serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private Serializer() {
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, EnvironmentConfig value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         EnvironmentConfig.write(value, output, desc);
         output.endStructure(desc);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{EnvironmentConfig.getSerializers()[0]};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public EnvironmentConfig deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         KSerializer[] fieldSerializers = EnvironmentConfig.getSerializers();
         boolean sequential = input.decodeSequentially();
         // Preset to 1 because the sequential path always reads the single element.
         int seen = 1;
         Environment environment;
         if (sequential) {
            environment = (Environment) input.decodeSerializableElement(desc, 0, fieldSerializers[0], null);
         } else {
            boolean reading = true;
            seen = 0;
            // environment starts as null and is passed in as the previous value. If the index
            // appears twice, the second decode receives the first result.
            environment = null;
            while (reading) {
               int index = input.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  environment = (Environment) input.decodeSerializableElement(desc, 0, fieldSerializers[0], environment);
                  // Assigned rather than OR-ed, since there is only one field.
                  seen = 1;
               } else {
                  throw new UnknownFieldException(index);
               }
            }
         }
         input.endStructure(desc);
         // If the element never appeared, seen is still 0 and environment null, so the constructor
         // throws before it can store null.
         return new EnvironmentConfig(seen, environment, null);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (EnvironmentConfig) value);
      }

      static {
         EnvironmentConfig.Serializer serializer = new EnvironmentConfig.Serializer();
         INSTANCE = serializer;
         // One element marked non-optional, matching the required mask of 1.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.MoEngageEnvironmentConfig", serializer, 1);
         serialDescriptor.addElement("environment", false);
         descriptor = serialDescriptor;
      }
   }
}
