/*
 * Wraps a StorageEncryptionConfig as its single required element and serializes it as a nested
 * structure through kotlinx.serialization. The nested serializer does not decode the inner fields
 * itself: it hands element 0 to StorageEncryptionConfig's serializer in both directions, so the
 * inner required-flag checks still apply. A one-bit mask of seen elements goes to the marker
 * constructor, which throws when the nested object is absent. The companion's default nests the
 * encryption config's default, so encryption is off.
 */
package app.config;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class StorageSecurityConfig {

    public static final StorageSecurityConfigCompanion Companion = new StorageSecurityConfigCompanion(null);
    private final StorageEncryptionConfig storageEncryptionConfig;

    public static final class StorageSecurityConfigSerializer implements GeneratedSerializer {

        public static final StorageSecurityConfigSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            StorageSecurityConfigSerializer serializer = new StorageSecurityConfigSerializer();
            INSTANCE = serializer;
            // The serializer instance is stored before building the descriptor, which receives it;
            // the count 1 matches the one element added below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.StorageSecurityConfig", serializer, 1);
            // Marking the element non-optional means input without a nested encryption object is
            // rejected by the mask check, not given a default.
            pluginGeneratedSerialDescriptor.addElement("storageEncryptionConfig", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private StorageSecurityConfigSerializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The child serializer for element 0 is the inner class's singleton, the same one used
            // by the decoder and write.
            return new KSerializer[]{StorageEncryptionConfig.StorageEncryptionConfigSerializer.INSTANCE};
        }

        @Override
        public final StorageSecurityConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            StorageEncryptionConfig storageEncryptionConfig = null;
            // seen starts at 1 for the sequential case, where the single element is guaranteed
            // present; the other branch overwrites it.
            int seen = 1;
            if (beginStructure.decodeSequentially()) {
                // The inner serializer decodes the nested structure and runs its own
                // required-field check, so an inner object missing its flag throws there before
                // this level continues.
                storageEncryptionConfig = (StorageEncryptionConfig) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, StorageEncryptionConfig.StorageEncryptionConfigSerializer.INSTANCE, null);
            } else {
                // seenFields is a separate mask that starts empty, so a structure with no elements
                // ends with seen 0.
                int seenFields = 0;
                boolean decoding = true;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    // -1 ends the loop; any index other than 0 is undeclared and throws before the
                    // nested decoder is touched.
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        // The value decoded so far is passed back as the previous value, so a
                        // repeated element is decoded again with the earlier result available; bit
                        // 0 is then set.
                        storageEncryptionConfig = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, StorageEncryptionConfig.StorageEncryptionConfigSerializer.INSTANCE, storageEncryptionConfig);
                        seenFields |= 1;
                    }
                }
                seen = seenFields;
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The nested value is passed along as decoded; the mask check happens in the
            // constructor.
            return new StorageSecurityConfig(seen, storageEncryptionConfig, null);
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
            // Casting to the concrete type lets a wrong argument fail before any structure is
            // opened.
            encodeValue(encoder, (StorageSecurityConfig) value);
        }

        public final void encodeValue(Encoder encoder, StorageSecurityConfig storageSecurityConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storageSecurityConfig, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // The nested object is encoded inside this open structure, so the output contains the
            // inner structure within the outer one.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            StorageSecurityConfig.write(storageSecurityConfig, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public StorageSecurityConfig(StorageEncryptionConfig storageEncryptionConfig) {
        Intrinsics.checkNotNullParameter(storageEncryptionConfig, "storageEncryptionConfig");
        this.storageEncryptionConfig = storageEncryptionConfig;
    }

    // Used by the serializer; the bit mask marks which fields were read.
    public StorageSecurityConfig(int seen, StorageEncryptionConfig storageEncryptionConfig, SerializationConstructorMarker serializationConstructorMarker) {
        // seen 1 gives 1 & 1 = 1 and passes; seen 0 fails the comparison and throws, naming
        // storageEncryptionConfig as missing.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StorageSecurityConfigSerializer.INSTANCE.getDescriptor());
        }
        this.storageEncryptionConfig = storageEncryptionConfig;
    }

    public static final void write(StorageSecurityConfig storageSecurityConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Delegates to the inner serializer so the nested object is written with its own
        // descriptor and element names.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, StorageEncryptionConfig.StorageEncryptionConfigSerializer.INSTANCE, storageSecurityConfig.storageEncryptionConfig);
    }

    public final StorageEncryptionConfig getStorageEncryptionConfig() {
        return this.storageEncryptionConfig;
    }

    public String toString() {
        // The nested object's own toString supplies the inner text, giving for example
        // "(storageEncryptionConfig=(isStorageEncryptionEnabled=false))" for the default.
        return "(storageEncryptionConfig=" + this.storageEncryptionConfig + ')';
    }

    public static final class StorageSecurityConfigCompanion {

        public StorageSecurityConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StorageSecurityConfig createDefault() {
            // Nests a fresh default encryption config on each call, so the result has encryption
            // off.
            return new StorageSecurityConfig(StorageEncryptionConfig.Companion.createDefault());
        }

        public final KSerializer serializer() {
            return StorageSecurityConfig.StorageSecurityConfigSerializer.INSTANCE;
        }

        private StorageSecurityConfigCompanion() {
        }
    }
}
