/*
 * Bundles a format string, its argument array and an optional throwable; all three are set once by
 * the three-argument constructor and read back through getters.
 */
package unnamed;

public class FormattedMessage {

    /**
     * Shared instance built through the one-argument constructor, so its message, arguments and
     * throwable are all null.
     */
    public static FormattedMessage EMPTY = new FormattedMessage((String) null);
    private String message;
    private Throwable throwable;
    private Object[] args;

    public String getMessage() {
        return message;
    }

    public FormattedMessage(String format) {
        this(format, (Object[]) null, (Throwable) null);
    }


    public Object[] getArgs() {
        return args;
    }

    /**
     * The array reference is stored as passed, so later writes to the caller's array show through
     * getArgs.
     */
    public FormattedMessage(String format, Object[] arguments, Throwable throwable) {
        this.message = format;
        this.throwable = throwable;
        this.args = arguments;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
