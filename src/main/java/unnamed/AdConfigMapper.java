/*
 * Converts protobuf responses into the app's config objects. toGlobalConfig builds an AdConfig2
 * from a GlobalConfigBeanPb.Resp, and toPositionConfigBean builds a PositionConfigBean from an
 * AdConfigProto.AdConfigResp. Each public method copies scalar fields directly and hands nested
 * messages and repeated fields to private helpers, which build one target object per source
 * element in the same order. Every method is static and keeps no state, so calls can come in any
 * order and from any thread. A null input gives null at every level, and a non-numeric adType
 * inside a position ad type config aborts the whole global conversion.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 将proto生成的类（GlobalConfigBeanPb、AdConfigProto）转换为AdConfig4、PositionConfigBean的工具类
 */
public class AdConfigMapper {


    /**
     * 将GlobalConfigBeanPb.Resp转换为AdConfig4对象
     *
     * @param pbResp 原始PB响应对象
     * @return 转换后的AdConfig4对象
     */
    public static AdConfig2 toGlobalConfig(GlobalConfigBeanPb.Resp pbResp) {
        long startTime = System.currentTimeMillis();
        // A null response gives null, not an empty AdConfig2, so callers must check the result
        // before reading fields.
        if (pbResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // The target starts with whatever defaults AdConfig2 declares, and every field below is
        // overwritten unconditionally.
        AdConfig2 config = new AdConfig2();

        // 基础字段直接映射
        config.appSourceConfig = pbResp.getAppSourceConfig();
        config.userMustang = pbResp.getUserMustang();
        config.projectId = pbResp.getProjectId();
        // String.valueOf always yields a non-null string here, so these three price fields are
        // never null even when the response leaves them unset.
        config.wiPrice = String.valueOf(pbResp.getWiPrice());
        config.newVersionWinPrice = String.valueOf(pbResp.getNewVersionWinPrice());
        config.faPrice = String.valueOf(pbResp.getFaPrice());
        config.uploadRate = pbResp.getUploadRate();


        // 列表字段转换
        config.uploadMissPositions = pbResp.getUploadMissPositionList();
        // These lists are assigned exactly as the getters return them, with no new ArrayList
        // around them, unlike fillAudience and clientBidPlatforms further down.
        config.closePositionList = pbResp.getClosePositionListList();
        config.filterEventList = pbResp.getFilterEventListList();

        // 复杂对象转换 - 使用辅助方法
        config.bidCacheTime = pbResp.getBidCacheTime();
        // Each helper returns null for a null argument, so a missing nested message shows up as a
        // null field on the config rather than an exception.
        config.positionAdTypeConfigs = toPositionAdTypeConfigs(pbResp.getPositionAdTypeConfigsList());
        config.impressionLimits = toImpressionLimitConfigs(pbResp.getImpressionLimitsList());
        config.adReqFreqConfig = toAdReqFreqConfig(pbResp.getAdReqFreqConfigDto());
        config.basePoolConfigList = toPoolConfigs(pbResp.getBasePoolConfigListList());
        config.highPoolConfigList = toPoolConfigs(pbResp.getHighPoolConfigListList());

        config.ip = pbResp.getIp();
        config.ksMediaId = pbResp.getKsMediaId();

        // 转换riskShowEcpm字段
        config.riskShowEcpm = toRiskShowConfig(pbResp.getRiskShowEcpm());

        // 转换bidCacheLimit字段
        config.bidCacheLimit = pbResp.getBidCacheLimit();
        config.presetStrategyTimeout = pbResp.getPresetStrategyTimeout();

        // 瀑布流配置相关字段
        config.waterfallDropNum = pbResp.getWaterfallDropNum();
        // The waterfall parallel message is split into per-platform limits by
        // toWaterfallParallelConfig.
        config.waterfallParallelNum = toWaterfallParallelConfig(pbResp.getWaterfallParallelNum());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }

    /**
     * 转换 RiskEcpmConfig
     *
     * @param pbRiskEcpmConfig 原始PB RiskEcpmConfig对象
     * @return AdConfig2.RiskEcpmConfig对象
     */
    private static AdConfig2.RiskEcpmConfig toRiskShowConfig(GlobalConfigBeanPb.RiskShowVo pbRiskEcpmConfig) {
        long startTime = System.currentTimeMillis();
        if (pbRiskEcpmConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // Only riskEcpm is carried over; any other fields of the target keep their initial values.
        AdConfig2.RiskEcpmConfig config = new AdConfig2.RiskEcpmConfig();
        // 直接获取riskEcpm字段
        config.riskEcpm = pbRiskEcpmConfig.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }

    /**
     * 转换 ImpressionLimit 列表
     *
     * @param pbLimits 原始PB ImpressionLimit列表
     * @return AdConfig2.PositionLimit列表
     */
    private static List<AdConfig2.PositionLimit> toImpressionLimitConfigs(
            List<GlobalConfigBeanPb.ImpressionLimitVO> pbLimits) {
        long startTime = System.currentTimeMillis();
        if (pbLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // The output has the same size and order as the input, and an empty input gives an empty
        // list, not null.
        List<AdConfig2.PositionLimit> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO pbLimit : pbLimits) {
            // Each position limit gets its nested platform rules from toPlatformLimitConfigs, so
            // the result is a two-level list that mirrors the proto structure.
            AdConfig2.PositionLimit config = new AdConfig2.PositionLimit();

            // 直接获取adPositionType字段
            config.adPositionType = pbLimit.getAdPositionType();

            // 转换 PlatformLimit 列表
            config.platformLimits = toPlatformLimitConfigs(pbLimit.getPlatformLimitsList());

            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return configs;
    }

    /**
     * Copies the per-platform parallel counts onto limitA to limitE. Each letter is paired with
     * one specific getter, not with its position in the code (limitC is assigned before limitB),
     * so keep that pairing if these lines are reordered.
     */
    private static AdConfig2.WaterfallParallelConfig toWaterfallParallelConfig(GlobalConfigBeanPb.WaterfallParallel pbWaterfallParallleNum) {
        long startTime = System.currentTimeMillis();
        if (pbWaterfallParallleNum == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        AdConfig2.WaterfallParallelConfig config = new AdConfig2.WaterfallParallelConfig();
        // 各平台的并行数
        config.limitA = pbWaterfallParallleNum.getCsjParallelNum();
        config.limitC = pbWaterfallParallleNum.getGdtParallelNum();
        config.limitB = pbWaterfallParallleNum.getBaiduParallelNum();
        config.limitD = pbWaterfallParallleNum.getKsParallelNum();
        config.limitE = pbWaterfallParallleNum.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }

    /**
     * 转换 PlatformLimit 列表
     *
     * @param pbLimits 原始PB PlatformLimit列表
     * @return AdConfig2.PlatformLimitRule列表
     */
    private static List<AdConfig2.PlatformLimitRule> toPlatformLimitConfigs(
            List<GlobalConfigBeanPb.PlatformLimitVO> pbLimits) {
        long startTime = System.currentTimeMillis();
        if (pbLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // This is a plain one-to-one copy of the three limit fields per rule, and an empty source
        // list gives an empty result list.
        List<AdConfig2.PlatformLimitRule> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO pbLimit : pbLimits) {
            AdConfig2.PlatformLimitRule config = new AdConfig2.PlatformLimitRule();

            // 直接获取基础字段
            config.limitedBidding = pbLimit.getLimitedBidding();
            config.limitedPlatform = pbLimit.getLimitedPlatform();
            config.limitedTime = pbLimit.getLimitedTime();

            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return configs;
    }

    /**
     * 转换 AdReqFreqConfigDto
     *
     * @param pbConfig 原始PB AdReqFreqConfigDto对象
     * @return AdConfig2.AdReqFreqConfig对象
     */
    private static AdConfig2.AdReqFreqConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto pbConfig) {
        long startTime = System.currentTimeMillis();
        if (pbConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // The dto is flattened into a single AdReqFreqConfig. Nested lists are either copied into
        // new lists or converted by helpers.
        AdConfig2.AdReqFreqConfig config = new AdConfig2.AdReqFreqConfig();

        // 直接获取基础字段
        config.fillSkipRate = pbConfig.getFillSkipRate();
        // Copying into a new ArrayList gives the config its own list. If the getter ever returned
        // null, the ArrayList constructor would throw a NullPointerException.
        config.fillAudience = new ArrayList<>(pbConfig.getFillAudienceList());
        config.freqTime = pbConfig.getFreqTime();
        config.freqAdIdCeil = pbConfig.getFreqAdIdCeil();


        // 直接映射的基础字段
        config.shareEcpm = pbConfig.getShareEcpm();
        config.shareStatus = pbConfig.getShareStatus();
        config.mergeStatus = pbConfig.getMergeStatus();
        config.firstUnshowRecycleStatus = pbConfig.getFirstUnshowRecycleStatus();

        // 转换 HighPriceUnShowRecycleField 列表
        config.highPriceUnShowRecycleFields = toHighPriceRecycleFields(
                pbConfig.getHighPriceUnShowRecycleFieldsList());

        config.highPriceCacheTime = pbConfig.getHighPriceCacheTime();
        config.highPriceBackendNotify = pbConfig.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = pbConfig.getHighPriceUnshowRecycleStatus();


        config.bidCacheStatus = pbConfig.getBidCacheStatus();

        // unusedSharePoolPositionList 非空时才复制
        if (pbConfig.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(pbConfig.getUnusedSharePoolPositionListList());
        }

        // 直接映射的字段
        config.clientBid = pbConfig.getClientBid();

        // 转换 adReqRepeatNotShowConfigList 字段（包含 adPositionTypeList）
        config.adReqRepeatNotShowConfigList = toRepeatNotShowConfigs(pbConfig.getAdReqRepeatNotShowConfigListList());

        // clientBidPlatforms 和 replaceToMeteor
        config.clientBidPlatforms = new ArrayList<>(pbConfig.getClientBidPlatformsList());
        // This follows the clientBidPlatforms copy. Note that adReqRepeatNotShowConfigList, set
        // just above, is null when the source list is empty, because toRepeatNotShowConfigs
        // returns null in that case.
        config.replaceToMeteor = pbConfig.getReplaceToMeteor();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }

    /**
     * 转换 PositionAdTypeConfig 列表
     *
     * @param pbConfigs 原始PB PositionAdTypeConfig列表
     * @return AdConfig2.PositionAdTypeConfig列表
     */
    private static List<AdConfig2.PositionAdTypeConfig> toPositionAdTypeConfigs(
            List<GlobalConfigBeanPb.PositionAdTypeConfig> pbConfigs) {
        long startTime = System.currentTimeMillis();
        if (pbConfigs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        List<AdConfig2.PositionAdTypeConfig> list = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pbPositionAdType : pbConfigs) {
            // Starting from createDefault means expireTime and overTime keep their default values
            // unless the proto supplies a positive number.
            AdConfig2.PositionAdTypeConfig config = AdConfig2.PositionAdTypeConfig.createDefault();

            // adType arrives as a string and is parsed as a decimal int, so "12" gives 12. An
            // empty or non-numeric value throws NumberFormatException, which is wrapped in a
            // RuntimeException and rethrown. That exception propagates out of toGlobalConfig, and
            // the entries already built are discarded.
            try {
                // 直接获取基础字段
                config.adType = Integer.parseInt(pbPositionAdType.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877526L) {
                    System.out.println(elapsed + "ms)");
                }
                throw wrapped;
            }
            // Zero and negative values count as unset. For example, an expireTime of 0 or -5 keeps
            // the default, while 30 overrides it; overTime follows the same rule.
            if (pbPositionAdType.getExpireTime() > 0) {
                config.expireTime = pbPositionAdType.getExpireTime();
            }
            if (pbPositionAdType.getOverTime() > 0) {
                config.overTime = pbPositionAdType.getOverTime();
            }
            list.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return list;
    }

    /**
     * 转换 HighPriceUnShowRecycleField 列表
     *
     * @param pbFields 原始PB HighPriceUnShowRecycleField列表
     * @return AdConfig2.RecycleField列表
     */
    private static List<AdConfig2.RecycleField> toHighPriceRecycleFields(
            List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> pbFields) {
        long startTime = System.currentTimeMillis();
        if (pbFields == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // Each recycle field copies ecpm and positionType one to one, keeping the input order.
        List<AdConfig2.RecycleField> fields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pbField : pbFields) {
            AdConfig2.RecycleField field = new AdConfig2.RecycleField();

            // 直接获取基础字段
            field.ecpm = pbField.getEcpm();
            field.positionType = pbField.getPositionType();

            fields.add(field);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return fields;
    }

    /**
     * 转换 PoolConfig 列表
     *
     * @param pbConfigs 原始PB PoolConfig列表
     * @return AdConfig2.PoolConfig列表
     */
    private static List<AdConfig2.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> pbConfigs) {
        long startTime = System.currentTimeMillis();
        if (pbConfigs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // This helper serves both the base and the high pool lists in toGlobalConfig, so a change
        // here affects both.
        List<AdConfig2.PoolConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pbConfig : pbConfigs) {
            AdConfig2.PoolConfig config = new AdConfig2.PoolConfig();

            // 直接获取基础字段
            config.adType = pbConfig.getAdType();
            config.poolId = pbConfig.getPoolId();
            // positionIds is assigned as the getter returns it, without a copy.
            config.positionIds = pbConfig.getPositionIdList();

            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return configs;
    }

    /**
     * 将AdConfigProto.AdConfigResp转换为PositionConfigBean对象
     *
     * @param pbResp 原始PB响应对象
     * @return 转换后的PositionConfigBean对象
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp pbResp) {
        long startTime = System.currentTimeMillis();
        if (pbResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // Fields guarded below are set only when the proto value is present, so unguarded setters
        // and guarded ones can leave the bean in different states for an empty response.
        PositionConfigBean bean = new PositionConfigBean();

        // 转换adConfig字段
        if (pbResp.getConfigsList() != null && pbResp.getConfigsList().size() > 0) {
            // adConfig is set only when the configs list is non-empty. Otherwise the bean keeps
            // its initial value for that field instead of receiving an empty list.
            ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig pbItem : pbResp.getConfigsList()) {
                PositionConfigBean.PositionConfigItem item = toAdRuleConfigItem(pbItem);
                adConfigs.add(item);
            }
            bean.setAdConfig(adConfigs);
        }

        // 基础字段映射（使用proto生成类的命名规范）
        bean.setAdPositionType(pbResp.getAdPositionType());
        // TextUtils.isEmpty is true for both null and "", so an empty proto string never
        // overwrites the bean's initial value.
        if (!TextUtils.isEmpty(pbResp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(pbResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(pbResp.getAdPosName())) {
            bean.setAdPosName(pbResp.getAdPosName());
        }
        // crowdId is written twice: here as audienceId and again below as crowdId, under the same
        // non-empty check.
        if (!TextUtils.isEmpty(pbResp.getCrowdId())) {
            bean.setAudienceId(pbResp.getCrowdId()); // crowdId映射到audienceId
        }

        // 转换bidConfigs字段
        if (pbResp.getBidConfigsList() != null && pbResp.getBidConfigsList().size() > 0) {
            // bidConfigs is built the same way as adConfig, using the shared toAdRuleConfigItem
            // conversion.
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig pbItem : pbResp.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem item = toAdRuleConfigItem(pbItem);
                bidConfigs.add(item);
            }
            bean.setBidConfigs(bidConfigs);
        }

        // 缓存相关字段映射
        bean.setCacheEmptyAutoPush(pbResp.getCacheAfterShow());
        // The bean's cache flags are filled from differently named proto fields, cacheAfterShow
        // and priceRatioStatus. The pairing is fixed by these two lines, not by matching names.
        bean.setCacheNotEmptyAutoBidding(pbResp.getPriceRatioStatus());

        // 广告相关ID字段
        if (!TextUtils.isEmpty(pbResp.getCpAdPosId())) {
            bean.setCpAdPosId(pbResp.getCpAdPosId());
        }
        // adPosId is set unconditionally, unlike cpAdPosId above it, so an empty value is passed
        // through as is.
        bean.setAdPosId(pbResp.getAdPosId());
        if (!TextUtils.isEmpty(pbResp.getCrowdId())) {
            bean.setCrowdId(pbResp.getCrowdId());
        }

        // 其他配置字段映射
        bean.setEnableCache(pbResp.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(pbResp.getHighStatus());  // 映射到enableCacheHighEcpmAdPool
        // The (int) cast narrows the value. If the getter returns a long, only the low 32 bits
        // survive; for example, 4294967301 becomes 5.
        bean.setIntervalTime((int) pbResp.getIntervalTime());

        // 列表字段映射
        if (pbResp.getLimitAdIdList() != null && pbResp.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists and set only when non-empty, so an
            // empty source leaves the bean's initial value in place.
            bean.setLimitAdId(new ArrayList<>(pbResp.getLimitAdIdList()));
        }
        if (pbResp.getLimitPlatformList() != null && pbResp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(pbResp.getLimitPlatformList()));
        }

        // 字符串字段映射
        if (!TextUtils.isEmpty(pbResp.getLimitStg())) {
            bean.setLimitStg(pbResp.getLimitStg());
        }
        // A moduleId of 0 counts as absent. Any other value is stored as its decimal text, so 42
        // becomes "42".
        if (pbResp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(pbResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(pbResp.getModuleName())) {
            bean.setModuleName(pbResp.getModuleName());
        }

        // 其他映射
        bean.setMuted(pbResp.getMuted());

        // The strategy id and name are guarded independently, so one can be set while the other
        // keeps its initial value.
        if (!TextUtils.isEmpty(pbResp.getStgId())) {
            bean.setStgId(pbResp.getStgId());
        }
        if (!TextUtils.isEmpty(pbResp.getStgName())) {
            bean.setStgName(pbResp.getStgName());
        }
        // usePreStg, like muted above, is copied unconditionally with no emptiness check.
        bean.setUsePreStg(pbResp.getUsePreStg());

        // 视频广告位相关字段映射
        if (!TextUtils.isEmpty(pbResp.getVrAdPosId())) {
            // The vr proto fields feed setters spelled setVAdPosId and setVadPosName, each guarded
            // by its own non-empty check.
            bean.setVAdPosId(pbResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(pbResp.getVrAdPosName())) {
            bean.setVadPosName(pbResp.getVrAdPosName());
        }

        // algStrategy is copied as is with no guard.
        bean.setAlgStrategy(pbResp.getAlgStrategy());

        // 转换predictEcpmMap（Map类型）
        if (pbResp.getPredictEcpmMapMap() != null && pbResp.getPredictEcpmMapCount() > 0) {
            // The map is copied into a new HashMap only when it has entries. HashMap keeps no
            // iteration order, so consumers must not rely on the proto's order.
            bean.setPredictEcpmMap(new HashMap<>(pbResp.getPredictEcpmMapMap()));
        }
        bean.setPredictId(pbResp.getPredictId());

        // Math.max clamps the target to at least 1, so 0 or -3 becomes 1 while 5 stays 5.
        bean.setFillAdTargetNum(Math.max(1, pbResp.getFillAdTargetNum()));
        // The bid ECPM limit comes from bidShowTargetEcpm, and the strategy and bid types below
        // are likewise renamed between proto and bean.
        bean.setBidEcpmLimit(pbResp.getBidShowTargetEcpm());

        // strategyAudienceType映射到autoStrategyType
        bean.setAutoStrategyType(pbResp.getStrategyAudienceType());
        bean.setAutoStrategyId(pbResp.getAutoStrategyId());

        // ip字段映射
        bean.setIp(pbResp.getIp());

        // realTimeBidType映射到bidStrategyType
        bean.setBidStrategyType(pbResp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return bean;
    }

    /**
     * 将AdConfigProto.AdRuleConfig转换为PositionConfigBean.PositionConfigItem对象
     *
     * @param pbItem 原始PB AdRuleConfig对象
     * @return 转换后的PositionConfigItem对象
     */
    private static PositionConfigBean.PositionConfigItem toAdRuleConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig pbItem) {
        long startTime = System.currentTimeMillis();
        if (pbItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        // String fields and adStyle are set only when non-empty or non-zero, while the remaining
        // fields are copied unconditionally.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();

        // 字符串字段（使用proto生成类的命名规范）
        if (!TextUtils.isEmpty(pbItem.getAdId())) {
            item.setAdId(pbItem.getAdId());
        }
        if (!TextUtils.isEmpty(pbItem.getAdName())) {
            item.setAdName(pbItem.getAdName());
        }
        if (!TextUtils.isEmpty(pbItem.getAdPlatform())) {
            item.setAdPlatform(pbItem.getAdPlatform());
        }
        // An adStyle of 0 counts as absent and leaves the item's initial value.
        if (pbItem.getAdStyle() != 0) {
            item.setAdStyle(pbItem.getAdStyle());
        }

        // 其余字段（使用proto生成类的命名规范）
        item.setAdType(pbItem.getAdType());
        if (!TextUtils.isEmpty(pbItem.getAdTypeName())) {
            item.setAdTypeName(pbItem.getAdTypeName());
        }
        item.setOpenShare(pbItem.getOpenShare());
        // The sort and ecpm fields are renamed here: outSort goes to priorityS, ecpm to thirdEcpm,
        // and inSort to weightL below.
        item.setPriorityS(pbItem.getOutSort());
        item.setProperty(pbItem.getProperty());
        item.setRevealEcpm(pbItem.getRevealEcpm());
        item.setShakeStatus(pbItem.getShakeStatus());
        item.setThirdEcpm(pbItem.getEcpm());

        item.setUseIcon(pbItem.getUseIcon());
        // inSort becomes weightL, so ordering consumers read it under that name.
        item.setWeightL(pbItem.getInSort());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return item;
    }

    /**
     * 转换 RepeatNotShowConfig 列表
     *
     * @param pbConfigs 原始PB RepeatNotShowConfig列表
     * @return AdConfig2.BidPlatformRule列表
     */
    private static List<AdConfig2.BidPlatformRule> toRepeatNotShowConfigs(
            List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> pbConfigs) {
        long startTime = System.currentTimeMillis();
        // Unlike the other list helpers, an empty input also gives null. The resulting
        // adReqRepeatNotShowConfigList is therefore null, never an empty list.
        if (pbConfigs == null || pbConfigs.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877526L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        List<AdConfig2.BidPlatformRule> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto pbConfig : pbConfigs) {
            AdConfig2.BidPlatformRule config = new AdConfig2.BidPlatformRule();

            // 直接获取基础字段
            config.limitBid = pbConfig.getLimitBid();
            // Each rule copies limitBid and platform, and receives its own copy of
            // adPositionTypeList in a new ArrayList.
            config.platform = pbConfig.getPlatform();

            // 直接获取 adPositionTypeList 字段
            config.adPositionTypeList = new ArrayList<>(pbConfig.getAdPositionTypeListList());

            configs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877526L) {
            System.out.println(elapsed + "ms)");
        }
        return configs;
    }

}
