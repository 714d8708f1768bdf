package flatbuffers;

import java.nio.ByteBuffer;

public class Table {
    protected int position;
    protected ByteBuffer byteBuffer;
    private int vtableLength;
    private int vtableStart;
    Factory factory = Factory.getInstance();

    protected int indirect(int i) {
        // Follows a relative offset: an int 20 stored at 100 leads to 120.
        return i + byteBuffer.getInt(i);
    }

    // Returns 0 when the field lies beyond the vtable, i.e. is absent.
    protected int offset(int i) {
        // Slot 4 is the first field because the vtable opens with two shorts. A vtable length of 8
        // covers only slots 4 and 6.
        return i < vtableLength ? byteBuffer.getShort(vtableStart + i) : 0;
    }

    protected void init(int i, ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = i;
            // The vtable is located by a signed offset stored at the table start.
            i -= byteBuffer.getInt(i);
            this.vtableStart = i;
            this.vtableLength = byteBuffer.getShort(i);
            return;
        }
        // With no buffer, vtableLength is 0, so every field reads as absent.
        this.position = 0;
        this.vtableStart = 0;
        this.vtableLength = 0;
    }

    protected int vectorStart(int i) {
        i = i + this.position;
        // Skips the 4-byte length prefix: offset 20 at 100 puts the length at 120 and the elements
        // from 124.
        return (i + this.byteBuffer.getInt(i)) + 4;
    }

    protected int vectorLength(int i) {
        i += this.position;
        return this.byteBuffer.getInt(this.byteBuffer.getInt(i) + i);
    }
}
