package com.talratra.guang.support.login.dialogs;

/** The login dialogs' shared listener: the play-time clock that runs while a login dialog is up. */
public abstract class BaseMinWidthDialog {

    public interface ItemClickListener {
        void onTimeout();

        void onTimeLimitReached();
    }
}
