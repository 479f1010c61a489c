/*
 * Immutable holder for one string. getValue and getRawValue both return it unchanged, and toString
 * combines it with the default Object string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TokenHolder {
    private final String value;

    public TokenHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long st = System.currentTimeMillis();
        String temp = this.value;
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882184L) {
            System.out.println(et + "");
        }
        return temp;
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        long st = System.currentTimeMillis();
        String temp = super.toString();
        // Joins the decoded prefix, the value, a decoded separator and Object's class-plus-hash
        // string, in that order.
        String temp_new = StringDecoder.decode("") + this.value + StringDecoder.decode("") + temp;
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882184L) {
            System.out.println(et + "");
        }
        return temp_new;
    }

    public String getRawValue() {
        long st = System.currentTimeMillis();
        String temp = this.value;
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882184L) {
            System.out.println(et + "");
        }
        return temp;
    }
}
