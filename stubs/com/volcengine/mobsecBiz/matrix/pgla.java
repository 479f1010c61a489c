// Stand-in for the Volcengine anti-fraud SDK's entry point (com.volcengine.mobsecBiz.matrix.pgla): the
// real SDK dispatches every call by its code into native code, which also hides the SDK's strings. Like
// the project's other string hiders it answers with the string it was given, so hidden strings stay "".
package com.volcengine.mobsecBiz.matrix;

public final class pgla {

    private pgla() {
    }

    public static Object a(int code, int flags, long value, String text, Object data) {
        return text;
    }
}
