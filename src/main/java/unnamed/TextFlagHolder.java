/*
 * Holds a text and a Boolean flag, where null means the flag is unset.
 */
package unnamed;

import android.text.TextUtils;

public class TextFlagHolder {
    public String text;
    public Boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * A null or empty argument never matches, even if text is empty too.
     */
    public boolean matchesText(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return TextUtils.equals(text, s);
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * An unset flag reads as false, and hasFlag tells it apart from an explicit false.
     */
    public boolean isFlag() {
        if (flag != null) {
            return flag;
        }
        return false;
    }
}
