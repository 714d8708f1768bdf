/*
 * Stores one required boolean switch and converts it with kotlinx.serialization, and
 * StorageSecurityConfig nests it as its only element. The nested serializer singleton declares a
 * single non-optional element. Decoding reads it in sequence or by index lookup and records
 * whether it was present in a one-bit mask, which the marker constructor checks before assigning
 * the field. Encoding wraps the static write method in a structure begin and end. The companion's
 * default has the switch off.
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

public final class StorageEncryptionConfig {

    public static final StorageEncryptionConfigCompanion Companion = new StorageEncryptionConfigCompanion(null);
    private final boolean encryptionEnabled;

    public static final class StorageEncryptionConfigSerializer implements GeneratedSerializer {

        public static final StorageEncryptionConfigSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            StorageEncryptionConfigSerializer serializer = new StorageEncryptionConfigSerializer();
            INSTANCE = serializer;
            // INSTANCE is set before the descriptor is made because the descriptor takes the
            // serializer as an argument; the count 1 agrees with the single element added next.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.StorageEncryptionConfig", serializer, 1);
            // false means not optional: a decoded structure without this element leaves bit 0
            // clear and is rejected rather than given a default.
            pluginGeneratedSerialDescriptor.addElement("isEncryptionEnabled", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private StorageEncryptionConfigSerializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry per descriptor element, in element order: the boolean at index 0.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public final StorageEncryptionConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            boolean booleanValue = false;
            int seen = 1;
            // Sequential decoding supplies every element in declared order, so the flag is read
            // once and seen stays at 1.
            if (beginStructure.decodeSequentially()) {
                booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
            } else {
                boolean decoding = true;
                boolean found = false;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    // The loop stops on -1, the library's done value; indices other than 0 are
                    // undeclared and throw UnknownFieldException, and a second index 0 replaces
                    // the first value.
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                        found = true;
                    }
                }
                // found becomes bit 0 of the mask; empty input yields 0 and a missing-field
                // exception in the constructor.
                seen = found ? 1 : 0;
            }
            // endStructure comes after all reads and before construction, so the decoder has
            // finished the structure even when the constructor then throws.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new StorageEncryptionConfig(seen, booleanValue, null);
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
            // The cast turns a mismatched argument into a ClassCastException before any output is
            // written.
            encodeValue(encoder, (StorageEncryptionConfig) value);
        }

        public final void encodeValue(Encoder encoder, StorageEncryptionConfig storageEncryptionConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storageEncryptionConfig, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // The write call needs the open structure and the descriptor; closing afterwards
            // finishes the encoded object.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            StorageEncryptionConfig.write(storageEncryptionConfig, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public StorageEncryptionConfig(boolean encryptionEnabled) {
        this.encryptionEnabled = encryptionEnabled;
    }

    // Used by the serializer; the bit mask marks which fields were read.
    public StorageEncryptionConfig(int seen, boolean encryptionEnabled, SerializationConstructorMarker serializationConstructorMarker) {
        // With seen 1, 1 & 1 = 1 and construction goes on; with seen 0, the check fails and a
        // missing-field exception naming the element is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StorageEncryptionConfigSerializer.INSTANCE.getDescriptor());
        }
        this.encryptionEnabled = encryptionEnabled;
    }

    /**
     * Element 0 is the only element, matching the index the decoder checks for.
     */
    public static final void write(StorageEncryptionConfig storageEncryptionConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, storageEncryptionConfig.encryptionEnabled);
    }

    public final boolean getEncryptionEnabled() {
        return this.encryptionEnabled;
    }

    public String toString() {
        // The label here differs from the serial name "isEncryptionEnabled", so logs and encoded
        // data use different names for the switch.
        return "(isStorageEncryptionEnabled=" + this.encryptionEnabled + ')';
    }

    public static final class StorageEncryptionConfigCompanion {

        public StorageEncryptionConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StorageEncryptionConfig createDefault() {
            // Returns a new instance with the switch off; StorageSecurityConfig's default wraps
            // this one.
            return new StorageEncryptionConfig(false);
        }

        public final KSerializer serializer() {
            return StorageEncryptionConfig.StorageEncryptionConfigSerializer.INSTANCE;
        }

        private StorageEncryptionConfigCompanion() {
        }
    }
}
