package unnamed;

/**
 * 日志记录工具
 *
 */
public interface Logger2 {

  /** 普通日志 */
  final static public int LEVEL_INFO = 1;
  /** 提示性警告日志 */
  final static public int LEVEL_WARN = 2;

  /**
   * 普通日志
   * @param msg 日志消息
   */
  void info(String msg);

  /**
   * 耗时统计
   */
  void logDuration(long duration);

  /**
   * debug 日志
   *
   * @param msg 日志消息
   */
  void debug(String msg);

  /**
   * 错误日志
   *
   * @param level   日志级别
   * @param module  模块名称
   * @param message 错误日志
   */
  void event(int level, String module, String message);

  /**
   * 测量某个event的数量
   * @param eventName event名称
   * @param eventValue 值
   */
  void logCount(String eventName, int eventValue);

  /**
   * 测量某次行为消耗的时长，单位millisecond
   * @param eventDuration 时长
   */
  void logElapsed(long eventDuration);

}
