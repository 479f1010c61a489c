/*
 * Builds pie-chart slices from four stored time totals, each read as an Int under keyPrefix plus
 * its own decoded suffix, with 0 as the default. getChartData reads all four totals and turns each
 * into its share of their sum. It gives each slice a decoded colour and a label made of the raw
 * total plus a decoded suffix. Slices with no share are dropped, so the returned list can hold
 * fewer than four entries.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.torrerix.education.data.PieChartData
import unnamed.MmkvManager
import unnamed.StringDecoder

class LearnTimeCountViewmodel : ViewModel() {
    /**
     * Decoded once per view model and put in front of each of the four category keys.
     */
    private val keyPrefix = StringDecoder.decode("")
    fun getFirstCategoryTime(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getInt(keyPrefix + StringDecoder.decode(""), 0)
    }

    fun getSecondCategoryTime(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getInt(keyPrefix + StringDecoder.decode(""), 0)
    }

    fun getThirdCategoryTime(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getInt(keyPrefix + StringDecoder.decode(""), 0)
    }

    fun getFourthCategoryTime(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getInt(keyPrefix + StringDecoder.decode(""), 0)
    }

    fun getChartData(context: Context):MutableList<PieChartData> {
        val firstCategoryTime = getFirstCategoryTime(context)
        val secondCategoryTime = getSecondCategoryTime(context)
        val thirdCategoryTime = getThirdCategoryTime(context)
        val fourthCategoryTime = getFourthCategoryTime(context)
        // This sum of all four totals is the divisor for every weight, so the weights of the kept
        // slices add up to 1, within float rounding.
        val totalTime = firstCategoryTime + secondCategoryTime + thirdCategoryTime + fourthCategoryTime
        // Example: totals of 30, 10, 0 and 60 give weights of 0.3, 0.1, 0 and 0.6.
        // Color.parseColor throws IllegalArgumentException if a decoded colour string cannot be
        // parsed.
        val chartData = listOf(
            PieChartData(
                weight = firstCategoryTime.toFloat() / totalTime,
                color = Color.parseColor(StringDecoder.decode("")),
                label = "${firstCategoryTime}${StringDecoder.decode("")}"
            ),
            PieChartData(
                weight = secondCategoryTime.toFloat() / totalTime,
                color = Color.parseColor(StringDecoder.decode("")),
                label = "${secondCategoryTime}${StringDecoder.decode("")}"
            ),
            PieChartData(
                weight = thirdCategoryTime.toFloat() / totalTime,
                color = Color.parseColor(StringDecoder.decode("")),
                label = "${thirdCategoryTime}${StringDecoder.decode("")}"
            ),
            PieChartData(
                weight = fourthCategoryTime.toFloat() / totalTime,
                color = Color.parseColor(StringDecoder.decode("")),
                label = "${fourthCategoryTime}${StringDecoder.decode("")}"
            )
        )
        // Zero-time categories are removed here. When every total is 0, each weight is 0f/0, which
        // is NaN; NaN > 0 is false, so the list comes back empty.
        return chartData.filter { it.weight > 0 }.toMutableList()
    }
}
