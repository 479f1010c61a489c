/*
 * Marks a position in bytecode that jumps and line numbers refer to, and also serves as a basic
 * block in a control-flow graph. Until its offset is resolved, each jump that targets it is
 * recorded as a forward reference and a placeholder is written. resolve later patches these with
 * the real relative offsets. The block role uses outgoingEdges, subroutineId and the
 * nextListElement link, which markSubroutine and linkSubroutine use as an intrusive worklist ended
 * by SENTINEL.
 */
package unnamed;

public class Label {

    public static final int FLAG_DEBUG_ONLY = 1;

    public static final int FLAG_JUMP_TARGET = 2;

    public static final int FLAG_RESOLVED = 4;

    public static final int FLAG_REACHABLE = 8;

    public static final int FLAG_SUBROUTINE_CALLER = 16;

    public static final int FLAG_SUBROUTINE_START = 32;

    public static final int FLAG_RESOLVED_ALIAS = 4;

    public static final int FLAG_LINE_BITS = 6;


    /**
     * Worklists end here rather than at null, because a null nextListElement is how a block shows
     * it is in no list.
     */
    public static final Label SENTINEL = new Label();

    public short frameIndex;

    public short subroutineId;

    public Label nextListElement;


    public LabelUnion unionRef;


    public short flags;

    /**
     * Kept as a short; accept masks it with 0xFFFF, so values up to 65535 come back unsigned.
     */
    private short lineNumber;

    public Object info;

    public short unusedShort;

    public short stackSize;

    /**
     * Index 0 holds the count of extra line numbers; entries start at index 1.
     */
    private int[] otherLineNumbers;

    public int bytecodeOffset;

    public Label nextLabel;

    public Edge outgoingEdges;

    /**
     * Index 0 holds the last used index, followed by pairs of source instruction offset and a
     * reference-type flag ORed with the position to patch.
     */
    private int[] srcAndRefPositions;

    public static final int FLAG_SUBROUTINE_END = 64;

    /**
     * The top four bits hold the reference type and the low 28 bits the patch position.
     */
    public static final int REFERENCE_TYPE_MASK = 0xF0000000;

    public static final int WIDE_REFERENCE_FLAG = 0x20000000;

    public static final int SHORT_REFERENCE_FLAG = 0x10000000;

    public static final int REFERENCE_VALUE_MASK = 0x0FFFFFFF;

    private void addForwardReference(int sourcePosition, int referenceFlag, int referencePosition) {
        if (srcAndRefPositions == null) {
            srcAndRefPositions = new int[6];
        }
        int[] srcAndRef = srcAndRefPositions;
        int storeIndex = srcAndRef[0];
        // Grows by six when fewer than two slots are free. Example: at length 6, storeIndex goes
        // 0, 2, 4, and at 4 the array grows to 12 before writing slots 5 and 6.
        if (storeIndex + 2 >= srcAndRef.length) {
            int[] newSrcAndRef = new int[srcAndRef.length + 6];
            System.arraycopy(srcAndRef, 0, newSrcAndRef, 0, srcAndRef.length);
            srcAndRef = newSrcAndRef;
            srcAndRefPositions = newSrcAndRef;
        }
        srcAndRef[++storeIndex] = sourcePosition;
        srcAndRef[++storeIndex] = referenceFlag | referencePosition;
        srcAndRef[0] = storeIndex;
    }

    private Label pushSubroutineSuccessors(Label listStart) {
        for (Edge outgoingEdge = outgoingEdges; outgoingEdge != null; outgoingEdge = outgoingEdge.info) {
            // A subroutine caller does not follow its second edge.
            boolean skipValue = (flags & FLAG_SUBROUTINE_CALLER) != 0 && outgoingEdge == outgoingEdges.info;
            if (!skipValue) {
                Label successorLabel = outgoingEdge.successorBlock;
                // A non-null link means the block is already queued, so each block is pushed at
                // most once; the successor becomes the new head.
                if (successorLabel.nextListElement == null) {
                    successorLabel.nextListElement = listStart;
                    listStart = successorLabel;
                }
            }
        }
        return listStart;
    }

