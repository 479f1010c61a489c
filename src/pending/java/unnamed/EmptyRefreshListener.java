/*
 * Implements each TimelineListener callback shown with an empty body, so any event delivered to an
 * instance is ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The class is not final, so a subclass can override just the callbacks it needs and keep no-ops
 * for the rest.
 */
public class EmptyRefreshListener implements TimelineListener {

    @Override
    public void onStateChanged(@NonNull ApiResult result, @NonNull RefreshState onFinish, @NonNull RefreshState stateChanged) {

    }

    @Override
    public void onSegmentInserted(RequestLoader segment, int prevSize, int newSize) {

    }

    @Override
    public void onSegmentRemoved(RequestLoader segment, int prevSize, int newSize) {

    }

    @Override
    public void onClipRemoved(Clip clip, int prevSize, int newSize) {

    }

    @Override
    public void onClipUpdated(Clip clip, boolean eager, float offset, int start, int end, int moved) {

    }

    @Override
    public void onSegmentSelected(RequestLoader segment, boolean eager) {

    }

    @Override
    public void onClipSelected(Clip clip, boolean selected) {

    }

    @Override
    public void onRefreshStart(@NonNull ApiResult result) {

    }

    @Override
    public void onClipMoved(Clip clip, int start, int stop) {

    }

    @Override
    public void onSegmentUpdated(RequestLoader segment, boolean eager, float offset, int start, int end, int moved) {

    }

    /**
     * Like the other callbacks, the start of a load-more has no effect here.
     */
    @Override
    public void onLoadMoreStart(@NonNull ApiResult result) {
    }
}
