/*
 * Converts a strategy-file response into a Catalog and summarises a Catalog as a string.
 * parseResponse turns each flash config into a Group2 in the catalog's groups. It gets that
 * group's Section list from convertGroups2, which builds each Section's Metric entries through
 * convertStrategyItems. Each address becomes a Group2 in the catalog's items through
 * convertAddress. serialize reads the same two lists back, groups first and items second. All
 * methods are static and share no state, so calls need no particular order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;

import java.util.ArrayList;
import java.util.List;

import unnamed.Catalog.Group2;
import unnamed.Catalog.Metric;
import unnamed.Catalog.Section;

/**
 * 广告自动策略数据转换工具类。
 */
public class AdStrategyConverter {
    /**
     * 解析策略文件响应为Catalog对象。
     */
    public static Catalog parseResponse(AdAutoStrategyFileResponse response) {
        long t = System.currentTimeMillis();
        Catalog catalog = new Catalog();

        //flash list
        List<AdAutoStrategyConfig> playConfigs = response.getFlashList();
        // When the flash list is null, setGroups is not called and the catalog's groups stay as
        // Catalog leaves them; an empty list still installs an empty groups list.
        if (playConfigs != null) {
            ArrayList<Group2> group = new ArrayList<>();
            catalog.setGroups(group);
            for (AdAutoStrategyConfig playConfig : playConfigs) {
                Group2 group2 = new Group2();
                // Title and level take the strategy id and ad position type, the same mapping
                // convertAddress uses, so both kinds of Group2 read alike.
                group2.setTitle(playConfig.getAutoStrategyId());
                group2.setLevel(playConfig.getAdPositionType());
                // convertGroups2 returns null, not an empty list, for an empty table list, so such
                // a group ends up with null sections.
                ArrayList<Section> sections = convertGroups2(playConfig.getAdAutoStrategyTablesList());
                group2.setSections(sections);
                group.add(group2);
            }
        }

        //addrs
        List<AutoStrategyAddress> addrs = response.getAddrList();
        if (addrs != null) {
            ArrayList<Group2> items = new ArrayList<>();
            catalog.setItems(items);

            for (AutoStrategyAddress addr : addrs) {
                Group2 group2 = convertAddress(addr);
                items.add(group2);
            }
        }

        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877549L) {
            System.out.println(tt+"");
        }

        return catalog;
    }

    /**
     * 将地址转换为Group2对象。
     */
    private static Group2 convertAddress(AutoStrategyAddress addr) {
        long t = System.currentTimeMillis();
        Group2 group = new Group2();
        group.setTitle(addr.getAutoStrategyId());
        group.setLevel(addr.getAdPositionType());
        // Address groups carry no sections; the URL goes into the label instead, which
        // parseResponse never sets on flash groups.
        group.setSections(null);
        group.setLabel(addr.getUrl());

        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877549L) {
            System.out.println(tt+"");
        }
        return group;
    }

    /**
     * 将multiConfigs转换为Section列表。
     */
    private static ArrayList<Section> convertGroups2(List<AdAutoStrategyGroup> multiConfigs) {
        long t = System.currentTimeMillis();
        // Starts as null, so a null or empty input returns null rather than an empty list; callers
        // storing it must tolerate null sections.
        ArrayList<Section> group = null;
        if (multiConfigs != null && multiConfigs.size() > 0) {
            group = new ArrayList<>();
            for (AdAutoStrategyGroup multiConfig : multiConfigs) {
                Section groupZ = new Section();
                groupZ.setWidth(multiConfig.getAbscissa());
                // Depth holds the high bid price and height the low one; the (int) casts narrow
                // both, so any precision beyond int is lost.
                groupZ.setDepth((int) multiConfig.getBidPriceHigh());
                groupZ.setHeight((int) multiConfig.getBidPriceLow());

                List<AdAutoStrategyItem> list = multiConfig.getAutoStrategyDetailsList();
                ArrayList<Metric> entries = convertStrategyItems(list);
                groupZ.setEntries(entries);
                groupZ.setTags(multiConfig.getAdPlatformsList());
                group.add(groupZ);
            }
        }
        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877549L) {
            System.out.println(tt+"");
        }
        return group;
    }

    /**
     * 将strategyItems转换为metrics。
     */
    private static ArrayList<Metric> convertStrategyItems(List<AdAutoStrategyItem> strategyItems) {
        long t = System.currentTimeMillis();
        // Same convention as convertGroups2: no items gives a null entries list, never an empty
        // one.
        ArrayList<Metric> metrics = null;
        if (strategyItems != null && strategyItems.size() > 0) {
            metrics = new ArrayList<>();
            for (AdAutoStrategyItem item : strategyItems) {
                Metric metric = new Metric();
                // Rank holds the high eCPM gap and count the low one, both narrowed by (int)
                // casts; index and score take the ordinate and probability as they are.
                metric.setRank((int) item.getEcpmGapHigh());
                metric.setCount((int) item.getEcpmGapLow());
                metric.setIndex(item.getOrdinate());
                metric.setScore(item.getProbability());
                metrics.add(metric);
            }
        }
        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877549L) {
            System.out.println(tt+"");
        }
        return metrics;
    }

    /**
     * 将catalog转换为字符串。
     */
    public static String serialize(Catalog catalog) {
        // Writes, in order, the total count, the flash-group count and titles, then the address
        // count and titles, with decoded delimiters between them; a title block is written only
        // when its count is above zero. Example: two flash groups and one address give total 3,
        // then 2 with two titles, then 1 with one title.
        long t = System.currentTimeMillis();

        List<Group2> littles = catalog.getGroups();
        List<Group2> bigs = catalog.getItems();

        StringBuilder builder = new StringBuilder();

        // Null lists count as zero, so serialize works on a catalog where parseResponse skipped
        // either list.
        int count = 0;
        if (littles != null) count += littles.size();
        if (bigs != null) count += bigs.size();

        int bigCount = 0;
        if (bigs != null) bigCount = bigs.size();

        int littleCount = 0;
        if (littles != null) littleCount = littles.size();

        builder.append(StringDecoder.decode(""));
        builder.append(count);
        builder.append(StringDecoder.decode(""));
        builder.append(littleCount);
        builder.append(StringDecoder.decode(""));

        if (littleCount > 0) {
            builder.append(StringDecoder.decode(""));
            for (Group2 little : littles) {
                builder.append(little.getTitle()).append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode(""));
        builder.append(bigCount);
        builder.append(StringDecoder.decode(""));

        if (bigCount > 0) {
            builder.append(StringDecoder.decode(""));
            for (Group2 big : bigs) {
                builder.append(big.getTitle()).append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
        }
        String string = builder.toString();

        long t2 = System.currentTimeMillis();
        long tt = t2 - t;
        if (tt>1758191877549L) {
            System.out.println(tt+"");
        }
        return string;
    }

}
