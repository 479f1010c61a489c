/*
 * Called when the user confirms exit from the anti-addiction prompt.
 */
package unnamed;

/**
 * 防沉迷退出回调：用户在防沉迷提示里确认退出时调用
 */
public interface AddictionEventListener {
    void onExit();
}
