/*
 * Holds an encryption on/off flag together with a debug key string and a release key string, and
 * serializes them with kotlinx.serialization as a three-element structure. serialize delegates the
 * writes to writeSelf. deserialize gathers the elements plus a bit mask of which ones arrived,
 * then passes both to the marker constructor, which throws if any element is missing. Every field
 * is final, so an instance cannot change once built. The Companion provides a default with
 * encryption off and the serializer singleton.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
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
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkDataSecurityConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * These three fields are elements 0, 1 and 2. The getters expose the two keys under names
     * containing "Encoded", which match their serial names.
     */
    private final boolean encryptionEnabled;
    private final java.lang.String encryptionDebugKey;
    private final java.lang.String encryptionReleaseKey;

    // Used by the serializer; seen is the bit mask of the fields that were decoded.
    public NetworkDataSecurityConfig(int seen, boolean encryptionEnabled, java.lang.String encryptionDebugKey,
            java.lang.String encryptionReleaseKey, SerializationConstructorMarker marker) {
        // Mask 7 covers bits 0 to 2, one per required element. For example, input holding only
        // isEncryptionEnabled and encryptionEncodedReleaseKey gives seen = 1|4 = 5. Since 5 & 7 !=
        // 7, the constructor throws.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, NetworkDataSecurityConfigSerializer.INSTANCE.getDescriptor());
        }
        this.encryptionEnabled = encryptionEnabled;
        this.encryptionDebugKey = encryptionDebugKey;
        this.encryptionReleaseKey = encryptionReleaseKey;
    }

    /**
     * Writes all three elements in descriptor order and skips none. Every encoded form therefore
     * contains all three keys, which the decoder in turn requires.
     */
    public static final void writeSelf(NetworkDataSecurityConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, self.encryptionEnabled);
        output.encodeStringElement(serialDesc, 1, self.encryptionDebugKey);
        output.encodeStringElement(serialDesc, 2, self.encryptionReleaseKey);
    }

    public final java.lang.String getEncryptionEncodedDebugKey() {
        return encryptionDebugKey;
    }

    public final java.lang.String getEncryptionEncodedReleaseKey() {
        return encryptionReleaseKey;
    }

    public final boolean getEncryptionEnabled() {
        return encryptionEnabled;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Only the release key is printed, labelled encryptionKey. The debug key does not appear.
        return "NetworkDataSecurityConfig(isEncryptionEnabled=" + encryptionEnabled + ", encryptionKey=" + encryptionReleaseKey + ")";
    }

    /**
     * Builds an instance directly, without the presence check applied to decoded input.
     */
    public NetworkDataSecurityConfig(boolean encryptionEnabled, java.lang.String encryptionEncodedDebugKey,
            java.lang.String encryptionEncodedReleaseKey) {
        this.encryptionEnabled = encryptionEnabled;
        this.encryptionDebugKey = encryptionEncodedDebugKey;
        this.encryptionReleaseKey = encryptionEncodedReleaseKey;
    }

    public static final class NetworkDataSecurityConfigSerializer implements GeneratedSerializer<NetworkDataSecurityConfig> {
        public static final NetworkDataSecurityConfigSerializer INSTANCE = new NetworkDataSecurityConfigSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares three required elements. Their order fixes the indices 0 to 2 used by
            // writeSelf, childSerializers and deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.NetworkDataSecurityConfig", INSTANCE, 3);
            generatedDescriptor.addElement("isEncryptionEnabled", false);
            generatedDescriptor.addElement("encryptionEncodedDebugKey", false);
            generatedDescriptor.addElement("encryptionEncodedReleaseKey", false);
            descriptor = generatedDescriptor;
        }

        private NetworkDataSecurityConfigSerializer() {
        }

        @java.lang.Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @java.lang.Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer<?>[3];
            serializers[0] = BooleanSerializer.INSTANCE;
            // Elements 1 and 2 share the String serializer.
            serializers[2] = serializers[1] = StringSerializer.INSTANCE;
            return serializers;
        }

        @java.lang.Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @java.lang.Override
        public final NetworkDataSecurityConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = NetworkDataSecurityConfigSerializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean encryptionEnabled;
            java.lang.String releaseKey;
            java.lang.String debugKey;
            int seen;
            if (composite.decodeSequentially()) {
                encryptionEnabled = composite.decodeBooleanElement(descriptor, 0);
                debugKey = composite.decodeStringElement(descriptor, 1);
                releaseKey = composite.decodeStringElement(descriptor, 2);
                // All three elements were read in order, so all bits are set (1|2|4 = 7).
                seen = 7;
            } else {
                // The placeholders give every local a value before the constructor call. Any
                // element that is never read leaves its bit clear, so the constructor throws
                // before a placeholder could be stored.
                releaseKey = null;
                debugKey = null;
                boolean reading = true;
                encryptionEnabled = false;
                seen = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        encryptionEnabled = composite.decodeBooleanElement(descriptor, 0);
                        // OR keeps the bits set by earlier elements. A repeated key overwrites the
                        // value and sets the same bit again.
                        seen |= 1;
                    } else if (index == 1) {
                        debugKey = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        releaseKey = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                    } else {
                        // Any index above 2 is not a declared element.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            return new NetworkDataSecurityConfig(seen, encryptionEnabled, debugKey, releaseKey, null);
        }

        @java.lang.Override
        public final void serialize(Encoder encoder, NetworkDataSecurityConfig value) {
            SerialDescriptor descriptor = NetworkDataSecurityConfigSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            NetworkDataSecurityConfig.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkDataSecurityConfig defaultConfig() {
            // The default has encryption off and both keys set to empty strings rather than null.
            return new NetworkDataSecurityConfig(false, "", "");
        }

        public final KSerializer<NetworkDataSecurityConfig> serializer() {
            return NetworkDataSecurityConfigSerializer.INSTANCE;
        }

        private Companion() {
        }
    }
}
