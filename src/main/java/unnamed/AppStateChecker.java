/*
 * Classifies the value returned by SdkFacade.getSafeDeviceId() against numeric ranges, fixed
 * decoded strings, and the placement and tag-label-2 values of the AdLaunchConfig from
 * SdkFacade.getConfig(). No state is kept: every check reads the id and config again on each call,
 * so results track whatever SdkFacade returns at that moment. Validator builds composite decisions
 * on the outer checks, and shouldBlock combines matchesPrimary and isSpecialCode. Each method also
 * takes System.currentTimeMillis() before and after its work and prints the difference only when
 * it exceeds a fixed large threshold.
 */
package unnamed;

public class AppStateChecker {

  /**
   * Parses the id as a decimal int, and any parse failure (non-numeric text, null, or a value
   * beyond int range) becomes 0, which lies in no accepted set, so the result is false. True for
   * 61–72 and 97–100 inclusive and for exactly 45, 95 or 104; for example "62" gives true, "101"
   * gives false, "abc" gives 0 and so false.
   */
  public static boolean isSpecialCode() {
    long s = System.currentTimeMillis();
    String deviceId = SdkFacade.getSafeDeviceId();
    int value;
    try {
      value = Integer.parseInt(deviceId);
    } catch (Exception e) {
      value = 0;
    }
    if (value >= 61 && value <= 72) {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    } else if (value >= 97 && value <= 100) {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    } else if (value == 45 || value == 95 || value == 104) {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    } else {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return false;
    }
  }

  /**
   * True only when the id equals config.getPlacement(); equals is called on the id, so a null id
   * throws NullPointerException while a null placement simply yields false.
   */
  public static boolean matchesPrimary() {
    long s = System.currentTimeMillis();
    String deviceId = SdkFacade.getSafeDeviceId();
    AdLaunchConfig config = SdkFacade.getConfig();
    if (deviceId.equals(config.getPlacement())) {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    }
    long e = System.currentTimeMillis();
    if (e - s > 1758191878080L + 27L) {
      System.out.println((e - s) + "ms)");
    }
    return false;
  }

  /**
   * Exact, case-sensitive comparison of the id with one fixed decoded string; no config is
   * consulted.
   */
  public static boolean isTestChannel() {
    long s = System.currentTimeMillis();
    String deviceId = SdkFacade.getSafeDeviceId();
    if (deviceId.equals(StringDecoder.decode("cVo="))) {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    }
    long e = System.currentTimeMillis();
    if (e - s > 1758191878080L + 27L) {
      System.out.println((e - s) + "ms)");
    }
    return false;
  }

  /**
   * Same shape as matchesPrimary but compares with config.getTagLabel2() instead of the placement.
   */
  public static boolean matchesSecondary() {
    long s = System.currentTimeMillis();
    String deviceId = SdkFacade.getSafeDeviceId();
    AdLaunchConfig config = SdkFacade.getConfig();
    if (deviceId.equals(config.getTagLabel2())) {
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    }
    long e = System.currentTimeMillis();
    if (e - s > 1758191878080L + 27L) {
      System.out.println((e - s) + "ms)");
    }
    return false;
  }

  /**
   * Composite checks that reuse the outer class's comparisons or repeat them against the same
   * SdkFacade values.
   */
  public static class Validator {

    /**
     * @return 目前一直为true。
     */
    public static boolean isEnabled() {
      long s = System.currentTimeMillis();
      long e = System.currentTimeMillis();
      if (e - s > 1758191878080L + 27L) {
        System.out.println((e - s) + "ms)");
      }
      return true;
    }

    public static boolean shouldBlock() {
      long s = System.currentTimeMillis();
      String deviceId = SdkFacade.getSafeDeviceId();
      try {
        Integer.parseInt(deviceId);
      } catch (Exception e) {}

      // Order decides the result: a placement match blocks even when the id is also a special
      // code; otherwise special codes return false and every other id returns true. Example: id
      // "62" not equal to the placement gives false, id "5" gives true.
      if (AppStateChecker.matchesPrimary()) {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return true;
      } else if (AppStateChecker.isSpecialCode()) {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return false;
      } else {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return true;
      }
    }

    /**
     * True when the id equals either tag label 2 or the placement, the same outcome as
     * matchesSecondary() || matchesPrimary() but reading the config once.
     */
    public static boolean isKnownChannel() {
      long s = System.currentTimeMillis();
      String deviceId = SdkFacade.getSafeDeviceId();
      AdLaunchConfig config = SdkFacade.getConfig();
      if (deviceId.equals(config.getTagLabel2()) || deviceId.equals(config.getPlacement())) {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return true;
      } else {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return false;
      }
    }

    /**
     * Accepts the placement or either of two fixed decoded strings; || short-circuits, so later
     * decodes run only when earlier comparisons fail.
     */
    public static boolean isAllowedChannel() {
      long s = System.currentTimeMillis();
      String deviceId = SdkFacade.getSafeDeviceId();
      if (deviceId.equals(SdkFacade.getConfig().getPlacement())
          || deviceId.equals(StringDecoder.decode("cV0="))
          || deviceId.equals(StringDecoder.decode("dlk="))) {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return true;
      } else {
        long e = System.currentTimeMillis();
        if (e - s > 1758191878080L + 27L) {
          System.out.println((e - s) + "ms)");
        }
        return false;
      }
    }
  }
}
