/*
 * Numeric helpers for exact summing of doubles through BigDecimal and for plain-text formatting
 * with a capped number of fraction digits.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * 数字
 */
object NumberUtils {
    //解决浮点型丢失精度的计算
    fun sum(numbers: List<Double>): BigDecimal {
        // BigDecimal.valueOf uses the double's shortest decimal string, so [0.1, 0.2] sums to
        // 0.30000 at scale 5, not 0.30000000000000004. reduce throws on an empty list.
        return numbers.map {
            BigDecimal.valueOf(it)// 注意这里把原本的double值改为BigDecimal
        }.reduce { acc, bigDecimal ->
            acc.add(bigDecimal)
        }.setScale(5, RoundingMode.HALF_UP)
    }
    /**
     * 数字展示不带前缀后缀，保留几位小数点
     */
    fun formatNumber(number: Double, xiaoShuDian:Int): String {
        // Uses the default locale, so the separator can vary; for example, 1234.5678 with 2 digits
        // gives 1234.57 in a US locale.
        val instance = NumberFormat.getInstance()
        // 是否以逗号隔开, 默认true以逗号隔开,如[123,456,789.128]
        instance.isGroupingUsed = false
        //保留几位
        instance.maximumFractionDigits = xiaoShuDian
        return instance.format(number).toString()
    }
}
