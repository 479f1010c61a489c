/*
 * Tracks one slot's place in a timeline of runs read from an IteratingBufferedRunningLengthWord.
 * Each node holds the absolute time its current phase ends, nodes order by that time, and dispatch
 * writes the slot's state into an ItemSet. A phase is length-based when getRunningLength is
 * positive, otherwise count-based when getNumberOfLiteralWords is positive; otherwise the node is finished.
 */
package unnamed;

import com.googlecode.javaewah.IteratingBufferedRunningLengthWord;

public final class SchedulerNode implements Comparable<SchedulerNode> {
    private final int slot;
    public final IteratingBufferedRunningLengthWord window;
    private boolean byCount;
    private int time;
    private boolean done = false;
    private boolean useAlternate;

    /**
     * Example: startTime 10 with length 5 gives time 15; with length 0 and count 3, time is 13 and
     * the node counts by count.
     */
    public SchedulerNode(int startTime, IteratingBufferedRunningLengthWord window, int slot) {
        this.slot = slot;
        this.window = window;
        if (window.getRunningLength() > 0) {
            time = startTime + (int)window.getRunningLength();
            byCount = false;
            useAlternate = window.getRunningBit();
        } else if (window.getNumberOfLiteralWords() > 0) {
            byCount = true;
            time = startTime + window.getNumberOfLiteralWords();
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
            return time - window.getNumberOfLiteralWords();
        } else {
            return (int)(time - window.getRunningLength());
        }
    }

    /**
     * After a length phase with a nonzero count, it moves to the count phase; otherwise it calls
     * resize with the cursor's size and reads the next length or count, finishing when both are
     * zero.
     */
    public void advance() {
        if (byCount || window.getNumberOfLiteralWords() == 0) {
            window.discardFirstWords(window.size());
            if (window.getRunningLength() > 0) {
                time += (int)window.getRunningLength();
                byCount = false;
                useAlternate = window.getRunningBit();
            } else if (window.getNumberOfLiteralWords() > 0) {
                byCount = true;
                time += window.getNumberOfLiteralWords();
            } else {
                done = true;
            }
        } else {
            byCount = true;
            time += window.getNumberOfLiteralWords();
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
