/*
 * Tracks one slot's place in a timeline of segments read from a SegmentCursor. Each node holds the
 * absolute time its current phase ends, nodes order by that time, and dispatch writes the slot's
 * state into an ItemSet. A phase is length-based when getLength is positive, otherwise count-based
 * when getCount is positive; otherwise the node is finished.
 */
package unnamed;

public final class SchedulerNode implements Comparable<SchedulerNode> {
    private final int slot;
    public final SegmentCursor window;
    private boolean byCount;
    private int time;
    private boolean done = false;
    private boolean useAlternate;

    /**
     * Example: startTime 10 with length 5 gives time 15; with length 0 and count 3, time is 13 and
     * the node counts by count.
     */
    public SchedulerNode(int startTime, SegmentCursor window, int slot) {
        this.slot = slot;
        this.window = window;
        if (window.getLength() > 0) {
            time = startTime + (int)window.getLength();
            byCount = false;
            useAlternate = window.isAlternate();
        } else if (window.getCount() > 0) {
            byCount = true;
            time = startTime + window.getCount();
        } else {
            time = startTime;
            done = true;
        }
    }

    /**
     * Subtracts the current phase's count or length from the end time, giving when that phase
     * began, e.g. 15 minus 5 gives 10.
     */
    public int remainingTime() {
        if (byCount) {
            return time - window.getCount();
        } else {
            return (int)(time - window.getLength());
        }
    }

    /**
     * After a length phase with a nonzero count, it moves to the count phase; otherwise it calls
     * resize with the cursor's size and reads the next length or count, finishing when both are
     * zero.
     */
    public void advance() {
        if (byCount || window.getCount() == 0) {
            window.resize(window.size());
            if (window.getLength() > 0) {
                time += (int)window.getLength();
                byCount = false;
                useAlternate = window.isAlternate();
            } else if (window.getCount() > 0) {
                byCount = true;
                time += window.getCount();
            } else {
                done = true;
            }
        } else {
            byCount = true;
            time += window.getCount();
        }
    }

    /**
     * Nodes with earlier end times sort first.
     */
    @Override
    public int compareTo(SchedulerNode other) {
        return time - other.time;
    }

    /**
     * Finished nodes unmark their slot, count phases call setItem, and length phases mark or
     * unmark by the alternate flag read when that phase began.
     */
    public void dispatch(ItemSet items) {
        if (done) {
            items.unmarkRemoved(slot);
        } else if (byCount) {
            items.setItem(slot);
        } else {
            if (useAlternate) {
                items.markRemoved(slot);
            } else {
                items.unmarkRemoved(slot);
            }
        }
    }

    public int getTime() {
        return time;
    }

    public boolean isFinished() {
        return done;
    }
}
