/*
 * Controller for one platform ad, built by an AdItem. It receives a bid listener, a source and a
 * position, shows the ad, reports a bid win, a loss or a load failure, and can be paused or
 * destroyed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * 平台广告控制器：由广告平台接入项按广告位类型创建，负责一条平台广告的竞价回传、展示、暂停与销毁
 */
public interface AdViewController {
    void setBidListener(BidListener listener);

    void setAdSource(AbstractPrivacyController adSource);

    void setAdPosition(AdPosition adPosition);

    /**
     * 展示广告，返回展示出的广告视图；未展示时返回 null
     */
    View show(Activity activity);

    void pause();

    void destroy();

    /**
     * 竞价成功回传：对手的广告 ID 及本次结算价格（分）
     */
    void reportWin(String competitorId, int priceCents);

    /**
     * 竞价失败回传：胜出者的广告 ID 及胜出价格（分）
     */
    void reportLoss(String winnerId, int priceCents);

    /**
     * 加载失败回传
     */
    void reportFailure(String reason);
}
