/*
 * Holds either one double or nothing, in the style of java.util.OptionalDouble, and never changes
 * after construction. Every empty result reuses the shared EMPTY instance, while present values
 * come from the private one-argument constructor through of. The map methods convert into other
 * optional types, the filter methods can turn a present value into EMPTY, and the callback methods
 * run a consumer or a fallback depending on present.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DoubleOptional {

    /**
     * Common instance for empty().
     */
    private static final DoubleOptional EMPTY = new DoubleOptional();

    /**
     * If true then the value is present, otherwise indicates no value is present
     */
    private final boolean present;
    /**
     * Meaningful only when present is true; for the empty instance it stays 0.0, and equals,
     * hashCode and toString ignore it.
     */
    private final double value;

    /**
     * Construct an empty instance.
     */
    private DoubleOptional() {
        this.present = false;
        this.value = 0.0D;
    }

    public static DoubleOptional of(double value) {
        return new DoubleOptional(value);
    }

    public static DoubleOptional ofNullable(Double value) {
        return value == null ? EMPTY : DoubleOptional.of(value.doubleValue());
    }

    public static DoubleOptional empty() {
        return EMPTY;
    }

    /**
     * Unlike the map methods, transformer is applied even when this is empty, so it must handle
     * both cases.
     */
    public <R> R transform(UnaryFunction<DoubleOptional, R> transformer) {
        Checks2.requireNonNull(transformer);
        return transformer.apply(this);
    }

    public boolean isPresent() {
        return this.present;
    }

    public DoubleOptional filterNot(DoublePredicate predicate) {
        return this.filter(DoublePredicate.Util.negate(predicate));
    }

    public IntOptionalResult toOptionalInt() {
        return !this.isPresent() ? IntOptionalResult.empty() : IntOptionalResult.of(this.value);
    }

    /**
     * The mapper null check runs only when a value exists, so an empty instance returns
     * IntOptional.empty() even for a null mapper; mapToLong, mapToObj and map follow the same
     * order.
     */
    public IntOptional mapToInt(DoubleToIntMapper mapper) {
        if (!this.isPresent()) {
            return IntOptional.empty();
        } else {
            Checks2.requireNonNull(mapper);
            return IntOptional.of(mapper.applyAsInt(this.value));
        }
    }

    public LongOptional mapToLong(DoubleToLongMapper mapper) {
        if (!this.isPresent()) {
            return LongOptional.empty();
        } else {
            Checks2.requireNonNull(mapper);
            return LongOptional.of(mapper.applyAsLong(this.value));
        }
    }

    public <U> ApiResponse2<U> mapToObj(Mapper2<U> mapper) {
        if (!this.isPresent()) {
            return ApiResponse2.empty();
        } else {
            Checks2.requireNonNull(mapper);
            U u = mapper.apply(this.value);
            return ApiResponse2.of(u);
        }
    }

    public DoubleOptional map(SourceFunction mapper) {
        if (!this.isPresent()) {
            return empty();
        } else {
            Checks2.requireNonNull(mapper);
            return of(mapper.applyAsDouble(this.value));
        }
    }

    public double getAsDouble() {
        if (!this.present) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    /**
     * The supplier is invoked only when no value is present, and whatever it returns is thrown as
     * X.
     */
    public<X extends Throwable> double orElseThrow(ThrowingSupplier<X> exceptionSupplier) throws X {
        if (!this.present) {
            Throwable throwable = exceptionSupplier.get();
            throw (X) throwable;
        } else {
            return this.value;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DoubleOptional)) {
            return false;
        } else {
            DoubleOptional other = (DoubleOptional) obj;
            // Double.compare makes two NaN values equal and keeps 0.0 and -0.0 apart, so
            // of(0.0).equals(of(-0.0)) is false; any two empty instances are equal.
            return this.present && other.present ?
                    Double.compare(this.value, other.value) == 0 :
                    this.present == other.present;
        }
    }

    @Override
    public int hashCode() {
        // Empty instances hash to 0, which agrees with equals because all empty instances compare
        // equal.
        return this.present ? Checks2.hashCode(Double.valueOf(value)) : 0;
    }


    @Override
    public String toString() {
        return this.present ? String.format("OptionalDouble[%s]", Double.valueOf(this.value)) : "OptionalDouble.empty";
    }

    public boolean isEmpty() {
        return !this.present;
    }

    /**
     * Returns this when a value is present and never touches supplier; otherwise both the supplier
     * and its result go through Checks2.requireNonNull.
     */
    public DoubleOptional or(ThrowingSupplier<DoubleOptional> supplier) {
        if (this.isPresent()) {
            return this;
        } else {
            Checks2.requireNonNull(supplier);
            return Checks2.requireNonNull(supplier.get());
        }
    }

    public double orElse(double other) {
        return this.present ? this.value : other;
    }

    /**
     * Returns this so calls can be chained; runnable is invoked only when empty.
     */
    public DoubleOptional ifEmpty(Runnable runnable) {
        if (!this.isPresent()) {
            runnable.run();
        }

        return this;
    }

    /**
     * Delegates to getAsDouble, so it throws NoSuchElementException on an empty instance.
     */
    public double getValue() {
        return this.getAsDouble();
    }

    public DoubleOptional peek(DoubleAction consumer) {
        this.ifPresent(consumer);
        return this;
    }

    public double orElseGet(DoubleSupplier supplier) {
        return this.present ? this.value : supplier.getAsDouble();
    }

    /**
     * An empty instance returns itself without calling predicate; a present value that fails the
     * test yields the shared EMPTY.
     */
    public DoubleOptional filter(DoublePredicate predicate) {
        if (!this.isPresent()) {
            return this;
        } else {
            return predicate.test(this.value) ? this : empty();
        }
    }

    public void ifPresent(DoubleAction consumer) {
        if (this.present) {
            consumer.accept(this.value);
        }

    }

    public void ifPresentOrElse(DoubleAction consumer, Runnable emptyAction) {
        if (this.present) {
            consumer.accept(this.value);
        } else {
            emptyAction.run();
        }

    }

    private DoubleOptional(double value) {
        this.present = true;
        this.value = value;
    }
}
