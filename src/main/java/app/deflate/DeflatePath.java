/*
 * Immutable state of one candidate encoding: a command chain, a mode, a count of pending literal
 * bytes and a cost. Step methods return new paths, so candidates can branch from one path and be
 * compared with isCheaperThan. Pending literals become a command only in flushLiterals, which
 * encode also calls for the tail.
 */
package app.deflate;

import buffer.OutputBuffer;

import java.util.Deque;
import java.util.LinkedList;

final class DeflatePath {
    static final DeflatePath ORIGIN = new DeflatePath(DeflateCommand.EMPTY, 0, 0, 0);

    private final DeflateCommand command;
    private final int mode;
    private final int count;
    private final int cost;

    private DeflatePath(DeflateCommand command, int mode, int count, int cost) {
        this.command = command;
        this.mode = mode;
        this.count = count;
        this.cost = cost;
    }

    /**
     * Counts the byte at index as a literal. Starting from ORIGIN, the 1st literal adds 18, later
     * ones add 8, the 32nd adds 18 again and the 63rd adds 9.
     */
    DeflatePath advance(int index) {
        DeflateCommand newCommand = command;
        int newMode = mode;
        int newCost = cost;

        // From mode 4 or 2, the path first switches back to mode 0 through a copy command whose
        // cost is charged.
        if (newMode == 4 || newMode == 2) {
            // Table entries keep the value in the low 16 bits and its bit cost in the high 16 bits
            int encoded = DeflateTables.TRANSITION_COSTS[newMode][0];
            int extraCost = encoded >> 16;
            newCommand = newCommand.appendCopy(encoded & 0xFFFF, extraCost);
            newMode = 0;
            newCost += extraCost;
        }

        int lengthCost;
        if (count == 0 || count == 31) {
            lengthCost = 18;
        } else {
            lengthCost = count == 62 ? 9 : 8;
        }

        DeflatePath advanced = new DeflatePath(newCommand, newMode, count + 1, newCost + lengthCost);
        // A run that reaches 2078 is flushed at index + 1, so the run includes this byte.
        return advanced.count == 2078 ? advanced.flushLiterals(index + 1) : advanced;
    }

    /**
     * A count of 5 at index 12 yields a literal at start 7 with length 5; with no pending bytes,
     * this path is returned unchanged.
     */
    DeflatePath flushLiterals(int index) {
        if (count == 0) {
            return this;
        }
        DeflateCommand flushedCommand = command.appendLiteral(index - count, count);
        return new DeflatePath(flushedCommand, mode, 0, cost);
    }

    int getCount() {
        return count;
    }

    int getCost() {
        return cost;
    }

    int getMode() {
        return mode;
    }

    /**
     * Ties count as cheaper. For example, cost 40, a switch cost of 5, and 3 pending bytes on
     * other with 0 here total 40+5+10=55, so this path wins when other.cost is at least 55.
     */
    boolean isCheaperThan(DeflatePath other) {
        int totalCost = cost + (DeflateTables.TRANSITION_COSTS[mode][other.mode] >> 16);

        if (other.count > 0 && (count == 0 || count > other.count)) {
            totalCost += 10;
        }

        return totalCost <= other.cost;
    }

    DeflatePath withMatch(int targetMode, int cost0) {
        int newCost = cost;
        DeflateCommand newCommand = command;

        // The mode switch is charged only when the target mode differs from the current one.
        if (targetMode != mode) {
            int encoded = DeflateTables.TRANSITION_COSTS[mode][targetMode];
            newCommand = newCommand.appendCopy(encoded & 0xFFFF, encoded >> 16);
            newCost += encoded >> 16;
        }

        int lengthCost = targetMode == 2 ? 4 : 5;
        DeflateCommand appendedCommand = newCommand.appendCopy(cost0, lengthCost);
        // Count drops to 0 and no literal command is appended, so pending bytes on this path are
        // not carried over.
        return new DeflatePath(appendedCommand, targetMode, 0, newCost + lengthCost);
    }

    DeflatePath withDistance(int modeId, int cost0) {
        int lengthCost = mode == 2 ? 4 : 5;
        DeflateCommand result = command
                .appendCopy(DeflateTables.DISTANCE_COSTS[mode][modeId], lengthCost)
                .appendCopy(cost0, 5);
        // The mode stays the same; cost grows by 9 from mode 2 and by 10 from any other mode.
        return new DeflatePath(result, mode, 0, cost + lengthCost + 5);
    }

    OutputBuffer encode(byte[] bytes) {
        Deque<DeflateCommand> commands = new LinkedList<>();
        DeflateCommand legacy = flushLiterals(bytes.length).command;

        // Walking back and adding at the front gives oldest-first order, with EMPTY included.
        while (legacy != null) {
            commands.addFirst(legacy);
            legacy = legacy.getPrevious();
        }

        OutputBuffer output = new OutputBuffer();
        for (DeflateCommand command : commands) {
            command.emit(output, bytes);
        }

        return output;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", DeflateTables.MODE_NAMES[mode], cost, count);
    }
}
