/*
 * Holds string fields set at run time by StringDecoder.decode and grouped into nested interfaces,
 * plus one nested interface of int codes. There are no methods, so callers read fields by
 * qualified name, such as StringConstants2.StringGroupH.text05. Each nested interface is
 * initialized on its own, usually on the first read of one of its decoded fields. That read runs
 * all of the group's decode calls in declaration order. Groups that are never touched run none of
 * theirs. The int codes are compile-time constants, and javac copies them into the code that uses
 * them.
 */
package unnamed;

// Constant strings, each resolved once through StringDecoder when the interface is initialized.
public interface StringConstants2 {
    /**
     * This is the only string field on the outer interface, and it is assigned when
     * StringConstants2 itself is initialized. That initialization does not initialize any nested
     * group, and initializing a group does not initialize this interface. Every string group also
     * declares a text01, so inside a group an unqualified text01 means that group's own field and
     * hides this one.
     */
    String text01 = StringDecoder.decode("");

    /**
     * Four fields. Members of an interface are implicitly public and static, and these fields are
     * also final. A caller can read StringGroupA.text01 directly with no instance, and the field
     * is never reassigned after initialization.
     */
    interface StringGroupA {
        /**
         * The initializer is a method call, not a constant expression, so this field is not a
         * constant variable. Callers read the value at run time rather than inlining it. A change
         * here takes effect without recompiling callers. The field also cannot serve as a switch
         * case label or an annotation value.
         */
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
    }

    /**
     * Eight fields, assigned text01 through text08 in that order. If any decode call in this group
     * throws, the group fails with ExceptionInInitializerError. Every later read of any field in
     * the group then throws NoClassDefFoundError, not only reads of the field whose call failed.
     */
    interface StringGroupB {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
        String text05 = StringDecoder.decode("");
        String text06 = StringDecoder.decode("");
        String text07 = StringDecoder.decode("");
        String text08 = StringDecoder.decode("");
    }

    /**
     * Three fields. A class that implements two of these groups and reads an unqualified text01
     * gets a compile error for an ambiguous reference. Callers should qualify the field with its
     * group name.
     */
    interface StringGroupC {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
    }

    /**
     * Five fields. The JVM runs a group's initializers on one thread while other threads that
     * touch the group wait. Each field is therefore assigned exactly once and seen fully set after
     * initialization completes.
     */
    interface StringGroupD {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
        String text05 = StringDecoder.decode("");
    }

    /**
     * Four fields, initialized independently of StringGroupF, which has the same field names.
     * Reading StringGroupE.text02 never runs StringGroupF's decode calls.
     */
    interface StringGroupE {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
    }

    /**
     * Four fields. Adding a field at the end of a group only adds one decode call to that group's
     * initialization. Inserting one in the middle shifts the order in which the later calls run.
     */
    interface StringGroupF {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
    }

    /**
     * Sixteen fields, text01 through text16. The first read of any of them runs all sixteen decode
     * calls before the read returns.
     */
    interface StringGroupG {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
        String text05 = StringDecoder.decode("");
        String text06 = StringDecoder.decode("");
        String text07 = StringDecoder.decode("");
        String text08 = StringDecoder.decode("");
        String text09 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
    }

