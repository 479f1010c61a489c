/*
 * Serializable model of the auto strategy catalog, filled by fastjson through its setters.
 * @JSONField maps the JSON keys onto fields with different names. The nesting runs from Group2,
 * holding Sections, to Section, holding Metrics. Only the JSON mapping is defined here; the
 * catalog does no lookup itself.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告自动策略目录：groups 为按广告位类型的策略组，items 为按策略 id 的策略组（含策略地址）。
 * 策略组也按服务端 JSON 的字段名（与策略 proto 同名）解析和缓存。
 */
public class Catalog implements Serializable {

    /**
     * Both lists stay null when the JSON lacks them, so readers must handle null as well as empty.
     */
    private ArrayList<Group2> groups;
    private ArrayList<Group2> items;

    public ArrayList<Group2> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Group2> groups) {
        this.groups = groups;
    }

    public ArrayList<Group2> getItems() {
        return items;
    }

    public void setItems(List<Group2> items) {
        // The cast needs an ArrayList; any other List type throws ClassCastException here.
        this.items = (ArrayList<Group2>) items;
    }

    /**
     * 一条策略：策略 id（title）、广告位类型（level）、策略表（sections）和策略地址（label）。
     */
    public static class Group2 implements Serializable {
        /**
         * Each Group2 is keyed by its strategy id when read through items, and by its level when
         * read through groups.
         */
        @JSONField(name = "autoStrategyId")
        private String title;
        @JSONField(name = "adPositionType")
        private int level;
        @JSONField(name = "adAutoStrategyTables")
        private ArrayList<Section> sections;
        @JSONField(name = "url")
        private String label;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public ArrayList<Section> getSections() {
            return sections;
        }

        public void setSections(ArrayList<Section> sections) {
            this.sections = sections;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * 策略表：横坐标（width）、出价区间（height 为下限，depth 为上限）、适用的广告平台（tags）和明细（entries）。
     */
    public static class Section implements Serializable {
        @JSONField(name = "abscissa")
        private int width;
        /**
         * depth takes bidPriceHigh and height takes bidPriceLow; e.g. bidPriceLow 100 and
         * bidPriceHigh 300 give height 100 and depth 300.
         */
        @JSONField(name = "bidPriceHigh")
        private int depth;
        @JSONField(name = "bidPriceLow")
        private int height;
        @JSONField(name = "autoStrategyDetails")
        private ArrayList<Metric> entries;
        /**
         * tags is a plain List, unlike the ArrayList fields, so its setter needs no cast.
         */
        @JSONField(name = "adPlatforms")
        private List<String> tags;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public ArrayList<Metric> getEntries() {
            return entries;
        }

        public void setEntries(ArrayList<Metric> entries) {
            this.entries = entries;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * 策略明细：ecpm 差值区间（count 为下限，rank 为上限）、纵坐标（index）和概率（score）。
     */
    public static class Metric implements Serializable {
        /**
         * rank takes the high end and count the low end of the eCPM gap; e.g. ecpmGapLow 10 and
         * ecpmGapHigh 50 give count 10 and rank 50.
         */
        @JSONField(name = "ecpmGapHigh")
        private int rank;
        @JSONField(name = "ecpmGapLow")
        private int count;
        @JSONField(name = "ordinate")
        private int index;
        /**
         * Read as a double, so a fractional probability such as 0.25 is kept as is.
         */
        @JSONField(name = "probability")
        private double score;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
