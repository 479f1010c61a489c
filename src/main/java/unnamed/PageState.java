/*
 * A mutable pair of an int code and a message. The no-argument constructor leaves the code at 0
 * and the message null.
 */
package unnamed;

/** An error code with its message, as the ad loaders report it. */
public class PageState {
    private int code;
    private String message;

    public PageState() {
    }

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // For code 3 and message "x" this gives "3:x". A null message prints as "3:null".
        return code + ":" + message;
    }
}
