/*
 * Bundles a token retry interval with the nested meta, fcm and pushKit configs, and serializes
 * them with kotlinx.serialization as a four-element structure. writeSelf and deserialize handle
 * the long directly and give each nested config to its type's serializer singleton. Decoding
 * tracks a four-bit mask of the elements read, and the marker constructor throws unless all four
 * are present. The Companion builds a default with an interval of 20 and each nested type's own
 * default.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class PushConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0, encoded as a long. The Companion's default sets it to 20.
     */
    private long tokenRetryInterval;
    private MetaConfig meta;
    private FcmConfig fcm;
    private PushKitConfig pushKit;

    // Used by the serializer; seen is the bit mask of the fields that were decoded.
    public PushConfig(int seen, long tokenRetryInterval, MetaConfig meta, FcmConfig fcm, PushKitConfig pushKit,
            SerializationConstructorMarker marker) {
        // 15 (0xf) covers bits 0 to 3, one per element. For example, input with
        // tokenRetryInterval, meta and pushKit but no fcm gives seen = 1|2|8 = 11. Since 11 & 15
        // != 15, the constructor throws.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, PushConfigSerializer.INSTANCE.getDescriptor());
        }
        this.tokenRetryInterval = tokenRetryInterval;
        this.meta = meta;
        this.fcm = fcm;
        this.pushKit = pushKit;
    }

    /**
     * Writes the four elements in descriptor order. Each nested element opens and closes its own
     * structure through its serializer.
     */
    public static final void writeSelf(PushConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeLongElement(serialDesc, 0, self.tokenRetryInterval);
        output.encodeSerializableElement(serialDesc, 1, MetaConfig.MetaConfigSerializer.INSTANCE, self.meta);
        output.encodeSerializableElement(serialDesc, 2, FcmConfig.FcmConfigSerializer.INSTANCE, self.fcm);
        output.encodeSerializableElement(serialDesc, 3, PushKitConfig.PushKitConfigSerializer.INSTANCE, self.pushKit);
    }

    public final FcmConfig getFcm() {
        return fcm;
    }

    public final MetaConfig getMeta() {
        return meta;
    }

    public final PushKitConfig getPushKit() {
        return pushKit;
    }

    public final long getTokenRetryInterval() {
        return tokenRetryInterval;
    }

    /**
     * Only meta can be replaced after construction. The other three fields have no setter here.
     */
    public final void setMeta(MetaConfig meta) {
        this.meta = meta;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Unlike the other configs' toString, this output has no class-name prefix.
        return "(tokenRetryInterval=" + tokenRetryInterval + ", meta=" + meta + ", fcm=" + fcm + ", pushKit=" + pushKit + ")";
    }

    /**
     * Builds an instance directly, skipping the presence check applied to decoded input.
     */
    public PushConfig(long tokenRetryInterval, MetaConfig meta, FcmConfig fcm, PushKitConfig pushKit) {
        this.tokenRetryInterval = tokenRetryInterval;
        this.meta = meta;
        this.fcm = fcm;
        this.pushKit = pushKit;
    }

    public static final class PushConfigSerializer implements GeneratedSerializer<PushConfig> {
        public static final PushConfigSerializer INSTANCE = new PushConfigSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares four required elements. Their order fixes the indices 0 to 3 used in every
            // method below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.moengage.core.config.PushConfig", INSTANCE, 4);
            generatedDescriptor.addElement("tokenRetryInterval", false);
            generatedDescriptor.addElement("meta", false);
            generatedDescriptor.addElement("fcm", false);
            generatedDescriptor.addElement("pushKit", false);
            descriptor = generatedDescriptor;
        }

        private PushConfigSerializer() {
        }

        @java.lang.Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @java.lang.Override
        public final KSerializer<?>[] childSerializers() {
            // The entries must follow descriptor order: the Long serializer first, then the
            // serializers for meta, fcm and pushKit.
            return new KSerializer<?>[]{LongSerializer.INSTANCE, MetaConfig.MetaConfigSerializer.INSTANCE,
                    FcmConfig.FcmConfigSerializer.INSTANCE, PushKitConfig.PushKitConfigSerializer.INSTANCE};
        }

        @java.lang.Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @java.lang.Override
        public final PushConfig deserialize(Decoder decoder) {
            SerialDescriptor descriptor = PushConfigSerializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // meta is initialized at its declaration because the keyed loop passes it as the
            // previous value before assigning it. The other locals get their placeholders inside
            // the else branch.
            MetaConfig meta = null;
            PushKitConfig pushKit;
            FcmConfig fcm;
            int seen;
            long tokenRetryInterval;
            if (composite.decodeSequentially()) {
                tokenRetryInterval = composite.decodeLongElement(descriptor, 0);
                meta = composite.decodeSerializableElement(descriptor, 1, MetaConfig.MetaConfigSerializer.INSTANCE, null);
                fcm = composite.decodeSerializableElement(descriptor, 2, FcmConfig.FcmConfigSerializer.INSTANCE, null);
                pushKit = composite.decodeSerializableElement(descriptor, 3, PushKitConfig.PushKitConfigSerializer.INSTANCE, null);
                // All four elements were read in order, so all four bits are set.
                seen = 15;
            } else {
                boolean reading = true;
                seen = 0;
                // These are placeholders. An element that is never read leaves its bit clear, so
                // the constructor throws before these values could be kept.
                tokenRetryInterval = 0L;
                fcm = null;
                pushKit = null;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        tokenRetryInterval = composite.decodeLongElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // The value read so far is passed as the previous value, and the result
                        // replaces it, so for a repeated key the last occurrence is kept.
                        meta = composite.decodeSerializableElement(descriptor, 1, MetaConfig.MetaConfigSerializer.INSTANCE, meta);
                        seen |= 2;
                    } else if (index == 2) {
                        fcm = composite.decodeSerializableElement(descriptor, 2, FcmConfig.FcmConfigSerializer.INSTANCE, fcm);
                        seen |= 4;
                    } else if (index == 3) {
                        pushKit = composite.decodeSerializableElement(descriptor, 3, PushKitConfig.PushKitConfigSerializer.INSTANCE, pushKit);
                        seen |= 8;
                    } else {
                        // Any index above 3 is not a declared element.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            return new PushConfig(seen, tokenRetryInterval, meta, fcm, pushKit, null);
        }

        @java.lang.Override
        public final void serialize(Encoder encoder, PushConfig value) {
            SerialDescriptor descriptor = PushConfigSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PushConfig.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PushConfig defaultConfig() {
            // The default retry interval is 20. The pushKit default comes from createDefault,
            // while meta and fcm use defaultConfig.
            return new PushConfig(20L, MetaConfig.Companion.defaultConfig(), FcmConfig.Companion.defaultConfig(), PushKitConfig.Companion.createDefault());
        }

        public final KSerializer<PushConfig> serializer() {
            return PushConfigSerializer.INSTANCE;
        }

        private Companion() {
        }
    }
}
