package unnamed;

/**
 * 用于处理事件结果的接口。
 *
 */
public interface ResultHandler2 {

  /**
   * 处理事件结果。
   *
   * @param subscription 订阅相关信息
   * @param event 事件结果
   */
  void handle(Subscription subscription, Object event);

}