    /**
     * This is the largest group, with 144 fields from text01 to text144. The first read of any one
     * field pays for all 144 decode calls at once. A failure in any single call makes every field
     * in this group unreadable for the rest of the run.
     */
    interface StringGroupH {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
        String text05 = StringDecoder.decode("");
        String text06 = StringDecoder.decode("");
        String text07 = StringDecoder.decode("");
        String text08 = StringDecoder.decode("");
        String text09 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
        String text17 = StringDecoder.decode("");
        String text18 = StringDecoder.decode("");
        String text19 = StringDecoder.decode("");
        String text20 = StringDecoder.decode("");
        String text21 = StringDecoder.decode("");
        String text22 = StringDecoder.decode("");
        String text23 = StringDecoder.decode("");
        String text24 = StringDecoder.decode("");
        String text25 = StringDecoder.decode("");
        String text26 = StringDecoder.decode("");
        String text27 = StringDecoder.decode("");
        String text28 = StringDecoder.decode("");
        String text29 = StringDecoder.decode("");
        String text30 = StringDecoder.decode("");
        String text31 = StringDecoder.decode("");
        String text32 = StringDecoder.decode("");
        String text33 = StringDecoder.decode("");
        String text34 = StringDecoder.decode("");
        String text35 = StringDecoder.decode("");
        String text36 = StringDecoder.decode("");
        String text37 = StringDecoder.decode("");
        String text38 = StringDecoder.decode("");
        String text39 = StringDecoder.decode("");
        String text40 = StringDecoder.decode("");
        String text41 = StringDecoder.decode("");
        String text42 = StringDecoder.decode("");
        String text43 = StringDecoder.decode("");
        String text44 = StringDecoder.decode("");
        String text45 = StringDecoder.decode("");
        String text46 = StringDecoder.decode("");
        String text47 = StringDecoder.decode("");
        String text48 = StringDecoder.decode("");
        String text49 = StringDecoder.decode("");
        String text50 = StringDecoder.decode("");
        String text51 = StringDecoder.decode("");
        String text52 = StringDecoder.decode("");
        String text53 = StringDecoder.decode("");
        String text54 = StringDecoder.decode("");
        String text55 = StringDecoder.decode("");
        String text56 = StringDecoder.decode("");
        String text57 = StringDecoder.decode("");
        String text58 = StringDecoder.decode("");
        String text59 = StringDecoder.decode("");
        String text60 = StringDecoder.decode("");
        String text61 = StringDecoder.decode("");
        String text62 = StringDecoder.decode("");
        String text63 = StringDecoder.decode("");
        String text64 = StringDecoder.decode("");
        String text65 = StringDecoder.decode("");
        String text66 = StringDecoder.decode("");
        String text67 = StringDecoder.decode("");
        String text68 = StringDecoder.decode("");
        String text69 = StringDecoder.decode("");
        String text70 = StringDecoder.decode("");
        String text71 = StringDecoder.decode("");
        String text72 = StringDecoder.decode("");
        String text73 = StringDecoder.decode("");
        String text74 = StringDecoder.decode("");
        String text75 = StringDecoder.decode("");
        String text76 = StringDecoder.decode("");
        String text77 = StringDecoder.decode("");
        String text78 = StringDecoder.decode("");
        String text79 = StringDecoder.decode("");
        String text80 = StringDecoder.decode("");
        String text81 = StringDecoder.decode("");
        String text82 = StringDecoder.decode("");
        String text83 = StringDecoder.decode("");
        String text84 = StringDecoder.decode("");
        String text85 = StringDecoder.decode("");
        String text86 = StringDecoder.decode("");
        String text87 = StringDecoder.decode("");
        String text88 = StringDecoder.decode("");
        String text89 = StringDecoder.decode("");
        String text90 = StringDecoder.decode("");
        String text91 = StringDecoder.decode("");
        String text92 = StringDecoder.decode("");
        String text93 = StringDecoder.decode("");
        String text94 = StringDecoder.decode("");
        String text95 = StringDecoder.decode("");
        String text96 = StringDecoder.decode("");
        String text97 = StringDecoder.decode("");
        String text98 = StringDecoder.decode("");
        String text99 = StringDecoder.decode("");
        String text100 = StringDecoder.decode("");
        String text101 = StringDecoder.decode("");
        String text102 = StringDecoder.decode("");
        String text103 = StringDecoder.decode("");
        String text104 = StringDecoder.decode("");
        String text105 = StringDecoder.decode("");
        String text106 = StringDecoder.decode("");
        String text107 = StringDecoder.decode("");
        String text108 = StringDecoder.decode("");
        String text109 = StringDecoder.decode("");
        String text110 = StringDecoder.decode("");
        String text111 = StringDecoder.decode("");
        String text112 = StringDecoder.decode("");
        String text113 = StringDecoder.decode("");
        String text114 = StringDecoder.decode("");
        String text115 = StringDecoder.decode("");
        String text116 = StringDecoder.decode("");
        String text117 = StringDecoder.decode("");
        String text118 = StringDecoder.decode("");
        String text119 = StringDecoder.decode("");
        String text120 = StringDecoder.decode("");
        String text121 = StringDecoder.decode("");
        String text122 = StringDecoder.decode("");
        String text123 = StringDecoder.decode("");
        String text124 = StringDecoder.decode("");
        String text125 = StringDecoder.decode("");
        String text126 = StringDecoder.decode("");
        String text127 = StringDecoder.decode("");
        String text128 = StringDecoder.decode("");
        String text129 = StringDecoder.decode("");
        String text130 = StringDecoder.decode("");
        String text131 = StringDecoder.decode("");
        String text132 = StringDecoder.decode("");
        String text133 = StringDecoder.decode("");
        String text134 = StringDecoder.decode("");
        String text135 = StringDecoder.decode("");
        String text136 = StringDecoder.decode("");
        String text137 = StringDecoder.decode("");
        String text138 = StringDecoder.decode("");
        String text139 = StringDecoder.decode("");
        String text140 = StringDecoder.decode("");
        String text141 = StringDecoder.decode("");
        String text142 = StringDecoder.decode("");
        String text143 = StringDecoder.decode("");
        String text144 = StringDecoder.decode("");
    }

