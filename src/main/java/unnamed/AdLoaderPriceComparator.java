/*
 * Orders AdLoader objects by their eCPM value. The untyped compare casts both arguments to
 * AdLoader and delegates to compareLoaders, which reads each loader's price and passes the two
 * prices to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderPriceComparator extends DoubleComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    long s1 = System.currentTimeMillis();
    // 根据广告价格比较
    int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191877490L){
      System.out.println((s2 - s1)+"ms)");
    }
    return result;
  }

  public int compareLoaders(AdLoader o1, AdLoader o2) {
    long s1 = System.currentTimeMillis();
    // A null loader is given the price -1 so that it can still be compared. For example, null
    // against a loader with eCPM 3.5 becomes compare2(-1, 3.5).
    double price1 = o1 != null ? o1.getEcpm() : -1;
    double price2 = o2 != null ? o2.getEcpm() : -1;
    // The same reference on both sides, including two nulls, returns 0 without calling compare2.
    if (o1 == o2) {
      long s2 = System.currentTimeMillis();
      if((s2 - s1) > 1758191877490L){
        System.out.println((s2 - s1)+"ms)");
      }
      return 0;
    } else {
      int r = compare2(price1, price2);
      long s2 = System.currentTimeMillis();
      if((s2 - s1) > 1758191877490L){
        System.out.println((s2 - s1)+"ms)");
      }
      return r;
    }
  }
}
