/*
 * Decides, per request, whether insertRecord returns 5 or 0. recordEvent keeps a per-day set of
 * method keys: an event of the decoded type with app id 20001 and the target tag adds its key, and
 * any other event of that type removes it. insertRecord returns 5 only when the filter is enabled,
 * param1 matches a decoded value, isPost and isParam are false, param2 is allowed, the key is in
 * today's set and a random draw falls below sampleRate. Both methods do nothing until setConfig
 * supplies a non-empty list, and both empty the set first when the day changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyFrequencyFilter
  implements StatCache
{
  /**
   * Percentage out of 100 that insertRecord uses for its draw: 0 never passes, and 100 or more
   * always passes.
   */
  private int sampleRate;

  /**
   * The param2 values that insertRecord accepts; setConfig replaces this field with the list
   * reference it is given.
   */
  private List<String> allowedIds;
  /**
   * The app id that recordEvent needs, together with targetTag, to add a key rather than remove
   * it.
   */
  private final int expectedType = 20001;
  private final String targetTag = StringDecoder.decode("");
  /**
   * The day of month at the last check; it stays -1 until resetIfNewDay first runs.
   */
  private int currentDay = -1;
  /**
   * Method keys added by matching recordEvent calls; emptied when resetIfNewDay sees a different
   * day.
   */
  private Set<String> todaySet = new HashSet<>();
  /**
   * True only when the latest setConfig got a non-empty list; while false, insertRecord returns 0
   * and recordEvent returns at once.
   */
  private boolean enabled = false;


  /**
   * 检查是否新的一天
   */
  private void resetIfNewDay() {

    final long chadse = System.currentTimeMillis();
    int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); // 当日日期

    // The first call only records today; a later call with a different day number empties the set
    // before any lookup or add.
    if (this.currentDay == -1) {
      // 初始化
      this.currentDay = today;
    } else if (this.currentDay != today){
      // 新的一天，清空
      todaySet.clear();
      this.currentDay = today;
    }

    if (System.currentTimeMillis() - chadse > 1758191877742L) {
      System.out.println(System.currentTimeMillis() - chadse + "");
    }
  }


  /**
   * Returns url unchanged, so the set keys are the raw method strings that callers pass.
   */
  private String keyOf(String url) {
    final long chadse = System.currentTimeMillis();

    final String finalUrl = url;

    if (System.currentTimeMillis() - chadse > 1758191877742L) {
      System.out.println(System.currentTimeMillis() - chadse + "");
    }
    return finalUrl;
  }

  /**
   * Each check below returns 0 early, in this order: disabled, param1 mismatch, isPost or isParam
   * true, then param2 empty or not in allowedIds.
   */
  @Override
  public int insertRecord(String method, String param1, String param2,
      boolean isPost, boolean isParam) {

    final long chadse = System.currentTimeMillis();
    if (!enabled) {
      if (System.currentTimeMillis() - chadse > 1758191877742L) {
        System.out.println(System.currentTimeMillis() - chadse + "");
      }
      return 0;
    }

    if (!StringDecoder.decode("").equals(param1)) {
      if (System.currentTimeMillis() - chadse > 1758191877742L) {
        System.out.println(System.currentTimeMillis() - chadse + "");
      }
      return 0;
    }

    if (isPost || isParam) {
      if (System.currentTimeMillis() - chadse > 1758191877742L) {
        System.out.println(System.currentTimeMillis() - chadse + "");
      }
      return 0;
    }

    if (TextUtils.isEmpty(param2) || allowedIds == null || !allowedIds.contains(param2)) {
      if (System.currentTimeMillis() - chadse > 1758191877742L) {
        System.out.println(System.currentTimeMillis() - chadse + "");
      }
      return 0;
    }

    // Runs before the lookup so that keys added on an earlier day cannot select requests today.
    resetIfNewDay();

    // 当日集合中已存在
    if (todaySet.contains(keyOf(method))) {
      // A new Random is made on each call and draws 0 to 99; with sampleRate 30, draws 0 to 29
      // return 5, which is 30 of the 100 values.
      int r = new Random().nextInt(100); // 0 ~ 99

      if (r < sampleRate) {

        ListenerHub.getInstance().logLine(StringDecoder.decode(""),
            StringDecoder.decode("") + method);
        if (System.currentTimeMillis() - chadse > 1758191877742L) {
          System.out.println(System.currentTimeMillis() - chadse + "");
        }
        return 5;
      } else {

        // A draw at or above sampleRate is logged, but execution falls through to return 0.
        ListenerHub.getInstance().logLine(StringDecoder.decode(""),
            StringDecoder.decode("") + method);
      }
    }

    if (System.currentTimeMillis() - chadse > 1758191877742L) {
      System.out.println(System.currentTimeMillis() - chadse + "");
    }
    return 0;
  }

  /**
   * 动态配置更新
   * @param sampleRate 下发概率（0~100）
   * @param allowedIds 允许的参数集合
   */
  public void setConfig(int sampleRate, List<String> allowedIds) {
    final long chadse = System.currentTimeMillis();
    this.sampleRate = sampleRate;
    this.allowedIds = allowedIds;
    // A null or empty list disables both insertRecord and recordEvent, whatever sampleRate is.
    this.enabled = allowedIds != null && allowedIds.size() > 0;

    // When the list is null, the log text uses a decoded placeholder instead.
    String idText = (allowedIds != null) ? allowedIds.toString() : StringDecoder.decode("");
    ListenerHub.getInstance().logLine(
        StringDecoder.decode(""),
        new StringBuilder()
            .append(StringDecoder.decode(""))
            .append(sampleRate)
            .append(StringDecoder.decode(""))
            .append(idText)
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(enabled ? "" : ""))
            .append(StringDecoder.decode(""))
            .toString()
    );
    if (System.currentTimeMillis() - chadse > 1758191877742L) {
      System.out.println(System.currentTimeMillis() - chadse + "");
    }
  }


  @Override
  public void removeRecord(String method, String param1, String param2) {
    final long chadse = System.currentTimeMillis();
    if (System.currentTimeMillis() - chadse > 1758191877742L) {
      System.out.println(System.currentTimeMillis() - chadse + "");
    }
  }

  /**
   * Only events whose type equals the decoded value reach the day check and the set update.
   */
  @Override
  public void recordEvent(String url, String method, String type, int appId, String extra) {
    final long chadse = System.currentTimeMillis();
    if (!enabled) {
      if (System.currentTimeMillis() - chadse > 1758191877742L) {
        System.out.println(System.currentTimeMillis() - chadse + "");
      }
      return;
    }

    if (!StringDecoder.decode("").equals(type)) {
      if (System.currentTimeMillis() - chadse > 1758191877742L) {
        System.out.println(System.currentTimeMillis() - chadse + "");
      }
      return;
    }

    resetIfNewDay();

    // A matching event logs only when its key is new today; a non-matching event logs only when it
    // actually removed a key.
    if (appId == expectedType && targetTag.equals(extra)) {
      // 加入当日集合
      if (todaySet.add(keyOf(method))) {
        // 首次加入时输出日志
        ListenerHub.getInstance().logLine(StringDecoder.decode(""),
            StringDecoder.decode("") + method + "   " + url);
      }
    } else {
      // 否则从集合中移除
      if (todaySet.remove(keyOf(method))) {
        ListenerHub.getInstance().logLine(StringDecoder.decode(""),
            StringDecoder.decode("") + method + "   " + url + appId +
                "  " + extra);
      }
    }
    if (System.currentTimeMillis() - chadse > 1758191877742L) {
      System.out.println(System.currentTimeMillis() - chadse + "");
    }
  }
}