    public final void accept(MethodVisitor methodVisitor, boolean isDebug) {
        methodVisitor.visitLabel(this);
        // Line numbers are emitted only in debug mode and only once one is set, the first one
        // ahead of the extra ones in the order they were added.
        if (isDebug && lineNumber != 0) {
            methodVisitor.visitLineNumber(lineNumber & 0xFFFF, this);
            if (otherLineNumbers != null) {
                for (int i = 1; i <= otherLineNumbers[0]; ++i) {
                    methodVisitor.visitLineNumber(otherLineNumbers[i], this);
                }
            }
        }
    }

    public int getOffset() {
        if ((flags & FLAG_RESOLVED) == 0) {
            throw new IllegalStateException("Label offset position has not been resolved yet");
        }
        return bytecodeOffset;
    }

    @Override
    public String toString() {
        return "L" + System.identityHashCode(this);
    }

    /**
     * Sets the offset, then patches each recorded reference, from the last pair back, with target
     * minus source. Returns true when some short jump did not fit in 16 bits.
     */
    public final boolean resolve(byte[] bytecode, int bytecodeOffset) {
        flags |= FLAG_RESOLVED;
        this.bytecodeOffset = bytecodeOffset;
        if (srcAndRefPositions == null) {
            return false;
        }
        boolean hasASMInsns = false;
        for (int i = srcAndRefPositions[0]; i > 0; i -= 2) {
            int sourcePosition = srcAndRefPositions[i - 1];
            int reference = srcAndRefPositions[i];
            int relativeOffset = bytecodeOffset - sourcePosition;
            int referencePosition = reference & REFERENCE_VALUE_MASK;
            if ((reference & REFERENCE_TYPE_MASK) == SHORT_REFERENCE_FLAG) {
                // Example: source 10 and target 40000 give 39990, which is above 32767. The opcode
                // is shifted by a fixed amount that depends on whether it is below 198, and only
                // the low 16 bits are stored.
                if (relativeOffset < Short.MIN_VALUE || relativeOffset > Short.MAX_VALUE) {
                    // The offset does not fit in 16 bits: rewrite the opcode so the jump can be widened later.
                    int opcode = bytecode[sourcePosition] & 255;
                    if (opcode < 198) {
                        bytecode[sourcePosition] = (byte) (opcode + 49);
                    } else {
                        bytecode[sourcePosition] = (byte) (opcode + 20);
                    }
                    hasASMInsns = true;
                }
                bytecode[referencePosition] = (byte) (relativeOffset >>> 8);
                bytecode[referencePosition + 1] = (byte) relativeOffset;
            } else {
                // Wide references store all four bytes, big-endian.
                bytecode[referencePosition] = (byte) (relativeOffset >>> 24);
                bytecode[referencePosition + 1] = (byte) (relativeOffset >>> 16);
                bytecode[referencePosition + 2] = (byte) (relativeOffset >>> 8);
                bytecode[referencePosition + 3] = (byte) relativeOffset;
            }
        }
        return hasASMInsns;
    }

    public final void addLineNumber(int lineNumber) {
        // Only the first nonzero line goes in lineNumber; if 0 is passed while it is still unset,
        // it stays unset.
        if (this.lineNumber == 0) {
            this.lineNumber = (short) lineNumber;
        } else {
            if (otherLineNumbers == null) {
                otherLineNumbers = new int[4];
            }
            int[] otherLineNumbers = this.otherLineNumbers;
            // The count is raised before the bounds check. The array starts at 4, so three extra
            // lines fit; the fourth makes the count 4 and grows the array to 8.
            otherLineNumbers[0] += 1;
            int otherLineNumberIndex = otherLineNumbers[0];
            if (otherLineNumberIndex >= otherLineNumbers.length) {
                int[] newLineNumbers = new int[otherLineNumbers.length + 4];
                System.arraycopy(otherLineNumbers, 0, newLineNumbers, 0, otherLineNumbers.length);
                otherLineNumbers = newLineNumbers;
                this.otherLineNumbers = newLineNumbers;
            }
            otherLineNumbers[otherLineNumberIndex] = lineNumber;
        }
    }

