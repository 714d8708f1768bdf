/*
 * Holds three sync settings (two on/off flags and a long interval) and converts them to and from a
 * kotlinx.serialization structure. Encoding runs through Serializer.serialize, which opens a
 * structure and hands off to the static write; write emits the fields at indices 0, 1 and 2.
 * Decoding runs through Serializer.deserialize, which sets one bit per field it reads and passes
 * that mask to the marker constructor, and that constructor throws if any field is missing.
 * Companion supplies the default instance and the shared Serializer. The Serializer's descriptor
 * is built once in its static block and lists the elements in the same index order that write and
 * deserialize use.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class DataSyncConfig {
   /**
    * Created when the class loads, so getDefault and serializer can be reached through this field.
    */
   public static final Companion Companion = new Companion(null);
   private final boolean periodicSyncEnabled;
   /**
    * The interval is stored and serialized exactly as given, with no range check here. The default
    * sets it to -1.
    */
   private final long periodicSyncInterval;
   private final boolean backgroundSyncEnabled;

   public final boolean isPeriodicSyncEnabled() {
      return this.periodicSyncEnabled;
   }

   public final long getPeriodicSyncInterval() {
      return this.periodicSyncInterval;
   }

   public final boolean isBackgroundSyncEnabled() {
      return this.backgroundSyncEnabled;
   }

   public DataSyncConfig(boolean periodicSyncEnabled, long periodicSyncInterval, boolean backgroundSyncEnabled) {
      this.periodicSyncEnabled = periodicSyncEnabled;
      this.periodicSyncInterval = periodicSyncInterval;
      this.backgroundSyncEnabled = backgroundSyncEnabled;
   }

   @Override
   public String toString() {
      return "(isPeriodicSyncEnabled=" + this.periodicSyncEnabled + ", periodicSyncInterval=" + this.periodicSyncInterval + ", isBackgroundSyncEnabled=" + this.backgroundSyncEnabled + ')';
   }

   // Used by the serializer; "seen" has one bit per decoded field and all three fields are required.
   public DataSyncConfig(int seen, boolean periodicSyncEnabled, long periodicSyncInterval, boolean backgroundSyncEnabled, SerializationConstructorMarker serializationConstructorMarker) {
      // Masking with 7 keeps the three low bits, and any result other than 7 means a field was
      // absent. For example, seen = 5 (bits 0 and 2) lacks the interval, so the library's
      // missing-field exception is raised with this descriptor to name the field.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, DataSyncConfig.Serializer.INSTANCE.getDescriptor());
      }

      // These assignments run only when the check passes, because the helper always throws.
      this.periodicSyncEnabled = periodicSyncEnabled;
      this.periodicSyncInterval = periodicSyncInterval;
      this.backgroundSyncEnabled = backgroundSyncEnabled;
   }

   /**
    * Every field is written unconditionally, with no default-skipping. The indices must match the
    * element order declared in the Serializer's static block.
    */
   public static final void write(DataSyncConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeBooleanElement(serialDesc, 0, self.periodicSyncEnabled);
      output.encodeLongElement(serialDesc, 1, self.periodicSyncInterval);
      output.encodeBooleanElement(serialDesc, 2, self.backgroundSyncEnabled);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Both flags are on and the interval is -1L.
       */
      public final DataSyncConfig getDefault() {
         return new DataSyncConfig(true, -1L, true);
      }

      /**
       * Returns the shared singleton, not a new serializer per call.
       */
      public final KSerializer serializer() {
         return DataSyncConfig.Serializer.INSTANCE;
      }

      /**
       * Only forwards to the private constructor, so the static Companion field can be
       * initialised.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      /**
       * INSTANCE and descriptor are both set in the static block, and the descriptor refers back
       * to INSTANCE.
       */
      public static final DataSyncConfig.Serializer INSTANCE;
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
      public DataSyncConfig deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         // Every structure opened here is closed by endStructure once all fields have been read.
         CompositeDecoder input = decoder.beginStructure(desc);
         boolean periodicSyncEnabled;
         long periodicSyncInterval;
         boolean backgroundSyncEnabled;
         // One bit per field that was read.
         int seen;
         // When the format reads fields strictly in index order, each field is read directly and
         // seen is set to 7 without counting.
         if (input.decodeSequentially()) {
            periodicSyncEnabled = input.decodeBooleanElement(desc, 0);
            periodicSyncInterval = input.decodeLongElement(desc, 1);
            backgroundSyncEnabled = input.decodeBooleanElement(desc, 2);
            seen = 7;
         } else {
            // Otherwise the format reports indices one at a time. The locals start at false/0 and
            // change only when their index appears. A repeated index overwrites the earlier value,
            // and setting the same bit again changes nothing.
            boolean reading = true;
            periodicSyncEnabled = false;
            seen = 0;
            periodicSyncInterval = 0L;
            backgroundSyncEnabled = false;
            while (reading) {
               int index = input.decodeElementIndex(desc);
               // -1 is the library's end-of-structure signal.
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  periodicSyncEnabled = input.decodeBooleanElement(desc, 0);
                  seen |= 1;
               } else if (index == 1) {
                  periodicSyncInterval = input.decodeLongElement(desc, 1);
                  seen |= 2;
               } else if (index == 2) {
                  backgroundSyncEnabled = input.decodeBooleanElement(desc, 2);
                  seen |= 4;
               } else {
                  // Any index outside 0..2 aborts decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }
         input.endStructure(desc);
         // Missing fields are detected in the constructor, not here. For example, input carrying
         // only indices 0 and 2 reaches it with seen = 5 and throws.
         return new DataSyncConfig(seen, periodicSyncEnabled, periodicSyncInterval, backgroundSyncEnabled, null);
      }

      public void serialize(Encoder encoder, DataSyncConfig value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         DataSyncConfig.write(value, output, desc);
         output.endStructure(desc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (DataSyncConfig) value);
      }

      @Override
      public KSerializer[] childSerializers() {
         // The order must match the descriptor's element indices: boolean, long, boolean.
         return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
      }

      static {
         DataSyncConfig.Serializer serializer = new DataSyncConfig.Serializer();
         INSTANCE = serializer;
         // Each addElement call passes false, marking the element as non-optional, which matches
         // the required mask of 7.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.DataSyncConfig", serializer, 3);
         serialDescriptor.addElement("isPeriodicSyncEnabled", false);
         serialDescriptor.addElement("periodicSyncInterval", false);
         serialDescriptor.addElement("isBackgroundSyncEnabled", false);
         descriptor = serialDescriptor;
      }
   }
}
