/*
 * bindParams and destroy set the params field that getParams returns, while getAdInfo reads
 * getAdData afresh on each call.
 */
package unnamed;

import com.ju.lang.ad.constants.TorreRixAdType;

/**
 * 广告位控制器基类：保存广告参数，并把加载器的广告信息转成对外的广告信息
 */
public abstract class AbstractAdController implements AdController2 {

    private ObservableState params;

    /**
     * Stores even null, clearing earlier params, and then returns null; otherwise the new slot
     * carries only the params' container.
     */
    protected AdSlotState bindParams(ObservableState params) {
        this.params = params;
        if (params == null) {
            return null;
        }
        AdSlotState slot = new AdSlotState();
        slot.setContainer(params.getContainer());
        return slot;
    }

    public abstract AdInfo3 getAdData();

    public abstract AdSlotState getAdData2();

    public abstract void setAdListener(AdEventAdapter adListener);

    @Override
    public AdInfo2 getAdInfo() {
        AdInfo3 data = getAdData();
        AdInfo2 info = new AdInfo2();
        // No data yields an empty AdInfo2, never null.
        if (data == null) {
            return info;
        }
        info.setAdId(data.getAdId());
        info.setPrice(data.getPrice());
        // A null source type, or one not listed below, leaves the type unset.
        if (data.getSourceType() != null) {
            switch (data.getSourceType()) {
                case SPLASH:
                    info.setType(TorreRixAdType.SPLASH);
                    break;
                case INTERACTION:
                    info.setType(TorreRixAdType.INTERACTION);
                    break;
                case FULL_VIDEO:
                // Reward video is reported as FULL_VIDEO, the same as full-screen video.
                case REWARD_VIDEO:
                    info.setType(TorreRixAdType.FULL_VIDEO);
                    break;
                default:
                    break;
            }
        }
        return info;
    }

    @Override
    public ObservableState getParams() {
        return params;
    }

    @Override
    public void destroy() {
        params = null;
    }
}
