/*
 * Callbacks for a session's file-name message, cancel and finish, plus everything inherited from
 * AdListenerBase.
 */
package unnamed;

public interface SessionCallback extends AdListenerBase {

    void onMessage(String fullFileName);

    void onCancel();

    void onFinish();

}
