/*
 * Data-flow interpreter whose abstract value is a SizedItemSet: a slot size of one or two words
 * plus the set of instructions that may have produced the value. Each operation builds a new set
 * holding just the current instruction, with the size worked out from the opcode or from a field
 * or method descriptor. At control-flow joins, merge takes the union of the source sets and the
 * smaller size. Merge returns the first value itself when nothing changes.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class FrameAnalyzer extends Interpreter<SizedItemSet> implements Opcodes {

    public FrameAnalyzer() {
        super(458752);
        // Only this exact class may use the no-argument constructor; a subclass must call the api
        // constructor or it throws.
        if (getClass() != FrameAnalyzer.class) {
            throw new IllegalStateException();
        }
    }

    public FrameAnalyzer(int api) {
        super(api);
    }

    @Override
    public SizedItemSet newOperation(Type type) {
        // Void produces no value; a null type, such as an uninitialized slot, gets one word.
        if (type == Type.VOID_TYPE) {
            return null;
        }
        return new SizedItemSet(type == null ? 1 : type.getSize());
    }

    @Override
    public SizedItemSet copyOperation(final PatternNode insn, final SizedItemSet sizedItemSet1) {
        // Keeps the size of the input but records only the copying instruction as the source, not
        // the input's own sources.
        return new SizedItemSet(sizedItemSet1.getSize(), insn);
    }

    @Override
    public SizedItemSet nullaryOperation(final PatternNode insn) {
        int size = 1;
        switch (insn.getType()) {
            case 9:   // LCONST_0
            case 10:  // LCONST_1
            case 14:  // DCONST_0
            case 15:  // DCONST_1
                size = 2;
                break;
            case 18:  // LDC
                Object value = ((LdcInsn) insn).value;
                // Only long and double constants take two words; ints, floats, strings and types
                // take one.
                size = value instanceof Long || value instanceof Double ? 2 : 1;
                break;
            case 178: // GETSTATIC
                size = Type.getType(((FieldInstruction) insn).descriptor).getSize();
                break;
            default:
        }
        return new SizedItemSet(size, insn);
    }

    @Override
    public void returnOperation(final PatternNode insn, final SizedItemSet in, final SizedItemSet out) {
        // No-op
    }

    @Override
    public SizedItemSet unaryOperation(final PatternNode insn, final SizedItemSet in) {
        int size;
        switch (insn.getType()) {
            case 117: // LNEG
            case 119: // DNEG
            case 133: // I2L
            case 135: // I2D
            case 138: // L2D
            case 140: // F2L
            case 141: // F2D
            case 143: // D2L
                size = 2;
                break;
            case 180: // GETFIELD
                // Size follows the field's descriptor, so reading a long or double field gives 2.
                size = Type.getType(((FieldInstruction) insn).descriptor).getSize();
                break;
            // Covers the conversions and operations that give an int, float or reference, for
            // example L2I or ARRAYLENGTH.
            default:
                size = 1;
                break;
        }
        return new SizedItemSet(size, insn);
    }

    @Override
    public SizedItemSet binaryOperation(final PatternNode insn, final SizedItemSet value1, final SizedItemSet value2) {
        int size;
        switch (insn.getType()) {
            case 47:  // LALOAD
            case 49:  // DALOAD
            case 97:  // LADD
            case 99:  // DADD
            case 101: // LSUB
            case 103: // DSUB
            case 105: // LMUL
            case 107: // DMUL
            case 109: // LDIV
            case 111: // DDIV
            case 113: // LREM
            case 115: // DREM
            case 121: // LSHL
            case 123: // LSHR
            case 125: // LUSHR
            case 127: // LAND
            case 129: // LOR
            case 131: // LXOR
                size = 2;
                break;
            // Long and double comparisons such as LCMP also land here, because they push an int.
            default:
                size = 1;
                break;
        }
        return new SizedItemSet(size, insn);
    }

    @Override
    public SizedItemSet ternaryOperation(final PatternNode insn, final SizedItemSet value1, final SizedItemSet value2, final SizedItemSet value3) {
        // The size is always one word, whatever the opcode.
        return new SizedItemSet(1, insn);
    }

    @Override
    public SizedItemSet naryOperation(final PatternNode insn, final List<? extends SizedItemSet> in) {
        int getSize;

        switch (insn.getType()) {
            case 197: // MULTIANEWARRAY
                getSize = 1;
                break;
            case 186: // INVOKEDYNAMIC
                getSize = Type.getReturnType(((InvokeDynamicInsn) insn).descriptor).getSize();
                break;
            default:
                // Every other n-ary opcode is cast to k72, and the size comes from the return type
                // of its descriptor, so a void call gives size 0.
                getSize = Type.getReturnType(((k72) insn).descriptor).getSize();
                break;
        }
        return new SizedItemSet(getSize, insn);
    }

    @Override
    public SizedItemSet merge(final SizedItemSet v, final SizedItemSet w) {
        // PairSet supplies its own union; getting v.items back by identity with equal sizes means
        // w added nothing.
        if (v.items instanceof PairSet && w.items instanceof PairSet) {
            Set<PatternNode> union = ((PairSet) v.items).union((PairSet) w.items);
            if (union == v.items && v.size == w.size) {
                return v;
            }
            return new SizedItemSet(Math.min(v.size, w.size), union);
        }
        // Example: v has size 2 and {a}, w has size 1 and {a}; the sizes differ, so a new set {a}
        // of size 1 is built even though the sources match.
        if (v.size != w.size || !containsAllElements(v.items, w.items)) {
            HashSet<PatternNode> vDeref = new HashSet<>();
            vDeref.addAll(v.items);
            vDeref.addAll(w.items);
            return new SizedItemSet(Math.min(v.size, w.size), vDeref);
        }
        // Returning v itself lets a caller that compares by identity see that the merge changed
        // nothing.
        return v;
    }

    private static <E> boolean containsAllElements(final Set<E> set1, final Set<E> set2) {
        // A smaller set cannot contain a larger one, so this skips the full containment check.
        if (set1.size() < set2.size()) {
            return false;
        }
        return set1.containsAll(set2);
    }
}
