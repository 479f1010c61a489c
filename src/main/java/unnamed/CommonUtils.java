/*
 * Stateless static helpers for null-safe text checks, range clamping, two-decimal formatting,
 * quiet stream closing and digit counting with a capped display form.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public class CommonUtils {
    /**
     * 判断文本是否为空
     * @param text 文本
     * @return boolean
     */
    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 限制取值范围
     */
    public static int clamp(int num, int min, int max) {
        // Lower bound is checked first, then upper: clamp(15, 0, 10) returns 10, clamp(-3, 0, 10)
        // returns 0.
        if (num < min) {
            return min;
        }
        if (num > max) {
            return max;
        }
        return num;
    }

    /**
     * 限制取值范围
     */
    public static float clamp(float num, float min, float max) {
        if (num < min) {
            return min;
        }
        if (num > max) {
            return max;
        }
        return num;
    }

    /**
     * 格式化输出浮点数，保留两位小数
     */
    public static String formatFloat(float value) {
        // The explicit locale keeps the output independent of the device locale; 3.14159 becomes
        // "3.14".
        return String.format(Locale.CHINESE, "%.2f", value);
    }

    /**
     * 格式化输出浮点数，保留两位小数
     */
    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, "%.2f", value);
    }

    /**
     * 比较两个对象是否相等，支持对象传入 null
     */
    @Deprecated
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * 关闭流，并且在抛出的异常时候输出异常堆栈
     */
    public static void closeQuietly(Closeable stream) {
        // A null stream is ignored; an IOException from close is printed and not rethrown.
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回一个整数的位数
     */
    public static int digitCount(int num) {
        if (num > 0) {
            // Truncating log10(n) + 1 to int gives the digit count: 999 gives 2.9996 + 1, so 3;
            // 1000 gives 3 + 1, so 4. Zero and negatives return 0.
            return (int) (Math.log10(num) + 1);
        }
        return 0;
    }

    /**
     * 返回一个长整数的位数
     */
    public static int digitCountLong(long num) {
        if (num > 0) {
            // Same log10 approach as digitCount; zero and negatives count as 0 digits.
            return (int) (Math.log10(num) + 1);
        } else {
            return 0;
        }
    }

    /**
     * 格式化为指定整数位数的最大值
     */
    public static String formatCapped(int num, int digits) {
        // Numbers wider than digits become that many nines plus a plus sign, so formatCapped(1234,
        // 3) gives "999+"; zero and negatives have digitCount 0 and print as they are.
        if (digitCount(num) > digits) {
            // 一共有多少个9
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= digits; i++) {
                sb.append("9");
            }
            sb.append("+");
            return sb.toString();
        } else {
            return String.valueOf(num);
        }
    }
}
