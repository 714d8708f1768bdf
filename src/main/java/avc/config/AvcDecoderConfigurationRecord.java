/*
 * Models the AVC decoder configuration record and converts it to and from bytes. The ByteBuffer
 * constructor parses a record, write emits the same layout, and computeSize returns how many bytes
 * write will emit so the buffer can be sized first. The layout is four single bytes, two
 * bit-packed bytes and length-prefixed SPS and PPS lists. Only for profiles 100, 110, 122 and 144
 * with hasExts set, three more bit-packed bytes and a list of SPS extensions follow. Reserved bits
 * are kept in the padding fields, so a parsed record writes back the same bits.
 */
package avc.config;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import iotools.BufferReader;
import iotools.BufferWriter;

import bitio.BitReader;
import bitio.BitWriter;

public class AvcDecoderConfigurationRecord {
    public int configurationVersion;
    public int avcProfileIndication;
    public int profileCompatibility;
    public int avcLevelIndication;
    /**
     * Size of each NAL unit length prefix minus one, held in 2 bits: 3 means 4-byte prefixes.
     */
    public int lengthSizeMinusOne;
    /**
     * Parsing clears this when fewer than 4 bytes remain after the PPS list. This flag alone does
     * not enable the extension, which also needs one of the four profiles.
     */
    public boolean hasExts = true;
    public List<byte[]> sequenceParameterSets = new ArrayList<>();
    public List<byte[]> pictureParameterSets = new ArrayList<>();
    /**
     * Parsing sets this and both bit depths to -1 when no extension is read.
     */
    public int chromaFormat = 1; // 2 bits
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    public List<byte[]> sequenceParameterSetExts = new ArrayList<>();
    /**
     * Each padding default has every bit of its width set: 63 is six ones, 7 is three ones and 31
     * is five ones.
     */
    public int lengthSizeMinusOnePaddingBits = 63; // 6 bits
    public int numberOfSequenceParameterSetsPaddingBits = 7; // 3 bits
    public int chromaFormatPaddingBits = 63; // 6 bits
    public int bitDepthLumaMinus8PaddingBits = 31; // 5 bits
    public int bitDepthChromaMinus8PaddingBits = 31; // 5 bits

    public AvcDecoderConfigurationRecord() {
    }

    /**
     * Writes from bb's current position and advances it; bb needs at least computeSize() bytes
     * remaining.
     */
    public void write(ByteBuffer bb) {
        BufferWriter.writeUInt8(bb, configurationVersion);
        BufferWriter.writeUInt8(bb, avcProfileIndication);
        BufferWriter.writeUInt8(bb, profileCompatibility);
        BufferWriter.writeUInt8(bb, avcLevelIndication);
        final BitWriter bw = new BitWriter(bb);
        // Six padding bits plus the 2-bit length size make exactly one byte, and the next 3 plus 5
        // bits make another.
        bw.writeBits(lengthSizeMinusOnePaddingBits, 6);
        bw.writeBits(lengthSizeMinusOne, 2);
        bw.writeBits(numberOfSequenceParameterSetsPaddingBits, 3);
        // Only 5 bits hold the SPS count, so it must stay within 0 to 31, and each set needs a
        // length under 65536 to fit its 16-bit prefix.
        bw.writeBits(sequenceParameterSets.size(), 5);
        for (byte[] sequenceParameterSet : sequenceParameterSets) {
            BufferWriter.writeUInt16(bb, sequenceParameterSet.length);
            bb.put(sequenceParameterSet);
        }

        // The PPS count takes a full byte, which allows up to 255 sets.
        BufferWriter.writeUInt8(bb, pictureParameterSets.size());
        for (byte[] pictureParameterSet : pictureParameterSets) {
            BufferWriter.writeUInt16(bb, pictureParameterSet.length);
            bb.put(pictureParameterSet);
        }
        // Keep this condition identical to the one in computeSize, or the computed size and the
        // written bytes will disagree.
        if (hasExts && (avcProfileIndication == 100 || avcProfileIndication == 110 ||
                avcProfileIndication == 122 || avcProfileIndication == 144)) {
            BitWriter bw1 = new BitWriter(bb);
            bw1.writeBits(chromaFormatPaddingBits, 6);
            bw1.writeBits(chromaFormat, 2);
            bw1.writeBits(bitDepthLumaMinus8PaddingBits, 5);
            bw1.writeBits(bitDepthLumaMinus8, 3);
            bw1.writeBits(bitDepthChromaMinus8PaddingBits, 5);
            bw1.writeBits(bitDepthChromaMinus8, 3);
            BufferWriter.writeUInt8(bb, sequenceParameterSetExts.size());
            for (byte[] sequenceParameterSetExt : sequenceParameterSetExts) {
                BufferWriter.writeUInt16(bb, sequenceParameterSetExt.length);
                bb.put(sequenceParameterSetExt);
            }
        }
    }

