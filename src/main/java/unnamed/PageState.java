package unnamed;

/** An error code with its message, as the ad loaders report it. */
public class PageState {
    private final int code;
    private final String message;

    public PageState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
