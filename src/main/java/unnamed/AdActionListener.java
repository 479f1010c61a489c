package unnamed;

/**
 * 隐私协议弹窗的结果回调：同意时 onComplete，其余状态以 onError(状态值) 回调。
 */
public interface AdActionListener {

    void onComplete();

    void onError(int type);
}