    public long computeSize() {
        // Starts at 6: four single header bytes plus the two bit-packed bytes carrying the length
        // size and the SPS count. Example: profile 66 with one 10-byte SPS and one 4-byte PPS
        // gives 6 + 12 + 1 + 6 = 25; profile 100 with no extensions gives 25 + 3 + 1 = 29.
        long avcConfigurationBoxSize = 6;
        for (byte[] sequenceParameterSet : sequenceParameterSets) {
            avcConfigurationBoxSize += 2;
            avcConfigurationBoxSize += sequenceParameterSet.length;
        }
        // The PPS count byte, counted even when the list is empty.
        avcConfigurationBoxSize += 1;
        for (byte[] pictureParameterSet : pictureParameterSets) {
            avcConfigurationBoxSize += 2;
            avcConfigurationBoxSize += pictureParameterSet.length;
        }
        if (hasExts && (avcProfileIndication == 100 || avcProfileIndication == 110 ||
                avcProfileIndication == 122 || avcProfileIndication == 144)) {
            // The three bit-packed bytes for chroma format and the two bit depths.
            avcConfigurationBoxSize += 3;
            // count byte of the sequence parameter set extensions
            avcConfigurationBoxSize += 1;
            for (byte[] sequenceParameterSetExt : sequenceParameterSetExts) {
                avcConfigurationBoxSize += 2;
                avcConfigurationBoxSize += sequenceParameterSetExt.length;
            }
        }
        return avcConfigurationBoxSize;
    }

    @Override
    public String toString() {
        return "AvcDecoderConfigurationRecord{" +
                "configurationVersion=" + configurationVersion +
                ", avcProfileIndication=" + avcProfileIndication +
                ", profileCompatibility=" + profileCompatibility +
                ", avcLevelIndication=" + avcLevelIndication +
                ", lengthSizeMinusOne=" + lengthSizeMinusOne +
                ", hasExts=" + hasExts +
                ", chromaFormat=" + chromaFormat +
                ", bitDepthLumaMinus8=" + bitDepthLumaMinus8 +
                ", bitDepthChromaMinus8=" + bitDepthChromaMinus8 +
                ", lengthSizeMinusOnePaddingBits=" + lengthSizeMinusOnePaddingBits +
                ", numberOfSequenceParameterSetsPaddingBits=" + numberOfSequenceParameterSetsPaddingBits +
                ", chromaFormatPaddingBits=" + chromaFormatPaddingBits +
                ", bitDepthLumaMinus8PaddingBits=" + bitDepthLumaMinus8PaddingBits +
                ", bitDepthChromaMinus8PaddingBits=" + bitDepthChromaMinus8PaddingBits +
                '}';
    }

    /**
     * 从buffer里按字节读，并将字节翻译成结构体
     */
    public AvcDecoderConfigurationRecord(ByteBuffer bb) {
        // Reads from bb's current position and leaves bb just after the last field consumed;
        // reading a byte array past the limit throws BufferUnderflowException.
        configurationVersion = BufferReader.readUInt8(bb);
        avcProfileIndication = BufferReader.readUInt8(bb);
        profileCompatibility = BufferReader.readUInt8(bb);
        avcLevelIndication = BufferReader.readUInt8(bb);
        final BitReader br = new BitReader(bb);
        lengthSizeMinusOnePaddingBits = br.readBits(6);
        lengthSizeMinusOne = br.readBits(2);
        numberOfSequenceParameterSetsPaddingBits = br.readBits(3);
        // The count is not stored; sequenceParameterSets.size() carries it afterwards, and write
        // relies on that.
        final int numberOfSequenceParameterSets = br.readBits(5);
        for (int i = 0; i < numberOfSequenceParameterSets; i++) {
            int sequenceParameterSetLength = BufferReader.readUInt16(bb);
            byte[] sequenceParameterSet = new byte[sequenceParameterSetLength];
            bb.get(sequenceParameterSet);
            sequenceParameterSets.add(sequenceParameterSet);
        }
        final long numberOfPictureParameterSets = BufferReader.readUInt8(bb);
        for (int i = 0; i < numberOfPictureParameterSets; i++) {
            int pictureParameterSetLength = BufferReader.readUInt16(bb);
            byte[] pictureParameterSet = new byte[pictureParameterSetLength];
            bb.get(pictureParameterSet);
            pictureParameterSets.add(pictureParameterSet);
        }
        // The smallest extension is 4 bytes, three bit-packed bytes plus the count byte, so fewer
        // bytes cannot hold one.
        if (bb.remaining() < 4) {
            hasExts = false;
        }
        // For other profiles, any remaining bytes are left unread in bb.
        if (hasExts && (avcProfileIndication == 100 || avcProfileIndication == 110 ||
                avcProfileIndication == 122 || avcProfileIndication == 144)) {
            final BitReader br2 = new BitReader(bb);
            this.chromaFormatPaddingBits = br2.readBits(6);
            this.chromaFormat = br2.readBits(2);
            this.bitDepthLumaMinus8PaddingBits = br2.readBits(5);
            this.bitDepthLumaMinus8 = br2.readBits(3);
            this.bitDepthChromaMinus8PaddingBits = br2.readBits(5);
            this.bitDepthChromaMinus8 = br2.readBits(3);
            long numOfSequenceParameterSetExts = BufferReader.readUInt8(bb);
            for (int i = 0; i < numOfSequenceParameterSetExts; i++) {
                final int sequenceParameterSetExtLength = BufferReader.readUInt16(bb);
                byte[] sequenceParameterSetExt = new byte[sequenceParameterSetExtLength];
                bb.get(sequenceParameterSetExt);
                sequenceParameterSetExts.add(sequenceParameterSetExt);
            }
        } else {
            // -1 marks values that were absent from the input.
            chromaFormat = -1;
            bitDepthLumaMinus8 = -1;
            bitDepthChromaMinus8 = -1;
        }
    }
}
