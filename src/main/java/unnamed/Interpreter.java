/*
 * Abstract strategy for computing values. A subclass decides what value each kind of instruction
 * yields from its operands and what value a type starts with. It also checks returns and combines
 * two values where paths join.
 */
package unnamed;

import java.util.List;

import org.objectweb.asm.Type;

/**
 * 数据流分析里给每条指令算出操作数值的解释器：每类指令一个操作，两条路径汇合时合并两个值。
 */
public abstract class Interpreter<V extends Sized> {

    protected final int api;

    protected Interpreter(int api) {
        this.api = api;
    }

    public abstract V newOperation(Type type);

    public abstract V copyOperation(PatternNode insn, V value);

    public abstract V nullaryOperation(PatternNode insn);

    public abstract V unaryOperation(PatternNode insn, V value);

    public abstract V binaryOperation(PatternNode insn, V value1, V value2);

    public abstract V ternaryOperation(PatternNode insn, V value1, V value2, V value3);

    public abstract V naryOperation(PatternNode insn, List<? extends V> values);

    public abstract void returnOperation(PatternNode insn, V value, V expected);

    public abstract V merge(V value1, V value2);
}
