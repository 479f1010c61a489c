/*
 * Immutable container holding either a value or a Throwable, depending on which constructor is
 * used; the other field stays null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Generic result holding either a value or an error.
 */
public final class Result2<V> {

    @Nullable private final V value;
    @Nullable private final Throwable error;

    public Result2(V value) {
        this.value = value;
        this.error = null;
    }

    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public V getValue() {
        return this.value;
    }

    @Nullable
    public Throwable getError() {
        return this.error;
    }

    /**
     * Two results match when this value is non-null and equals the other's value, or when both
     * errors are non-null and their toString texts match. Two separate results with both fields
     * null are never equal, and a result holding a value never equals one holding an error.
     */
    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        } else if(!(that instanceof Result2)) {
            return false;
        } else {
            Result2 thatResult = (Result2)that;
            if(null != this.getValue() && this.getValue().equals(thatResult.getValue())) {
                return true;
            } else if(null != this.getError() && null != thatResult.getError()) {
                return this.getError().toString().equals(thatResult.getError().toString());
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getValue(),
                null == this.getError() ? null : this.getError().toString()});
    }
}
