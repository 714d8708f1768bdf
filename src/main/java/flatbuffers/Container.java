/*
 * Reads a FlatBuffers root table holding a version int and a vector of Record tables. fromBuffer
 * locates the root; getLength and getItem then walk the vector, reusing a Record the caller
 * supplies.
 */
package flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Container extends Table {
    public static Container fromBuffer(ByteBuffer buffer) {
        return initRoot(buffer, new Container());
    }

    public static Container initRoot(ByteBuffer buffer, Container container) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to the current position: position 0 holding 24 puts the
        // table at byte 24. order() also switches the caller's buffer to little-endian.
        return container.reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    public Container reset(int i, ByteBuffer bb) {
        initialize(i, bb);
        return this;
    }

    public void initialize(int i, ByteBuffer bb) {
        init(i, bb);
    }

    public Record getItem(Record obj, int j) {
        int offset = offset(6);
        // Elements are 4-byte offsets to tables, so item j sits at vectorStart + 4j and is
        // followed by indirect; j must be below getLength().
        return offset != 0 ? obj.reset(indirect(vectorStart(offset) + (j * 4)), byteBuffer) : null;
    }

    public int getLength() {
        int offset = offset(6);
        return offset != 0 ? vectorLength(offset) : 0;
    }

    public int getVersion() {
        int offset = offset(4);
        return offset != 0 ? byteBuffer.getInt(offset + position) : 0;
    }
}
