/*
 * Holds a boolean filter switch and a set of package name strings, and serializes both through
 * kotlinx.serialization. One static array of child serializers is shared by the nested serializer
 * and the static write method, so the set is always written and read with the same
 * LinkedHashSet-of-String serializer. Decoding tracks a two-bit mask, one bit per element, and the
 * marker constructor throws unless both bits are set. The companion's default turns filtering off
 * and takes its set from EmptySets.getDefaultExcluded.
 */
package app.config;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Set;

import kotlinx.serialization.UnknownFieldException;

public final class ScreenNameTrackingConfig {

    public static final ScreenNameTrackingConfigCompanion Companion = new ScreenNameTrackingConfigCompanion(null);
    /**
     * Slot 0 stays null and only slot 1 is read in this class; the boolean uses BooleanSerializer
     * directly. Decoding through LinkedHashSetSerializer yields a set that keeps input order and
     * drops duplicate strings.
     */
    private static final KSerializer[] childSerializers = {null, new LinkedHashSetSerializer(StringSerializer.INSTANCE)};
    private final boolean packageFilteringEnabled;
    private final Set whitelistedPackages;

    public static final class ScreenNameTrackingConfigSerializer implements GeneratedSerializer {

        public static final ScreenNameTrackingConfigSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            ScreenNameTrackingConfigSerializer serializer = new ScreenNameTrackingConfigSerializer();
            INSTANCE = serializer;
            // The element count 2 must match the two addElement calls, and their order fixes the
            // indices 0 and 1 used throughout the decoder and write.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.ScreenNameTrackingConfig", serializer, 2);
            // Both elements are registered as required, so omitting either one in the input leaves
            // its mask bit clear and makes construction fail.
            pluginGeneratedSerialDescriptor.addElement("isPackageFilteringEnabled", false);
            pluginGeneratedSerialDescriptor.addElement("whitelistedPackages", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private ScreenNameTrackingConfigSerializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 is filled with BooleanSerializer here because the shared array holds null
            // there; index 1 reuses the shared set serializer.
            return new KSerializer[]{BooleanSerializer.INSTANCE, ScreenNameTrackingConfig.getChildSerializers()[1]};
        }

        @Override
        public final ScreenNameTrackingConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] childSerializers = ScreenNameTrackingConfig.getChildSerializers();
            boolean packageFilteringEnabled;
            Set set;
            int seen;
            // In sequential mode, both elements arrive in order, so the mask is set to 3 (bits 1
            // and 2) without checking each one.
            if (beginStructure.decodeSequentially()) {
                packageFilteringEnabled = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                // Null is passed as the previous value because nothing has been decoded yet.
                set = (Set) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], null);
                seen = 3;
            } else {
                // Before the loop, the set is null and the mask empty; an element that never
                // appears keeps these values, and the constructor then rejects them.
                packageFilteringEnabled = false;
                set = null;
                seen = 0;
                boolean decoding = true;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            packageFilteringEnabled = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                            // Bit 1 records the boolean and bit 2 the set; for example, input with
                            // only the set gives seen 2.
                            seen |= 1;
                        } else if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            // The set decoded so far is passed as the previous value, so a
                            // repeated key goes through the serializer again with the earlier
                            // result available.
                            set = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], set);
                            seen |= 2;
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask check happens in the constructor, so a missing element is reported only
            // after the structure has been closed.
            return new ScreenNameTrackingConfig(seen, packageFilteringEnabled, set, null);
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
            encodeValue(encoder, (ScreenNameTrackingConfig) value);
        }

        public final void encodeValue(Encoder encoder, ScreenNameTrackingConfig screenNameTrackingConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(screenNameTrackingConfig, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            ScreenNameTrackingConfig.write(screenNameTrackingConfig, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public ScreenNameTrackingConfig(boolean packageFilteringEnabled, Set whitelistedPackages) {
        Intrinsics.checkNotNullParameter(whitelistedPackages, "whitelistedPackages");
        this.packageFilteringEnabled = packageFilteringEnabled;
        this.whitelistedPackages = whitelistedPackages;
    }

    // Used by the serializer; the bit mask marks which fields were read.
    public ScreenNameTrackingConfig(int seen, boolean packageFilteringEnabled, Set whitelistedPackages, SerializationConstructorMarker serializationConstructorMarker) {
        // 3 covers both bits: seen 2 gives 2 & 3 = 2 ≠ 3, so the exception reports
        // isPackageFilteringEnabled as missing; only seen 3 passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ScreenNameTrackingConfigSerializer.INSTANCE.getDescriptor());
        }
        this.packageFilteringEnabled = packageFilteringEnabled;
        this.whitelistedPackages = whitelistedPackages;
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public static final void write(ScreenNameTrackingConfig screenNameTrackingConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // The boolean goes out as element 0 and the set as element 1, the same indices the decoder
        // expects.
        KSerializer[] serializers = childSerializers;
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, screenNameTrackingConfig.packageFilteringEnabled);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, serializers[1], screenNameTrackingConfig.whitelistedPackages);
    }

    public final Set getWhitelistedPackages() {
        return this.whitelistedPackages;
    }

    public final boolean getPackageFilteringEnabled() {
        return this.packageFilteringEnabled;
    }

    public String toString() {
        boolean packageFilteringEnabled = this.packageFilteringEnabled;
        Set whitelistedPackages = this.whitelistedPackages;
        // The library defaults, spelled out: a ", " separator with no prefix, postfix or limit.
        return "(isPackageFilteringEnabled=" + packageFilteringEnabled + ", whitelistedPackages=" + CollectionsKt.joinToString(whitelistedPackages, ", ", "", "", -1, "...", null) + ')';
    }

    public static final class ScreenNameTrackingConfigCompanion {

        public ScreenNameTrackingConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ScreenNameTrackingConfig createDefault() {
            // Builds a new instance on each call, with filtering off.
            return new ScreenNameTrackingConfig(false, EmptySets.getDefaultExcluded());
        }

        public final KSerializer serializer() {
            return ScreenNameTrackingConfig.ScreenNameTrackingConfigSerializer.INSTANCE;
        }

        private ScreenNameTrackingConfigCompanion() {
        }
    }
}
