/*
 * Listener for timeline edits. It combines the state and event listeners with callbacks for
 * segments and clips being inserted, removed, moved, selected or updated. Removals and insertions
 * report a parent index and an index.
 */
package unnamed;

public interface TimelineListener extends OnStateListener, OnEventListener {
    void onSegmentInserted(RequestLoader segment, int parentIndex, int index);

    void onSegmentRemoved(RequestLoader segment, int parentIndex, int index);

    void onClipRemoved(Clip clip, int parentIndex, int index);

    void onClipUpdated(Clip clip, boolean updateAudio, float timelineScale, int mediaWidth, int mediaHeight, int angle);

    void onSegmentSelected(RequestLoader segment, boolean selected);

    void onClipSelected(Clip clip, boolean selected);

    void onClipMoved(Clip clip, int fromParentIndex, int fromIndex);

    void onSegmentUpdated(RequestLoader segment, boolean updateAudio, float timelineScale, int mediaWidth, int mediaHeight, int angle);
}
