/*
 * Works out once which ROM the device runs by reading a fixed list of properties through a shell
 * command and stores the name, version and type in static fields that every later call reuses.
 * Each public check calls isRom, which probes on its first call and afterwards only compares
 * against the stored name. The three getters call isRom for its side effect when their field still
 * has its unset value. The first non-empty probe wins, so the order of the branches decides the
 * result.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    /**
     * isRom stores A, B, D, E and F as the ROM name when a probe matches. C is both a stored name
     * and the substring tested against Build.DISPLAY. G is never stored by isRom and is only
     * compared.
     */
    public static final String PROP_KEY_A = StringDecoder.decode("");
    public static final String PROP_KEY_B = StringDecoder.decode("");
    public static final String PROP_KEY_C = StringDecoder.decode("");
    public static final String PROP_KEY_D = StringDecoder.decode("");
    public static final String PROP_KEY_E = StringDecoder.decode("");
    public static final String PROP_KEY_F = StringDecoder.decode("");
    public static final String PROP_KEY_G = StringDecoder.decode("");
    /**
     * Property names passed to runCommandFirstLine. They are probed in the order H, I, J, L, K, so
     * L is tried before K.
     */
    private static final String PROP_KEY_H = StringDecoder.decode("");
    private static final String PROP_KEY_I = StringDecoder.decode("");
    private static final String PROP_KEY_J = StringDecoder.decode("");
    private static final String PROP_KEY_K = StringDecoder.decode("");
    private static final String PROP_KEY_L = StringDecoder.decode("");
    /**
     * Values stored in romType. Zero is used by two branches and is also the field's default,
     * which getRomType cannot tell apart.
     */
    private static final int ROM_KIND_3 = 3;
    private static final int ROM_KIND_2 = 2;
    private static final int ROM_KIND_5 = 5;
    private static final int ROM_KIND_6 = 6;
    private static final int ROM_KIND_4 = 4;
    private static String romName;
    private static String romVersion;
    private static int romType;


    // Detects the ROM once by probing properties in order, then caches name, version and type.
    public static boolean isRom(String rom) {
        if (romName != null) {
            return romName.equals(rom);
        }
        // Each condition assigns romVersion before it tests it. A branch that matches keeps that
        // probe's output, and a probe that comes back empty is overwritten by the next one.
        if (!TextUtils.isEmpty(romVersion = runCommandFirstLine(PROP_KEY_H))) {
            romName = PROP_KEY_A;
            romType = ROM_KIND_2;
        } else if (!TextUtils.isEmpty(romVersion = runCommandFirstLine(PROP_KEY_I))) {
            romName = PROP_KEY_B;
            romType = ROM_KIND_3;
        } else if (!TextUtils.isEmpty(romVersion = runCommandFirstLine(PROP_KEY_J))) {
            romName = PROP_KEY_D;
            romType = ROM_KIND_5;
        } else if (!TextUtils.isEmpty(romVersion = runCommandFirstLine(PROP_KEY_L))) {
            romName = PROP_KEY_F;
            romType = ROM_KIND_6;
        } else if (!TextUtils.isEmpty(romVersion = runCommandFirstLine(PROP_KEY_K))) {
            romName = PROP_KEY_E;
            romType = 0;
        } else if ((romVersion = Build.DISPLAY).toUpperCase().contains(romName = PROP_KEY_C)) {
            romType = ROM_KIND_4;
        } else {
            romVersion = StringDecoder.decode("");
            // The fallback name is the manufacturer in upper case, so a caller must pass an
            // upper-case string for it to match.
            romName = Build.MANUFACTURER.toUpperCase();
            romType = 0;
        }
        return romName.equals(rom);
    }


    public static boolean isRomKindFive() {
        return isRom(PROP_KEY_E);
    }

    public static boolean isRomKindThreeOrBlank() {
        // Neither argument is a name the probe branches store, so unless its value equals one of
        // those names, a match comes only from the manufacturer fallback.
        return isRom(PROP_KEY_G) || isRom(StringDecoder.decode(""));
    }

    public static boolean isRomKindSix() {
        return isRom(PROP_KEY_F);
    }

    public static boolean isRomKindFive5() {
        return isRom(PROP_KEY_D);
    }


    /**
     * Runs a decoded command prefix followed by propName and returns the first line of standard
     * output. It returns null when the command throws IOException or prints nothing, because
     * readLine returns null at end of stream.
     */
    public static String runCommandFirstLine(String propName) {
        BufferedReader reader = null;
        String result = null;
        try {
            Process exec = Runtime.getRuntime().exec(StringDecoder.decode("") + propName);
            reader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            result = reader.readLine();
            reader.close();
        } catch (IOException e) {
            // The finally block still runs after this return.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static boolean isRomKindFour() {
        return isRom(PROP_KEY_B);
    }

    public static String getRomName() {
        if (romName == null) {
            // The argument is irrelevant here, because the call is made only to fill the static
            // fields.
            isRom("");
        }
        return romName;
    }

    public static int getRomType() {
        // For the two branches that store type 0, every call lands here again, but isRom returns
        // at once because romName is already set.
        if (romType == 0) {
            isRom("");
        }
        return romType;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            isRom("");
        }
        return romVersion;
    }

    public static boolean isRomKindDisplay() {
        return isRom(PROP_KEY_C);
    }

    public static boolean isRomKindDefault() {
        return isRom(PROP_KEY_A);
    }
}
