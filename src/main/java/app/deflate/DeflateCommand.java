/*
 * Immutable linked chain of output commands. Each append returns a new node that points back at
 * the receiver, so several chains can share one prefix.
 */
package app.deflate;

import buffer.OutputBuffer;

abstract class DeflateCommand {
    /**
     * Root node with a null previous; encode's backward walk stops after emitting it.
     */
    static final DeflateCommand EMPTY = new CopyCommand(null, 0, 0);

    private final DeflateCommand previous;

    DeflateCommand(DeflateCommand previous) {
        this.previous = previous;
    }

    final DeflateCommand appendCopy(int distance, int length) {
        return new CopyCommand(this, distance, length);
    }

    final DeflateCommand appendLiteral(int start, int length) {
        return new LiteralCommand(this, start, length);
    }

    final DeflateCommand getPrevious() {
        return previous;
    }

    abstract void emit(OutputBuffer output, byte[] data);
}