    /**
     * Twenty-seven fields, text01 through text27. Numbering restarts at text01 in each group, so
     * the same name in different groups refers to different fields.
     */
    interface StringGroupI {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
        String text05 = StringDecoder.decode("");
        String text06 = StringDecoder.decode("");
        String text07 = StringDecoder.decode("");
        String text08 = StringDecoder.decode("");
        String text09 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
        String text17 = StringDecoder.decode("");
        String text18 = StringDecoder.decode("");
        String text19 = StringDecoder.decode("");
        String text20 = StringDecoder.decode("");
        String text21 = StringDecoder.decode("");
        String text22 = StringDecoder.decode("");
        String text23 = StringDecoder.decode("");
        String text24 = StringDecoder.decode("");
        String text25 = StringDecoder.decode("");
        String text26 = StringDecoder.decode("");
        String text27 = StringDecoder.decode("");
    }

    /**
     * Twenty-five fields, text01 through text25. Like the other groups, this one is initialized
     * separately from StringGroupI and from the outer interface.
     */
    interface StringGroupJ {
        String text01 = StringDecoder.decode("");
        String text02 = StringDecoder.decode("");
        String text03 = StringDecoder.decode("");
        String text04 = StringDecoder.decode("");
        String text05 = StringDecoder.decode("");
        String text06 = StringDecoder.decode("");
        String text07 = StringDecoder.decode("");
        String text08 = StringDecoder.decode("");
        String text09 = StringDecoder.decode("");
        String text10 = StringDecoder.decode("");
        String text11 = StringDecoder.decode("");
        String text12 = StringDecoder.decode("");
        String text13 = StringDecoder.decode("");
        String text14 = StringDecoder.decode("");
        String text15 = StringDecoder.decode("");
        String text16 = StringDecoder.decode("");
        String text17 = StringDecoder.decode("");
        String text18 = StringDecoder.decode("");
        String text19 = StringDecoder.decode("");
        String text20 = StringDecoder.decode("");
        String text21 = StringDecoder.decode("");
        String text22 = StringDecoder.decode("");
        String text23 = StringDecoder.decode("");
        String text24 = StringDecoder.decode("");
        String text25 = StringDecoder.decode("");
    }

    /**
     * Each field here has an int literal initializer, which makes it a constant variable. javac
     * inlines these values at every use site. Reading them does not initialize IntCodes. They may
     * serve as switch case labels, unlike the decoded strings. Changing a value requires
     * recompiling every class that uses it, or those classes keep the old number.
     */
    interface IntCodes {
        /**
         * The values 0 through 6 each occur exactly once, so no two codes compare equal. They are
         * declared out of numeric order, which means a field's position in this list does not give
         * its value.
         */
        int code00 = 0;
        int code05 = 5;
        int code02 = 2;
        int code06 = 6;
        int code01 = 1;
        int code03 = 3;
        int code04 = 4;
    }
}
