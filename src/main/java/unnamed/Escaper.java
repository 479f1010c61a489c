package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.Arrays;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;

public abstract class Escaper {

    public static final ShellPathEscaper shellPath = new ShellPathEscaper();
    public static final SingleQuoteEscaper singleQuote = new SingleQuoteEscaper();
    public static final DoubleQuoteEscaper doubleQuote = new DoubleQuoteEscaper(true);
    public static final Escaper plain = new DoubleQuoteEscaper(false);

    public abstract String escape(String s);

    // Reads s as an escaped form and returns its unescaped text
    public String quote(String s) {
        var bytes = Constants.encode(s);
        return decode(bytes, 0, bytes.length);
    }

    public abstract String decode(byte[] bytes, int start, int end);

    public static final class DoubleQuoteEscaper extends Escaper {
        private static final byte[] charClassTable;

        // 0: literal
        // -1: octal escape
        // >0: replacement escape
        static {
            charClassTable = new byte[128];
            Arrays.fill(charClassTable, (byte) -1);
            for (int i = '0'; i <= '9'; i++) charClassTable[i] = 0;
            for (int i = 'a'; i <= 'z'; i++) charClassTable[i] = 0;
            for (int i = 'A'; i <= 'Z'; i++) charClassTable[i] = 0;
            charClassTable[' '] = 0;
            charClassTable['$'] = 0;
            charClassTable['%'] = 0;
            charClassTable['&'] = 0;
            charClassTable['*'] = 0;
            charClassTable['+'] = 0;
            charClassTable[','] = 0;
            charClassTable['-'] = 0;
            charClassTable['.'] = 0;
            charClassTable['/'] = 0;
            charClassTable[':'] = 0;
            charClassTable[';'] = 0;
            charClassTable['='] = 0;
            charClassTable['?'] = 0;
            charClassTable['@'] = 0;
            charClassTable['_'] = 0;
            charClassTable['^'] = 0;
            charClassTable['|'] = 0;
            charClassTable['~'] = 0;
            charClassTable['\007'] = 'a';
            charClassTable['\b'] = 'b';
            charClassTable['\f'] = 'f';
            charClassTable['\n'] = 'n';
            charClassTable['\r'] = 'r';
            charClassTable['\t'] = 't';
            charClassTable['\013'] = 'v';
            charClassTable['\\'] = '\\';
            charClassTable['\"'] = '\"';
        }

        private final boolean escapeNonAscii;

        private DoubleQuoteEscaper(boolean escapeNonAscii) {
            this.escapeNonAscii = escapeNonAscii;
        }

        private static String unescapeBytes(byte[] bytes, int start, int end) {
            var destination = new byte[end - start];
            int destinationIndex = 0;
            while (start < end) {
                int c0 = bytes[start++];
                switch (c0) {
                    default:
                        destination[destinationIndex++] = (byte) c0;
                        break;
                    case '\\':
                        if (start == end) {
                            destination[destinationIndex++] = '\\';
                        } else {
                            switch (bytes[start++]) {
                                case '"':
                                case '\\':
                                    destination[destinationIndex++] = bytes[start - 1];
                                    break;
                                default:
                                    // unknown escapes are kept as they are
                                    destination[destinationIndex++] = '\\';
                                    destination[destinationIndex++] = bytes[start - 1];
                                    break;
                                case 'a':
                                    destination[destinationIndex++] = '\u0007';
                                    break; // bell
                                case 'b':
                                    destination[destinationIndex++] = '\b';
                                    break; // backspace
                                case 'f':
                                    destination[destinationIndex++] = '\f';
                                    break; // formfeed
                                case 'n':
                                    destination[destinationIndex++] = '\n';
                                    break; // newline
                                case 'r':
                                    destination[destinationIndex++] = '\r';
                                    break; // carriage return
                                case 't':
                                    destination[destinationIndex++] = '\t';
                                    break; // horizontal tab
                                case 'v':
                                    destination[destinationIndex++] = '\u000B';
                                    break; // vertical tab

                                // octal
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                    int c1 = bytes[start - 1] - '0';
                                    for (int i = 1; i < 3 && start < end; i++, start++) {
                                        int octal = bytes[start] - '0';
                                        if (0 <= octal && octal <= 7) {
                                            c1 = c1 << 3 | octal;
                                        } else break;
                                    }
                                    destination[destinationIndex++] = (byte) c1;
                                    break;
                            }
                        }
                }
            }
            return RawParseUtils.decode(UTF_8, destination, 0, destinationIndex);
        }

