/*
 * Holds a log level and a release-build flag and serializes both with kotlinx.serialization as
 * optional fields, with defaults of 3 and false. write leaves out any field equal to its default
 * unless the format asks for defaults. The marker constructor fills in the default for any field
 * the decoder did not see, so a round trip that omits defaults restores the same values.
 * Companion's getDefault uses the same two values, and Serializer is the singleton that connects
 * write with the bit-mask decoding.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class LogConfig {
   private final int level;
   private final boolean isEnabledForReleaseBuild;
   public static final Companion Companion = new Companion(null);

   public final int getLevel() {
      return this.level;
   }

   public final boolean isEnabledForReleaseBuild() {
      return this.isEnabledForReleaseBuild;
   }

   public LogConfig(int level, boolean isEnabledForReleaseBuild) {
      this.level = level;
      this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
   }

   @Override
   public String toString() {
      return "LogConfig(level=" + this.level + ", isEnabledForReleaseBuild=" + this.isEnabledForReleaseBuild + ')';
   }

   // Used by the serializer; fields missing from "seen" take their defaults.
   public LogConfig(int seen, int level, boolean isEnabledForReleaseBuild, SerializationConstructorMarker serializationConstructorMarker) {
      // Bit 0 clear means the level was absent. For example, input carrying only the flag gives
      // seen = 2, so the level becomes 3 and the flag takes the decoded value.
      if ((seen & 1) == 0) {
         this.level = 3;
      } else {
         this.level = level;
      }

      // Missing fields fall back to defaults instead of throwing, which differs from the
      // required-field configs.
      if ((seen & 2) == 0) {
         this.isEnabledForReleaseBuild = false;
      } else {
         this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
      }

   }

   // Default values are written only when the format asks for them.
   public static final void write(LogConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // For example, at level 3 with a format that skips defaults, both conditions are false and
      // nothing is written; level 5 is always written. This 3 must stay equal to the constructor's
      // and getDefault's value, or an omitted level would decode to a different number.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.level != 3) {
         output.encodeIntElement(serialDesc, 0, self.level);
      }

      // The flag is written only when true, unless the format requests defaults.
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.isEnabledForReleaseBuild) {
         output.encodeBooleanElement(serialDesc, 1, self.isEnabledForReleaseBuild);
      }

   }

   public static final class Companion {
      public final LogConfig getDefault() {
         // The same values that the marker constructor substitutes for absent fields.
         return new LogConfig(3, false);
      }

      public final KSerializer serializer() {
         return LogConfig.Serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final LogConfig.Serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private Serializer() {
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public LogConfig deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         int level;
         boolean enabledForReleaseBuild;
         // One bit per field that was read.
         int seen;
         if (input.decodeSequentially()) {
            level = input.decodeIntElement(desc, 0);
            enabledForReleaseBuild = input.decodeBooleanElement(desc, 1);
            // Both elements were read, so bits 0 and 1 are set and seen is 3.
            seen = 3;
         } else {
            boolean reading = true;
            // These placeholders never reach the object when their bit is unset, because the
            // constructor replaces them. The 0 here is not the default level.
            level = 0;
            enabledForReleaseBuild = false;
            seen = 0;
            while (reading) {
               int index = input.decodeElementIndex(desc);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  level = input.decodeIntElement(desc, 0);
                  seen |= 1;
               } else if (index == 1) {
                  enabledForReleaseBuild = input.decodeBooleanElement(desc, 1);
                  seen |= 2;
               } else {
                  // Any index outside 0..1 aborts decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }
         input.endStructure(desc);
         return new LogConfig(seen, level, enabledForReleaseBuild, null);
      }

      public void serialize(Encoder encoder, LogConfig value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         LogConfig.write(value, output, desc);
         output.endStructure(desc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (LogConfig) value);
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
      }

      static {
         LogConfig.Serializer serializer = new LogConfig.Serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.LogConfig", serializer, 2);
         // true marks each element optional, which agrees with the defaulting constructor and the
         // skipping in write.
         serialDescriptor.addElement("level", true);
         serialDescriptor.addElement("isEnabledForReleaseBuild", true);
         descriptor = serialDescriptor;
      }
   }
}
