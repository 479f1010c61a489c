/*
 * Holds named constants grouped into nested interfaces, with no methods and no shared mutable
 * state. Int groups hold small code values; the sets differ by group and often have gaps, and
 * several groups keep older values under @Deprecated names. The string groups and the top-level
 * Text fields get their values from StringDecoder.decode when the owning interface is initialized.
 * Nested interfaces initialize separately, so reading Constants2.Text1 runs only the top-level
 * decode calls, and a group's calls run the first time one of its string fields is read.
 */
package unnamed;

import java.io.File;

/**
 * Every field declared here and in the nested interfaces is implicitly public, static and final,
 * and every nested interface is implicitly static, so no instance is ever needed to read them.
 */
public interface Constants2 {
    /**
     * Built by a method call, this is not a compile-time constant: callers read the field at run
     * time instead of having its value copied in, and it cannot serve as a switch case label.
     */
    String Text1 = StringDecoder.decode("");

    String Text2 = StringDecoder.decode("");

    /**
     * Its fields are set up when Group01 itself is first initialized, not when Constants2 is.
     */
    interface Group01 {
        String Text1 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");
    }

    /**
     * Int literals like these are compile-time constants that javac copies into each class that
     * uses them, so a changed value only reaches callers after they are recompiled.
     */
    interface Group02 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;
    }

    interface Group03 {
        String Text1 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");
    }

    interface Group04 {
        int Value1 = 1;

        int Value2 = 2;
    }

    interface Group05 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;
    }

    interface Group06 {
        int Value1 = 1;
    }

    interface Group07 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;
    }

    /**
     * Values cover 1 through 6 plus 9; 7 and 8 have no name in this group, and the declaration
     * order does not follow the numeric order.
     */
    interface Group08 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value9 = 9;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group09 {
        int Value1 = 1;

        int Value12 = 12;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;

        int Value8 = 8;
    }

    interface Group10 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value12 = 12;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group11 {
        int Value1 = 1;

        int Value10 = 10;

        int Value3 = 3;

        int Value8 = 8;

        int Value2 = 2;

        int Value4 = 4;

        int Value9 = 9;
    }

    interface Group12 {
        int Value1 = 1;

        int Value4 = 4;

        int Value2 = 2;
    }

    interface Group13 {
        int Value1 = 1;

        int Value12 = 12;

        int Value4 = 4;

        int Value2 = 2;

        int Value8 = 8;

        int Value9 = 9;
    }

    interface Group14 {
        int Value1 = 1;

        int Value6 = 6;

        int Value5 = 5;

        int Value3 = 3;

        @Deprecated
        int ValueMinus1 = -1;

        int Value2 = 2;

        int Value4 = 4;
    }

    interface Group15 {
        int Value1 = 1;

        int Value9 = 9;

        int Value4 = 4;

        int Value12 = 12;

        int Value2 = 2;

        int Value5 = 5;

        int Value8 = 8;
    }

    interface Group16 {
        int Value1 = 1;

        int Value8 = 8;

        int Value6 = 6;
    }

    interface Group17 {
        int Value1 = 1;

        int Value4 = 4;

        int Value2 = 2;
    }

    interface Group18 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value7 = 7;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group19 {
        String Text1 = StringDecoder.decode("");

        String Text3 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");

        String Text4 = StringDecoder.decode("");
    }

    interface Group20 {
        String Text1 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");

        String Text3 = StringDecoder.decode("");
    }

    interface Group21 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;
    }

    /**
     * The only group in this file with a member equal to 0; its two values are 0 and 1.
     */
    interface Group22 {
        int Value0 = 0;

        int Value1 = 1;
    }

    interface Group23 {
        int Value1 = 1;

        int Value8 = 8;

        int Value4 = 4;

        int Value3 = 3;

        int Value5 = 5;

        int Value6 = 6;
    }

    interface Group24 {
        int Value1 = 1;
    }

    interface Group25 {
        int Value1 = 1;
    }

    interface Group26 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;
    }

    interface Group27 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value7 = 7;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group28 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;
    }

    interface Group29 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group30 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;
    }

    /**
     * Twelve members cover 1 through 13, with 8 left unnamed.
     */
    interface Group31 {
        int Value1 = 1;

        int Value12 = 12;

        int Value6 = 6;

        int Value13 = 13;

        int Value11 = 11;

        int Value3 = 3;

        int Value7 = 7;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;

        int Value9 = 9;

        int Value10 = 10;
    }

    interface Group32 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;
    }

    interface Group33 {
        int Value1 = 1;

        int Value7 = 7;

        int Value3 = 3;

        int Value6 = 6;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group34 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group35 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group36 {
        int Value1 = 1;

        int Value6 = 6;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    interface Group37 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;
    }

    interface Group38 {
        int Value1 = 1;

        int Value2 = 2;
    }

    interface Group39 {
        int Value1 = 1;

        int Value3 = 3;

        int Value2 = 2;

        int Value4 = 4;

        int Value5 = 5;
    }

    /**
     * Value5Deprecated and Value5 both equal 5, so an int compared against them cannot tell which
     * name was meant, and a switch cannot use both as case labels because duplicate labels fail to
     * compile. Taken together, the members cover every value from 1 to 11.
     */
    interface Group40 {
        int Value1 = 1;

        int Value10 = 10;

        int Value5 = 5;

        int Value11 = 11;

        int Value9 = 9;

        @Deprecated
        int Value3Deprecated = 3;

        int Value6 = 6;

        int Value2 = 2;

        int Value4 = 4;

        @Deprecated
        int Value5Deprecated = 5;

        @Deprecated
        int Value7Deprecated = 7;

        int Value8 = 8;
    }

    /**
     * No member equals 1; the values run 2 through 15 without gaps, plus 18, and 7 and 9 exist
     * only under deprecated names.
     */
    interface Group41 {
        int Value2 = 2;

        int Value12 = 12;

        int Value6 = 6;

        int Value15 = 15;

        int Value14 = 14;

        int Value18 = 18;

        int Value13 = 13;

        int Value11 = 11;

        @Deprecated
        int Value9Deprecated = 9;

        @Deprecated
        int Value7Deprecated = 7;

        int Value3 = 3;

        int Value4 = 4;

        int Value5 = 5;

        int Value8 = 8;

        int Value10 = 10;
    }

    /**
     * Nineteen members spread from 1 to 29 with gaps at 3, 9 to 11, 13, 14, 18, 19, 24 and 28; the
     * Alt names carry the plain values 6 and 8, which no other member here uses.
     */
    interface Group42 {
        int Value1 = 1;

        int Value16 = 16;

        int Value7 = 7;

        int Value21 = 21;

        int Value20 = 20;

        int Value26 = 26;

        int Value25 = 25;

        int Value23 = 23;

        int Value17 = 17;

        int Value15 = 15;

        int Value27 = 27;

        int Value29 = 29;

        int Value4 = 4;

        int Value22 = 22;

        int Value2 = 2;

        int Value5 = 5;

        int Value6Alt = 6;

        int Value8Alt = 8;

        int Value12 = 12;
    }

    /**
     * Twelve members: 3, 5 through 13, 22 and 23; 1, 2, 4 and 14 through 21 have no name here.
     */
    interface Group43 {
        int Value3 = 3;

        int Value13 = 13;

        int Value22 = 22;

        int Value23 = 23;

        int Value12 = 12;

        int Value6 = 6;

        int Value9 = 9;

        int Value5 = 5;

        int Value7 = 7;

        int Value8 = 8;

        int Value10 = 10;

        int Value11 = 11;
    }

    /**
     * Group44 makes twenty-seven decode calls during its initialization; if any of them throws,
     * the group fails with ExceptionInInitializerError and later reads of any of its fields raise
     * NoClassDefFoundError.
     */
    interface Group44 {
        String Text1 = StringDecoder.decode("");

        String Text11 = StringDecoder.decode("");

        String Text6 = StringDecoder.decode("");

        String Text23 = StringDecoder.decode("");

        String Text14 = StringDecoder.decode("");

        String Text24 = StringDecoder.decode("");

        String Text13 = StringDecoder.decode("");

        String Text25 = StringDecoder.decode("");

        String Text16 = StringDecoder.decode("");

        String Text17 = StringDecoder.decode("");

        String Text15 = StringDecoder.decode("");

        String Text21 = StringDecoder.decode("");

        String Text12 = StringDecoder.decode("");

        String Text22 = StringDecoder.decode("");

        String Text10 = StringDecoder.decode("");

        String Text18 = StringDecoder.decode("");

        String Text19 = StringDecoder.decode("");

        /**
         * Text3 is the only deprecated field in this group, while the same name in Group47 is not
         * deprecated, so the interface a reference goes through decides whether a warning appears.
         */
        @Deprecated
        String Text3 = StringDecoder.decode("");

        String Text7 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");

        String Text26 = StringDecoder.decode("");

        String Text27 = StringDecoder.decode("");

        String Text4 = StringDecoder.decode("");

        String Text20 = StringDecoder.decode("");

        String Text5 = StringDecoder.decode("");

        String Text8 = StringDecoder.decode("");

        String Text9 = StringDecoder.decode("");
    }

    interface Group45 {
        String Text1 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");
    }

    interface Group46 {
        String Text1 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");
    }

    /**
     * Its eighteen fields reuse the names Text1 to Text18 from Group44 but are separate fields
     * with their own decode calls, so references must be qualified by the group name to reach the
     * intended one.
     */
    interface Group47 {
        String Text1 = StringDecoder.decode("");

        String Text11 = StringDecoder.decode("");

        String Text6 = StringDecoder.decode("");

        String Text14 = StringDecoder.decode("");

        String Text13 = StringDecoder.decode("");

        String Text16 = StringDecoder.decode("");

        String Text17 = StringDecoder.decode("");

        String Text15 = StringDecoder.decode("");

        String Text12 = StringDecoder.decode("");

        String Text10 = StringDecoder.decode("");

        String Text18 = StringDecoder.decode("");

        String Text3 = StringDecoder.decode("");

        String Text7 = StringDecoder.decode("");

        String Text2 = StringDecoder.decode("");

        String Text4 = StringDecoder.decode("");

        String Text5 = StringDecoder.decode("");

        String Text8 = StringDecoder.decode("");

        String Text9 = StringDecoder.decode("");
    }

    /**
     * File.separator is the platform's name separator, a backslash on Windows and a slash on
     * Unix-like systems; it is read when Constants2 initializes rather than fixed at compile time.
     */
    String PathSeparator = File.separator;


}
