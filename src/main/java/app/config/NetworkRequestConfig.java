/*
 * Groups a data-security config, an authorization config and a connection-caching flag into one
 * request-level setting, serialized as a three-element structure. Both writeSelf and deserialize
 * hand the first two elements to the nested types' serializer singletons. The encoded form is
 * therefore one structure holding two inner structures and a boolean. Decoding builds a presence
 * mask, and the marker constructor checks it. After construction, only the data-security part can
 * be replaced, through its setter. The Companion's default combines the two nested defaults with
 * caching turned on.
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

public final class NetworkRequestConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Unlike the other two fields, this one is not final, so setNetworkDataSecurityConfig can swap
     * it after construction.
     */
    private NetworkDataSecurityConfig networkDataSecurityConfig;
    private final NetworkAuthorizationConfig networkAuthorizationConfig;
    private final boolean shouldCacheConnection;

    // Used by the serializer; seen is the bit mask of the fields that were decoded.
    public NetworkRequestConfig(int seen, NetworkDataSecurityConfig networkDataSecurityConfig,
            NetworkAuthorizationConfig networkAuthorizationConfig, boolean shouldCacheConnection,
            SerializationConstructorMarker marker) {
        // All three elements are required. For example, input without shouldCacheConnection gives
        // seen = 1|2 = 3. Since 3 & 7 != 7, a MissingFieldException is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, NetworkRequestConfigSerializer.INSTANCE.getDescriptor());
        }
        this.networkDataSecurityConfig = networkDataSecurityConfig;
        this.networkAuthorizationConfig = networkAuthorizationConfig;
        this.shouldCacheConnection = shouldCacheConnection;
    }

    /**
     * Each nested config is written by its own class's serializer singleton. That serializer opens
     * and closes its inner structure inside this one, before the boolean element is written.
     */
    public static final void writeSelf(NetworkRequestConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, NetworkDataSecurityConfig.NetworkDataSecurityConfigSerializer.INSTANCE, self.networkDataSecurityConfig);
        output.encodeSerializableElement(serialDesc, 1, NetworkAuthorizationConfig.NetworkAuthorizationConfigSerializer.INSTANCE, self.networkAuthorizationConfig);
        output.encodeBooleanElement(serialDesc, 2, self.shouldCacheConnection);
    }

    public final NetworkAuthorizationConfig getNetworkAuthorizationConfig() {
        return networkAuthorizationConfig;
    }

    public final NetworkDataSecurityConfig getNetworkDataSecurityConfig() {
        return networkDataSecurityConfig;
    }

    public final boolean getShouldCacheConnection() {
        return shouldCacheConnection;
    }

    /**
     * Replaces the security settings in place. Every holder of this instance sees the new value,
     * and a later serialize writes it.
     */
    public final void setNetworkDataSecurityConfig(NetworkDataSecurityConfig networkDataSecurityConfig) {
        this.networkDataSecurityConfig = networkDataSecurityConfig;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "NetworkRequestConfig(networkDataSecurityConfig=" + networkDataSecurityConfig + ", networkAuthorizationConfig=" + networkAuthorizationConfig
                + ", shouldCacheConnection=" + shouldCacheConnection + ")";
    }

    /**
     * Builds an instance directly, with no presence check.
     */
    public NetworkRequestConfig(NetworkDataSecurityConfig networkDataSecurityConfig,
            NetworkAuthorizationConfig networkAuthorizationConfig, boolean shouldCacheConnection) {
        this.networkDataSecurityConfig = networkDataSecurityConfig;
        this.networkAuthorizationConfig = networkAuthorizationConfig;
        this.shouldCacheConnection = shouldCacheConnection;
    }

    public static final class NetworkRequestConfigSerializer implements GeneratedSerializer<NetworkRequestConfig> {
        public static final NetworkRequestConfigSerializer INSTANCE = new NetworkRequestConfigSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element order here fixes indices 0 to 2 for writeSelf, childSerializers and
            // deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.NetworkRequestConfig", INSTANCE, 3);
            generatedDescriptor.addElement("networkDataSecurityConfig", false);
            generatedDescriptor.addElement("networkAuthorizationConfig", false);
            generatedDescriptor.addElement("shouldCacheConnection", false);
            descriptor = generatedDescriptor;
        }

        private NetworkRequestConfigSerializer() {
        }

        @java.lang.Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @java.lang.Override
        public final KSerializer<?>[] childSerializers() {
            // The entries must follow the descriptor's element order: the two nested serializers
            // first, then the Boolean serializer.
            return new KSerializer<?>[]{NetworkDataSecurityConfig.NetworkDataSecurityConfigSerializer.INSTANCE,
                    NetworkAuthorizationConfig.NetworkAuthorizationConfigSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @java.lang.Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @java.lang.Override
        public final NetworkRequestConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = NetworkRequestConfigSerializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            NetworkDataSecurityConfig dataSecurityConfig;
            boolean shouldCacheConnection;
            NetworkAuthorizationConfig authorizationConfig;
            int seen;
            if (composite.decodeSequentially()) {
                // Passing null as the previous value means each nested object is decoded from
                // scratch.
                dataSecurityConfig = composite.decodeSerializableElement(descriptor, 0, NetworkDataSecurityConfig.NetworkDataSecurityConfigSerializer.INSTANCE, null);
                authorizationConfig = composite.decodeSerializableElement(descriptor, 1, NetworkAuthorizationConfig.NetworkAuthorizationConfigSerializer.INSTANCE, null);
                shouldCacheConnection = composite.decodeBooleanElement(descriptor, 2);
                seen = 7;
            } else {
                boolean reading = true;
                shouldCacheConnection = false;
                // These are placeholders until each element is read. If an element never arrives,
                // its bit stays clear and the constructor throws instead of keeping a null.
                dataSecurityConfig = null;
                authorizationConfig = null;
                seen = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value decoded so far is passed as the previous value, and the
                        // returned object replaces it, so for a repeated key the last occurrence
                        // is kept.
                        dataSecurityConfig = composite.decodeSerializableElement(descriptor, 0, NetworkDataSecurityConfig.NetworkDataSecurityConfigSerializer.INSTANCE, dataSecurityConfig);
                        seen |= 1;
                    } else if (index == 1) {
                        authorizationConfig = composite.decodeSerializableElement(descriptor, 1, NetworkAuthorizationConfig.NetworkAuthorizationConfigSerializer.INSTANCE, authorizationConfig);
                        seen |= 2;
                    } else if (index == 2) {
                        shouldCacheConnection = composite.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // The constructor's mask check is the last step, after the structure has been closed.
            return new NetworkRequestConfig(seen, dataSecurityConfig, authorizationConfig, shouldCacheConnection, null);
        }

        @java.lang.Override
        public final void serialize(Encoder encoder, NetworkRequestConfig value) {
            SerialDescriptor descriptor = NetworkRequestConfigSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            NetworkRequestConfig.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkRequestConfig defaultConfig() {
            // The default has encryption off with empty keys, JWT off, and connection caching on.
            return new NetworkRequestConfig(NetworkDataSecurityConfig.Companion.defaultConfig(), NetworkAuthorizationConfig.Companion.defaultConfig(), true);
        }

        public final KSerializer<NetworkRequestConfig> serializer() {
            return NetworkRequestConfigSerializer.INSTANCE;
        }

        private Companion() {
        }
    }
}
