/*
 * Orders CachedLoader objects by the ecpm of their loader, highest first, through the raw
 * Comparator interface. compare casts both arguments and delegates to compareScores.
 */
package unnamed;

import java.util.Comparator;

/**
 * 评分比较器类，用于对CachedLoader对象进行基于评分的排序
 */
public class ScoreComparator implements Comparator {
    /**
     * 比较两个缓存加载器的评分
     *
     * @param lhs 第一个缓存加载器
     * @param rhs 第二个缓存加载器
     * @return 比较结果，按评分降序排列（评分高的排在前面）
     */
    public int compareScores(CachedLoader lhs, CachedLoader rhs) {
        long startTime = System.currentTimeMillis();
        double lhsScore = lhs.loader.getEcpm(); // 获取左操作数的评分
        double rhsScore = rhs.loader.getEcpm(); // 获取右操作数的评分
        // Swapping the arguments sorts in descending order: lhs 1.0 and rhs 2.5 give
        // Double.compare(2.5, 1.0) = 1, placing lhs after rhs. Double.compare ranks NaN above all
        // values, so NaN scores sort first.
        int result = Double.compare(rhsScore, lhsScore); // 按评分降序比较（rhs - lhs）

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877512L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 比较两个对象（这里实际上是CachedLoader对象）
     *
     * @param obj1 第一个要比较的对象
     * @param obj2 第二个要比较的对象
     * @return 比较结果，按评分降序排列（评分高的排在前面）
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        long startTime = System.currentTimeMillis();
        // An argument that is not a CachedLoader throws ClassCastException here.
        int result = compareScores((CachedLoader) obj1, (CachedLoader) obj2); // 强制类型转换后调用实际比较方法

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877512L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

}
