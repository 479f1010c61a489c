package unnamed;

/**
 * 统计上报状态回调：有待上报数据时告知上报方式（2 达到条数，3 强制上报）。
 */
public interface StatCallback {

    void onStatus(int status);
}
