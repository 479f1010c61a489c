package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderLoopFinder {

    /**
     * 判断是否成环，存在可以返回两个节点，没有环返回null
     */
    public static AdLoader[] findLoopNodes(AdLoader head) {
        long start__ = System.currentTimeMillis();
        if (head == null || head.getNextLoader() == null) {
            long duration__ = System.currentTimeMillis() - start__;
            if (duration__ > 1758191878129L) {
                System.out.println(duration__ + "ms)");
            }
            return null;
        }
        AdLoader pre = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();
        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    AdLoader[] result__ = new AdLoader[]{fast, slow};
                    long duration__ = System.currentTimeMillis() - start__;
                    if (duration__ > 1758191878129L) {
                        System.out.println(duration__ + "ms)");
                    }
                    return result__;
                } else {
                    AdLoader[] result__ = new AdLoader[]{pre, slow};
                    long duration__ = System.currentTimeMillis() - start__;
                    if (duration__ > 1758191878129L) {
                        System.out.println(duration__ + "ms)");
                    }
                    return result__;
                }
            }
            if (slow != null) {
                pre = slow;
                slow = slow.getNextLoader();
            }
            if (fast.getNextLoader() != null) {
                fast = fast.getNextLoader().getNextLoader();
            }
        }
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191878129L) {
            System.out.println(duration__ + "ms)");
        }
        return null;
    }
}
