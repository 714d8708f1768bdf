/*
 * Reads one FlatBuffers table whose fields are located through its vtable; any absent field reads
 * as 0 or false.
 */
package flatbuffers;

import java.nio.ByteBuffer;

public final class Record extends Table {
    /**
     * Returns this so one Record can be repositioned on each Container.getItem call.
     */
    public Record reset(int i, ByteBuffer bb) {
        initialize(i, bb);
        return this;
    }

    public void initialize(int i, ByteBuffer bb) {
        init(i, bb);
    }

    public int getVectorItem(int j) {
        int offset = offset(16);
        // This vector holds 4-byte ints read directly, unlike Container's vector of table offsets:
        // item j is at vectorStart + 4j, so j = 2 gives byte offset 8.
        return offset != 0 ? byteBuffer.getInt(vectorStart(offset) + (j * 4)) : 0;
    }

    public int getVectorLength() {
        int offset = offset(16);
        return offset != 0 ? vectorLength(offset) : 0;
    }

    public boolean isEnabled() {
        int offset = offset(6);
        // Stored as a single byte that reads true when nonzero; an absent field also yields false.
        return offset != 0 && byteBuffer.get(offset + position) != 0;
    }

    public short getSmallNumber() {
        int offset = offset(14);
        return offset != 0 ? byteBuffer.getShort(offset + position) : (short) 0;
    }

    public int getNumber() {
        int offset = offset(4);
        return offset != 0 ? byteBuffer.getInt(offset + position) : 0;
    }

    public short getShortValue() {
        int offset = offset(8);
        return offset != 0 ? byteBuffer.getShort(offset + position) : (short) 0;
    }

    public short getTier() {
        int offset = offset(12);
        return offset != 0 ? byteBuffer.getShort(offset + position) : (short) 0;
    }
}
