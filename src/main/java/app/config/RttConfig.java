/*
 * Wraps one required boolean flag and encodes or decodes it through kotlinx.serialization. The
 * nested serializer singleton owns a descriptor with one non-optional element. On decoding, it
 * reads that element in order or through index lookup, then the marker constructor checks the
 * one-bit mask of seen fields and throws if the flag never arrived. On encoding, encodeValue
 * brackets the static write method between opening and closing a structure. The companion's
 * default turns the flag on, unlike the other boolean configs in this package.
 */
package app.config;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class RttConfig {

    public static final RttConfigCompanion Companion = new RttConfigCompanion(null);
    private final boolean backgroundSyncEnabled;

    public static final class RttConfigSerializer implements GeneratedSerializer {

        public static final RttConfigSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            RttConfigSerializer serializer = new RttConfigSerializer();
            INSTANCE = serializer;
            // The serializer is stored in INSTANCE first because the descriptor constructor
            // receives it; the element count 1 matches the one addElement call.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.RttConfig", serializer, 1);
            // Passing false makes the element required, which is what lets missing input fail in
            // the marker constructor instead of silently taking a default.
            pluginGeneratedSerialDescriptor.addElement("isBackgroundSyncEnabled", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private RttConfigSerializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Holds one serializer per descriptor element, in the same order; here only the
            // boolean at index 0.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public final RttConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            boolean booleanValue = false;
            int seen = 1;
            // A sequential decoder guarantees every element in declared order, so the flag is read
            // once and the mask stays 1.
            if (beginStructure.decodeSequentially()) {
                booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
            } else {
                boolean decoding = true;
                boolean found = false;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    // The loop runs until the library's -1 done marker; an unknown index throws,
                    // and a repeated index 0 overwrites the earlier value.
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                        found = true;
                    }
                }
                // A structure with no elements ends the loop with found false, giving seen 0 and a
                // missing-field exception in the constructor.
                seen = found ? 1 : 0;
            }
            // Closing the structure before building the object lets the decoder consume the
            // structure's end.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new RttConfig(seen, booleanValue, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // An argument of the wrong type fails at this cast with ClassCastException.
            encodeValue(encoder, (RttConfig) value);
        }

        public final void encodeValue(Encoder encoder, RttConfig rttConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(rttConfig, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // Opening and closing the structure around write keeps the encoded output balanced.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            RttConfig.write(rttConfig, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public RttConfig(boolean backgroundSyncEnabled) {
        this.backgroundSyncEnabled = backgroundSyncEnabled;
    }

    // Used by the serializer; the bit mask marks which fields were read.
    public RttConfig(int seen, boolean backgroundSyncEnabled, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 must be set: seen 1 passes since 1 & 1 = 1, while seen 0 throws and the field is
        // never assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RttConfigSerializer.INSTANCE.getDescriptor());
        }
        this.backgroundSyncEnabled = backgroundSyncEnabled;
    }

    public static final void write(RttConfig rttConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, rttConfig.backgroundSyncEnabled);
    }

    public String toString() {
        return "(isBackgroundSyncEnabled=" + this.backgroundSyncEnabled + ')';
    }

    public static final class RttConfigCompanion {

        public RttConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RttConfig createDefault() {
            // This default enables the flag, so code relying on createDefault gets true here.
            return new RttConfig(true);
        }

        public final KSerializer serializer() {
            return RttConfig.RttConfigSerializer.INSTANCE;
        }

        private RttConfigCompanion() {
        }
    }
}