    /**
     * Assigns subroutineId to every block reachable from this one that has none yet (0 means
     * unassigned). Blocks that already belong to a subroutine are not expanded further.
     */
    public final void markSubroutine(short subroutineId) {
        nextListElement = SENTINEL;
        Label listOfBasicBlocksToProcess = this;
        while (listOfBasicBlocksToProcess != SENTINEL) {
            Label basicBlock = listOfBasicBlocksToProcess;
            listOfBasicBlocksToProcess = listOfBasicBlocksToProcess.nextListElement;
            // Unlinking the popped block lets it be pushed again later; its nonzero id then stops
            // it from being expanded twice.
            basicBlock.nextListElement = null;
            if (basicBlock.subroutineId == 0) {
                basicBlock.subroutineId = subroutineId;
                listOfBasicBlocksToProcess = basicBlock.pushSubroutineSuccessors(listOfBasicBlocksToProcess);
            }
        }
    }

    public final void linkSubroutine(Label subroutineCaller) {
        // Visited blocks stay chained through nextListElement, so pushSubroutineSuccessors sees
        // them as queued and skips them; the loop after the traversal clears the chain.
        Label processedBasicBlocks = nextListElement = SENTINEL;
        Label listOfBasicBlocksToProcess = this;
        while (listOfBasicBlocksToProcess != SENTINEL) {
            Label basicBlock = listOfBasicBlocksToProcess;
            listOfBasicBlocksToProcess = listOfBasicBlocksToProcess.nextListElement;
            basicBlock.nextListElement = processedBasicBlocks;
            // A block ending a subroutine other than the caller's gets a new first edge, carrying
            // its stack size, to the block the caller's first outgoing edge leads to.
            if ((basicBlock.flags & FLAG_SUBROUTINE_END) != 0 && basicBlock.subroutineId != subroutineCaller.subroutineId) {
                basicBlock.outgoingEdges =
                        new Edge(
                                basicBlock.stackSize,
                                subroutineCaller.outgoingEdges.successorBlock,
                                basicBlock.outgoingEdges);
            }
            listOfBasicBlocksToProcess = basicBlock.pushSubroutineSuccessors(listOfBasicBlocksToProcess);
            processedBasicBlocks = basicBlock;
        }
        // Reset the list links of all visited blocks.
        while (processedBasicBlocks != SENTINEL) {
            Label nextProcessedBasicBlock = processedBasicBlocks.nextListElement;
            processedBasicBlocks.nextListElement = null;
            processedBasicBlocks = nextProcessedBasicBlock;
        }
    }

    public final Label getCanonicalLabel() {
        // Without a union it is its own canonical label; otherwise the union's sentinel stands for
        // it.
        return unionRef == null ? this : unionRef.sentinel;
    }

    public final void putReference(ByteVector code, int sourceInsnBytecodeOffset, boolean wideReference) {
        // Before resolution a 4-byte or 2-byte -1 placeholder is written, and the current
        // code.buffer value is recorded as the position for resolve to overwrite.
        if ((flags & FLAG_RESOLVED) == 0) {
            if (wideReference) {
                addForwardReference(
                        sourceInsnBytecodeOffset, WIDE_REFERENCE_FLAG, code.buffer);
                code.writeInt(-1);
            } else {
                addForwardReference(sourceInsnBytecodeOffset, SHORT_REFERENCE_FLAG, code.buffer);
                code.writeShort(-1);
            }
        } else if (wideReference) {
            // Once resolved the offset is known, so a backward jump is written at once as a
            // negative relative value.
            code.writeInt(bytecodeOffset - sourceInsnBytecodeOffset);
        } else {
            code.writeShort(bytecodeOffset - sourceInsnBytecodeOffset);
        }
    }
}