        @Override
        public String escape(String s) {
            if (s.isEmpty()) return "\"\"";
            var bytes = Constants.encode(s);
            var destination = new byte[bytes.length * 4 + 2];
            destination[0] = '"';
            int escapeCount = 0;
            int destinationIndex = 1;
            for (byte b : bytes) {
                int c0 = b & 0xFF;
                var definition = c0 < charClassTable.length ? charClassTable[c0] : escapeNonAscii ? 1 : 0;
                switch (definition) {
                    case 0:
                        destination[destinationIndex++] = (byte) b;
                        break;
                    case 1:
                    case -1:
                        // three-digit octal escape
                        destination[destinationIndex++] = '\\';
                        destination[destinationIndex++] = (byte) ('0' + (c0 >> 6 & 3));
                        destination[destinationIndex++] = (byte) ('0' + (c0 >> 3 & 7));
                        destination[destinationIndex++] = (byte) ('0' + (c0 >> 0 & 7));
                        escapeCount = 1;
                        break;
                    default: // greater than 0
                        destination[destinationIndex++] = '\\';
                        destination[destinationIndex++] = (byte) definition;
                        escapeCount = 1;
                        break;
                }
            }
            if (escapeCount == 0) return s;
            destination[destinationIndex] = '"';
            return new String(destination, 0, destinationIndex + 1, UTF_8);
        }

        @Override
        public String decode(byte[] bytes, int start, int end) {
            return 2 <= end - start && bytes[start] == '"' && bytes[end - 1] == '"'
                    ? unescapeBytes(bytes, start + 1, end - 1)
                    : RawParseUtils.decode(UTF_8, bytes, start, end);
        }
    }

    public static class SingleQuoteEscaper extends Escaper {
        @Override
        public String escape(String s) {
            // each ' or ! is closed out of the quotes and escaped with a backslash
            var d = new StringBuilder();
            d.append('\'');
            int j = 0;
            for (int i = 0; i < s.length(); i++) {
                switch (s.charAt(i)) {
                    case '!':
                    case '\'':
                        d.append(s, j, i).append('\'').append('\\').append(s.charAt(i)).append('\'');
                        j = i + 1;
                        break;
                }
            }
            d.append(s, j, s.length()).append('\'');
            return d.toString();
        }

        @Override
        public String decode(byte[] bytes, int start, int end) {
            byte[] destination = new byte[end - start];
            int destinationIndex = 0;
            boolean quoted = false;
            while (start < end) {
                int c0 = bytes[start++];
                switch (c0) {
                    case '\'':
                        quoted = !quoted;
                        break;
                    case '\\':
                        if (quoted || start == end) destination[destinationIndex++] = '\\';
                        else destination[destinationIndex++] = bytes[start++];
                        break;
                    default:
                        destination[destinationIndex++] = (byte) c0;
                        break;
                }
            }
            return RawParseUtils.decode(UTF_8, destination, 0, destinationIndex);
        }
    }

    // keeps a leading ~name prefix unquoted and single-quotes the rest of the path
    public static class ShellPathEscaper extends SingleQuoteEscaper {
        @Override
        public String escape(String s) {
            int slashIndex;
            return s.matches("^~[A-Za-z0-9_-]+$") ? s + "/" : s.matches("^~[A-Za-z0-9_-]*/.*$") ? ((slashIndex = s.indexOf('/') + 1) == s.length() ? s : s.substring(0, slashIndex) + super.escape(s.substring(slashIndex))) : super.escape(s);
        }
    }
}
