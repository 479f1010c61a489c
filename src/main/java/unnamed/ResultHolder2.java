package unnamed;

/**
 * Carries an error, a fatal flag and a settable value. The one-argument constructor makes the
 * error non-fatal.
 */
public class ResultHolder2 implements ValueHolder2 {
    public final boolean fatal;
    public final Throwable error;
    private Object value;

    public ResultHolder2(Throwable error) {
        this.error = error;
        fatal = false;
    }

    public ResultHolder2(Throwable error, boolean fatal) {
        this.error = error;
        this.fatal = fatal;
    }




    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public Object getValue() {
        return value;
    }
    public boolean isFatal() {
        return fatal;
    }

}
