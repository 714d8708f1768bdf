/*
 * Part of the stand-in for the short-video module's backend (see SdkServer and MediaStore): writes the small MPEG-4
 * files it serves for its videos. Each is a valid MP4 (ftyp, moov, mdat) with one H.264 track (Baseline profile,
 * 144x256, 10 frames a second for a second): an IDR frame of one solid colour, its macroblocks stored uncoded
 * (I_PCM), then P frames that skip every macroblock; a "free" box pads the file to the size asked for.
 */
package sdkserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class SampleMp4 {

    static final int WIDTH = 144;
    static final int HEIGHT = 256;
    static final int FRAMES = 10;
    static final int FPS = 10;
    private static final int MBS = (WIDTH / 16) * (HEIGHT / 16);

    private SampleMp4() {
    }

    /** An MP4 of at least {@code size} bytes whose picture has the colour (Y, Cb, Cr, each 16..235) given. */
    static byte[] make(int size, int y, int cb, int cr) {
        byte[] sps = nal(0x67, new Bits().u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(WIDTH / 16 - 1).ue(HEIGHT / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing());
        byte[] pps = nal(0x68, new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing());
        byte[][] samples = new byte[FRAMES][];
        // IDR slice: first_mb 0, slice_type I (7), pps 0, frame_num 0, idr_pic_id 0, no prior-pics output and no
        // long-term marking, qp delta 0; then every macroblock I_PCM (mb_type 25) with its 384 samples.
        Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0);
        for (int mb = 0; mb < MBS; mb++) {
            idr.ue(25).align();
            for (int i = 0; i < 256; i++) idr.u(8, y);
            for (int i = 0; i < 64; i++) idr.u(8, cb);
            for (int i = 0; i < 64; i++) idr.u(8, cr);
        }
        samples[0] = lengthPrefixed(nal(0x65, idr.trailing()));
        for (int f = 1; f < FRAMES; f++) {
            // P slice: slice_type P (5), frame_num f, no overrides, no list changes, sliding-window marking; every
            // macroblock skipped.
            Bits p = new Bits().ue(0).ue(5).ue(0).u(4, f & 15).u(1, 0).u(1, 0).u(1, 0).se(0).ue(MBS);
            samples[f] = lengthPrefixed(nal(0x41, p.trailing()));
        }

        byte[] ftyp = box("ftyp", cat(ascii("isom"), int32(512), ascii("isom"), ascii("avc1"), ascii("mp41")));
        byte[] moov = moov(sps, pps, samples, 0);
        moov = moov(sps, pps, samples, ftyp.length + moov.length + 8);
        byte[] mdat = box("mdat", cat(samples));
        int used = ftyp.length + moov.length + mdat.length;
        byte[] free = box("free", new byte[Math.max(0, size - used - 8)]);
        return cat(ftyp, moov, mdat, free);
    }

    private static byte[] moov(byte[] sps, byte[] pps, byte[][] samples, int dataOffset) {
        int durationMs = FRAMES * 1000 / FPS;
        byte[] matrix = cat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0), int32(0), int32(0),
                int32(0x40000000));
        byte[] mvhd = box("mvhd", cat(int32(0), int32(0), int32(0), int32(1000), int32(durationMs), int32(0x10000),
                int16(0x100), new byte[10], matrix, new byte[24], int32(2)));
        byte[] tkhd = box("tkhd", cat(int32(3), int32(0), int32(0), int32(1), int32(0), int32(durationMs), new byte[8],
                int16(0), int16(0), int16(0), int16(0), matrix, int32(WIDTH << 16), int32(HEIGHT << 16)));
        byte[] mdhd = box("mdhd", cat(int32(0), int32(0), int32(0), int32(FPS), int32(FRAMES), int16(0x55C4), int16(0)));
        byte[] hdlr = box("hdlr", cat(int32(0), int32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0")));
        byte[] vmhd = box("vmhd", cat(int32(1), new byte[8]));
        byte[] dinf = box("dinf", box("dref", cat(int32(0), int32(1), box("url ", int32(1)))));
        byte[] avcC = box("avcC", cat(new byte[] {1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1}, int16(sps.length), sps,
                new byte[] {1}, int16(pps.length), pps));
        byte[] name = new byte[32];
        byte[] avc1 = box("avc1", cat(new byte[6], int16(1), new byte[16], int16(WIDTH), int16(HEIGHT), int32(0x480000),
                int32(0x480000), int32(0), int16(1), name, int16(0x18), int16(0xFFFF), avcC));
        byte[] stsd = box("stsd", cat(int32(0), int32(1), avc1));
        byte[] stts = box("stts", cat(int32(0), int32(1), int32(samples.length), int32(1)));
        byte[] stss = box("stss", cat(int32(0), int32(1), int32(1)));
        byte[] stsc = box("stsc", cat(int32(0), int32(1), int32(1), int32(samples.length), int32(1)));
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] s : samples) sizes.writeBytes(int32(s.length));
        byte[] stsz = box("stsz", cat(int32(0), int32(0), int32(samples.length), sizes.toByteArray()));
        byte[] stco = box("stco", cat(int32(0), int32(1), int32(dataOffset)));
        byte[] stbl = box("stbl", cat(stsd, stts, stss, stsc, stsz, stco));
        byte[] mdia = box("mdia", cat(mdhd, hdlr, box("minf", cat(vmhd, dinf, stbl))));
        return box("moov", cat(mvhd, box("trak", cat(tkhd, mdia))));
    }

    /** A NAL unit: its header byte, then the payload with emulation-prevention bytes where three would start a code. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] lengthPrefixed(byte[] nal) {
        return cat(int32(nal.length), nal);
    }

    private static byte[] box(String type, byte[] payload) {
        return cat(int32(payload.length + 8), ascii(type), payload);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[] {(byte) (v >>> 8), (byte) v};
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** An RBSP written bit by bit: fixed-width fields, Exp-Golomb codes, the stop bit and alignment. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            u(length - 1, 0);
            return u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) u(1, 0);
            return this;
        }

        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }
}
