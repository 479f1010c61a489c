package unnamed;

/**
 * 竞价监听器
 */
public interface BidListener {
    /**
     * 竞价价格监听<br>
     * 
     * @param price 竞价金额
     */
    void onPrice(double price);

    /**
     * 竞价失败监听<br>
     * 
     * @param code 错误代码
     * @param msg 错误消息
     */
    void onFailed(int code, String msg);
}
