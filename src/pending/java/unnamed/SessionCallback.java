package unnamed;

public interface SessionCallback extends BaseCallback {

    void onMessage(String fullFileName);

    void onCancel();

    void onFinish();

}
