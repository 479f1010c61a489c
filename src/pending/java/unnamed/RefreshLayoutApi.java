/*
 * Declares what a refresh layout offers its components: setting and reading state, installing
 * header, footer and content, and tuning timing, offsets and animators; setters return
 * RefreshLayoutApi so calls can chain.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {

    RefreshLayoutApi setState(@NonNull RefreshState state);

    @NonNull
    LayoutView getLayout();

    RefreshLayoutApi finishRefresh(int delayed, boolean success);

    RefreshLayoutApi setRefreshHeader(@NonNull RefreshComponent header, boolean flag);

    RefreshLayoutApi setReboundDuration(int duration);



    ValueAnimator createAnimator(int target);

    RefreshLayoutApi setRefreshFooter(@NonNull RefreshComponent footer, boolean flag);

    RefreshLayoutApi setRefreshContent(@NonNull RefreshComponent component);

    RefreshLayoutApi setEnableRefresh(boolean enabled);

    RefreshLayoutApi setHeaderHeightOffset(@NonNull RefreshComponent component, int offset);

    RefreshLayoutApi resetNoMoreData();

    /**
     * Reading state yields ApiResult, while setState takes a RefreshState.
     */
    @NonNull
    ApiResult getState();
}
