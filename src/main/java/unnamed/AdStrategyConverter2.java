/*
 * Converts an ad auto-strategy protobuf response into a Catalog, and renders a Catalog as a short
 * text summary. convertResponse walks the response's two strategy lists into the catalog's groups
 * and items. Each strategy becomes a Group2 whose sections come from convertTables, and each
 * table's details come from convertDetails. serialize reads a Catalog back, counting groups and
 * items and appending the titles of the chosen Group2 entries between decoded separators. The
 * class holds no state, and every method is static and works only on its arguments.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter2 {
    /**
     * Builds the summary as a prefix, a label, the combined count and, when that count is
     * positive, a delimited list of titles. total always counts both lists: 2 groups and 3 items
     * give 5, even though the title list holds only the entries added to sections below.
     */
    public static String serialize(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Group2> groups = catalog.getGroups();
        ArrayList<Catalog.Group2> items = catalog.getItems();

        int total = 0;
        List<Catalog.Group2> sections = new ArrayList<>();
        String groupPrefix = "";
        StringBuilder builder = new StringBuilder();
        if (groups != null) {
            total = groups.size();
        }

        // Group titles are listed, and the group prefix is chosen, only when at least one group
        // exists. With no groups, groupPrefix keeps its empty literal.
        if (total > 0) {
            groupPrefix = StringDecoder.decode("");
            sections.addAll(groups);
        }

        total += items != null ? items.size() : 0;
        String prefix = groupPrefix;
        // Items join the title list only when the prefix so far is empty per TextUtils.isEmpty,
        // which always holds when there were no groups. With groups present, whether item titles
        // follow depends on the decoded group prefix.
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode("");
            sections.addAll(items);
        }

        builder.append(prefix)
                .append(StringDecoder.decode(""))
                .append(total)
                .append(StringDecoder.decode(""));

        if (total > 0) {
            // Each title gets the same trailing separator, including the last one, and one more
            // decoded string closes the list.
            builder.append(StringDecoder.decode(""));
            for (Catalog.Group2 g : sections) {
                builder.append(g.getTitle())
                        .append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
        }

        String ret = builder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877550L) {
            System.out.println((endTime - startTime) + "");
        }

        return ret;
    }

    /**
     * The strategy id becomes the title and the ad position type becomes the level. The tables
     * become sections through convertTables, which yields null rather than an empty list when the
     * strategy has no tables.
     */
    public static Catalog.Group2 convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle(strategy.getAutoStrategyId());
        group.setLevel(strategy.getAdPositionType());
        group.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877550L) {
            System.out.println((endTime - startTime) + "");
        }
        return group;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so a Section's entries can be
     * null. Each detail yields one Metric, in input order.
     */
    private static ArrayList<Catalog.Metric> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metric> metrics = null;
        if (details != null && details.size() > 0) {
            metrics = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Catalog.Metric metric = new Catalog.Metric();
                // The (int) casts narrow the gap values, so anything that does not fit an int,
                // such as a fraction, is lost before it is stored as rank and count.
                metric.setRank((int) detail.getEcpmGapHigh());
                metric.setCount((int) detail.getEcpmGapLow());
                metric.setIndex(detail.getOrdinate());
                metric.setScore(detail.getProbability());
                metrics.add(metric);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877550L) {
            System.out.println((endTime - startTime) + "");
        }
        return metrics;
    }

    /**
     * Fills groups from the first strategy list and items from the V2 list. Each list is set on
     * the catalog before it is filled, and only when the response's list is non-null; a skipped
     * list leaves that catalog field as Catalog left it.
     */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse resp) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies = resp.getAutoStrategiesList();
        if (autoStrategies != null) {
            ArrayList<Catalog.Group2> groups = new ArrayList<>();
            catalog.setGroups(groups);
            // Same field mapping as convertStrategy, written inline, so the two mappings have to
            // be kept in step.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategies) {
                Catalog.Group2 group = new Catalog.Group2();
                group.setTitle(strategy.getAutoStrategyId());
                group.setLevel(strategy.getAdPositionType());
                group.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
                groups.add(group);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = resp.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Catalog.Group2> items = new ArrayList<>();
            catalog.setItems(items);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2Strategies) {
                items.add(convertStrategy(strategy));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877550L) {
            System.out.println((endTime - startTime) + "");
        }
        return catalog;
    }

    /**
     * Returns null for null or empty input. Each table becomes one Section: the abscissa goes to
     * width, and the high and low bid prices, narrowed by int cast, go to depth and height. Its
     * details go to entries through convertDetails, and its ad platform list goes to tags as it
     * is.
     */
    private static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> sections = null;
        if (tables != null && tables.size() > 0) {
            sections = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.Section section = new Catalog.Section();
                section.setWidth(table.getAbscissa());
                section.setDepth((int) table.getBidPriceHigh());
                section.setHeight((int) table.getBidPriceLow());
                section.setEntries(convertDetails(table.getAutoStrategyDetailsList()));
                section.setTags(table.getAdPlatformsList());
                sections.add(section);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877550L) {
            System.out.println((endTime - startTime) + "");
        }
        return sections;
    }
}
