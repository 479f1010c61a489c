/*
 * Named values that can all be wiped through one clear() call, each holding a key and a persistent
 * flag. Subclasses store a String, a char array, a boolean or nothing. The char-array variant
 * zeroes its buffer before dropping it, and both of its setters clear earlier contents first. The
 * Default* classes take their keys from JGitText credential username and password texts.
 */
package unnamed;

import java.util.Arrays;
import org.eclipse.jgit.internal.JGitText;

public abstract class ClearableValue {

    private final String key;
    private final boolean persistent;

    public ClearableValue(String key, boolean persistent) {
        this.key = key;
        this.persistent = persistent;
    }

    public String getKey() {
        return key;
    }

    public abstract void clear();

    public boolean isPersistent() {
        return persistent;
    }

    public static class StringValue extends ClearableValue {
        private String value;

        public StringValue(String key, boolean persistent) {
            super(key, persistent);
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public void clear() {
            value = null;
        }
    }

    /**
     * Non-persistent value keyed by the JGitText credential username text.
     */
    public static class DefaultStringValue extends StringValue {
        public DefaultStringValue() {
            super(JGitText.get().credentialUsername, false);
        }

    }

    public static class CharArrayValue extends ClearableValue {
        private char[] chars;

        public CharArrayValue(String key, boolean persistent) {
            super(key, persistent);
        }

        /**
         * Stores the caller's array itself rather than a copy, so a later clear() zeroes that same
         * array for the caller too.
         */
        public void setChars(char[] chars) {
            clear();
            this.chars = chars;
        }

        public char[] getChars() {
            return chars;
        }

        /**
         * Copies the source array so the caller's array is never zeroed by clear(); a null source
         * leaves chars null.
         */
        public void setCharsCopy(char[] sourceChars) {
            clear();
            if (sourceChars != null) {
                chars = new char[sourceChars.length];
                System.arraycopy(sourceChars, 0, chars, 0, sourceChars.length);
            }
        }

        @Override
        public void clear() {
            if (chars != null) {
                // The contents are overwritten with '\0' before the reference is dropped.
                Arrays.fill(chars, '\0');
                chars = null;
            }
        }

    }

    /**
     * Persistent in both constructors; the no-argument form uses the JGitText credential password
     * text as its key.
     */
    public static class DefaultCharArrayValue extends CharArrayValue {
        public DefaultCharArrayValue() {
            super(JGitText.get().credentialPassword, true);
        }

        public DefaultCharArrayValue(String key) {
            super(key, true);
        }
    }

    public static class BooleanValue extends ClearableValue {
        private boolean flag;

        public BooleanValue(String key) {
            super(key, false);
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        public void clear() {
            this.flag = false;
        }
    }

    public static class NoOpClearValue extends ClearableValue {
        public NoOpClearValue(String key) {
            super(key, false);
        }

        @Override
        public void clear() {
            // no-op
        }
    }

}
