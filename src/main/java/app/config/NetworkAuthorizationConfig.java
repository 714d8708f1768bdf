/*
 * Holds one flag saying whether JWT authorization is on, and lets kotlinx.serialization encode and
 * decode it as a one-element structure. For encoding, serialize opens the structure and calls
 * writeSelf, which writes element 0. For decoding, deserialize reads element 0 and passes a
 * presence bit mask to the marker constructor, which rejects input that lacks the element. The
 * Companion supplies a default with the flag off and the shared serializer singleton.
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

public final class NetworkAuthorizationConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * This is element 0 of the descriptor, which uses the serial name isJwtEnabled. Only the two
     * constructors assign it.
     */
    private boolean jwtEnabled;

    // Used by the serializer; seen is the bit mask of the fields that were decoded.
    public NetworkAuthorizationConfig(int seen, boolean jwtEnabled, SerializationConstructorMarker marker) {
        // Bit 0 stands for element 0. If the input never supplied isJwtEnabled, seen is 0, the
        // check fails, and a MissingFieldException is thrown before the field is set, because the
        // element was declared required.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, NetworkAuthorizationConfigSerializer.INSTANCE.getDescriptor());
        }
        this.jwtEnabled = jwtEnabled;
    }

    /**
     * Writes the single field as boolean element 0. The caller must already have begun the
     * structure with the same descriptor, as serialize does.
     */
    public static final void writeSelf(NetworkAuthorizationConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, self.jwtEnabled);
    }

    public final boolean getJwtEnabled() {
        return jwtEnabled;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Labels the value with the serial name isJwtEnabled, not the field name.
        return "NetworkAuthorizationConfig(isJwtEnabled=" + jwtEnabled + ")";
    }

    public NetworkAuthorizationConfig(boolean jwtEnabled) {
        this.jwtEnabled = jwtEnabled;
    }

    public static final class NetworkAuthorizationConfigSerializer implements GeneratedSerializer<NetworkAuthorizationConfig> {
        /**
         * This singleton is what nested configs and the Companion hand out, so the descriptor is
         * built once in the static block.
         */
        public static final NetworkAuthorizationConfigSerializer INSTANCE = new NetworkAuthorizationConfigSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares one element. The false argument marks it as required, which is why the
            // marker constructor checks bit 0.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.NetworkAuthorizationConfig", INSTANCE, 1);
            generatedDescriptor.addElement("isJwtEnabled", false);
            descriptor = generatedDescriptor;
        }

        private NetworkAuthorizationConfigSerializer() {
        }

        @java.lang.Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @java.lang.Override
        public final KSerializer<?>[] childSerializers() {
            // Supplies one child serializer per element, listed in element order.
            return new KSerializer<?>[]{BooleanSerializer.INSTANCE};
        }

        @java.lang.Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @java.lang.Override
        public final NetworkAuthorizationConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = NetworkAuthorizationConfigSerializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // In sequential mode the decoder supplies every element in order, so the mask starts
            // out complete. The keyed path below resets it to 0.
            int seen = 1;
            boolean jwtEnabled;
            if (composite.decodeSequentially()) {
                jwtEnabled = composite.decodeBooleanElement(descriptor, 0);
            } else {
                boolean reading = true;
                jwtEnabled = false;
                seen = 0;
                while (reading) {
                    // An index of -1 ends the loop, and any index other than 0 throws
                    // UnknownFieldException. An empty structure leaves seen at 0, so the
                    // constructor rejects it.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        jwtEnabled = composite.decodeBooleanElement(descriptor, 0);
                        seen = 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure must be closed after all elements are read and before the object is
            // built.
            composite.endStructure(descriptor);
            return new NetworkAuthorizationConfig(seen, jwtEnabled, null);
        }

        @java.lang.Override
        public final void serialize(Encoder encoder, NetworkAuthorizationConfig value) {
            SerialDescriptor descriptor = NetworkAuthorizationConfigSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            NetworkAuthorizationConfig.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkAuthorizationConfig defaultConfig() {
            // The default leaves JWT authorization off.
            return new NetworkAuthorizationConfig(false);
        }

        public final KSerializer<NetworkAuthorizationConfig> serializer() {
            return NetworkAuthorizationConfigSerializer.INSTANCE;
        }

        private Companion() {
        }
    }
}
