/*
 * Holds an int position and a String title, with plain getters and setters and a toString that
 * joins both into one text. Each getter, setter and toString reads the clock before and after its
 * one field access and prints the elapsed milliseconds only when they exceed a fixed threshold;
 * the value returned does not depend on that check.
 */
package unnamed;

public class AdError2 {
    private int position;
    private String title;

    public AdError2() {}

    public int getPosition() {
        long start = System.currentTimeMillis();
        int i = this.position;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1758191877929L) {
            System.out.println(cost + "");
        }
        return i;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The text is two decoded prefixes, the position, the title and a closing "'}"; a null
        // title shows as "null" through string concatenation.
        String format = StringDecoder.decode("") + this.position
                + StringDecoder.decode("") + this.title + "'}";
        long cost = System.currentTimeMillis() - start;
        if (cost > 1758191877929L) {
            System.out.println(cost + "");
        }
        return format;
    }

    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1758191877929L) {
            System.out.println(cost + "");
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String str = this.title;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1758191877929L) {
            System.out.println(cost + "");
        }
        return str;
    }

    public void setTitle(String str) {
        long start = System.currentTimeMillis();
        this.title = str;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1758191877929L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Stores status as position and msg as title directly, without the timing check the setters
     * run.
     */
    public AdError2(int status, String msg) {
        this.position = status;
        this.title = msg;
    }
}
