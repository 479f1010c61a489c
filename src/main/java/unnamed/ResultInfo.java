/*
 * Carries a result code, message and name as public mutable fields. toString places the message
 * and then the name, each followed by a single quote, and ends with a closing brace. The code is
 * left out.
 */
package unnamed;

public class ResultInfo {

    public int code;

    public String message;

    public String name;

    public ResultInfo(String name, String message, int code) {
        this.code = code;
        this.message = message;
        this.name = name;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("") + message + "'"
                + StringDecoder.decode("") + name + "'}";
        long v = System.currentTimeMillis() - startTime;
        if (v > 1758191877953L) {
            System.out.println(v + "");
        }
        return result;
    }
}
