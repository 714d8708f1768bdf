/*
 * Carries one required boolean registration flag and maps it to and from kotlinx.serialization
 * formats. The nested serializer singleton declares a single non-optional element. It decodes the
 * element in sequence or by index, records its presence in a one-bit mask, and the marker
 * constructor throws if the bit is missing. The static write method emits the flag as element 0
 * between encodeValue's begin and end of structure. The companion's default has registration off.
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

public final class UserRegistrationConfig {

    public static final UserRegistrationConfigCompanion Companion = new UserRegistrationConfigCompanion(null);
    private final boolean registrationEnabled;

    public static final class UserRegistrationConfigSerializer implements GeneratedSerializer {

        public static final UserRegistrationConfigSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            UserRegistrationConfigSerializer serializer = new UserRegistrationConfigSerializer();
            INSTANCE = serializer;
            // The descriptor is built after INSTANCE is set because it receives the serializer;
            // its element count 1 matches the one addElement call.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.UserRegistrationConfig", serializer, 1);
            // The element is not optional, so a decoded structure that lacks it fails the mask
            // check in the marker constructor instead of taking the default.
            pluginGeneratedSerialDescriptor.addElement("isRegistrationEnabled", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private UserRegistrationConfigSerializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The array follows element order: index 0 is the boolean flag.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public final UserRegistrationConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            boolean booleanValue = false;
            int seen = 1;
            // If the format promises ordered, complete input, the flag is read directly and seen
            // stays 1.
            if (beginStructure.decodeSequentially()) {
                booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
            } else {
                boolean decoding = true;
                boolean found = false;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    // -1 is the library's marker for no more elements; any index but 0 throws
                    // UnknownFieldException, and repeated index 0 keeps the last value.
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        booleanValue = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                        found = true;
                    }
                }
                // A structure with no flag gives found false and seen 0, which the constructor
                // rejects.
                seen = found ? 1 : 0;
            }
            // The structure is closed before the object is built, so the decoder has consumed the
            // whole structure even if construction then throws.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new UserRegistrationConfig(seen, booleanValue, null);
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
            // A value of another type fails at this cast with ClassCastException.
            encodeValue(encoder, (UserRegistrationConfig) value);
        }

        public final void encodeValue(Encoder encoder, UserRegistrationConfig userRegistrationConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userRegistrationConfig, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // write runs inside the opened structure; leaving out endStructure would leave the
            // encoded object unterminated.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            UserRegistrationConfig.write(userRegistrationConfig, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public UserRegistrationConfig(boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }

    // Used by the serializer; the bit mask marks which fields were read.
    public UserRegistrationConfig(int seen, boolean registrationEnabled, SerializationConstructorMarker serializationConstructorMarker) {
        // For seen 0, 0 & 1 = 0 ≠ 1 and a missing-field exception is thrown before assignment;
        // seen 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UserRegistrationConfigSerializer.INSTANCE.getDescriptor());
        }
        this.registrationEnabled = registrationEnabled;
    }

    /**
     * Writes the flag at index 0, the only index the decoder accepts.
     */
    public static final void write(UserRegistrationConfig userRegistrationConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, userRegistrationConfig.registrationEnabled);
    }

    public final boolean getRegistrationEnabled() {
        return this.registrationEnabled;
    }

    public String toString() {
        // Unlike the sibling configs, this output starts with the class name, for example
        // "UserRegistrationConfig(isRegistrationEnabled=false)".
        return "UserRegistrationConfig(isRegistrationEnabled=" + this.registrationEnabled + ')';
    }

    public static final class UserRegistrationConfigCompanion {

        public UserRegistrationConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserRegistrationConfig createDefault() {
            // Returns a new instance each call, with registration off.
            return new UserRegistrationConfig(false);
        }

        public final KSerializer serializer() {
            return UserRegistrationConfig.UserRegistrationConfigSerializer.INSTANCE;
        }

        private UserRegistrationConfigCompanion() {
        }
    }
}
