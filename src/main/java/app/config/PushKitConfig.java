/*
 * Holds one required boolean flag and converts it to and from any kotlinx.serialization format.
 * The nested serializer singleton describes a structure with a single non-optional element. It
 * reads that element either in declared order or by index lookup, then passes the value and a bit
 * mask of the fields it saw to the marker constructor, which rejects input that lacks the flag.
 * Encoding goes the other way: encodeValue opens a structure, the static write method emits the
 * flag as element 0, and the structure is closed. The companion supplies a default instance with
 * the flag off, plus the serializer singleton.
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

public final class PushKitConfig {

    public static final PushKitConfigCompanion Companion = new PushKitConfigCompanion(null);
    private final boolean registrationEnabled;

    public static final class PushKitConfigSerializer implements GeneratedSerializer {

        public static final PushKitConfigSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            PushKitConfigSerializer serializer = new PushKitConfigSerializer();
            INSTANCE = serializer;
            // INSTANCE is assigned before the descriptor is built because the descriptor is handed
            // the serializer itself; the count of 1 must match the single addElement call below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.PushKitConfig", serializer, 1);
            // The false argument marks the element as required, so input without it reaches the
            // marker constructor with bit 0 clear and fails rather than defaulting.
            pluginGeneratedSerialDescriptor.addElement("isRegistrationEnabled", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private PushKitConfigSerializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Position 0 in this array lines up with element 0 of the descriptor, a plain boolean.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public final PushKitConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            boolean booleanValue = false;
            int seen = 1;
            // When the format promises all elements in declaration order, the flag is read
            // directly and seen keeps its initial 1, marking it present.
            if (beginStructure.decodeSequentially()) {
                booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
            } else {
                boolean decoding = true;
                boolean found = false;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    // -1 is the library's end-of-structure signal; any index other than 0 is
                    // undeclared and aborts decoding, and a flag that appears twice keeps the last
                    // value read.
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                        found = true;
                    }
                }
                // Input with no flag leaves found false and seen 0, so the constructor below
                // throws a missing-field error.
                seen = found ? 1 : 0;
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new PushKitConfig(seen, booleanValue, null);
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
            encodeValue(encoder, (PushKitConfig) value);
        }

        public final void encodeValue(Encoder encoder, PushKitConfig pushKitConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pushKitConfig, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // write must sit between beginStructure and endStructure, or the format would emit an
            // unbalanced structure.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            PushKitConfig.write(pushKitConfig, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public PushKitConfig(boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }

    // Used by the serializer; the bit mask marks which fields were read.
    public PushKitConfig(int seen, boolean registrationEnabled, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for the flag: for seen = 0, 0 & 1 = 0 ≠ 1, so an exception naming the
        // missing element is thrown before the field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PushKitConfigSerializer.INSTANCE.getDescriptor());
        }
        this.registrationEnabled = registrationEnabled;
    }

    public static final void write(PushKitConfig pushKitConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, pushKitConfig.registrationEnabled);
    }

    public final boolean getRegistrationEnabled() {
        return this.registrationEnabled;
    }

    public String toString() {
        // The label here is not the serial name "isRegistrationEnabled", so logged text and
        // encoded output name the flag differently.
        return "(isTokenRegistrationEnabled=" + this.registrationEnabled + ')';
    }

    public static final class PushKitConfigCompanion {

        public PushKitConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new instance on each call, with the flag false.
         */
        public final PushKitConfig createDefault() {
            return new PushKitConfig(false);
        }

        public final KSerializer serializer() {
            return PushKitConfig.PushKitConfigSerializer.INSTANCE;
        }

        private PushKitConfigCompanion() {
        }
    }
}
