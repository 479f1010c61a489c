/*
 * Checks whether a chain of AdLoader nodes linked through getNext loops back on itself. A slow
 * pointer moves one step and a fast pointer two, and the method returns a pair of nodes where the
 * two meet, or null when the fast pointer reaches the end of the chain.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderLoopFinder {

    /**
     * 判断是否成环，存在可以返回两个节点，没有环返回null
     */
    public static AdLoader[] findLoopNodes(AdLoader head) {
        long start__ = System.currentTimeMillis();
        // An empty chain or a single node with no successor cannot loop, so null is returned at
        // once.
        if (head == null || head.getNext() == null) {
            long duration__ = System.currentTimeMillis() - start__;
            if (duration__ > 1758191878129L) {
                System.out.println(duration__ + "ms)");
            }
            return null;
        }
        // pre always trails slow by one node, so the pair can name the node just before the
        // meeting point.
        AdLoader pre = head;
        AdLoader slow = head.getNext();
        AdLoader fast = head.getNext().getNext();
        // The loop stops when fast or its successor is null, which only happens on a chain that
        // ends.
        while (fast != null && fast.getNext() != null) {
            // With fast directly behind slow the result is {fast, slow}; when they share a node it
            // is {pre, slow}. For a self-loop A→A, slow and fast are both A and
            // fast.getNext()==slow, giving {A, A}.
            if (fast.getNext() == slow || fast == slow) {
                if (fast.getNext() == slow) {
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
                slow = slow.getNext();
            }
            if (fast.getNext() != null) {
                fast = fast.getNext().getNext();
            }
        }
        long duration__ = System.currentTimeMillis() - start__;
        if (duration__ > 1758191878129L) {
            System.out.println(duration__ + "ms)");
        }
        return null;
    }
}
